/*
 * Builds a MainAlertDelegate for a given navigation bar, supplying the injected dependencies that
 * do not depend on the view.
 */
package com.selmetec.youla.activities.main

import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.YBottomNavigationBar
import javax.inject.Inject

@ActivityScope
class MainAlertDelegateFactory  @Inject constructor(
    private val userInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val mainRouter: MainScreenRouter,
    private val alertManager: AppAlertManager
) {

    /**
     * Each call returns a new delegate, but delegates made by the same factory instance share its
     * router, user provider, schedulers and alert manager.
     */
    fun create(navigationBar: YBottomNavigationBar) : MainAlertDelegate {
        return MainAlertDelegate(
            bottomNavigationBar = navigationBar,
            userInfoProvider = userInfoProvider,
            schedulersFactory = schedulersFactory,
            mainRouter = mainRouter,
            alertManager = alertManager
        )
    }

}
