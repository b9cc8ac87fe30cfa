// Stand-in for the maker's SuperApp SDK in-app purchase bridge (com.vk.superapp.bridges.SuperappPurchasesBridge) and its default, from its callers.
// The default sells nothing: no mini app is offered purchases, and a purchase answers UNAVAILABLE (unpaid).
package com.vk.superapp.bridges

import android.app.Activity
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import io.reactivex.rxjava3.core.Single

interface SuperappPurchasesBridge {

    /** Ids of the mini apps that may sell through the store. */
    fun getAvailableIds(): Collection<Long>

    fun isInstalledFromGoogle(): Boolean

    fun makeMiniAppPurchase(
        itemId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity,
        purchaseProductId: Int?,
    ): Single<PurchaseData>

    enum class PurchaseResult {
        SUCCESS,
        CANCEL,
        CONNECTION_LOST,
        UNAVAILABLE,
    }

    data class PurchaseData(val result: PurchaseResult, val orderId: String? = null)

    /**
     * The store's offers for the given in-app item and subscription ids, handed to [callback]. The default store sells nothing: it
     * hands over an empty list (the page is then told the list is empty).
     */
    fun getGooglePlayPrices(ids: List<String>?, subsIds: List<String>?, callback: (List<ProductInfo>) -> Unit) = callback(emptyList())

    /** One offer of the store: its id, shown price and title, and for a subscription its period; [currency] of the price. */
    data class ProductInfo(
        val merchantProductId: String,
        val productPrice: String,
        val title: String,
        val isSubscription: Boolean,
        val subscriptionPeriod: String?,
        val currency: String,
    )
}

open class DefaultSuperappPurchasesBridge : SuperappPurchasesBridge {
    override fun getAvailableIds(): Collection<Long> = emptyList()

    override fun isInstalledFromGoogle(): Boolean = false

    override fun makeMiniAppPurchase(
        itemId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity,
        purchaseProductId: Int?,
    ): Single<SuperappPurchasesBridge.PurchaseData> =
        Single.just(SuperappPurchasesBridge.PurchaseData(SuperappPurchasesBridge.PurchaseResult.UNAVAILABLE))
}

lateinit var superappPurchasesBridge: SuperappPurchasesBridge
