/*
 * Runs the safe-deal buy flow for a product and reduces every outcome to a SafeDealResult. It
 * loads the product from the cached repository, then checks authorisation. It logs the buy-button
 * analytics, checks whether the product owner is suspect, and only then calls the payment manager.
 * An unauthorised user gets NeedLogin, and a required verification gets ForbidContact. A
 * successful payment gives PaymentStep, and a price-changed server error gives PayApprove. Any
 * other error from payment ends the Single with an error.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.R
import com.selmetec.youla.analytics.BuyerAnalytics
import com.selmetec.youla.analytics.CashbackAnalytics
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.product.island.analytics.SafeDealAnalytics
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager
import com.selmetec.youla.product.island.dependencies.ProductUserSuspectCheckInteractor
import com.selmetec.youla.product.island.dependencies.SafeDealInteractor
import com.selmetec.youla.product.island.domain.model.SafeDealResult
import com.selmetec.youla.utils.TypeFormatter
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class SafeDealInteractorImpl @Inject constructor(
    private val productsCachedRepository: IslandProductCachedRepository,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val productUserSuspectCheckInteractor: ProductUserSuspectCheckInteractor,
    private val paymentManager: ProductPaymentManager,
    private val buyerAnalytics: BuyerAnalytics,
    private val cashbackAnalytics: CashbackAnalytics,
    private val safeDealAnalytics: SafeDealAnalytics,
    private val resourceProvider: ResourceProvider
) : SafeDealInteractor {

    override fun buyProduct(
        productId: String,
        analyticsIds: JSONObject,
        price: Long
    ): Single<SafeDealResult> {
        // The authorisation check runs only after the product entity arrives. A failure to load
        // the product ends the Single with an error.
        return productsCachedRepository.getProductEntity(productId)
            .flatMap { checkAuthAndProceed(analyticsIds, price, it) }
    }

    private fun checkAuthAndProceed(
        analyticsIds: JSONObject,
        price: Long,
        product: ProductEntity
    ): Single<SafeDealResult> {
        if (currentUserInfoProvider.isAuthorised()) {
            return checkSuspectAndPay(product, analyticsIds, price)
        }
        // A null product type is passed on as an empty string.
        return Single.just(SafeDealResult.NeedLogin(product.type ?: ""))
    }

    private fun checkSuspectAndPay(
        product: ProductEntity,
        analyticsIds: JSONObject,
        price: Long
    ): Single<SafeDealResult> {
        // Analytics are sent before the suspect check, so a click is logged even when verification
        // is then required or payment fails. It is not logged for an unauthorised user.
        trackBuyClick(product, analyticsIds)
        return productUserSuspectCheckInteractor.isUserSuspect(
            product.owner,
            SuspectAction.SAFE_DEAL
        ).checkVerifyType(product, analyticsIds, price)
    }

    private fun Single<RequiredVerifyType>.checkVerifyType(
        product: ProductEntity,
        analyticsIds: JSONObject,
        price: Long
    ): Single<SafeDealResult> {
        // Only RequiredVerifyType.NONE proceeds to payment. Any other type is returned unchanged
        // inside ForbidContact.
        return flatMap { verifyType ->
            if (verifyType == RequiredVerifyType.NONE) {
                payProduct(product, analyticsIds, price)
            } else {
                Single.just(SafeDealResult.ForbidContact(verifyType))
            }
        }
    }

    private fun payProduct(
        product: ProductEntity,
        analyticsIds: JSONObject,
        price: Long
    ): Single<SafeDealResult> {
        // The explicit type on map widens the result to SafeDealResult, so onErrorReturn can emit
        // PayApprove in the same stream.
        return paymentManager.pay(product, analyticsIds, price)
            .map<SafeDealResult> { SafeDealResult.PaymentStep(it) }
            .onErrorReturn { it.mapPriceChangedError() }
    }

    private fun trackBuyClick(product: ProductEntity, analyticsIds: JSONObject) {
        val analyticsParams = buildPaymentParams(
            product.id,
            product.promotionType,
            analyticsIds
        )
        // Discount fields are added to the same params object before it goes to buyerAnalytics, so
        // both events carry them.
        cashbackAnalytics.addDiscountParams(
            analyticsParams,
            true,
            product
        )
        buyerAnalytics.pressBuyButton(analyticsParams)
        safeDealAnalytics.pressSafeBuyButton(product.id)
    }

    /**
     * Always writes user_id, product_id, promotion_type and buy_now=true. The three optional keys
     * are copied only when present and always as strings. For example, analyticsIds
     * {"bundle_id":5,"x":1} adds bundle_id "5" and drops x.
     */
    private fun buildPaymentParams(
        productId: String,
        productPromotionType: Long,
        analyticsIds: JSONObject
    ): JSONObject {
        val paymentParams = JSONObject()
        try {
            paymentParams.put("user_id", currentUserInfoProvider.getUserId())
                .put("product_id", productId)
                .put("promotion_type", productPromotionType)
                .put("buy_now", true)

            if (analyticsIds.has(PAYMENT_BUNDLE_ID_KEY)) {
                paymentParams.put(PAYMENT_BUNDLE_ID_KEY, analyticsIds.optString(PAYMENT_BUNDLE_ID_KEY))
            }
            if (analyticsIds.has(PAYMENT_BUNDLE_GET_QID_KEY)) {
                paymentParams.put(PAYMENT_BUNDLE_GET_QID_KEY, analyticsIds.optString(PAYMENT_BUNDLE_GET_QID_KEY))
            }
            if (analyticsIds.has(PAYMENT_SOURCE_SCREEN_KEY)) {
                paymentParams.put(PAYMENT_SOURCE_SCREEN_KEY, analyticsIds.optString(PAYMENT_SOURCE_SCREEN_KEY))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

        return paymentParams
    }

    // Turns a "price changed" server error into a confirmation request; any other error is rethrown
    private fun Throwable.mapPriceChangedError(): SafeDealResult {
        return if (NetworkConstants.ResponseCodes.isPriceChangedError(this)) {
            // The title and message of the server error are each combined with the same localized
            // resource string to form the two PayApprove texts.
            val error = this as ServerDetailException
            val text = resourceProvider.getString(R.string.product_update_price_title_error_message)
            SafeDealResult.PayApprove(
                TypeFormatter.replaceCompatRubleSymbol(text, error.title)!!,
                TypeFormatter.replaceCompatRubleSymbol(text, error.message)
            )
        } else {
            throw this
        }
    }

    /**
     * These keys are the only entries copied from analyticsIds into the payment analytics params.
     */
    companion object {
        private const val PAYMENT_BUNDLE_ID_KEY = "bundle_id"
        private const val PAYMENT_BUNDLE_GET_QID_KEY = "bundle_get_qid"
        private const val PAYMENT_SOURCE_SCREEN_KEY = "source_screen"
    }
}
