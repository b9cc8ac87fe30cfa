/*
 * Decides whether profile deletion is shown and whether a given user may use it, and records the
 * entry click. Visibility re-reads a toggle from the cached A/B config on every call, while
 * eligibility looks only at the user.
 */
package com.selmetec.youla.profile_delete

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.utils.ktx.hasPhoneNumber
import dagger.Lazy
import javax.inject.Inject

internal class ProfileDeleteInteractor @Inject constructor(
    private val configProvider: Lazy<AbConfigProvider>,
    private val analytics: Lazy<ProfileDeleteAnalyticsImpl>,
) {
    private val isAccountDeleteEnabled: Boolean
        get() = configProvider.get().provideAbTestConfigCached().featureToggles.isAccountDeleteEnabled()

    fun isDeleteProfileVisible(): Boolean {
        return isAccountDeleteEnabled
    }

    fun canUseDeleteProfileFlow(user: UserEntity): Boolean {
        // A null type becomes an empty string and fails this check, so "Person" passes but null
        // does not.
        if (user.type.orEmpty().equals("person", ignoreCase = true).not()) {
            return false
        }
        if (user.hasPhoneNumber().not()) {
            return false
        }
        return true
    }

    fun onProfileDeleteClicked() {
        analytics.get().settingsClickDeleteProfile()
    }
}
