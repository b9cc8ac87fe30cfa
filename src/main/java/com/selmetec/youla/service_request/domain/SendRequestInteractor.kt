/*
 * Validates a service request form against the A/B test configuration and, when it passes, sends
 * it through ServiceRequestApi, turning every outcome into a ServiceRequestResult stream. A failed
 * check emits a single ValidationError and makes no network call. A passed check emits Loading and
 * then either Success or Error. Error texts come from string resources, so the screen can show
 * them directly.
 */
package com.selmetec.youla.service_request.domain

import com.selmetec.youla.R
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.service_request.data.ServiceRequestApi
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.Observable
import javax.inject.Inject

class SendRequestInteractor @Inject constructor(
    private val serviceRequestApi: ServiceRequestApi,
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider
) {

    operator fun invoke(
        productId: String,
        exactPrice: Long?,
        priceFrom: Long?,
        priceTo: Long?,
        comment: String?,
        isFullPrice: Boolean
    ): Observable<ServiceRequestResult> {
        return Observable
            .fromCallable { validate(exactPrice, priceFrom, priceTo, comment, isFullPrice) }
            .flatMap {
                if (it is ValidationResult.ValidationError) {
                   Observable.just(ServiceRequestResult.ValidationError(it.priceError, it.commentError))
                } else {
                    return@flatMap serviceRequestApi
                        .createResponse(productId, exactPrice, priceFrom, priceTo, comment)
                        .toObservable()
                        .map { dto -> ServiceRequestResult.Success(dto) }
                        .cast(ServiceRequestResult::class.java)
                        .startWith(ServiceRequestResult.Loading())
                        .onErrorReturn { throwable -> ServiceRequestResult.Error(throwable) }
                }
            }
    }

    private fun validate(
        exactPrice: Long?,
        priceFrom: Long?,
        priceTo: Long?,
        comment: String?,
        isFullPrice: Boolean
    ): ValidationResult {
        val serviceRequestValidation = abConfigProvider
            .provideAbTestConfig()
            .tests
            .serviceRequestValidation
        // When the validation config is missing, the price is optional and there is no minimum
        // comment length.
        val priceRequired = serviceRequestValidation?.priceRequired == true

        val messageMinLength = serviceRequestValidation?.messageMinLength ?: 0

        val priceError: String? = if (priceRequired && isFullPrice && exactPrice == null) {
            resourceProvider.getString(R.string.service_request_field_required)
        } else if (priceRequired && !isFullPrice && (priceFrom == null || priceTo == null)) {
            resourceProvider.getString(R.string.service_request_price_range_required)
        } else if (!isFullPrice && (priceFrom ?: 0L) > (priceTo ?: 0L) && (priceTo ?: 0L) > 0L) {
            resourceProvider.getString(R.string.service_request_price_incorrect)
        } else {
            null
        }
        // Trimming makes a comment of only spaces count as empty. With a minimum of 10, " hi " has
        // length 2 and gets the min-length message.
        val commentLength = comment?.trim()?.length ?: 0
        val commentError: String? = if (messageMinLength > 0 && commentLength == 0) {
            resourceProvider.getString(R.string.service_request_field_required)
        } else if (messageMinLength > 0 && commentLength < messageMinLength) {
            resourceProvider.getString(R.string.service_request_message_min_length, messageMinLength)
        } else {
            null
        }

        return if (priceError == null && commentError == null) {
            ValidationResult.ValidationSuccess()
        } else {
            ValidationResult.ValidationError(priceError, commentError)
        }
    }

    sealed class ServiceRequestResult {
        class Success(val serviceRequestPopupDto: ServiceRequestPopupDto) : ServiceRequestResult()
        class ValidationError(val priceError: String?, val commentError: String?) : ServiceRequestResult()
        class Error(val throwable: Throwable) : ServiceRequestResult()
        class Loading : ServiceRequestResult()
    }

    sealed class ValidationResult {
        class ValidationSuccess : ValidationResult()
        class ValidationError(val priceError: String?, val commentError: String?) : ValidationResult()
    }
}
