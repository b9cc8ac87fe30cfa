/*
 * Builds the resume form list adapter on the async differ base by registering one delegate per
 * form item kind: edit fields, avatar, text fields and clickable fields. The adapter adds no logic
 * of its own; the delegates pick items by class and create the view holders, and all four receive
 * the same processor taken from the base adapter, so every row type shares one event processor.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.presentation.resume_form.adapter.delegate.ResumeAvatarItemDelegate
import com.selmetec.youla.resume.presentation.resume_form.adapter.delegate.ResumeClickableFieldItemDelegate
import com.selmetec.youla.resume.presentation.resume_form.adapter.delegate.ResumeEditFieldItemDelegate
import com.selmetec.youla.resume.presentation.resume_form.adapter.delegate.ResumeTextFieldItemDelegate

class ResumeFormAdapter(imageLoader: ImageLoader,
                        config: AsyncDifferConfig<AdapterItem>,
                        schedulersFactory: SchedulersFactory)
    : BaseAsyncDifferAdapter(config) {

    /**
     * The image loader goes only to the avatar delegate and the schedulers factory only to the
     * edit field delegate; both constructor values are used just here and not kept as fields.
     */
    init {
        delegatesManager
                .addDelegate(ResumeEditFieldItemDelegate(
                        processor = processor,
                        schedulersFactory = schedulersFactory))
                .addDelegate(ResumeAvatarItemDelegate(
                        imageLoader = imageLoader,
                        processor = processor))
                .addDelegate(ResumeTextFieldItemDelegate(
                        processor = processor))
                .addDelegate(ResumeClickableFieldItemDelegate(
                        processor = processor))
    }
}
