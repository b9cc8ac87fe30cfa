/*
 * Binds a tariff pack header: a styled title, an optional coloured status line and an icon. The
 * icon comes from a URL through ImageLoader or from a tinted drawable resource, and is cleared if
 * the item has neither. The icon also works as a menu button: a click reads the meta of the item
 * bound at that moment and pushes a TariffMenu event into the shared processor. A URL load that
 * must wait for layout is kept in pendingLayoutListener, so the next bind can remove it before
 * starting its own. Inactive items dim the title, status and icon together.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoHeaderItemMeta
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoUIEvent
import org.reactivestreams.Processor

class TariffHeaderOfPackViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YViewHolder<TariffHeaderBlockItem>(
    view,
    processor
) {

    /**
     * Alpha values for the header views: 0.4 for an inactive pack and 1 for an active one.
     */
    private val inactiveAlpha = 0.4f
    private val activeAlpha = 1f

    private val headerText: TextComponent = view.findViewById(R.id.tariff_pack_header_tv)
    private val statusText: TextComponent = view.findViewById(R.id.tariff_pack_status_tv)
    private val iconView: ImageView = view.findViewById(R.id.tariff_pack_iv)
    /**
     * Holds the layout listener of a put-off icon load until it fires or the next bind removes it;
     * null when no load is waiting.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    init {
        // holderItem is read at click time, so the event carries the tariff id and actions of
        // whichever item is bound then; meta of any other type sends nothing.
        iconView.setDebounceClickListener {
            val meta = holderItem.meta
            if (meta is TariffInfoHeaderItemMeta) {
                processor.onNext(
                    TariffInfoUIEvent.Click.TariffMenu(
                        meta.tariffId,
                        meta.actions
                    )
                )
            }
        }
    }

    override fun bind(item: TariffHeaderBlockItem) {
        headerText.setComponentTextStyle(item.textStyle)
        headerText.text = item.title

        statusText.text = item.status
        statusText.setTextColorResource(item.statusColorRes)
        // The status line is hidden when its text is empty, so a missing status takes up no space.
        statusText.isVisible = statusText.text.isNotEmpty()
        // Dropping the listener left by an earlier bind keeps a late layout pass from loading the
        // old URL into a view that now shows another item.
        pendingLayoutListener?.let(iconView::removeOnLayoutChangeListener)
        pendingLayoutListener = null
        if (item.iconUrl.isNotEmpty()) {
            // A laid-out view with no pending layout request is loaded at its current size at
            // once. A view that is not laid out or has zero size waits for its next layout. A view
            // with positive size that is not laid out takes the last branch and loads with that
            // size.
            if (ViewCompat.isLaidOut(iconView) || iconView.width <= 0 || iconView.height <= 0) {
                if (iconView.isLaidOut && !iconView.isLayoutRequested) {
                    imageLoader.load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().apply {
                            resize(
                                iconView.width,
                                iconView.height
                            )
                            resizeOriginalModel(true)
                        }
                    )
                } else {
                    // Wait for the next layout to know the target size before loading
                    iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first makes the listener fire only once; the size
                            // then comes from v, which is iconView after layout.
                            v.removeOnLayoutChangeListener(this)
                            imageLoader.load(
                                item.iconUrl,
                                ImageLoader.LoadTarget.ImageView(iconView),
                                imageLoader.makeRequest().apply {
                                    resize(
                                        v.width,
                                        v.height
                                    )
                                    resizeOriginalModel(true)
                                }
                            )
                        }
                    }.also { pendingLayoutListener = it })
                }
            } else {
                imageLoader.load(
                    item.iconUrl,
                    ImageLoader.LoadTarget.ImageView(iconView),
                    imageLoader.makeRequest().apply {
                        resize(
                            iconView.width,
                            iconView.height
                        )
                        resizeOriginalModel(true)
                    }
                )
            }
        } else if (item.iconResId != null) {
            // A resource icon is tinted with the icon_hint colour from the design resources.
            iconView.setTintIcon(item.iconResId, com.selmetec.youla.base.design_resources.R.color.icon_hint)
        } else {
            // Clearing the drawable keeps a recycled view from showing the icon of a previous
            // item.
            iconView.setImageDrawable(null)
        }
        // All three views get an alpha on every bind so recycled holders never keep a stale dim
        // state.
        if (item.isInactive) {
            headerText.alpha = inactiveAlpha
            statusText.alpha = inactiveAlpha
            iconView.alpha = inactiveAlpha
        } else {
            headerText.alpha = activeAlpha
            statusText.alpha = activeAlpha
            iconView.alpha = activeAlpha
        }
    }
}
