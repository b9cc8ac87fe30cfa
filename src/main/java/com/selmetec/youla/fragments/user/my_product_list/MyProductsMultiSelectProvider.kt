/*
 * Decides whether an action enables multi-select. The action id must be 15, the
 * enableMassUnzipB2bCabinet flag in the cached AB config must be on, and UserTypeChecker must
 * accept the current user's type; if any of these fails, the result is false.
 */
package com.selmetec.youla.fragments.user.my_product_list

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import javax.inject.Inject

class MyProductsMultiSelectProvider @Inject constructor(
    private val accountManager: YAccountManager,
    private val abConfigProvider: AbConfigProvider,
    private val userTypeChecker: UserTypeChecker
) {
    fun hasMultiSelect(action: YAction): Boolean {
        // With no user the type is null, which UserTypeChecker rejects, so multi-select stays off.
        val userType = accountManager.user?.type
        val isUserB2B = userTypeChecker.isB2bPro(userType)
        // Reads the cached AB config rather than requesting a fresh one.
        val enableMassUnzipB2bCabinet = abConfigProvider.provideAbTestConfigCached().tests.enableMassUnzipB2bCabinet
        return action.id == 15 &&
            enableMassUnzipB2bCabinet &&
            isUserB2B
    }

}
