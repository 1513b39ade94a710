/*
 * Runs only the superclass onCreate, setting no content view and reading no intent data.
 */
package com.allatra;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
