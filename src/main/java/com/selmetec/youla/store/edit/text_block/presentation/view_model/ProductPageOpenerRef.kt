/*
 * Binds a StoreEditTexBlockViewModel so that calling this function passes an Optional of a store
 * product entity to its openProductPage, and the signature names Optional by its full JVM path.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's openProductPage. */
@Suppress("FunctionName")
internal class ProductPageOpenerRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, StoreEditTexBlockViewModel::class.java, "openProductPage", "openProductPage(Lcom/selmetec/youla/base/models/Optional;)V", 0),
    Function1<Optional<StoreBlockProductEntity>, Any?> {
    /**
     * The Optional reaches openProductPage without being unwrapped here.
     */
    override fun invoke(p1: Optional<StoreBlockProductEntity>) {
        (receiver as StoreEditTexBlockViewModel).openProductPage(p1)
    }
}
