/*
 * Contract for storing one ProductPacketsBlock and reading it back, or null when there is none.
 */
package com.selmetec.youla.tariff.data.cache

import com.selmetec.youla.tariff.models.dto.ProductPacketsBlock

interface ProductPacketsCache {
    fun set(data: ProductPacketsBlock)
    fun get(): ProductPacketsBlock?
}
