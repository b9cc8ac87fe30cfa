/*
 * Holds a product search hint and maximum count, defaulting to empty and zero.
 */
package com.selmetec.youla.store.common.domain.interactor

class StoreSearchProductForm(
    val hint: String = "",
    val maxCount: Int = 0
)
