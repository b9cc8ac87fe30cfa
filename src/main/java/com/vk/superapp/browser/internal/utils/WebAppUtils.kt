package com.vk.superapp.browser.internal.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Various useful utils for VK Apps
 */
public object WebAppUtils {

    /**
     * Open other application installed on device or redirect to Google PlayMarket.
     *
     * @param context Context used to get the application context.
     * @param packageName Package name of required application.
     * @param openPlayMarket Should we open GPlayMarket in case the app is not installed on device.
     *
     * @return Is operation was successfully.
     *
     * Note:
     * The return value when [openPlayMarket] is true and the app is not installed is the result
     * of the attempt to open gplaymarket.
     */
    public fun openPackageOrPlayMarket(
        context: Context,
        packageName: String,
        openPlayMarket: Boolean
    ): Boolean {
        val applicationContext: Context = context.applicationContext
        // Blank names and this app's own package are never launched; both return false.
        if (packageName.isNotBlank() && packageName != applicationContext.packageName) {
            // Null when the package is not installed or has no launchable activity.
            val launchIntent: Intent? = applicationContext.packageManager
                .getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                applicationContext.startActivity(launchIntent)
                return true
            } else if (openPlayMarket) {
                // Result depends only on whether some store page could be opened, not on
                // installing the app.
                return openPlayMarket(applicationContext, packageName)
            }
        }
        // Also reached when the app is missing and openPlayMarket is false.
        return false
    }

    /**
     * Redirect user to Google PlayMarket application or to Browser.
     *
     * @param context Context used to get the application context.
     * @param packageName Open concrete page of some application.
     *
     * @return Is operation was successfully.
     */
    public fun openPlayMarket(context: Context, packageName: String): Boolean {
        val applicationContext: Context = context.applicationContext
        try {
            // NEW_TASK is needed because the start comes from the application context, not an
            // activity.
            applicationContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${packageName}")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        } catch (e1: ActivityNotFoundException) {
            try {
                applicationContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=${packageName}")
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } catch (e2: ActivityNotFoundException) {
                // False only when neither the store app nor a browser can handle the intent.
                return false
            }
        }
        return true
    }
}
