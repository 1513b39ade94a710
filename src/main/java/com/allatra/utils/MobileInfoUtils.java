/*
 * Shows a dialog whose confirm button opens the system's details page for this app and whose
 * cancel button only closes it.
 */
package com.allatra.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.allatra.R;

/** Asks the user to let the app run in the background, so that push messages arrive. */
public class MobileInfoUtils {

    /**
     * activity is final because the click listener captures it, and the dialog is built on that
     * activity's window.
     */
    public void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.background_title)
                .setMessage(R.string.background_message)
                .setPositiveButton(R.string.background_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI carrying this app's own package name makes the settings
                        // screen open on this app, not on a list of apps; ReactTest expects
                        // package:com.allatra here.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.background_cancel, null)
                .show();
    }
}
