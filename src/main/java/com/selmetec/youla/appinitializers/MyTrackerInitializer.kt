/*
 * Starts the MyTracker SDK off the main thread and keeps its user parameters in step with the
 * account. initialize schedules startTracker on the work scheduler. startTracker configures the
 * SDK, initializes it with a string resource, sets the current user id, then subscribes to the
 * account's user stream so each non-null user rewrites the custom user id and VK id. Attribution
 * callbacks pass their deep link to the app router.
 */
package com.selmetec.youla.appinitializers

import android.annotation.SuppressLint
import android.app.Application
import com.selmetec.youla.R
import com.selmetec.youla.utils.ktx.isAnonUser
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.utils.ktx.vkId
import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution
import com.my.tracker.MyTrackerParams
import javax.inject.Inject
import javax.inject.Provider

class MyTrackerInitializer @Inject constructor(
    private val appRouterProvider: Provider<YAppRouter>,
    private val accountCacheProvider: Provider<AccountCache>,
    private val application: Application,
    private val schedulersFactory: SchedulersFactory
) : Initializer {

    /**
     * Router and account cache are resolved from their providers on first use, not at injection,
     * so building this initializer does not construct them.
     */
    private val appRouterLazy = lazy { appRouterProvider.get() }
    private val accountCacheLazy = lazy { accountCacheProvider.get() }

    private val accountCache by accountCacheLazy
    private val appRouter by appRouterLazy

    @SuppressLint("CheckResult")
    override fun initialize() {
        schedulersFactory.work.scheduleDirect(::startTracker)
    }

    private fun startTracker() {
        MyTracker.setDebugMode(false)
        MyTracker.setAttributionListener(::handleAttribution)

        MyTracker.getTrackerConfig().also {
            it.setBufferingPeriod(120)
            it.setTrackingLocationEnabled(true)
        }

        MyTracker.initTracker(
            application.getString(R.string.mr_my_tracker),
            application
        )

        applyUserId(MyTracker.getTrackerParams(), accountCache.userId)

        accountCache.userFlowable.subscribe { it?.let(::syncUserParams) }
    }

    private fun applyUserId(trackerParams: MyTrackerParams?, userId: String?) {
        // Ids that isAnonUser flags become null, so no custom user id is sent for anonymous users.
        trackerParams?.customUserId = userId.takeUnless { it.isAnonUser() }
    }

    private fun handleAttribution(attr: MyTrackerAttribution) {
        appRouter.handleMtDeepLink(attr.deeplink)
    }

    private fun syncUserParams(user: UserEntity) {
        MyTracker.getTrackerParams().also { applyUserParams(it, user) }
    }

    private fun applyUserParams(trackerParams: MyTrackerParams?, user: UserEntity) {
        val userId = user.id
        // The VK id is read from the cached account, not from the emitted user.
        val vkId = accountCache.get()?.vkId

        trackerParams?.apply {
            customUserId = userId.takeUnless { it.isAnonUser() }
            vkConnectId = vkId
        }
    }
}
