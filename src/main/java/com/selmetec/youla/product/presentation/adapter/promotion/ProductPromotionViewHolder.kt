/*
 * Renders one promotion row: an icon, a title, a status text with an optional icon, an optional
 * progress bar and an optional auto-renewal switch. `bind` copies every visible property from the
 * item on each call, so a recycled holder keeps nothing from its previous item except the progress
 * drawable while the bar is hidden. User actions become `UIEvent`s on the shared consumer: a body
 * tap, a tap on the auto-renewal container, or a switch toggle, each carrying the bound item's
 * `meta`. The switch listener is attached only by `setAutoRenewalChecked`, so toggles are reported
 * only after the first `bind`.
 */
package com.selmetec.youla.product.presentation.adapter.promotion

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setColorFilterCompat
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.drawable.StripesProgressDrawable
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductPromotionViewHolder(
    private val imageLoader: ImageLoader,
    uiEventConsumer: Consumer<UIEvent>,
    view: View
): YViewHolder<ProductAdapterItem.Promotion>(view) {

    private val promotionImageView: ImageView = view.findViewById(R.id.promotion_iv)
    private val statusImageView: ImageView = view.findViewById(R.id.status_iv)
    private val progressBar: ProgressBar = view.findViewById(R.id.promotion_pb)
    private val autoRenewalSwitchCompat: SwitchCompat = view.findViewById(R.id.auto_renewal_sc)
    private val autoRenewalTextComponent: TextComponent = view.findViewById(R.id.auto_renewal_tc)
    private val statusTextComponent: TextComponent = view.findViewById(R.id.status_tc)
    private val titleTextComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val autoRenewalView: View = view.findViewById(R.id.auto_renewal_sv)

    /**
     * Kept as one instance so it can be detached and re-attached on every bind without allocating
     * a new listener.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
        onCheckedChanged(this, uiEventConsumer, button, checked)
    }

    /**
     * These click listeners stay for the holder's whole life and read `holderItem` when they fire,
     * so an event always carries the current item's `meta`.
     */
    init {
        view.setOnClickListener { onBodyClicked(this, uiEventConsumer, it) }
        autoRenewalView.setOnClickListener { onAutoRenewalClicked(this, uiEventConsumer, it) }
    }

    // Detaches the listener so a programmatic change does not emit a check event.
    private fun setAutoRenewalChecked(checked: Boolean) {
        autoRenewalSwitchCompat.setOnCheckedChangeListener(null)
        autoRenewalSwitchCompat.isChecked = checked
        autoRenewalSwitchCompat.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Builds a two-layer drawable: a rounded divider-coloured track with a clip layer tinted over
     * it. The layer ids let `ProgressBar` find the progress layer and set its level. For example,
     * max 10 and progress 4 give level 4000 of 10000, so 40% of the clip layer shows. Both
     * resources must inflate to the exact cast types, or the casts throw `ClassCastException`.
     */
    private fun createProgressDrawable(@ColorInt colorInt: Int): Drawable {
        val backgroundDrawable: GradientDrawable = ResourcesCompat.getDrawable(
            progressBar.resources,
            com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_divider,
            progressBar.context.theme
        ) as GradientDrawable
        val progressDrawable: ClipDrawable = ResourcesCompat.getDrawable(
            progressBar.resources,
            com.selmetec.youla.base.design_resources.R.drawable.clip_scale_100_8dp,
            progressBar.context.theme
        ) as ClipDrawable
        // `SRC_IN` keeps the clip shape's alpha and replaces its colour with `colorInt`.
        progressDrawable.setColorFilterCompat(colorInt, BlendModeCompat.SRC_IN)
        return LayerDrawable(arrayOf<Drawable>(backgroundDrawable, progressDrawable)).apply {
            setId(0, android.R.id.background);
            setId(1, android.R.id.progress);
        }
    }

    /**
     * The switch, its label and the container behind them share the same enabled and visibility
     * flags. The container's clicks and the switch's toggles produce different events.
     */
    override fun bind(item: ProductAdapterItem.Promotion) {
        itemView.isEnabled = item.isClickEnabled
        autoRenewalSwitchCompat.isEnabled = item.isAutoRenewalEnabled
        autoRenewalSwitchCompat.visibility = if (item.isAutoRenewalVisible) View.VISIBLE else View.GONE
        autoRenewalTextComponent.isEnabled = item.isAutoRenewalEnabled
        autoRenewalTextComponent.visibility = if (item.isAutoRenewalVisible) View.VISIBLE else View.GONE
        autoRenewalTextComponent.updateText(item.titleAutoRenewal)
        autoRenewalView.isEnabled = item.isAutoRenewalEnabled
        autoRenewalView.visibility = if (item.isAutoRenewalVisible) View.VISIBLE else View.GONE
        statusImageView.visibility = if (item.isStatusIconVisible) View.VISIBLE else View.GONE
        statusTextComponent.updateText(item.status)
        titleTextComponent.updateText(item.title)
        imageLoader.load(
            item.iconUrl.orEmpty(),
            ImageLoader.LoadTarget.ImageView(promotionImageView),
            imageLoader.makeRequest().apply {
                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
            }
        )
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
        // This runs after the other views are set up and goes through the helper so that binding
        // never emits a `Check` event.
        setAutoRenewalChecked(item.isAutoRenewalChecked)
        val progress = item.progress
        // When `progress` is null the bar is only hidden, and its old max, progress and drawable
        // stay in place until a later bind replaces them.
        progressBar.visibility = if (progress != null) View.VISIBLE else View.GONE
        // The colour variant gets a new tinted layer drawable on each bind, built from the item's
        // colour resource.
        if (progress is ProductAdapterItem.Promotion.Progress.Color) {
            progressBar.max = progress.max
            progressBar.progress = progress.progress
            val colorInt = ResourcesCompat.getColor(progressBar.resources, progress.colorRes, progressBar.context.theme)
            progressBar.progressDrawable = createProgressDrawable(colorInt)
        } else if (progress is ProductAdapterItem.Promotion.Progress.Stripes) {
            progressBar.max = progress.max
            progressBar.progress = progress.progress
            val firstColor = ResourcesCompat.getColor(
                progressBar.resources,
                com.selmetec.youla.base.design_resources.R.color.ui_inactive,
                progressBar.context.theme
            )
            val secondColor = ResourcesCompat.getColor(
                progressBar.resources,
                com.selmetec.youla.base.design_resources.R.color.ui_divider,
                progressBar.context.theme
            )
            progressBar.progressDrawable = StripesProgressDrawable(
                firstColor,
                secondColor
            )
        }
    }

    companion object {

        private fun onCheckedChanged(
            holder: ProductPromotionViewHolder,
            consumer: Consumer<UIEvent>,
            compoundButton: CompoundButton,
            checked: Boolean
        ) {
            // The new state is reported first, whichever way the user toggled.
            consumer.accept(ProductUiEvent.Check.Promotion(holder.holderItem.meta, checked))
            // Turning the switch off is reported but undone at once, with the listener detached so
            // no second event fires. An off state can therefore appear only through a later `bind`
            // with `isAutoRenewalChecked` false.
            if (checked) return else holder.setAutoRenewalChecked(true)
        }

        private fun onBodyClicked(holder: ProductPromotionViewHolder, consumer: Consumer<UIEvent>, view: View) {
            consumer.accept(ProductUiEvent.Click.Promotion.Body(holder.holderItem.meta))
        }

        private fun onAutoRenewalClicked(holder: ProductPromotionViewHolder, consumer: Consumer<UIEvent>, view: View) {
            consumer.accept(ProductUiEvent.Click.Promotion.AutoRenewal(holder.holderItem.meta))
        }
    }
}
