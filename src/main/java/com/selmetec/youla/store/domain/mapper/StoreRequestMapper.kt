/*
 * Builds the GraphQL StoreInfoUpdateData that is sent when the edited StoreEditData is saved.
 */
package com.selmetec.youla.store.domain.mapper

import com.selmetec.youla.store.domain.models.StoreEditData
import com.selmetec.youla.type.StoreInfoUpdateData
import com.apollographql.apollo.api.Optional
import io.reactivex.functions.Function
import javax.inject.Inject

class StoreRequestMapper @Inject constructor(

) : Function<StoreEditData, StoreInfoUpdateData> {
    override fun apply(data: StoreEditData): StoreInfoUpdateData {
        val ids = ArrayList<String>()
        // Only images already on the network contribute their ids. Null slots and local images are
        // skipped, so the remaining ids keep their order without gaps.
        for (item in data.images) {
            if (item != null && item.network) {
                ids.add(item.id)
            }
        }
        return StoreInfoUpdateData(
            title = data.title,
            description = Optional.present(data.description),
            specialization = data.specialization.id,
            logoId = data.logo?.id ?: "",
            images = Optional.present(ids)
        )
    }
}
