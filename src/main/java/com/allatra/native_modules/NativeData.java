/*
 * Lets JavaScript store or wipe six session strings in the native_shared preferences file, which
 * MainActivity reads back as launch options. saveData writes all six through one editor and
 * commits them together, and clearData empties the whole file.
 */
package com.allatra.native_modules;

import android.content.SharedPreferences;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.allatra.utils.SharedUtils;

public class NativeData extends ReactContextBaseJavaModule {

    public NativeData(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void saveData(String token, String uid, String customer, String scanNum, String uName, String accountNumber) {
        SharedPreferences preferences = SharedUtils.instantiation(getReactApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.putString("uid", uid);
        editor.putString("customer", customer);
        editor.putString("scanNum", scanNum);
        editor.putString("uName", uName);
        editor.putString("accountNumber", accountNumber);
        // commit writes to disk before it returns, so the next launch sees the values. A null
        // argument removes its key, and MainActivity then gets the empty default for it.
        editor.commit();
    }

    @ReactMethod
    public void clearData() {
        SharedPreferences preferences = SharedUtils.instantiation(getReactApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing removes every key in native_shared, not just the six that saveData writes.
        editor.clear();
        editor.commit();
    }

    @Override
    public String getName() {
        return "NativeData";
    }
}
