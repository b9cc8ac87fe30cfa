/*
 * Result of a stop-publish check: go on with the product and user for the master flow, go on with
 * the product only, or do nothing.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity

sealed interface StopPublishResult {
    class StopPublishWithMaster(val productEntity: ProductEntity, val user: UserEntity) : StopPublishResult

    class StopPublish(val productEntity: ProductEntity) : StopPublishResult

    class Empty : StopPublishResult
}
