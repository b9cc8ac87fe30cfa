/*
 * Wraps one feed product with visibility and openability flags, both true by default, and an
 * optional description.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.fragment.FeedProduct

data class StoreBlockProductEntity(
        val isVisible: Boolean = true,
        val isOpenable: Boolean = true,
        val productDescription: String? = null,
        val product: FeedProduct
)
