/*
 * Loads products through the API and maps each entity to the chooser's DTO, one for one and in
 * response order.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.api.ProductsApi
import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.choose_product.contract.api.ActiveProductsRepository
import com.selmetec.youla.choose_product.contract.api.ChooseProductDto
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.product.GetProductsRequest
import io.reactivex.Single
import javax.inject.Inject

class ActiveProductsRepositoryGeneral
@Inject constructor(
    private val productsApi: ProductsApi,
    private val mapper: ProductEntityToChooseProductDtoMapper
) : ActiveProductsRepository {

    // An empty response yields an empty list. An error from loadUserProducts reaches the
    // subscriber through the Single without passing through the mapper.
    override fun getActiveProducts(
        request: GetProductsRequest,
        inputData: ChooseProductInputData?
    ): Single<List<ChooseProductDto>> = productsApi.loadUserProducts(request)
        .map { response: List<ProductEntity> -> response.map(mapper::map) }
}
