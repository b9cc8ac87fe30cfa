package com.selmetec.youla.applinks

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YActionBuilder

class StoreAppLinkData(val storeId: String) : AppLinkData {
    override fun getAction(): Action =
        if (storeId == "promo")
            YActionBuilder().myStoreAction().build()
        else
            YActionBuilder().userStoreAction(storeId).build()
}
