/*
 * Covers the outcomes of a group publish: a returned entity, a thrown failure, or the
 * product-count limit being exceeded.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish

sealed class GroupPublishResult {

    class Success(val entity: GroupPublishEntity) : GroupPublishResult()
    class Error(val throwable: Throwable) : GroupPublishResult()
    class MaxCountPublishError(val maxPublishCount: Int) : GroupPublishResult()
}
