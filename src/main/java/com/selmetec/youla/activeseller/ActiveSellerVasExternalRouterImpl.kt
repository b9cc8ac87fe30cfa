/*
 * Opens the casa activity for a VAS action by building a CasaIntent with the given action, which
 * may be null, and starting it from the caller's context.
 */
package com.selmetec.youla.activeseller

import android.content.Context

import com.selmetec.youla.actions.Action
import com.selmetec.youla.active_seller_vas.contract.ActiveSellerVasExternalRouter
import com.selmetec.youla.intent.CasaIntent

import javax.inject.Inject

class ActiveSellerVasExternalRouterImpl @Inject constructor() : ActiveSellerVasExternalRouter {

    override fun showCasaActivityWithAction(action: Action?, context: Context) {
        CasaIntent().witAction(action).execute(context)
    }
}
