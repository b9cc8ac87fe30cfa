/*
 * Returns one repository per payment tab. Each is created on first request and cached under the
 * tab's enum name, so repeated requests for the same tab share one instance and all of them share
 * the same API and user-id provider.
 */
package com.selmetec.youla.features.profile_payments.data

import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab
import javax.inject.Inject

class ProfilePaymentsRepositoryFabric @Inject constructor(
    private val userIdProvider: MyUserIdProvider,
    private val api: BaseProfilePaymentsApi
) {
    private val repositories: MutableMap<String, ProfilePaymentsRepository> = mutableMapOf()

    /**
     * As an expression over the enum, this when must cover every tab. Adding a tab constant
     * therefore requires a new branch here.
     */
    private fun createRepository(key: ProfilePaymentsTab): ProfilePaymentsRepository = when(key) {
        ProfilePaymentsTab.ALL -> ProfilePaymentsRepositoryAllImpl(userIdProvider, api)
        ProfilePaymentsTab.ROUBLES -> ProfilePaymentsRepositoryRoublesImpl(userIdProvider, api)
        ProfilePaymentsTab.BONUSES -> ProfilePaymentsRepositoryBonusesImpl(userIdProvider, api)
    }

    fun getRepository(
        key: ProfilePaymentsTab
    ): ProfilePaymentsRepository = with(key.name) {
        // The first request for ROUBLES creates a ProfilePaymentsRepositoryRoublesImpl and stores
        // it under "ROUBLES". Later requests reuse it.
        if (!repositories.containsKey(this)) {
            repositories[this] = createRepository(key)
        }
        // The key was stored just above if it was missing, so getValue always finds it.
        repositories.getValue(this)
    }
}
