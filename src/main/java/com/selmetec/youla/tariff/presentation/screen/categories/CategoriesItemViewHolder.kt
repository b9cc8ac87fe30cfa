/*
 * Binds one category row to its views and reports row clicks to the consumer as a select event
 * carrying the last bound meta. The icon is loaded resized to the icon view: at once when a size
 * is already known, otherwise after the next layout change.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class CategoriesItemViewHolder(
    private val consumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader,
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CategoriesItem>(view, processor) {

    private val rootView: View = view

    private val iconImageView: ImageView = rootView.findViewById(R.id.icon_image_view)
    private val selectImageView: ImageView = rootView.findViewById(R.id.select_image_view)
    private val titleComponent: TextComponent = rootView.findViewById(R.id.title_tc)

    /**
     * Set by bind and read by the click listener; it stays null until the first bind.
     */
    private var meta: CategoriesItemMeta?= null

    init {
        // A single listener serves the holder's whole lifetime; it reads meta at click time, so
        // rebinding changes the reported item without registering again.
        rootView.setOnClickListener {
            val theMeta = meta!!
            consumer.accept(CategoriesUiEvent.Select(theMeta))
        }
    }

    override fun bind(item: CategoriesItem) {
        meta = item.meta
        selectImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        titleComponent.updateText(item.title)
        titleComponent.setTextColor(item.textColor)

        titleComponent.alpha = item.alpha

        // Taken when the view is not laid out yet but already reports a positive width and height,
        // so those sizes are used for the resize.
        if (!ViewCompat.isLaidOut(iconImageView) && iconImageView.width > 0 && iconImageView.height > 0) {
            imageLoader.load(
                item.url,
                ImageLoader.LoadTarget.ImageView(iconImageView),
                imageLoader.makeRequest().apply {
                    resize(iconImageView.width, iconImageView.height)
                    resizeOriginalModel()
                }
            )
        } else if (iconImageView.isLaidOut && !iconImageView.isLayoutRequested) {
            imageLoader.load(
                item.url,
                ImageLoader.LoadTarget.ImageView(iconImageView),
                imageLoader.makeRequest().apply {
                    resize(iconImageView.width, iconImageView.height)
                    resizeOriginalModel()
                }
            )
        } else {
            // Wait for the first layout pass so the request can be sized to the view
            iconImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int,
                    bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the load runs once per registration rather than on every
                    // later layout change.
                    v.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.url,
                        ImageLoader.LoadTarget.ImageView(iconImageView),
                        imageLoader.makeRequest().apply {
                            resize(v.width, v.height)
                            resizeOriginalModel()
                        }
                    )
                }
            })
        }

        // Disabled rows stay bound and visible but stop taking clicks, so no select event is sent
        // for them.
        rootView.isClickable = item.isEnabled
    }

}
