/*
 * Converts a GraphQL Specialization fragment into the domain StoreSpecialization by copying its id
 * and title, for use as an RxJava Function.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.fragment.Specialization
import com.selmetec.youla.store.domain.models.StoreSpecialization
import io.reactivex.functions.Function
import javax.inject.Inject

class StoreEditSpecMapper @Inject constructor() : Function<Specialization, StoreSpecialization> {
    override fun apply(spec: Specialization): StoreSpecialization =
        StoreSpecialization(spec.id, spec.title)
}
