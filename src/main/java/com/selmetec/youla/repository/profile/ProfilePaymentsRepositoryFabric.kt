/*
 * Hands out one payment repository per tab, creating it on first request and reusing it
 * afterwards.
 */
package com.selmetec.youla.repository.profile

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.network.YRequestManager

import javax.inject.Inject

class ProfilePaymentsRepositoryFabric @Inject constructor(
        private val requestManager: YRequestManager
) {
    /**
     * Keyed by the tab's enum name, so each tab maps to one instance for the lifetime of this
     * factory.
     */
    private val cache = mutableMapOf<String, ProfilePaymentsRepository>()

    fun getRepository(key: ProfilePaymentsTab): ProfilePaymentsRepository {
        if (!cache.containsKey(key.name)) {
            cache[key.name] = createRepository(key)
        }

        return cache.getValue(key.name)
    }

    private fun createRepository(key: ProfilePaymentsTab): ProfilePaymentsRepository {
        // The when has no else branch, so it compiles only while it covers every tab value.
        return when (key) {
            ProfilePaymentsTab.ALL -> ProfilePaymentsRepositoryAllImpl(requestManager)
            ProfilePaymentsTab.ROUBLES -> ProfilePaymentsRepositoryRoublesImpl(requestManager)
            ProfilePaymentsTab.BONUSES -> ProfilePaymentsRepositoryBonusesImpl(requestManager)
        }
    }
}
