/*
 * An async-diffing adapter for the select-fields list. Its only registered delegate is added at
 * construction with the base class's processor and the given image loader, so every row's click
 * events come out of that processor.
 */
package com.selmetec.youla.autoanswers.ui.selectfields.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class CreateAutoAnswerSelectFieldsAdapter(
    config: AsyncDifferConfig<AdapterItem>,
    imageLoader: ImageLoader,
) : BaseAsyncDifferAdapter(config) {

    init {
        delegatesManager.addDelegate(
            CreateAutoAnswerSelectFieldDelegate(
                processor,
                imageLoader
            ))
    }
}
