/*
 * Turns a view click into a ProductClick event carrying the current product meta and sends it to
 * the shared processor.
 */
package com.selmetec.youla.feed.impl

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.list.YAdapterItemMeta

import org.reactivestreams.Processor

open class ProductListener(private val processor: Processor<UIEvent, UIEvent>) : View.OnClickListener {
    /**
     * Must be set via update before any click, or onClick throws on the uninitialized property.
     */
    protected lateinit var meta: YAdapterItemMeta.ProductMeta

    fun update(meta: YAdapterItemMeta.ProductMeta) {
        this.meta = meta
    }

    override fun onClick(v: View?) {
        processor.onNext(YUIEvent.Click.ProductClick(meta))
    }
}
