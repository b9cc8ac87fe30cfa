/*
 * Implements the VkPayCheckout contract by building a request object for each call, running it
 * through SuperappApiCore.apiManager via toUiObservable, and requiring exactly one reply with
 * singleOrError. That reply DTO is then mapped into a domain object. The six pay methods differ
 * only in the VkCheckoutPayMethod they pick and the optional fields they fill. All of them funnel
 * into createPayOperation, which builds one PayOperationRequestBody and, when the config asks for
 * a test merchant, fetches a merchant signature before paying. Calls that need the device id read
 * it from the global SuperappApiCore config, not from the injected one.
 */
package com.vk.superapp.api.internal.checkout.dmr

import com.vk.superapp.api.contract.SuperappApi
import com.vk.superapp.api.core.SuperappApiCore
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
import com.vk.superapp.api.dto.checkout.model.VkInitPayMethod
import com.vk.superapp.api.dto.checkout.model.VkMerchantInfo
import com.vk.superapp.api.dto.checkout.model.VkPayWalletAuthMethod
import com.vk.superapp.api.dto.checkout.model.VkPayWithBoundCard
import com.vk.superapp.api.dto.checkout.model.VkPayWithNewCard
import com.vk.superapp.api.dto.checkout.model.VkPaymentToken
import com.vk.superapp.api.dto.checkout.model.VkTransactionInfo
import com.vk.superapp.api.dto.checkout.request.PayOperationRequestBody
import com.vk.superapp.api.dto.checkout.response.CalculateAmountsResponse
import com.vk.superapp.api.dto.checkout.response.CardDeleteResponse
import com.vk.superapp.api.dto.checkout.response.InitResponse
import com.vk.superapp.api.dto.checkout.response.SetBonusModeResponse
import com.vk.superapp.api.dto.checkout.response.TransactionStatusResponse
import com.vk.superapp.api.dto.checkout.response.VkCheckoutCreateWalletResponse
import com.vk.superapp.api.dto.checkout.response.biometric.TokenCreateResponse
import com.vk.superapp.api.dto.checkout.response.pay.PayOperationNoMethodResponse
import com.vk.superapp.api.dto.checkout.response.pay.PayOperationResponse
import com.vk.superapp.api.dto.checkout.response.pin.PinCheckCodeResponse
import com.vk.superapp.api.dto.checkout.response.pin.PinForgotResponse
import com.vk.superapp.api.dto.checkout.response.pin.PinSetResponse
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.checkout.VkPayCheckoutApiConfig
import com.vk.superapp.api.internal.requests.checkout.bind.delete.CardDeleteRequest
import com.vk.superapp.api.internal.requests.checkout.bonus.CalculateAmountsRequest
import com.vk.superapp.api.internal.requests.checkout.bonus.SetBonusModeRequest
import com.vk.superapp.api.internal.requests.checkout.devtools.GetMerchantSignature
import com.vk.superapp.api.internal.requests.checkout.methods.InitRequest
import com.vk.superapp.api.internal.requests.checkout.pay.PayOperationRequest
import com.vk.superapp.api.internal.requests.checkout.pay.TokenCreateRequest
import com.vk.superapp.api.internal.requests.checkout.pay.TransactionStatusRequest
import com.vk.superapp.api.internal.requests.checkout.pin.PinCheckCode
import com.vk.superapp.api.internal.requests.checkout.pin.PinForgotRequest
import com.vk.superapp.api.internal.requests.checkout.pin.PinSetRequest
import com.vk.superapp.api.internal.requests.checkout.wallet.WalletCreateRequest

import io.reactivex.rxjava3.core.Single

/**
 * apiConfig is handed to every request built here, and its useTestMerchant flag chooses the
 * payment path in createPayOperation.
 */
