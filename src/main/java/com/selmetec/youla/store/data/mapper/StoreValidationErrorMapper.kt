/*
 * Converts a server validation error into a map from field slug to that field's error.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.ValidationError

import javax.inject.Inject

class StoreValidationErrorMapper @Inject constructor(private val resourceProvider: ResourceProvider) {

    /**
     * Every entry gets the same localized link label. If two errors share a slug, toMap keeps the
     * later one, and the HashMap does not keep the server's order.
     */
    fun apply(validationError: ValidationError): Map<String, FieldError> {
        return validationError.errors.map { error ->
            error.storeEditFieldError.run {
                fieldSlug to FieldError(
                    text = errorText, url = errorUrl,
                    urlPlaceholder = resourceProvider.getString(R.string.detailed)
                )
            }
        }.toMap(HashMap())
    }
}
