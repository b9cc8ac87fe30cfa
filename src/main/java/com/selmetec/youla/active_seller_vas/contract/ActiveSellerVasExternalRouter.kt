/*
 * Contract for opening a screen with an optional action from a given context.
 */
package com.selmetec.youla.active_seller_vas.contract

import android.content.Context
import com.selmetec.youla.actions.Action

interface ActiveSellerVasExternalRouter {
    fun showCasaActivityWithAction(action: Action?, context: Context)
}
