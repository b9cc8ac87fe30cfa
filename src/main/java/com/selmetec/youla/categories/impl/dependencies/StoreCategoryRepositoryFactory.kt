/*
 * Contract that returns a CategoryRepository scoped to the store that the given storeId names.
 */
package com.selmetec.youla.categories.impl.dependencies

import com.selmetec.youla.categories.api.data.CategoryRepository

interface StoreCategoryRepositoryFactory {

    fun create(storeId: String): CategoryRepository
}
