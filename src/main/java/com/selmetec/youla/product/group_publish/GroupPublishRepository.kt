/*
 * Calls the group-publish API with the product ids and maps the response to a GroupPublishEntity;
 * API errors pass through unmapped.
 */
package com.selmetec.youla.product.group_publish

import com.selmetec.youla.api.GroupPublishApi
import io.reactivex.Single
import javax.inject.Inject

class GroupPublishRepository @Inject constructor(
    private val api: GroupPublishApi
) {

    fun groupPublishProducts(productIds: List<String>): Single<GroupPublishEntity> =
        api.groupPublishProducts(productIds)
            .map { it.toGroupPublishEntity() }
}
