/*
 * PackageManager wrappers where a null package name or intent returns null without calling the
 * manager.
 */
package com.selmetec.youla.utils.ktx

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

fun PackageManager.getLaunchIntent(packageName: String?): Intent? =
		packageName?.let { getLaunchIntentForPackage(packageName) }

/**
 * Resolves the best matching activity with no flags set.
 */
fun PackageManager.getResolveInfo(intent: Intent?): ResolveInfo? =
		intent?.let {
			@Suppress("DEPRECATION")
			resolveActivity(
					intent,
					0
			)
		}

fun PackageManager.isWebViewExist(): Boolean {
	return true
}
