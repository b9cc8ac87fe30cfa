/*
 * Checks whether Google Play services can be used from the given activity and, when they can't,
 * shows a dialog over it. Three error codes (missing, update required, disabled) get the dialog
 * built by the Play services library. Any other failure gets a custom, non-cancelable dialog that
 * offers the services' store page or a cancel button.
 */
package com.selmetec.youla.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public final class PlayServicesUtils {

    public static void showPlayServicesError(final Activity activity) {
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // On SUCCESS nothing is shown and the method returns without touching the activity.
        if (errorCode != ConnectionResult.SUCCESS) {
            switch (errorCode) {
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_DISABLED:
                    // 301 is passed as the request code. Cancelling this dialog finishes the
                    // activity, so the user can't go on without Play services.
                    Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, activity, 301, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // This guards against null, so a null dialog or activity makes cancel
                            // do nothing.
                            if (dialogInterface != null && activity != null) {
                                dialogInterface.dismiss();
                                activity.finish();
                            }
                        }
                    });
                    errorDialog.show();
                    break;
                default:
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.failed_to_connect_to_google_play_services);
                    // The button label is a literal, not a string resource, so it is the same in
                    // every locale.
                    builder.setPositiveButton("Play Market", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            if (activity != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.google.android.gms"));
                                // The store intent is started only if some app can handle it,
                                // which avoids a crash on devices without a store. The activity is
                                // finished either way.
                                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                    activity.startActivity(intent);
                                }
                                activity.finish();
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                    // Back and outside taps can't dismiss this dialog, so both buttons finish the
                    // activity.
                    builder.setCancelable(false);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    break;
            }
        }
    }

}
