/*
 * Maps a list of Specialization fragments to store domain specializations by running each element
 * through the injected StoreEditSpecMapper, so it can serve as an RxJava Function in a map step.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.fragment.Specialization
import com.selmetec.youla.store.domain.models.StoreSpecialization
import io.reactivex.functions.Function
import javax.inject.Inject

class StoreSpecializationsMapper @Inject constructor(
    private val specMapper: StoreEditSpecMapper
) : Function<List<Specialization>, List<StoreSpecialization>> {

    override fun apply(t: List<Specialization>): List<StoreSpecialization> {
        // Output keeps input order and size; an empty input yields an empty mutable list.
        return mutableListOf<StoreSpecialization>().apply {
            t.forEach {
                add(specMapper.apply(it))
            }
        }
    }
}
