/*
 * Contract for loading a push product list as a stream of adapter items, with a refresh flag.
 */
package com.selmetec.youla.push_product_list.domain

import com.selmetec.youla.models.AdapterItem
import io.reactivex.Flowable

interface PushProductListInteractor {
    fun loadList(params: PushProductListParams, refresh: Boolean): Flowable<List<AdapterItem>>
}
