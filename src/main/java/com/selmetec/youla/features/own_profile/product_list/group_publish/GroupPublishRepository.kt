/*
 * Calls the group-publish API and maps the mutation data to a GroupPublishEntity. API errors pass
 * through the Single unchanged.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish

import com.selmetec.youla.GroupPublishProductsMutation
import io.reactivex.Single
import javax.inject.Inject

class GroupPublishRepository @Inject constructor(
    private val api: GroupPublishApi
) {

    fun groupPublishProducts(productIds: List<String>): Single<GroupPublishEntity> {
        return api.groupPublishProducts(productIds)
            .map { it.toGroupPublishEntity() }
    }
}
