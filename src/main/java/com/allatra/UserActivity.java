/*
 * Displays the activity_user layout and nothing more; it sets no listeners and reads no intent
 * extras.
 */
package com.allatra;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class UserActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
    }
}
