/*
 * Passes start-up milestones (authorization, location ready, auth skipped) to the router, which
 * then tries to let the user into the app. Skipping authorization goes to the router only when
 * optional auth applies and no skip was recorded before; otherwise the caller's fallback runs.
 */
package com.selmetec.youla.main

import com.selmetec.youla.appactions.AuthActionFilter
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.main.navigation.YAppRouter

class AppInitInteractor constructor(
        private val appInitializingStateManager: AppInitializingStateManager,
        private val appRouter: YAppRouter,
        private val authActionFilter: AuthActionFilter
) {

    fun onAuthorized(action: Action = IgnoreAction()) {
        appRouter.tryToGetInApp(action)
    }

    fun onLocationInitialized() {
        // Updates the location cache and flag in the state manager before routing, so the state is
        // already current when the router is called.
        appInitializingStateManager.onLocationInitialized()
        appRouter.tryToGetInApp()
    }

    fun onSkipAuthorize(action: Action = IgnoreAction(),
                        isOptionalAuth: Boolean,
                        fallback: () -> Unit
    ) {
        // getPutAuthSkipped returns the old flag and always sets it to true, so only the first
        // skip passes. When isOptionalAuth is false, the flag is not read or changed.
        if (isOptionalAuth && !appInitializingStateManager.getPutAuthSkipped()) {
            authActionFilter.setSkipAction()
            appRouter.tryToGetInApp(action)
        } else {
            fallback()
        }
    }
}
