/*
 * Turns a premoderation resolution into a field error, or null when it passed.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.StorePremoderationResolution

import javax.inject.Inject

class StorePremoderationResolutionToFieldErrorMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    fun map(from: StorePremoderationResolution): FieldError? {
        // Only GOOD gives null. BAD and any other decision produce an error with the reason, the
        // rules link (an empty string when absent) and a localized link label.
        return if (from.isGood()) {
            null
        } else {
            FieldError(
                text = from.reason,
                url = from.rulesUrl ?: "",
                urlPlaceholder = resourceProvider.getString(R.string.detailed)
            )
        }
    }
}
