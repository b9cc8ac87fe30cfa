/*
 * Fallback tap-and-pay bridge that only writes a debug log line for each call and does no real
 * work. Card adding is reported as unavailable, and the wallet and hardware ids come back as empty
 * strings. The class is open, so a host can override single methods.
 */
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationData
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Single

open class DefaultSuperappGooglePayTapAndPayBridge : SuperappGooglePayTapAndPayBridge {
    override fun canAddCard(tokens: Array<String>, networkName: VkTokenizationNetworkName): Single<Boolean> {
        WebLogger.d("DefaultSuperappVkPayBridge.canAddCard was called.")
        // Emits false at once without looking at the tokens or network name, so a caller never
        // goes on to addCard.
        return Single.just(false)
    }

    override fun addCard(activity: Activity, tokenizationData: VkTokenizationData, requestCode: Int) {
        WebLogger.d("DefaultSuperappVkPayBridge.addCard was called.")
    }

    override fun initTapAndPayClient(context: Context) {
        WebLogger.d("DefaultSuperappVkPayBridge.initVkPayClient was called.")
    }

    override fun getWalletId(): Single<String> {
        WebLogger.d("DefaultSuperappVkPayBridge.getWalletId was called.")
        // Completes immediately with an empty id, never with an error.
        return Single.just("")
    }

    override fun getStableHardwareId(): Single<String> {
        WebLogger.d("DefaultSuperappVkPayBridge.getStableHardwareId was called.")
        return Single.just("")
    }
}
