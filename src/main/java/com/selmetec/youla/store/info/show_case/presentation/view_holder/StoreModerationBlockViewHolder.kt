/*
 * Drives a moderation banner inside a larger view rather than being an adapter holder. bind stores
 * the action type, toggles the frame and sets the text and background. A click then sends
 * ModerationStore with whatever action type was stored by the most recent bind.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.view.View
import android.widget.FrameLayout

import com.selmetec.youla.base.utils.ktx.setDrawableEndWithTint
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent

import org.reactivestreams.Processor

class StoreModerationBlockViewHolder(
    private val view: View,
    private val processor: Processor<UIEvent, UIEvent>
) {
    private val frameLayout: FrameLayout = view.findViewById(R.id.moderation_fl)
    private val textComponent: TextComponent = view.findViewById(R.id.moderation_tc)
    /**
     * Replaced on every bind. While it is null, clicks send nothing.
     */
    private var actionType: String? = null

    init {
        // The trailing link icon and its tint are set once here, since bind never changes them.
        textComponent.setDrawableEndWithTint(
            com.selmetec.youla.base.design_resources.R.drawable.ic_link,
            com.selmetec.youla.base.design_resources.R.color.icon_contrast
        )
        textComponent.setOnClickListener {
            onModerationClick(it)
        }
    }

    fun bind(item: StoreModerationBlockItem) {
        actionType = item.actionType
        // Only the outer frame is toggled; the text and background are updated even when it is
        // hidden.
        frameLayout.updateVisible(item.isVisible)
        textComponent.text = item.text
        textComponent.setBackgroundResource(item.backgroundRes)
    }

    /**
     * The clicked view is not used; only the stored action type matters.
     */
    private fun onModerationClick(view: View) {
        actionType?.let {
            processor.onNext(StoreUIEvent.ModerationStore(it))
        }
    }

}
