/*
 * Sealed set of UI events from the product-choosing screen, matched exhaustively: screen creation
 * carrying its input data, a click on one product item, and a create-product request.
 */
package com.selmetec.youla.choose_product.events

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.choose_product.adapter.ChooseProductItem
import com.selmetec.youla.choose_product.contract.ChooseProductInputData

sealed class ChooseProductUiEvent : UIEvent {
    class ChooseProductActivityCreated(val inputData: ChooseProductInputData) : ChooseProductUiEvent()
    class ChooseProductClick(val chooseProductItem: ChooseProductItem) : ChooseProductUiEvent()
    class CreateProduct() : ChooseProductUiEvent()
}
