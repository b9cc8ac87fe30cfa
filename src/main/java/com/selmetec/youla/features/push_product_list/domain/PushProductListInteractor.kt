/*
 * Loads the push product list as a Flowable of adapter items, given the parameters and a refresh
 * flag.
 */
package com.selmetec.youla.features.push_product_list.domain

import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable

interface PushProductListInteractor {

    fun loadList(
        params: PushProductListParams,
        refresh: Boolean
    ): Flowable<List<AdapterItem>>
}
