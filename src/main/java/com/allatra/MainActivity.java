/*
 * Hosts the React Native root component and passes stored session values to it at startup.
 * onCreate shows a dialog through MobileInfoUtils and initialises JPush, and onResume forwards the
 * resume event to JPush. The delegate's launch options read six strings from the shared
 * preferences that NativeData writes, each defaulting to an empty string, and add the app's
 * version name and version code.
 */
package com.allatra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.allatra.utils.MobileInfoUtils;
import com.allatra.utils.SharedUtils;

public class MainActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MobileInfoUtils().showDialog(this);
//极光 初始化操作
        JPushInterface.init(MainActivity.this);
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        // The JavaScript side must register its root component under exactly this name, or the
        // root has nothing to render.
        return "teat";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // The store is read each time the options are built, so the bundle holds whatever
                // NativeData last committed.
                SharedPreferences preferences = SharedUtils.instantiation(MainActivity.this);
                Bundle b = new Bundle();
                b.putString("token", preferences.getString("token", ""));
                b.putString("uid", preferences.getString("uid", ""));
                b.putString("customer", preferences.getString("customer", ""));
                b.putString("scanNum", preferences.getString("scanNum", ""));
                b.putString("uName", preferences.getString("uName", ""));
                b.putString("accountNumber", preferences.getString("accountNumber", ""));
                // The version values come from the installed package, not from preferences.
                b.putString("versionName", getVersionName(MainActivity.this));
                b.putInt("versionCode", getVersionCode(MainActivity.this));
                return b;
            }
        };
    }

    /**
     * Falls back to 0 when the package manager cannot find this package, after printing the stack
     * trace.
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Falls back to an empty string on the same lookup failure.
     */
    public String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