open class DmrVkPayCheckoutApiImpl(
    private val apiConfig: VkPayCheckoutApiConfig
) : SuperappApi.VkPayCheckout {

    /**
     * Sends the amount and the chosen method with the transaction and merchant data, then copies
     * the reply's status, amount and bonusAmount into CalculateAmounts; an empty reply stream or
     * one with more than one item becomes an error through singleOrError.
     */
    override fun calculateAmounts(
        amount: Int,
        method: VkCheckoutPayMethod,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo
    ): Single<CalculateAmounts> {
        return CalculateAmountsRequest(
            amount,
            method,
            transactionInfo,
            merchantConfiguration,
            apiConfig
        ).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: CalculateAmountsResponse ->
            CalculateAmounts(response.status, response.amount, response.bonusAmount)
        }
    }

    /**
     * Sends the code with pinForgotId, and only the reply status is kept, so callers learn the
     * outcome from Statused alone.
     */
    override fun checkPinCode(
        code: String,
        pinForgotId: String
    ): Single<Statused> {
        return PinCheckCode(
            code,
            pinForgotId,
            apiConfig
        ).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: PinCheckCodeResponse ->
            Statused(response.status)
        }
    }

    /**
     * The request carries the PIN plus the device id from the global SuperappApiCore config rather
     * than from apiConfig; the reply's status, token and creationDate become TokenCreate.
     */
    override fun createToken(pin: String): Single<TokenCreate> {
        return TokenCreateRequest(
            pin,
            SuperappApiCore.apiConfig.deviceId.value,
            apiConfig
        ).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: TokenCreateResponse ->
            TokenCreate(response.status, response.token, response.creationDate)
        }
    }

    /**
     * Creates a wallet for the given PIN; like deleteBindCard and setBonusMode, it reduces the
     * reply to its status.
     */
    override fun createWallet(pin: String): Single<Statused> {
        return WalletCreateRequest(pin, apiConfig).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: VkCheckoutCreateWalletResponse ->
            Statused(response.status)
        }
    }

    override fun deleteBindCard(cardId: String): Single<Statused> {
        return CardDeleteRequest(cardId, apiConfig).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: CardDeleteResponse ->
            Statused(response.status)
        }
    }

    /**
     * Keeps status and forgotId from the reply; checkPinCode and setPin each take a pinForgotId
     * argument.
     */
    override fun forgotPin(): Single<PinForgot> {
        return PinForgotRequest(apiConfig).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: PinForgotResponse ->
            PinForgot(response.status, response.forgotId)
        }
    }

    /**
     * Bound cards become VkInitPayMethod.Card entries, and a null bindList or a null list yields
     * an empty list rather than null.
     */
    override fun init(): Single<Init> {
        return InitRequest(apiConfig).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: InitResponse ->
            val cards = response.bindList?.list?.map { bind ->
                VkInitPayMethod.Card(bind.bindId, bind.cardMask, bind.expirationDate, bind.cardType)
            } ?: emptyList()
            // A null wallet maps to NoVkPay; otherwise its balance, bonusBalance, bonusModeSpend
            // and brokerBalance fill VkPay in that order.
            val wallet = response.wallet
            val vkPayMethod: VkInitPayMethod.VkPayMethod = if (wallet == null) {
                VkInitPayMethod.VkPayMethod.NoVkPay
            } else {
                VkInitPayMethod.VkPayMethod.VkPay(
                    wallet.balance,
                    wallet.bonusBalance,
                    wallet.bonusModeSpend,
                    wallet.brokerBalance
                )
            }
            Init(response.status, cards, vkPayMethod, response.title)
        }
    }

    // --- Pay Operations ---
    override fun payByCard(
        bindId: String,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        extraPaymentOptions: VkExtraPaymentOptions
    ): Single<PayOperation> {
        // Bound-card payment: only bindId is set, so cardData, authMethod, chargeAmount and
        // paymentToken stay null in the request body.
        return createPayOperation(
            method = VkCheckoutPayMethod.BIND_ID,
            bindId = bindId,
            transactionInfo = transactionInfo,
            merchantConfiguration = merchantConfiguration,
            extraPaymentOptions = extraPaymentOptions
        )
    }

    override fun payByGooglePay(
        token: String,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        extraPaymentOptions: VkExtraPaymentOptions
    ): Single<PayOperation> {
        // Google Pay payment: the raw token string is wrapped in a VkPaymentToken tagged
        // GOOGLE_PAY and sent with method TOKEN.
        return createPayOperation(
            method = VkCheckoutPayMethod.TOKEN,
            paymentToken = VkPaymentToken(token, VkPaymentToken.TokenType.GOOGLE_PAY),
            transactionInfo = transactionInfo,
            merchantConfiguration = merchantConfiguration,
            extraPaymentOptions = extraPaymentOptions
        )
    }

    override fun payByNewCard(
        cardData: VkFullCardData,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        extraPaymentOptions: VkExtraPaymentOptions
    ): Single<PayOperation> {
        // New-card payment: the full card data goes into the body, with no bindId or authMethod.
        return createPayOperation(
            method = VkCheckoutPayMethod.NEW_CARD,
            cardData = cardData,
            transactionInfo = transactionInfo,
            merchantConfiguration = merchantConfiguration,
            extraPaymentOptions = extraPaymentOptions
        )
    }

    override fun payByWallet(
        authMethod: VkPayWalletAuthMethod,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        extraPaymentOptions: VkExtraPaymentOptions
    ): Single<PayOperation> {
        // Wallet-only payment: only the wallet auth method is supplied among the method-specific
        // fields.
        return createPayOperation(
            method = VkCheckoutPayMethod.WALLET,
            authMethod = authMethod,
            transactionInfo = transactionInfo,
            merchantConfiguration = merchantConfiguration,
            extraPaymentOptions = extraPaymentOptions
        )
    }

    override fun payByWalletWithCard(
        vkPayWithCardData: VkPayWithBoundCard,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        extraPaymentOptions: VkExtraPaymentOptions
    ): Single<PayOperation> {
        // Wallet plus bound card: bindId, authMethod and chargeAmount are all taken from the one
        // VkPayWithBoundCard argument.
        return createPayOperation(
            method = VkCheckoutPayMethod.WALLET_BIND_ID,
            bindId = vkPayWithCardData.bindId,
            authMethod = vkPayWithCardData.authMethod,
            chargeAmount = vkPayWithCardData.chargeAmount,
            transactionInfo = transactionInfo,
            merchantConfiguration = merchantConfiguration,
            extraPaymentOptions = extraPaymentOptions
        )
    }

    override fun payByWalletWithNewCard(
        vkPayWithNewCardData: VkPayWithNewCard,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        extraPaymentOptions: VkExtraPaymentOptions
    ): Single<PayOperation> {
        // Same shape as payByWalletWithCard, but with full card data in place of a bindId.
        return createPayOperation(
            method = VkCheckoutPayMethod.WALLET_NEW_CARD,
            cardData = vkPayWithNewCardData.cardData,
            authMethod = vkPayWithNewCardData.authMethod,
            chargeAmount = vkPayWithNewCardData.chargeAmount,
            transactionInfo = transactionInfo,
            merchantConfiguration = merchantConfiguration,
            extraPaymentOptions = extraPaymentOptions
        )
    }

    /**
     * The spend flag is sent unchanged, and the reply is reduced to its status.
     */
    override fun setBonusMode(
        spend: Boolean
    ): Single<Statused> {
        return SetBonusModeRequest(spend, apiConfig).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: SetBonusModeResponse ->
            Statused(response.status)
        }
    }

    /**
     * Sends the code, the new PIN and pinForgotId; as with checkPinCode, only the status comes
     * back.
     */
    override fun setPin(
        code: String,
        pin: String,
        pinForgotId: String
    ): Single<Statused> {
        return PinSetRequest(
            code,
            pin,
            pinForgotId,
            apiConfig
        ).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: PinSetResponse ->
            Statused(response.status)
        }
    }

    /**
     * Each call makes one request and returns one snapshot; status, transactionStatus, acsUrl and
     * data3ds are copied through unchanged.
     */
    override fun transactionStatus(
        method: VkCheckoutPayMethod,
        transactionId: String,
        merchantId: Int
    ): Single<TransactionStatus> {
        return TransactionStatusRequest(
            method,
            transactionId,
            merchantId,
            apiConfig
        ).toUiObservable(SuperappApiCore.apiManager).singleOrError().map { response: TransactionStatusResponse ->
            TransactionStatus(response.status, response.transactionStatus, response.acsUrl, response.data3ds)
        }
    }

    /**
     * Shared by all six pay methods: the defaults keep every method-specific field null unless the
     * caller passes it, and extraPaymentOptions is nullable here even though every public pay
     * method passes it.
     */
    private fun createPayOperation(
        method: VkCheckoutPayMethod,
        bindId: String? = null,
        cardData: VkFullCardData? = null,
        transactionInfo: VkTransactionInfo,
        merchantConfiguration: VkMerchantInfo,
        authMethod: VkPayWalletAuthMethod? = null,
        chargeAmount: Int? = null,
        paymentToken: VkPaymentToken? = null,
        extraPaymentOptions: VkExtraPaymentOptions? = null
    ): Single<PayOperation> {
        // body is a var because the test-merchant path replaces it with a signed copy; currency
        // comes from transactionInfo, which is also sent whole, and deviceId comes from the global
        // SuperappApiCore config.
        var body = PayOperationRequestBody(
            method,
            bindId,
            cardData,
            transactionInfo.currency,
            merchantConfiguration,
            transactionInfo,
            authMethod,
            chargeAmount,
            SuperappApiCore.apiConfig.deviceId.value,
            paymentToken,
            extraPaymentOptions
        )
        // The lambdas capture body by reference, and doOnSuccess runs before flatMap, so flatMap
        // passes on the copy whose merchantConfiguration holds the new signature. If fetching the
        // signature fails, the error skips both steps and no payment request is sent.
        return if (apiConfig.useTestMerchant) {
            // Test merchant: sign the body first, then pay with the signed merchant configuration
            GetMerchantSignature(body, apiConfig)
                .toUiObservable(SuperappApiCore.apiManager)
                .singleOrError()
                .doOnSuccess { signature ->
                    body = body.copy(
                        merchantConfiguration = body.merchantConfiguration.copy(signature = signature)
                    )
                }
                .flatMap { signature ->
                    payWithSignedBody(body, method, signature)
                }
        } else {
            // Production path: the body goes out exactly as built, with whatever signature
            // merchantConfiguration already holds.
            executePayOperation(body, method)
        }
    }

    /**
     * The pay reply carries no method, so the first map attaches the one the caller chose and puts
     * response.json in PayOperationResponse's first slot. singleOrError then demands exactly one
     * reply, and the last map copies it field by field into PayOperation.
     */
    private fun executePayOperation(
        body: PayOperationRequestBody,
        method: VkCheckoutPayMethod
    ): Single<PayOperation> {
        return PayOperationRequest(body, apiConfig)
            .toUiObservable(SuperappApiCore.apiManager)
            .map { response: PayOperationNoMethodResponse ->
                PayOperationResponse(
                    response.json,
                    response.transactionStatus,
                    response.transactionId,
                    method,
                    response.attemptsLeft
                )
            }
            .singleOrError()
            .map { response: PayOperationResponse ->
                PayOperation(
                    response.status,
                    response.transactionStatus,
                    response.transactionId,
                    response.method,
                    response.attemptsLeft
                )
            }
    }

    /**
     * Delegates to executePayOperation with a body whose merchantConfiguration already carries the
     * signature.
     */
    private fun payWithSignedBody(
        body: PayOperationRequestBody,
        method: VkCheckoutPayMethod,
        signature: String
    ): Single<PayOperation> {
        return executePayOperation(body, method)
    }
}
