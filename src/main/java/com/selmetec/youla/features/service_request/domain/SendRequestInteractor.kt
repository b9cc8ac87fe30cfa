/*
 * Checks a service request form against rules from the A/B config and sends it to the API only if
 * the check passes. invoke runs validate inside fromCallable when the stream is subscribed, then
 * flatMaps the ValidationResult into sendIfValid. sendIfValid either emits a single
 * ServiceRequestResult.ValidationError, or emits Loading followed by Success or Error from the
 * network call. Error texts come from ResourceProvider strings. The config is read again on each
 * subscription, so rule changes take effect on the next attempt.
 */
package com.selmetec.youla.features.service_request.domain

import com.selmetec.youla.R
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.service_request.data.ServiceRequestApi
import io.reactivex.Observable
import javax.inject.Inject

class SendRequestInteractor @Inject constructor(
    private val serviceRequestApi: ServiceRequestApi,
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider,
) {

    /**
     * The stream is cold: nothing is validated or sent until it is subscribed, and each
     * subscription repeats both steps. An exception thrown inside validate reaches the subscriber
     * as onError rather than ServiceRequestResult.Error, because onErrorReturn only wraps the API
     * call.
     */
    operator fun invoke(
        productId: String, priceFull: Long?, priceFrom: Long?, priceTo: Long?,
        comment: String?, isFullPrice: Boolean
    ): Observable<ServiceRequestResult> {
        return Observable.fromCallable {
            validate(priceFull, priceFrom, priceTo, comment, isFullPrice)
        }.flatMap {
            sendIfValid(
                productId = productId,
                priceFull = priceFull,
                priceFrom = priceFrom,
                priceTo = priceTo,
                comment = comment,
                validationResult = it
            )
        }
    }

    private fun validate(
        exactPrice: Long?, priceFrom: Long?, priceTo: Long?,
        comment: String?, isFullPrice: Boolean
    ): ValidationResult {
        // If the serviceRequestValidation block is absent, the defaults false and 0 turn off both
        // the required-price check and the comment-length check.
        val priceValidation = abConfigProvider.provideAbTestConfig().tests.serviceRequestValidation
        val priceRequired = priceValidation?.priceRequired ?: false
        // The price branches below are tried in order and the first match wins, so at most one
        // price message is produced. The range check does not depend on priceRequired: with
        // isFullPrice false, priceFrom 500 and priceTo 300 give the incorrect-price message, but
        // priceTo null or 0 skips that check because the upper bound is then treated as 0.
        val messageMinLength = priceValidation?.messageMinLength ?: 0

        // валидация цены
        val priceError = when {

            // Обязательное поле для цены(цена за работу)
            priceRequired && isFullPrice && exactPrice == null ->
                resourceProvider.getString(R.string.service_request_field_required)

            // Обязательное поле для цены (диапазон от/до)
            priceRequired && !isFullPrice && (priceFrom == null || priceTo == null) ->
                resourceProvider.getString(R.string.service_request_price_range_required)

            // цена от больше цены до
            !isFullPrice && (priceFrom ?: 0L) > (priceTo ?: 0L) && (priceTo ?: 0L) > 0L ->
                resourceProvider.getString(R.string.service_request_price_incorrect)

            else -> null
        }

        // Обязательное поле для комментария
        val textLength = comment?.trim()?.length ?: 0
        val commentError = when {
            // An empty or whitespace-only comment gets the generic required message, not the
            // min-length one. For example, with messageMinLength 10, "   " trims to length 0 and
            // matches here, while "hello" has length 5 and matches the next branch.
            messageMinLength > 0 && textLength == 0 ->
                resourceProvider.getString(R.string.service_request_field_required)

            messageMinLength > 0 && textLength < messageMinLength ->
                resourceProvider.getString(
                    R.string.service_request_message_min_length, messageMinLength
                )
            else -> null
        }

        // Both messages travel together, so the form can show the price error and the comment
        // error at the same time.
        return if (priceError == null && commentError == null) {
            ValidationResult.ValidationSuccess()
        } else {
            ValidationResult.ValidationError(priceError, commentError)
        }
    }

    private fun sendIfValid(
        productId: String, priceFull: Long?, priceFrom: Long?, priceTo: Long?,
        comment: String?, validationResult: ValidationResult
    ): Observable<ServiceRequestResult> {
        // A failed validation is emitted as an ordinary value and the stream completes, so no
        // Loading is emitted and no request is made.
        return if (validationResult is ValidationResult.ValidationError) {

            // validation failed: return the errors without sending the request
            Observable.just(
                ServiceRequestResult.ValidationError(validationResult.priceError, validationResult.commentError)
            )
        } else {
            // Order matters here. cast widens Success to the sealed type so that startWith can
            // prepend Loading. onErrorReturn comes last, so a failed request emits Loading, then
            // Error, and then completes instead of ending with onError.
            serviceRequestApi.createResponse(productId, priceFull, priceFrom, priceTo, comment)
                .toObservable()
                .map { ServiceRequestResult.Success(it) }
                .cast(ServiceRequestResult::class.java)
                .startWith(ServiceRequestResult.Loading())
                .onErrorReturn { ServiceRequestResult.Error(it) }
        }
    }

    /**
     * For a sent request, Loading comes first and is followed by exactly one Success or Error.
     * When the form is rejected, ValidationError is emitted on its own.
     */
    sealed class ServiceRequestResult {
        class Loading : ServiceRequestResult()
        class Success(val serviceRequestPopupDto: ServiceRequestPopupDto) : ServiceRequestResult()
        class Error(val throwable: Throwable) : ServiceRequestResult()
        class ValidationError(val priceError: String?, val commentError: String?) : ServiceRequestResult()
    }

    /**
     * Result of validate. ValidationError holds one nullable message per field, and validate
     * creates it only when at least one of the two is non-null.
     */
    sealed class ValidationResult {
        class ValidationSuccess : ValidationResult()
        class ValidationError(val priceError: String?, val commentError: String?) : ValidationResult()
    }
}
