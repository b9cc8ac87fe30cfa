/*
 * Sends ProductClick into the processor with the meta last passed to update. meta is lateinit, so
 * update must run before the first click, or onClick throws.
 */
package com.selmetec.youla.presentation.adapters.product

import android.view.View
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import org.reactivestreams.Processor

open class ProductListener(
        private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    protected lateinit var meta: ProductItemMeta

    fun update(meta: ProductItemMeta) {
        this.meta = meta
    }

    override fun onClick(v: View?) {
        processor.onNext(
                ProductUIEvent.Click.ProductClick(
                        meta
                )
        )
    }
}
