/*
 * Decides whether multi-select is offered for an action. It is offered only for action id 15, with
 * the cached AB flag enableMassUnzipB2bCabinet on and a user type that UserTypeChecker accepts; a
 * missing user passes null, which fails.
 */
package com.selmetec.youla.features.own_profile.product_list

import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.features.network.YAccountManager
import javax.inject.Inject

private const val ALL_EXPOSING_ACTION_ID = 15

class MyProductsMultiSelectProvider @Inject constructor(
    private val accountManager: YAccountManager,
    private val abConfigProvider: AbConfigProvider,
    private val userTypeChecker: UserTypeChecker
) {
    fun hasMultiSelect(action: YAction): Boolean {
        val isPro = userTypeChecker.isB2bPro(accountManager.user?.type)
        val isAbTest = abConfigProvider.provideAbTestConfigCached().tests.enableMassUnzipB2bCabinet
        return action.id == ALL_EXPOSING_ACTION_ID && isAbTest && isPro
    }
}
