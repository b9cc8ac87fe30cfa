/*
 * Outcome of a group publish: the server result, the exceeded count limit, or the caught error.
 */
package com.selmetec.youla.product.group_publish

sealed class GroupPublishResult {
    class Success(val entity: GroupPublishEntity) : GroupPublishResult()
    class MaxCountPublishError(val maxPublishCount: Int) : GroupPublishResult()
    class Error(val throwable: Throwable) : GroupPublishResult()
}
