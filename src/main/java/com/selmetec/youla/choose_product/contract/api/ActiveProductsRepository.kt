/*
 * Declares the source of the products offered for choosing; it takes a request plus optional input
 * data and emits the whole list once as an RxJava Single.
 */
package com.selmetec.youla.choose_product.contract.api

import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.product.GetProductsRequest
import io.reactivex.Single

interface ActiveProductsRepository {
    fun getActiveProducts(
        request: GetProductsRequest,
        inputData: ChooseProductInputData?
    ) : Single<List<ChooseProductDto>>
}
