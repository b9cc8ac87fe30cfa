/*
 * Contract for handling a product click event from the UI.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.core_item.models.ProductUIEvent

interface ProductClickInteractor {

    fun productClick(event: ProductUIEvent.Click.ProductClick)
}
