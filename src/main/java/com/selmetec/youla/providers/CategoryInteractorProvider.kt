/*
 * Returns a CategoryInteractor for a type string and optional store id.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.interactor.CategoryInteractor

interface CategoryInteractorProvider {
    operator fun get(type: String, storeId: String = ""): CategoryInteractor
}
