/*
 * Loads advertisement parameters for a category and optional subcategory, wrapped in Optional.
 */
package com.selmetec.youla.adverts.api.data

import com.selmetec.youla.base.models.Optional
import io.reactivex.Single

interface AdvertisementParamsApi {

    fun loadCategoryParams(
        categoryId: Int,
        subcategoryId: Int?
    ): Single<Optional<AdvertisementCategoryParamsData>>
}
