/*
 * Holds StorePage entries plus a maximum count and whether pages can be added.
 */
package com.selmetec.youla.store.data.models

import com.selmetec.youla.fragment.StorePage

class StorePages(
    val maxPagesCount: Int,
    val canAddPages: Boolean,
    val pages: List<StorePage>
)
