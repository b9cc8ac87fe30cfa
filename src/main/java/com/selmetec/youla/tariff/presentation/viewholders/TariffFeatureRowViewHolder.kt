/*
 * Binds a tariff feature row. It sets the badge, loads the icon from a URL sized to the icon view,
 * and applies the row background and a title that can carry a new-badge image. Like the banner
 * image holder, it loads the icon at once if the size is known and otherwise waits for a layout
 * change. It also keeps the waiting listener in a field, so the next bind can remove it before it
 * loads an icon for an item that is no longer shown. A row click emits a package-selection event
 * from the bound item's meta.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffBannerItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffFeatureRowItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffFeatureRowViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<TariffFeatureRowItem>(itemView, processor) {

    /**
     * Saved by bind so the click listener set in init uses the current item. A click before the
     * first bind would throw.
     */
    private lateinit var item: TariffFeatureRowItem

    private val icon: ImageView = itemView.findViewById(R.id.icon_iv)
    /**
     * Non-null only while a deferred icon load is waiting for layout.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null
    private val title: TextComponent = itemView.findViewById(R.id.title_tc)
    private val badge: TextComponent = itemView.findViewById(R.id.badge_tc)

    init {
        itemView.setOnClickListener {
            // Only a TariffBannerItemMeta carries slug and data. Any other meta, or null, makes
            // the click emit nothing.
            val meta = item.meta as? TariffBannerItemMeta
            meta?.let { processor.onNext(TariffUIEvent.ActionSelectBannerPackage(it.slug, it.data)) }
        }
    }

    override fun bind(item: TariffFeatureRowItem) {
        this.item = item

        badge.updateVisible(item.hasBadge)
        badge.updateText(item.badge)
        badge.setBackgroundResourceWithSafePadding(item.badgeBackground)

        // Removes a listener left by an earlier bind. Otherwise a late layout pass could load the
        // old item's icon over this one.
        pendingLayoutListener?.let(icon::removeOnLayoutChangeListener)
        pendingLayoutListener = null
        // A blank URL clears the icon so a reused row does not keep showing the previous item's
        // image.
        if (item.iconUrl.isNotBlank()) {
            when {
                // Size already known without a completed layout pass
                !ViewCompat.isLaidOut(icon) && icon.width > 0 && icon.height > 0 -> {
                    val width = icon.width
                    val height = icon.height

                    imageLoader.load(
                        model = item.iconUrl,
                        target = ImageLoader.LoadTarget.ImageView(icon),
                        request = {
                            resize(width, height)
                            resizeOriginalModel(true)
                        }
                    )
                }
                // A completed layout with no pending request means the current bounds are final.
                icon.isLaidOut && !icon.isLayoutRequested -> {
                    val width = icon.width
                    val height = icon.height

                    imageLoader.load(
                        model = item.iconUrl,
                        target = ImageLoader.LoadTarget.ImageView(icon),
                        request = {
                            resize(width, height)
                            resizeOriginalModel(true)
                        }
                    )
                }
                else ->
                    icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Fires on the icon's next layout, once it has real bounds.
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                            // Removing itself here stops reloads on later relayouts. The field
                            // still refers to it, and removing an already removed listener on the
                            // next bind has no effect.
                            view.removeOnLayoutChangeListener(this)

                            val width = view.width
                            val height = view.height

                            imageLoader.load(
                                model = item.iconUrl,
                                target = ImageLoader.LoadTarget.ImageView(icon),
                                request = {
                                    resize(width, height)
                                    resizeOriginalModel(true)
                                }
                            )
                        }
                    }.also { pendingLayoutListener = it })
            }
        } else {
            icon.setImageDrawable(null)
        }
        itemView.setBackgroundResourceWithSafePadding(item.background)
        // A new item gets the badge image after the title text, and any other item gets the plain
        // text, so a recycled row drops an old badge.
        if (item.isNew) {
            title.textWithEndingImage(item.title, R.drawable.tariff_pic_badge_new)
        } else {
            title.updateText(item.title)
        }
    }
}
