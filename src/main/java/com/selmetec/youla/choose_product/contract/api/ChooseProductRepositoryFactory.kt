/*
 * Picks the ActiveProductsRepository for the given input data, which may be null.
 */
package com.selmetec.youla.choose_product.contract.api

import com.selmetec.youla.choose_product.contract.ChooseProductInputData

interface ChooseProductRepositoryFactory {
    fun getRepository(inputData: ChooseProductInputData?) : ActiveProductsRepository

}
