/*
 * Opens the app-private preferences file named native_shared, which NativeData and MainActivity
 * both use.
 */
package com.allatra.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {

    public static SharedPreferences instantiation(Context context) {
        return context.getSharedPreferences("native_shared", Context.MODE_PRIVATE);
    }


}
