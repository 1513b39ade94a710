/*
 * Supplies React Native with the app's two native modules and one view manager. MainApplication's
 * host lists it after the core package, and ReactTest finds each entry by its getName() value.
 */
package com.allatra;

import com.allatra.native_manager.ReactTextManager;
import com.allatra.native_modules.NativeData;
import com.allatra.native_modules.UpgradeModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Hands the app's own native modules and views to React Native. */
public class AppPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every call builds fresh module instances bound to the given context. Arrays.asList
        // returns a fixed-size list, so a caller that adds to it must copy it first, as ReactTest
        // does.
        return Arrays.<NativeModule>asList(new NativeData(reactContext), new UpgradeModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new ReactTextManager());
    }
}
