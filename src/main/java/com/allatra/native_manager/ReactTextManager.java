/*
 * Exposes a native TextView to React Native under the name ReactTextView. The framework calls
 * createViewInstance once for each element, and calls setText whenever the JavaScript text prop
 * changes.
 */
package com.allatra.native_manager;

import android.util.Log;
import android.widget.TextView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

public class ReactTextManager extends SimpleViewManager<TextView> {

    public ReactTextManager() {
        super();
    }

    @Override
    protected TextView createViewInstance(ThemedReactContext reactContext) {
        return new TextView(reactContext);
    }

    /**
     * A null prop is logged as the string null and leaves the TextView showing empty text.
     */
    @ReactProp(name = "text")
    public void setText(TextView tv, @Nullable String text) {
        Log.e("prop", String.valueOf(text));
        tv.setText(text);
    }

    @Override
    public String getName() {
        return "ReactTextView";
    }

}
