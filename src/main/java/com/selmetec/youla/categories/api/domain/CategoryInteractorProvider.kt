/*
 * Returns a CategoryInteractor for a type key; the store id defaults to an empty string.
 */
package com.selmetec.youla.categories.api.domain

interface CategoryInteractorProvider {

    fun get(type: String, storeId: String = ""): CategoryInteractor

}
