/*
 * Connects the app to the IronSource offerwall. init registers a listener, turns off client-side
 * callbacks, sets the current user id and starts the SDK for the offerwall unit. The listener
 * feeds two streams: availability values go into a BehaviorSubject, and open, close and
 * show-failure events go into a PublishSubject exposed by events(). showOfferWall waits on the
 * availability stream, so nothing is shown until init has run and the SDK has reported
 * availability. onResume and onPause pass the host activity's lifecycle to the SDK.
 */
package com.selmetec.youla.services

import android.app.Activity
import com.selmetec.youla.loalty.OfferwallEvent
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfferWallService @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val abConfigProvider: AbConfigProvider
) : DisposableDelegate by DisposableDelegateImpl() {

    /**
     * A behavior subject, so a show requested after availability was reported still sees the last
     * value at once.
     */
    private val availabilitySubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()
    /**
     * Events raised before anyone subscribes to events() are not replayed.
     */
    private val eventSubject: PublishSubject<OfferwallEvent> =
        PublishSubject.create()

    fun init(activity: Activity) {
        IronSource.setOfferwallListener(object : OfferwallListener {
            override fun onOfferwallOpened() {
                eventSubject.onNext(OfferwallEvent.OnOpened())
            }

            override fun onOfferwallShowFailed(error: IronSourceError) {
                eventSubject.onNext(OfferwallEvent.OnShowFailed(error.errorCode))
            }

            // Credits are not emitted to events(), and false is returned to the SDK.
            override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
                return false
            }

            // Failures to fetch credits are dropped without any event.
            override fun onGetOfferwallCreditsFailed(error: IronSourceError) {
            }

            override fun onOfferwallClosed() {
                eventSubject.onNext(OfferwallEvent.OnClosed())
            }

            override fun onOfferwallAvailable(available: Boolean) {
                availabilitySubject.onNext(available)
            }
        })
        SupersonicConfig.getConfigObj().setClientSideCallbacks(false)
        // The user id is set before IronSource.init is called.
        IronSource.setUserId(currentUserInfoProvider.userId)
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.OFFERWALL)
    }

    fun onResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    fun onPause(activity: Activity) {
        IronSource.onPause(activity)
    }

    fun showOfferWall() {
        val placementName = abConfigProvider.provideAbTestConfigCached().tests.advAppNativeOfferwallPlacementName
        // Waits until the latest or next availability value is true and shows the offerwall. It then
        // clears the subscription under KEY_AVAILABLE, so each call shows the offerwall at most once.
        addDisposable(KEY_AVAILABLE, availabilitySubject
            .filter { it }
            .take(1)
            .subscribe {
                IronSource.showOfferwall(placementName)
                clearDisposable(KEY_AVAILABLE)
            })
    }

    fun events(): Observable<OfferwallEvent> {
        // Returned as an Observable, so callers can only observe events and cannot push them.
        return eventSubject.serialize()
    }

    private companion object {
        /**
         * Key shared by the addDisposable and clearDisposable calls in showOfferWall.
         */
        const val KEY_AVAILABLE: String = "key_available"
    }
}
