// Stand-in for the maker's SuperApp SDK Google Pay card bridge (com.vk.superapp.bridges.SuperappGooglePayTapAndPayBridge): the members its default gives.
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationData
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import io.reactivex.rxjava3.core.Single

interface SuperappGooglePayTapAndPayBridge {
    fun canAddCard(tokens: Array<String>, networkName: VkTokenizationNetworkName): Single<Boolean>
    fun addCard(activity: Activity, tokenizationData: VkTokenizationData, requestCode: Int)
    fun initTapAndPayClient(context: Context)
    fun getWalletId(): Single<String>
    fun getStableHardwareId(): Single<String>
}

lateinit var superappGooglePayTapAndPay: SuperappGooglePayTapAndPayBridge
