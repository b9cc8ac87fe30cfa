/*
 * Shows one selectable row: a title, an optional icon loaded at the icon view's size, and a
 * checkbox whose drawable, tint and title colour follow isChecked. A click listener set once at
 * construction pushes the row's current adapter position into the shared processor as a
 * RecyclerViewItem event. The holder never toggles its own state; the new look arrives through the
 * next bind.
 */
package com.selmetec.youla.autoanswers.ui.selectfields.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class CreateAutoAnswerSelectFieldViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YViewHolder<CreateAutoAnswerSelectFieldItem>(
    parent.inflate(R.layout.item_create_auto_answer_select_field),
    processor
) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val checkView: ImageView = itemView.findViewById(R.id.check_iv)
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        itemView.setOnClickListener {
            onItemClicked(processor, this, it)
        }
    }

    override fun bind(item: CreateAutoAnswerSelectFieldItem) {
        titleView.updateText(item.title)
        // GONE rather than INVISIBLE, so a row without a URL gives up the icon's space.
        iconView.visibility = if (item.iconUrl != null) View.VISIBLE else View.GONE

        item.iconUrl?.let { iconUrl ->
            // Load with the icon's size right away, or wait for the next layout pass if it is not known yet
            val view = iconView
            // A view that is laid out, has a positive size and has no pending layout loads at
            // once. A view that is not laid out but already has a positive size skips to the outer
            // else and also loads at once. A zero or negative size, or a pending layout on a
            // laid-out view, waits for the next layout change.
            if (ViewCompat.isLaidOut(iconView) || iconView.width <= 0 || iconView.height <= 0) {
                if (!iconView.isLaidOut || iconView.isLayoutRequested || iconView.width <= 0 || iconView.height <= 0) {
                    iconView.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // The listener removes itself first, so it fires once and loads with
                            // the size the view has after that layout.
                            view.removeOnLayoutChangeListener(this)
                            loadIcon(view.width, view.height, iconUrl)
                        }
                    })
                } else {
                    loadIcon(view.width, view.height, iconUrl)
                }
            } else {
                loadIcon(view.width, view.height, iconUrl)
            }
        }

        // Checked rows get the accent-tinted on-box; unchecked rows get the hint-tinted off-box.
        if (item.isChecked) {
            checkView.setTintIcon(
                DesignR.drawable.ic_checkbox_on,
                DesignR.color.icon_accent
            )
        } else {
            checkView.setTintIcon(
                DesignR.drawable.ic_checkbox_off,
                DesignR.color.icon_hint
            )
        }

        // The title colour tracks the same flag, so checkbox and text always change together.
        titleView.setTextColorResource(
            if (item.isChecked) {
                DesignR.color.text_link
            } else {
                DesignR.color.text_primary
            }
        )
    }

    private fun loadIcon(width: Int, height: Int, iconUrl: String) {
        // Each call builds a fresh request resized to the measured width and height and aimed at
        // iconView.
        imageLoader.load(iconUrl, ImageLoader.LoadTarget.ImageView(iconView), imageLoader.makeRequest().apply {
            resize(width, height)
            resizeOriginalModel()
        })
    }

    companion object {
        /**
         * The position is read at click time, not bind time, so the event carries the row's
         * position after any list changes.
         */
        private fun onItemClicked(
            processor: Processor<UIEvent, UIEvent>,
            holder: CreateAutoAnswerSelectFieldViewHolder,
            view: View
        ) {
            processor.onNext(AutoAnswersUiEvent.Click.RecyclerViewItem(holder.adapterPosition))
        }
    }

}
