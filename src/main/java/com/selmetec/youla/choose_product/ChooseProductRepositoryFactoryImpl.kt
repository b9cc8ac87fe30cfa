/*
 * Picks the product repository for a chooser request according to its type.
 */
package com.selmetec.youla.choose_product

import com.selmetec.youla.choose_product.contract.ChooseProductInputData
import com.selmetec.youla.choose_product.contract.ChooseProductType
import com.selmetec.youla.choose_product.contract.api.ActiveProductsRepository
import com.selmetec.youla.choose_product.contract.api.ChooseProductRepositoryFactory
import javax.inject.Inject
import javax.inject.Provider

class ChooseProductRepositoryFactoryImpl @Inject constructor(
    private val activeProductsRepositoryProvider: Provider<ActiveProductsRepositoryGeneral>
) : ChooseProductRepositoryFactory {

    /**
     * Every known type, and also a null input or null type, resolves to the same general
     * repository. Each call invokes Provider.get(), so whether instances are shared depends on
     * that binding's scope.
     */
    override fun getRepository(inputData: ChooseProductInputData?): ActiveProductsRepository =
        when (inputData?.type) {
            // Listing each enum value plus null keeps the when exhaustive without an else branch.
            // A new ChooseProductType therefore fails to compile here until it is handled.
            ChooseProductType.MY_ACTIVE_PRODUCTS,
            ChooseProductType.MY_PRODUCTS_FOR_LOTTERY,
            ChooseProductType.MY_ACTIVE_SELLER_PRODUCTS,
            null ->
                activeProductsRepositoryProvider.get()
        }
}
