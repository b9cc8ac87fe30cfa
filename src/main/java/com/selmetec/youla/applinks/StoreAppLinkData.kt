/*
 * Maps a store id to an Action: the exact literal "promo" builds myStoreAction, and any other id
 * builds userStoreAction for that id.
 */
package com.selmetec.youla.applinks

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.appactions.YActionBuilder

class StoreAppLinkData(val storeId: String) : AppLinkData {
    override fun getAction(): Action =
        if (storeId == "promo")
            YActionBuilder().myStoreAction().build()
        else
            YActionBuilder().userStoreAction(storeId).build()
}
