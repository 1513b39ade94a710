/*
 * Drives MainActivity and the app's native modules the way JavaScript would reach them. fromHost
 * pulls modules from the real MainApplication host by name, startMain builds MainActivity after
 * Host.prepare, and assertStored reads six stored values back from the launch options. Values
 * saved through NativeData before a start must appear in the next start's launch options.
 */
package com.allatra;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.allatra.native_modules.NativeData;
import com.allatra.native_modules.UpgradeModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** MainActivity and what JavaScript reaches through MainApplication's React Native host. */
@RunWith(RobolectricTestRunner.class)
public class ReactTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own context; only
     * textPropSetsTheText initializes it.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    /** Starts MainActivity as LaunchActivity does; returns the React root view it shows. */
    private static ReactRootView startMain() {
        Host.prepare();
        // setup() drives the activity through create, start and resume, so the root view exists
        // and the dialog has been raised when this returns.
        return Host.rootView(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void assertStored(ReactRootView root, String... values) {
        // Values match keys by position, so callers pass exactly six in this order; fewer would
        // run past the end of the array.
        String[] keys = {"token", "uid", "customer", "scanNum", "uName", "accountNumber"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], root.getAppProperties().getString(keys[i]));
        }
    }

    /** What the app's package in the host's list gives JavaScript under this name. */
    @SuppressWarnings("unchecked")
    private <T> T fromHost(String name) throws Exception {
        ReactNativeHost host = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        // getPackages is protected, so it is called through reflection to get the very list the
        // host uses rather than a hand-built one.
        Method packages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        packages.setAccessible(true);
        for (Object registered : (List<?>) packages.invoke(host)) {
            if (registered instanceof AppPackage) {
                // View managers are native modules too, so both lists merge and one name lookup
                // covers modules and views alike.
                List<NativeModule> all = new ArrayList<>(((AppPackage) registered).createNativeModules(context));
                all.addAll(((AppPackage) registered).createViewManagers(context));
                // orElseThrow fails the test when no entry has the name; the unchecked cast to T
                // only fails where the caller assigns the result to the wrong type.
                return (T) all.stream().filter(module -> module.getName().equals(name)).findFirst().orElseThrow();
            }
        }
        throw new AssertionError("the host lists no AppPackage");
    }

    @Test
    public void dialogConfirmOpensThisAppsSettings() {
        ReactRootView root = startMain();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf((MainActivity) root.getContext()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data string is this app's package name, so the intent targets this app's own details
        // page.
        assertEquals("package:com.allatra", settings.getDataString());
    }

    @Test
    public void launchOptionsGoToTeat() throws Exception {
        ReactRootView root = startMain();
        // getJSModuleName is not public, so reflection reads which JavaScript component the root
        // view runs.
        Method component = ReactRootView.class.getDeclaredMethod("getJSModuleName");
        component.setAccessible(true);
        assertEquals("teat", component.invoke(root));
        assertEquals("1.0", root.getAppProperties().getString("versionName"));
        assertEquals(1, root.getAppProperties().getInt("versionCode"));
        // On a start with nothing saved, every stored value comes through as an empty string, not
        // a missing key.
        assertStored(root, "", "", "", "", "", "");
    }

    @Test
    public void savedDataReachesTheNextStart() throws Exception {
        this.<NativeData>fromHost("NativeData").saveData("t", "u", "c", "s", "n", "a");
        // The module saves before MainActivity exists, so the values must persist outside the
        // activity to show up here.
        assertStored(startMain(), "t", "u", "c", "s", "n", "a");
    }

    @Test
    public void clearedDataLeavesEmptyValues() throws Exception {
        NativeData nativeData = fromHost("NativeData");
        nativeData.saveData("t", "u", "c", "s", "n", "a");
        nativeData.clearData();
        assertStored(startMain(), "", "", "", "", "", "");
    }

    @Test
    public void upgradeViewsThePathInANewTask() throws Exception {
        this.<UpgradeModule>fromHost("UpgradeModule").upgrade("https://example.com/app.apk");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/app.apk", intent.getDataString());
        // Comparing all the flags shows NEW_TASK is the only one set; it is needed because the
        // start comes from the application context, not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void textPropSetsTheText() throws Exception {
        // On a phone the bridge hands the context its CatalystInstance.
        context.initializeWithInstance(mock(CatalystInstance.class, RETURNS_DEEP_STUBS));
        ViewManager<TextView, ?> manager = fromHost("ReactTextView");
        TextView view = manager.createView(new ThemedReactContext(context, context), null);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("text", "Hello")));
        assertEquals("Hello", view.getText().toString());
        // A null text prop must clear the view rather than keep Hello or throw.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("text", null)));
        assertEquals("", view.getText().toString());
    }
}
