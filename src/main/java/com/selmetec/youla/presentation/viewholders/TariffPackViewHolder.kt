/*
 * Binds a tariff pack item to a card with a title, an optional status, an icon and paged benefits.
 * Tabs appear only when there is more than one page. The pages go to one pager adapter created
 * once per holder. Full binds and partial payload updates both refresh the texts, the visibilities
 * and the pages, but only the full bind reloads the icon.
 */
package com.selmetec.youla.presentation.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.TariffPackItem
import com.selmetec.youla.presentation.adapters.TariffPackViewPagerAdapter
import com.selmetec.youla.presentation.diff.TariffBenefitPayload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.views.HackyViewPager
import com.google.android.material.tabs.TabLayout
import org.reactivestreams.Processor

class TariffPackViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YViewHolder<TariffPackItem>(view, processor) {

    private val titlePackTextView = view.findViewById<TextView>(R.id.tariff_pack_header_tv)
    private val iconPackImageView = view.findViewById<ImageView>(R.id.tariff_pack_iv)
    private val statusPackTextView = view.findViewById<TextView>(R.id.tariff_status_tv)
    private val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
    private val viewPager = view.findViewById<HackyViewPager>(R.id.view_pager)

    /**
     * Created once and reused across binds; setItems replaces its pages each time.
     */
    private val adapter = TariffPackViewPagerAdapter(imageLoaderProvider)

    init {
        viewPager.adapter = adapter
        // Must run after the adapter is set, because the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager)
        // Partial updates carrying a TariffBenefitPayload
        registerHandler(402) {
            // Any other payload type reaching this handler fails the cast.
            handle(it as TariffBenefitPayload)
        }
    }

    override fun bind(item: TariffPackItem) {
        titlePackTextView.text = item.title
        statusPackTextView.text = item.status
        // Visibility is read from the text after it is assigned, so a null or empty status hides
        // the view.
        statusPackTextView.visibility = if (statusPackTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        // A single page needs no tab strip: size 1 gives GONE and size 2 gives VISIBLE.
        tabLayout.visibility = if (item.items.size > 1) View.VISIBLE else View.GONE
        adapter.setItems(item.items)
        imageLoaderProvider.loadImage(iconPackImageView, item.iconUrl)
    }

    private fun handle(payload: TariffBenefitPayload) {
        // Same steps as bind except the icon, which keeps its earlier image.
        titlePackTextView.text = payload.item.title
        statusPackTextView.text = payload.item.status
        statusPackTextView.visibility = if (statusPackTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        tabLayout.visibility = if (payload.item.items.size > 1) View.VISIBLE else View.GONE
        adapter.setItems(payload.item.items)
    }
}
