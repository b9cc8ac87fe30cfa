/*
 * Builds one CasaActivityInitDelegate per activity. Dagger supplies the shared dependencies, and
 * the caller supplies only the activity. The constructor parameters are passed on in the
 * delegate's own parameter order, with the activity first.
 */
package com.selmetec.youla.activities.main

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.app_updates.AppUpdateManager
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import javax.inject.Inject
import javax.inject.Provider
import ru.pelraro.gpslib.api.Api

/**
 * Activity scope keeps one factory for the life of the injecting activity component.
 */
@ActivityScope
class CasaActivityInitDelegateFactory @Inject constructor(
	private val currentUserInfoProvider: CurrentUserInfoProvider,
	private var schedulersFactory: SchedulersFactory,
	private var alertManager: AppAlertManager,
	private var geoTrackingApiProvider: Provider<Api>,
	private val appUpdateManager: AppUpdateManager,
	private val p2pTokenInteractor: P2pTokenInteractor,
	private val installedAppsTrackerProvider: Provider<InstalledAppsTracker>
)  {

	/**
	 * The activity is a parameter here rather than an injected value, so the delegate can hold the
	 * exact instance it later shows alerts on and passes to the update check.
	 */
	fun create(activity: AppCompatActivity): CasaActivityInitDelegate = CasaActivityInitDelegate(
		activity,
		p2pTokenInteractor,
		installedAppsTrackerProvider,
		currentUserInfoProvider,
		schedulersFactory,
		alertManager,
		geoTrackingApiProvider,
		appUpdateManager
	)
}
