/*
 * Reduces a premoderation result to an optional field error, or throws when the result reports an
 * error or invalid store data.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.StorePremoderationResult
import com.selmetec.youla.store.data.exception.StorePremoderationIllegalStateException

import javax.inject.Inject

class StorePremoderateDataMapper @Inject constructor(
    private val mapper: StorePremoderationResolutionToFieldErrorMapper
) {

    fun map(result: StorePremoderationResult?): Optional<FieldError> {
        // A null result gives an empty Optional, not an exception.
        result?.let {
            val resolution = it.storePremoderationResolution
            val error = it.error
            val invalid = it.invalidStoreData

            // A present resolution wins even if error or invalidStoreData is also set. It can
            // still give an empty Optional, because the resolution mapper returns null for GOOD.
            return when {
                resolution != null -> {
                    Optional(mapper.map(resolution))
                }
                error != null -> {
                    throw StorePremoderationIllegalStateException(error.message)
                }
                invalid != null -> {
                    throw StorePremoderationIllegalStateException(invalid.message)
                }
                else -> {
                    Optional(null)
                }
            }
        } ?: return Optional(null)
    }
}
