/*
 * Rx Function that turns a store's optional error block into a map from field slug to FieldError.
 * Each entry is converted by the single-error mapper.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.StoreBlock

import io.reactivex.functions.Function

import javax.inject.Inject

class StoreEditFieldErrorsMapper @Inject constructor(
    private val storeEditFieldErrorMapper: StoreEditFieldErrorMapper
) : Function<Optional<StoreBlock.Errors>, Map<String, FieldError>> {

    override fun apply(errors: Optional<StoreBlock.Errors>): Map<String, FieldError> {
        val fields = HashMap<String, FieldError>()
        // An empty Optional or a missing info list yields an empty map. When two errors share a
        // slug, only the later one is kept.
        errors.t?.info?.forEach {
            fields[it.storeEditFieldError.fieldSlug] =
                storeEditFieldErrorMapper.apply(it.storeEditFieldError)
        }
        return fields
    }
}
