/*
 * Binds one group row of the crossposting list and turns taps on it into UI events sent through
 * the shared processor. bind stores the item, then shows a checkbox, a subscribe button or a
 * looping spinner depending on type and loading state, loads a circular icon and styles the last
 * row apart from the rest. Click handling reads the stored item, so bind must run before the row
 * can be tapped. The spinner is a lazily loaded rotation that restarts itself from its end
 * callback until stopAnimation detaches that callback.
 */
package com.selmetec.youla.crossposting.presentation.adapter.viewholder

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.crossposting.presentation.adapter.item.VkCrosspostingGroupItem
import com.selmetec.youla.crossposting.presentation.adapter.item.VkGroupItemType
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingUIEvent
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class VkCrosspostingGroupViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<VkCrosspostingGroupItem>(view, processor) {

    /**
     * Set on every bind; the click handlers read it, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: VkCrosspostingGroupItem

    private val container: View = view.findViewById(R.id.container)
    private val divider: View = view.findViewById(R.id.divider)
    private val titleView: TextComponent = view.findViewById(R.id.title_tv)
    private val subtitleView: TextComponent = view.findViewById(R.id.subtitle_tv)
    private val iconView: ImageView = view.findViewById(R.id.icon_iv)
    private val checkboxView: ImageView = view.findViewById(R.id.checkbox_iv)
    private val subscribeButton: ButtonComponent = view.findViewById(R.id.subscribe_btn)
    private val spinnerView: ImageView = view.findViewById(R.id.spinner_iv)

    /**
     * Loaded on first use and then reused by this holder across all later binds.
     */
    private val rotateAnimation: Animation by lazy { loadRotateAnimation() }

    /**
     * Restarts the rotation each time it ends, which keeps the spinner turning while the item is
     * loading; stopAnimation removes this listener to end the loop.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit
        override fun onAnimationEnd(animation: Animation) {
            stopAnimation()
            startSpinner()
        }
    }

    init {
        // One listener covers the whole row, and bind switches clickability off for
        // FOR_DISPLAY_ONLY rows.
        itemView.setOnClickListener { onItemClick() }
    }

    /**
     * Subscribed and user groups toggle their checkbox, a not-subscribed recommended group goes
     * through the subscribe path, and any other type does nothing.
     */
    private fun onItemClick() =
        when (item.type) {
            VkGroupItemType.USER_GROUP,
            VkGroupItemType.RECOMMENDED_GROUP_SUBSCRIBED -> onUserGroupClick()
            VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED -> onSubscribeClick()
            else -> Unit
        }

    private fun onUserGroupClick() =
        onCheckClick()

    /**
     * A subscribe tap also toggles selection; for a closed group the closed-group notice is
     * emitted first, and the subscribe request is sent either way.
     */
    private fun onSubscribeClick() {
        onCheckClick()
        if (item.isClosed) processor.onNext(VkCrosspostingUIEvent.ShowGroupIsClosed())
        processor.onNext(VkCrosspostingUIEvent.SubscribeToGroupClicked(item.groupId))
    }

    /**
     * A checked group can always be unchecked, but an unchecked one can only be checked while
     * isLimit is false. For example, isChecked=false with isLimit=true sends the limit toast and
     * changes nothing, while isChecked=true with isLimit=true unchecks. The checkbox flips at once
     * and the event carries the new state, but the stored item is left unchanged until the next
     * bind.
     */
    private fun onCheckClick() {
        if (item.isChecked || !item.isLimit) {
            checkboxView.isSelected = !item.isChecked
            processor.onNext(VkCrosspostingUIEvent.GroupChecked(item, !item.isChecked))
        } else {
            processor.onNext(VkCrosspostingUIEvent.ShowPostsLimitToast())
        }
    }

    override fun bind(item: VkCrosspostingGroupItem, payloads: List<Any>) {
        this.item = item

        // Every view is set from the item because a recycled holder may still show an earlier row.
        checkboxView.isSelected = item.isChecked
        titleView.setText(item.title)
        subtitleView.setText(item.subtitle)

        // While loading, only the spinner shows, so both the checkbox and the subscribe button are
        // hidden.
        checkboxView.visibility =
            if ((item.type == VkGroupItemType.USER_GROUP ||
                        item.type == VkGroupItemType.RECOMMENDED_GROUP_SUBSCRIBED
                        ) && !item.isLoading
            ) View.VISIBLE else View.GONE

        subscribeButton.visibility =
            if (item.type == VkGroupItemType.RECOMMENDED_GROUP_NOT_SUBSCRIBED &&
                !item.isLoading
            ) View.VISIBLE else View.GONE

        spinnerView.visibility =
            if (item.isLoading) View.VISIBLE else View.GONE

        // Stopping on non-loading binds matters because a recycled holder may still be spinning
        // from an earlier loading item.
        if (item.isLoading) {
            startSpinner()
        } else {
            stopAnimation()
        }

        // Load the icon right away when its size is known, otherwise wait for the next layout pass
        if (!ViewCompat.isLaidOut(iconView) && iconView.width > 0 && iconView.height > 0) {
            // In this branch the view is not laid out yet but already reports a nonzero size, and
            // that size is used directly.
            imageLoader.load(
                item.iconUrl.orEmpty(),
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                    // Requests an image sized to the view in pixels, cropped to a circle with a
                    // 2dp border in the ui_foreground color, with an oval placeholder; a null
                    // iconUrl is passed on as an empty string.
                    resize(iconView.width, iconView.height)
                    resizeOriginalModel()
                    circleCrop(
                        2.getDpToPx(),
                        itemView.context.getColorCompat(DesignR.color.ui_foreground)
                    )
                    placeholder(DesignR.drawable.shape_oval_ui_card)
                }
            )
        } else if (!iconView.isLaidOut || iconView.isLayoutRequested) {
            // Otherwise, if the view has not been laid out or has a layout pending, loading waits
            // for the next layout change so that the final width and height are known.
            iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on its first call so it runs once; it reads the holder's item as it
                    // is at layout time, not at the time of the bind.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.iconUrl.orEmpty(),
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().apply {
                            resize(view.width, view.height)
                            resizeOriginalModel()
                            circleCrop(
                                2.getDpToPx(),
                                itemView.context.getColorCompat(DesignR.color.ui_foreground)
                            )
                            placeholder(DesignR.drawable.shape_oval_ui_card)
                        }
                    )
                }
            })
        } else {
            // The view is laid out with no pending layout, so its current size is final and the
            // load starts at once.
            imageLoader.load(
                item.iconUrl.orEmpty(),
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                    resize(iconView.width, iconView.height)
                    resizeOriginalModel()
                    circleCrop(
                        2.getDpToPx(),
                        itemView.context.getColorCompat(DesignR.color.ui_foreground)
                    )
                    placeholder(DesignR.drawable.shape_oval_ui_card)
                }
            )
        }

        itemView.isClickable = item.type != VkGroupItemType.FOR_DISPLAY_ONLY

        // The last row drops its divider and takes a different background drawable than the rows
        // above it.
        divider.visibility =
            if (item.isLast) View.GONE
            else View.VISIBLE

        container.setBackgroundResourceWithSafePadding(
            if (item.isLast) DesignR.drawable.shape_rb8_ui_foreground
            else DesignR.drawable.shape_ui_foreground
        )
    }

    /**
     * Starts the rotation and then attaches the listener that restarts it on end.
     */
    private fun startSpinner() {
        spinnerView.startAnimation(rotateAnimation)
        rotateAnimation.setAnimationListener(animationListener)
    }

    /**
     * Detaches the listener before clearing, so any end callback from clearing cannot restart the
     * spinner.
     */
    fun stopAnimation() {
        rotateAnimation.setAnimationListener(null)
        spinnerView.clearAnimation()
    }

    /**
     * Needs only a context, which is taken here from the title view.
     */
    private fun loadRotateAnimation(): Animation =
        AnimationUtils.loadAnimation(titleView.context, R.anim.rotate_indefinitely)
}
