/*
 * Supplies the analytics layer with a user id by asking CurrentUserInfoProvider on each call, so
 * the value follows whatever that provider holds at the time.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.analitycs.impl.dependencies.AnalyticsUserIdProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import javax.inject.Inject

class AnalyticsUserIdProviderImpl @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
) : AnalyticsUserIdProvider {

    override fun provide(): String = currentUserInfoProvider.getUserId()
}
