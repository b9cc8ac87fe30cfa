/*
 * Asks the package manager for launcher activities and reduces them to a sorted list of distinct
 * package names. It then hands that list and its size to InstalledAppsAnalyticsProvider, and
 * track() runs the query off the caller's thread.
 */
package com.selmetec.youla.installed_app_tracker

import android.content.Context
import android.content.Intent
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ApplicationContext
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class InstalledAppsTrackerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val schedulersFactory: SchedulersFactory,
    private val analyticsProvider: InstalledAppsAnalyticsProvider
) : InstalledAppsTracker {

    /**
     * Collects the package names of the launchable apps on the work scheduler and sends them in
     * one event; a failure is only logged.
     */
    override fun track() {
        Single.fromCallable { launchablePackages() }
            .subscribeOn(schedulersFactory.work)
            .subscribe({ packages ->
                analyticsProvider.sendEvent(mapOf("count" to packages.size.toString()), packages)
            }, Timber::e)
    }

    private fun launchablePackages(): List<String> {
        // An app with two launcher activities matches twice here, so the names are deduplicated
        // below. The count param then counts apps, not activities.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return context.packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
            .distinct()
            .sorted()
    }
}
