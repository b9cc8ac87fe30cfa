/*
 * Click listener that sends a ProductClick carrying the latest meta into the shared processor.
 * Since meta is lateinit, a click before any update throws UninitializedPropertyAccessException.
 */
package com.selmetec.youla.core_item.listener

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.presentation.model.ProductMeta
import org.reactivestreams.Processor

open class ProductListener(
        private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    protected lateinit var meta: ProductMeta

    fun update(meta: ProductMeta) {
        this.meta = meta
    }

    /**
     * meta is read at click time, so a rebind that calls update changes what the next click sends.
     */
    override fun onClick(v: View?) {
        processor.onNext(
                ProductUIEvent.Click.ProductClick(
                        meta
                )
        )
    }
}
