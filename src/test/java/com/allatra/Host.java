/*
 * Test helpers that make Robolectric's application look enough like an installed one for React
 * Native to start, and that find the React root view MainActivity shows. prepare must run before
 * MainActivity is built.
 */
package com.allatra;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The phone's part in the tests and the start command. */
final class Host {

    /** Fills what a phone fills and Robolectric leaves empty; React Native's SoLoader reads both. */
    static void prepare() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Both paths resolve against the working directory, so tests must run where target holds
        // these files.
        info.nativeLibraryDir = new File("target").getAbsolutePath();
        info.sourceDir = new File("target/resources.ap_").getAbsolutePath();
    }

    static ReactRootView rootView(Activity main) {
        // Assumes the ReactRootView is the first child of the activity's content frame; any other
        // view there fails the cast.
        return (ReactRootView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }
}
