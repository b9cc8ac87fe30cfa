/*
 * Plugs select-field rows into the delegate-based list adapter. It claims any
 * CreateAutoAnswerSelectFieldItem and builds view holders that share this delegate's event
 * processor and image loader, so row clicks flow back through that one processor.
 */
package com.selmetec.youla.autoanswers.ui.selectfields.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CreateAutoAnswerSelectFieldDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YListDelegate<CreateAutoAnswerSelectFieldItem,CreateAutoAnswerSelectFieldViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is CreateAutoAnswerSelectFieldItem

    /**
     * Each new holder receives the same processor and loader instances held by this delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        CreateAutoAnswerSelectFieldViewHolder(parent, processor, imageLoader)
}
