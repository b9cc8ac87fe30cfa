// Stand-in for the maker's sign-in SDK silent-auth provider bridge (com.vk.silentauth.SilentAuthProviderBridge and its holder, the maker's
// own SDK): what the silent-auth host service asks the app for, the exchange tokens and user ids of the accounts it can offer.
package com.vk.silentauth

import android.content.Context
import com.vk.dto.common.id.UserId

interface SilentAuthProviderBridge {

    fun getExchangeTokens(context: Context): List<String>

    fun getUsersIdList(context: Context): List<UserId>
}

object SilentAuthProviderBridgeHolder {

    /** Null until the app registers its bridge; the host service then offers no accounts. */
    @Volatile
    var silentAuthProviderBridge: SilentAuthProviderBridge? = null
        private set

    fun initSilentAuthProviderBridge(bridge: SilentAuthProviderBridge) {
        silentAuthProviderBridge = bridge
    }
}
