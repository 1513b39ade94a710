/*
 * Lets JavaScript open a URL or other URI in whichever app handles ACTION_VIEW, under the module
 * name UpgradeModule.
 */
package com.allatra.native_modules;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class UpgradeModule extends ReactContextBaseJavaModule {

    public ReactApplicationContext context;

    public UpgradeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @ReactMethod
    public void upgrade(String path) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(path));
        // The new-task flag is required because the activity is started from an application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        getReactApplicationContext().startActivity(intent);
    }

    @Override
    public String getName() {
        return "UpgradeModule";
    }


}
