// Stand-in for the maker's SuperApp SDK API contract (com.vk.superapp.api.contract.SuperappApi): the request groups
// that the tree implements (SuperappGeoApi, DmrVkPayCheckoutApiImpl) or calls, with the members they name.
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto
import com.vk.superapp.api.dto.auth.vkidmail.model.MailCheckPasswordResult
import com.vk.superapp.api.dto.checkout.domain.CalculateAmounts
import com.vk.superapp.api.dto.checkout.domain.Init
import com.vk.superapp.api.dto.checkout.domain.PayOperation
import com.vk.superapp.api.dto.checkout.domain.PinForgot
import com.vk.superapp.api.dto.checkout.domain.Statused
import com.vk.superapp.api.dto.checkout.domain.TokenCreate
import com.vk.superapp.api.dto.checkout.domain.TransactionStatus
import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.api.dto.checkout.model.VkExtraPaymentOptions
import com.vk.superapp.api.dto.checkout.model.VkFullCardData
import com.vk.superapp.api.dto.checkout.model.VkMerchantInfo
import com.vk.superapp.api.dto.checkout.model.VkPayWalletAuthMethod
import com.vk.superapp.api.dto.checkout.model.VkPayWithBoundCard
import com.vk.superapp.api.dto.checkout.model.VkPayWithNewCard
import com.vk.superapp.api.dto.checkout.model.VkTransactionInfo
import com.vk.superapp.api.dto.geo.GeoServicesMethodVersion
import com.vk.superapp.api.dto.geo.Position
import com.vk.superapp.api.dto.geo.coder.GeoCoderExtra
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponse
import com.vk.superapp.api.dto.geo.directions.DirectionsRequest
import com.vk.superapp.api.dto.geo.directions.DirectionsResponse
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixRequest
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixResponse
import com.vk.superapp.api.dto.geo.staticmap.StaticMapExtra
import com.vk.superapp.api.dto.geo.staticmap.StaticMapResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SuperappApi {

    interface Geo {
        fun directGeoCoding(
            query: String,
            version: GeoServicesMethodVersion.DirectGeoCodingVersion,
            extra: GeoCoderExtra
        ): Single<GeoCodingResponse>

        fun getDirections(
            request: DirectionsRequest,
            version: GeoServicesMethodVersion.DirectionsVersion
        ): Single<DirectionsResponse>

        fun getReachabilityMatrix(
            request: ReachabilityMatrixRequest,
            version: GeoServicesMethodVersion.ReachabilityMatrixVersion
        ): Single<ReachabilityMatrixResponse>

        fun reverseGeoCoding(
            query: String,
            version: GeoServicesMethodVersion.ReverseGeoCodingVersion,
            extra: GeoCoderExtra
        ): Single<GeoCodingResponse>

        fun staticMap(
            position: Position,
            version: GeoServicesMethodVersion.StaticMapVersion,
            extra: StaticMapExtra
        ): Single<StaticMapResponse>
    }

    interface VkPayCheckout {
        fun calculateAmounts(
            amount: Int,
            method: VkCheckoutPayMethod,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo
        ): Single<CalculateAmounts>

        fun checkPinCode(code: String, pinForgotId: String): Single<Statused>

        fun createToken(pin: String): Single<TokenCreate>

        fun createWallet(pin: String): Single<Statused>

        fun deleteBindCard(cardId: String): Single<Statused>

        fun forgotPin(): Single<PinForgot>

        fun init(): Single<Init>

        fun payByCard(
            bindId: String,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo,
            extraPaymentOptions: VkExtraPaymentOptions
        ): Single<PayOperation>

        fun payByGooglePay(
            token: String,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo,
            extraPaymentOptions: VkExtraPaymentOptions
        ): Single<PayOperation>

        fun payByNewCard(
            cardData: VkFullCardData,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo,
            extraPaymentOptions: VkExtraPaymentOptions
        ): Single<PayOperation>

        fun payByWallet(
            authMethod: VkPayWalletAuthMethod,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo,
            extraPaymentOptions: VkExtraPaymentOptions
        ): Single<PayOperation>

        fun payByWalletWithCard(
            vkPayWithCardData: VkPayWithBoundCard,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo,
            extraPaymentOptions: VkExtraPaymentOptions
        ): Single<PayOperation>

        fun payByWalletWithNewCard(
            vkPayWithNewCardData: VkPayWithNewCard,
            transactionInfo: VkTransactionInfo,
            merchantConfiguration: VkMerchantInfo,
            extraPaymentOptions: VkExtraPaymentOptions
        ): Single<PayOperation>

        fun setBonusMode(spend: Boolean): Single<Statused>

        fun setPin(code: String, pin: String, pinForgotId: String): Single<Statused>

        fun transactionStatus(
            method: VkCheckoutPayMethod,
            transactionId: String,
            merchantId: Int
        ): Single<TransactionStatus>
    }

    interface Advertisement {
        /** Emits the server's success flag. */
        fun sendConversionHitRequest(params: ConversionHitParams): Observable<Boolean>

        /** Emits the server's success flag. */
        fun sendRetargetingHitRequest(params: RetargetingHitParams): Observable<Boolean>

        /** The pixel and where it fired: the page URL and the mini app, when known. */
        data class BasePixelParams(
            val code: String,
            val httpRef: String?,
            val appId: Long?,
        )

        data class ConversionHitParams(
            val baseParams: BasePixelParams,
            val conversionEvent: String?,
            val conversionValue: Float?,
        )

        data class RetargetingHitParams(
            val baseParams: BasePixelParams,
            val event: String,
            val targetGroupId: Long?,
            val priceListId: Long?,
            val productsEvent: String?,
            val productsParams: String?,
        )
    }

    interface VkAuth {
        fun authOnSuccessValidation(sid: String): Observable<AuthOnSuccessValidationResponseDto>
    }

    interface VkIdMail {
        fun checkPassword(password: String, sid: String): Single<MailCheckPasswordResult>
    }
}
