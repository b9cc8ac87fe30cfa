/*
 * Binds a tappable resume form field that shows a label, a title or a hint, an optional subtitle
 * and an optional error message. A tap anywhere on the group sends a click event carrying the
 * bound item's key. bind runs the title, subtitle and error updates, then sets the label text. The
 * error update decides the label's color. Text colors come from the shared design palette, each
 * resolved on first use and then kept for this holder.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder

import android.view.View
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.isNull
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeClickableFieldItem
import org.reactivestreams.Processor

class ResumeClickableFieldItemViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ResumeClickableFieldItem>(itemView, processor) {

    private val groupView: View = itemView.findViewById(R.id.group_сl)
    private val labelView: TextComponent = itemView.findViewById(R.id.label_tv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val subtitleView: TextComponent = itemView.findViewById(R.id.subtitle_tv)
    private val errorView: TextComponent = itemView.findViewById(R.id.error_tc)

    /**
     * Each color is looked up once, on first use, and cached for the life of the holder.
     */
    private val errorColor by lazyNone { itemView.resolveErrorColor() }
    private val secondaryTextColor by lazyNone { itemView.resolveSecondaryColor() }
    private val hintTextColor by lazyNone { itemView.resolveHintColor() }
    private val primaryTextColor by lazyNone { itemView.resolvePrimaryColor() }

    init {
        // holderItem is read when the tap happens, so the key sent is that of the item bound most
        // recently, not of the item bound when the listener was set.
        groupView.setOnClickListener {
            processor.onNext(ResumeFormUiEvent.ClickableFieldClick(holderItem.key))
        }
    }

    override fun bind(item: ResumeClickableFieldItem) {
        updateTitle(item)
        updateSubtitle(item)
        updateError(item)
        labelView.updateText(item.label)
    }

    private fun updateError(item: ResumeClickableFieldItem) {
        // With an error, the label takes the error color and the error text is shown; otherwise
        // the error view is GONE, so it takes no space, and its old text stays unchanged.
        if (item.hasError) {
            labelView.setTextColor(errorColor)
            errorView.visibility = View.VISIBLE
            errorView.updateText(item.error)
        } else {
            labelView.setTextColor(secondaryTextColor)
            errorView.visibility = View.GONE
        }
    }

    private fun updateSubtitle(item: ResumeClickableFieldItem) {
        // When the subtitle is reported absent, the view is GONE; otherwise its text is set before
        // it is made visible.
        if (item.subtitle.isNull()) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.updateText(item.subtitle)
            subtitleView.visibility = View.VISIBLE
        }
    }

    private fun updateTitle(item: ResumeClickableFieldItem) {
        // A hint replaces the title and uses the hint color, while a title uses the primary color;
        // the color is set on every bind so a recycled view never keeps the other state's color.
        if (item.hasHint) {
            titleView.setTextColor(hintTextColor)
            titleView.updateText(item.hint)
        } else {
            titleView.setTextColor(primaryTextColor)
            titleView.updateText(item.title)
        }
    }

    /**
     * These helpers map each text role to a color from the shared design resources, using the
     * view's context.
     */
    companion object {
        private fun View.resolveErrorColor(): Int =
            context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_error)
        private fun View.resolveSecondaryColor(): Int =
            context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_secondary)
        private fun View.resolveHintColor(): Int =
            context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_hint)
        private fun View.resolvePrimaryColor(): Int =
            context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_primary)
    }
}
