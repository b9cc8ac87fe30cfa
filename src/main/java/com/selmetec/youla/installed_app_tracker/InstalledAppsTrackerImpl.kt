package com.selmetec.youla.installed_app_tracker

import android.content.Context
import android.content.pm.PackageManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ApplicationContext
import io.reactivex.Completable
import timber.log.Timber
import javax.inject.Inject

/**
 * Checks the packages of [trackedPackages] on the work scheduler and reports the result once per
 * call. The list of packages to check is not part of this tree, so none is tracked by default
 * and nothing is sent.
 */
class InstalledAppsTrackerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val schedulersFactory: SchedulersFactory,
    private val analyticsProvider: InstalledAppsAnalyticsProvider,
) : InstalledAppsTracker {

    var trackedPackages: List<String> = emptyList()

    override fun track() {
        val packages = trackedPackages
        if (packages.isEmpty()) return
        Completable.fromAction { report(packages) }
            .subscribeOn(schedulersFactory.work)
            .subscribe({}, Timber::e)
    }

    private fun report(packages: List<String>) {
        val installed = packages.filter(::isInstalled)
        val params = packages.associateWith { if (it in installed) "1" else "0" }
        analyticsProvider.sendEvent(params, installed)
    }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
