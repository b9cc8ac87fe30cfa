/*
 * Maps a server field error from store editing into the shared FieldError model. It adds a
 * localized placeholder text for the error link.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.StoreEditFieldError

import javax.inject.Inject

class StoreEditFieldErrorMapper @Inject constructor(private val resourceProvider: ResourceProvider) {

    fun apply(error: StoreEditFieldError): FieldError {
        // The numeric field id becomes a string, and a null id stays null.
        return FieldError(
            text = error.errorText,
            url = error.errorUrl,
            urlPlaceholder = resourceProvider.getString(R.string.detailed),
            slug = error.fieldSlug,
            id = error.fieldId?.toString()
        )
    }
}
