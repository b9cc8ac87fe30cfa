/*
 * Checks a value for a store page field in two stages. First it validates the value locally
 * against the matching field's rules, then it calls the repository's premoderation. The field list
 * is loaded and the first field with the given name is validated. The value is sent to the page
 * repository only when that step finds no error. An error from either stage comes back as an
 * Optional FieldError, and an empty Optional means none was reported.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.store.data.repository.StorePageRepository
import com.selmetec.youla.store.data.repository.StoreRepository
import com.selmetec.youla.store.domain.validator.StoreEditFieldValidator
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import timber.log.Timber

class StorePremodaratePageFieldInteractor @Inject constructor(
        private val pageRepository: StorePageRepository,
        private val storeRepository: StoreRepository,
        private val fieldValidator: StoreEditFieldValidator
) {

    fun premodarateStorePageField(storeId: String, fieldName: String, fieldValue: String): Single<Optional<FieldError>> {
        // This only builds the chain; nothing loads until the returned Single is subscribed. A
        // failed field load is not caught here and reaches the subscriber.
        val validatedField = validateStoredField(storeRepository.loadStorePageFields(storeId), fieldName, fieldValue)

        return premodarateIfValid(validatedField, storeId, fieldName, fieldValue)
    }

    private fun validateStoredField(
            fields: Single<List<StoreEditField>>,
            fieldName: String,
            fieldValue: String
    ): Single<Optional<FieldError>> {
        return fields.map { findAndValidateField(fieldName, fieldValue, it) }
    }

    private fun findAndValidateField(
            fieldName: String,
            fieldValue: String,
            fields: List<StoreEditField>
    ): Optional<FieldError> {
        // An unknown field name yields an empty Optional, so the value skips local validation but
        // still goes to premoderation.
        return fields.firstOrNull { it.name == fieldName }
                ?.let { Optional(fieldValidator.validate(fieldName, fieldValue, it.rules)) }
                ?: Optional(null)
    }

    private fun premodarateIfValid(
            validationResult: Single<Optional<FieldError>>,
            storeId: String,
            fieldName: String,
            fieldValue: String
    ): Single<Optional<FieldError>> {
        return validationResult.flatMap { premodarateOrReturnError(storeId, fieldName, fieldValue, it) }
    }

    private fun premodarateOrReturnError(
            storeId: String,
            fieldName: String,
            fieldValue: String,
            validationError: Optional<FieldError>
    ): SingleSource<Optional<FieldError>> {
        return validationError.get()
                ?.let { Single.just(Optional(it)) }
                ?: pageRepository.premodarateStorePageField(storeId, fieldName, fieldValue).onErrorReturn(this::logPremodarateError)
    }

    private fun logPremodarateError(error: Throwable): Optional<FieldError> {
        Timber.e(error)
        return Optional(null)
    }
}
