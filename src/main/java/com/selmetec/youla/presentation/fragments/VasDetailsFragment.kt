/*
 * Shows a details screen built from a VasDetailsInitData read from the fragment arguments, and
 * loops an animation over a layered preview card. onCreate reads the data and creates the row
 * adapter. onViewCreated finds the views, binds the texts, button, offer link, rows and images,
 * then builds and starts the animator. playPreviewCardAnimation resets the views, starts the
 * AnimatorSet, and on each end resets and starts it again. The loop runs until onDestroyView
 * removes the listeners before it cancels the set.
 */
package com.selmetec.youla.presentation.fragments

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AnimatorRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapter.VasDetailsRowAdapter
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.endAnim
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.prepareAnimator
import com.selmetec.youla.base.utils.ktx.setMarginEnd
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.CircleShadowImageView
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.PreviewCardAnimation
import com.selmetec.youla.models.presentation.PreviewCardPosition
import com.selmetec.youla.models.presentation.VasDetailsInitData
import com.selmetec.youla.models.presentation.VasOfferItem
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.support.api.SupportHelper
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Arguments must hold a VasDetailsInitData under its simple class name; onCreate throws if they
 * are missing. The host sets actionBtnClickListener to react to the footer button.
 */
class VasDetailsFragment : BaseFragment(R.layout.fragment_vas_details), Injectable {

    /**
     * These field-injected members must be set before onCreate runs, because onCreate passes
     * workExecutor to the adapter and onViewCreated loads images through imageLoader.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var supportHelper: SupportHelper

    @Inject
    lateinit var workExecutor: Executor

    private lateinit var titleTextComponent: TextComponent
    private lateinit var descriptionTextComponent: TextComponent
    private lateinit var durationTextComponent: TextComponent
    private lateinit var offerTextComponent: TextComponent
    private lateinit var detailsRv: RecyclerView
    private lateinit var actionFooterButtonComponent: FooterButtonComponent

    /**
     * These views are stacked to form the preview card. applyCardMargins positions them from a
     * PreviewCardPosition, and the animators change their alpha and translation.
     */
    private lateinit var vasImageWrapper: ImageView
    private lateinit var vasImageBorder: ImageView
    private lateinit var vasImageBorderBold: ImageView
    private lateinit var vasImagePreview: ImageView
    private lateinit var vasImagePreviewContainer: ViewGroup

    private lateinit var iconPromotionImageView: CircleShadowImageView

    /**
     * prepareAnimations rebuilds this set in each onViewCreated, and it must exist before
     * playPreviewCardAnimation or onDestroyView touches it.
     */
    private lateinit var animator: AnimatorSet
    private lateinit var initData: VasDetailsInitData

    private lateinit var detailsAdapter: VasDetailsRowAdapter

    /**
     * The click handler reads this property at click time, so the host can set it after the view
     * exists. While it is null, a tap does nothing.
     */
    var actionBtnClickListener: (() -> Unit)? = null


    /**
     * Clears the offsets that translation animators leave behind, so each run starts from the
     * laid-out position.
     */
    private fun View.resetTranslation() {
        translationX = 0f
        translationY = 0f
    }

    /**
     * Calls endAnim on the current set, then restores alpha, translation and margins, so the next
     * start begins from the same visual state.
     */
    private fun endPreviewAnimation(initData: PreviewCardPosition) = with(animator) {
        endAnim()
        resetPreviewState(initData)
    }

    /**
     * Builds a fresh AnimatorSet whose targets depend on applyForView. Case 1 animates the wrapper
     * and the single preview with the same resource, case 2 animates only the bold border, and
     * case 3 animates every child of the container. Any other value leaves the list empty.
     * Example: with 3 and a container of three children, three animators play together.
     */
    private fun prepareAnimations(maskAnimations: PreviewCardAnimation) {
        animator = AnimatorSet()
        val list = arrayListOf<Animator>()

        when (maskAnimations.applyForView) {
            1 -> {
                list += vasImageWrapper.prepareAnimator(maskAnimations.resourceId)
                list += vasImagePreview.prepareAnimator(maskAnimations.resourceId)
            }
            2 -> {
                list += vasImageBorderBold.prepareAnimator(maskAnimations.resourceId)
            }
            3 -> {
                list += createContainerAnimators(maskAnimations.resourceId)
            }
        }

        // An empty list adds no children, and startAnimatorChain then never starts the set.
        if (list.isNotEmpty()) {
            animator.playTogether(list)
        }
    }

    /**
     * Opens the URL held as the second element of the offer's link pair.
     */
    private fun openOfferLink(item: VasOfferItem, text: String) {
        supportHelper.openUrl(item.link.second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and higher use the typed getParcelable overload, and older versions use the
        // generic one. The key in both is the simple class name. The !! throws if the bundle lacks
        // the entry, and requireArguments throws if there is no bundle at all.
        initData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                VasDetailsInitData::class.simpleName,
                VasDetailsInitData::class.java
            )
        } else {
            requireArguments().getParcelable<VasDetailsInitData>(VasDetailsInitData::class.simpleName)
        }!!

        // The adapter is created here so it exists before onViewCreated attaches it to the
        // RecyclerView.
        detailsAdapter = VasDetailsRowAdapter(workExecutor)
    }

    /**
     * Clearing first drops any listener from an earlier run and resets the views, so the chain
     * starts clean.
     */
    private fun playPreviewCardAnimation(animationPosition: PreviewCardPosition) {
        clearAnimatorListeners(animationPosition)
        startAnimatorChain(animationPosition)
    }

    /**
     * The list is sized to the child count and holds one animator per child, in child order.
     */
    private fun createContainerAnimators(@AnimatorRes res: Int): ArrayList<Animator> = ArrayList<Animator>(
        vasImagePreviewContainer.childCount
    ).apply {
        for (i in 0 until vasImagePreviewContainer.childCount) {
            val child = vasImagePreviewContainer.getChildAt(i)
            add(child.prepareAnimator(res))
        }
    }

    /**
     * Sets the preview and wrapper fully opaque and the bold border transparent. It then zeroes
     * every translation, including each container child, and reapplies the margins for the given
     * position.
     */
    private fun resetPreviewState(position: PreviewCardPosition) {
        vasImagePreview.alpha = 1.0f
        vasImageWrapper.alpha = 1.0f
        vasImageBorderBold.alpha = 0.0f

        for (i in 0 until vasImagePreviewContainer.childCount) {
            vasImagePreviewContainer.getChildAt(i).resetTranslation()
        }

        vasImagePreview.resetTranslation()
        vasImageWrapper.resetTranslation()
        vasImageBorderBold.resetTranslation()
        applyCardMargins(position)
    }

    /**
     * Builds the loop. When the set ends, the listener removes itself and all other listeners,
     * resets the views, then calls this method again, which adds a new listener and restarts the
     * set. The loop repeats until the listeners are removed elsewhere.
     */
    private fun startAnimatorChain(previewCardPosition: PreviewCardPosition) {
        // A set with no child animations gets no listener and is never started, so no loop begins.
        if (animator.childAnimations.size > 0) {
            animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) {
                        clearAnimatorListeners(previewCardPosition)
                        startAnimatorChain(previewCardPosition)
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                }
            )
            animator.start()
        }
    }

    /**
     * Listeners are removed before endPreviewAnimation, so any end callback raised while ending
     * does not reach the looping listener.
     */
    private fun clearAnimatorListeners(previewCardPosition: PreviewCardPosition) {
        animator.removeAllListeners()
        endPreviewAnimation(previewCardPosition)
    }

    /**
     * In mode 3, only the container is shown and it gets its own images. Otherwise only the single
     * preview is shown, and it receives the first URL, or an empty string when the list is empty.
     */
    private fun loadPreviewImages(images: List<String>, animations: PreviewCardAnimation) {
        if (animations.applyForView != 3) {
            vasImagePreview.isVisible = true
            vasImagePreviewContainer.isVisible = false
            // Loads right away when the size is already known, otherwise waits for the next layout
            val hasSizeBeforeLayout = !ViewCompat.isLaidOut(vasImagePreview) &&
                vasImagePreview.width > 0 && vasImagePreview.height > 0
            // The listener removes itself on its first call, so the image is requested once, sized
            // to the width and height the view has after that layout.
            if (!hasSizeBeforeLayout && (!vasImagePreview.isLaidOut || vasImagePreview.isLayoutRequested)) {
                vasImagePreview.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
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
                            v.removeOnLayoutChangeListener(this)
                            val width = v.width
                            val height = v.height
                            imageLoader
                                .load(
                                    images.firstOrNull().orEmpty(),
                                    ImageLoader.LoadTarget.ImageView(vasImagePreview),
                                    imageLoader.makeRequest().apply {
                                        resize(width, height)
                                        resizeOriginalModel(true)
                                        corners(4.dpToPx, 4.dpToPx)
                                        placeholder(
                                            com.selmetec.youla.base.design_resources.R.drawable.shape_rt4_ui_divider
                                        )
                                    }
                                )
                        }
                    }
                )
            } else {
                // The size is already usable here, so the current width and height are passed to
                // resize.
                imageLoader.load(
                    images.firstOrNull().orEmpty(),
                    ImageLoader.LoadTarget.ImageView(vasImagePreview),
                    imageLoader.makeRequest().apply {
                        resize(vasImagePreview.width, vasImagePreview.height)
                        resizeOriginalModel(true)
                        corners(4.dpToPx, 4.dpToPx)
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_rt4_ui_divider)
                    }
                )
            }
        } else {
            vasImagePreview.isVisible = false
            vasImagePreviewContainer.isVisible = true
            loadContainerImages(images)
        }
    }

    /**
     * Gives the first two children their own URL when one exists and every later child the first
     * URL. Example: with URLs [a, b, c] and four children, the children get a, b, a, a. With [a]
     * and three children, each gets a. An empty list loads nothing.
     */
    private fun loadContainerImages(images: List<String>) {

        if (images.isNotEmpty()) {
            for (i in 0 until vasImagePreviewContainer.childCount) {
                val imageUrl = if (i <= 1 && i < images.size) {
                    images[i]
                } else {
                    images.firstOrNull().orEmpty()
                }
                val imageView = vasImagePreviewContainer.getChildAt(i)
                // Children that are not ImageViews get no image, though mode 3 still animates them
                // and resetPreviewState still zeroes their translation.
                if (imageView is ImageView) {
                    val hasSizeBeforeLayout = !ViewCompat.isLaidOut(imageView) &&
                        imageView.width > 0 && imageView.height > 0
                    // This uses the same deferral as the single preview. imageUrl is a val
                    // captured per iteration, so each deferred listener loads the URL chosen for
                    // its own child.
                    if (!hasSizeBeforeLayout && (!imageView.isLaidOut || imageView.isLayoutRequested)) {
                        imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                                view.removeOnLayoutChangeListener(this)
                                val width = view.width
                                val height = view.height
                                imageLoader
                                    .load(
                                        imageUrl,
                                        ImageLoader.LoadTarget.ImageView(imageView),
                                        imageLoader.makeRequest().apply {
                                            resize(width, height)
                                            resizeOriginalModel(true)
                                            corners(4.dpToPx, 4.dpToPx)
                                            placeholder(
                                                com.selmetec.youla.base.design_resources.R.drawable.shape_rt4_ui_divider
                                            )
                                        }
                                    )
                            }
                        })
                    } else {
                        imageLoader.load(
                            imageUrl,
                            ImageLoader.LoadTarget.ImageView(imageView),
                            imageLoader.makeRequest().apply {
                                resize(imageView.width, imageView.height)
                                resizeOriginalModel(true)
                                corners(4.dpToPx, 4.dpToPx)
                                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_rt4_ui_divider)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The views are looked up first, because every helper below reads these lateinit fields.
     * prepareAnimations must run before playPreviewCardAnimation, since the latter uses the set it
     * builds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            titleTextComponent = findViewById(R.id.title_vas_tc)
            descriptionTextComponent = findViewById(R.id.description_vas_tc)
            durationTextComponent = findViewById(R.id.duration_vas_tc)
            offerTextComponent = findViewById(R.id.offer_tc)
            detailsRv = findViewById(R.id.vas_detail_rows_rv)
            actionFooterButtonComponent = findViewById(R.id.action_fbc)
            vasImageWrapper = findViewById(R.id.vas_image_wrapper_iv)
            vasImageBorder = findViewById(R.id.vas_image_border_iv)
            vasImageBorderBold = findViewById(R.id.vas_image_border_bold_iv)
            vasImagePreview = findViewById(R.id.vas_image_preview_iv)
            vasImagePreviewContainer = findViewById(R.id.vas_image_preview_ll)
            iconPromotionImageView = findViewById(R.id.icon_vas_promotion_iv)
        }

        // The buy style shows initData.buttonBuyText, and the primary style shows the fixed
        // vas_btn_text string.
        if (initData.isButtonBuyStyle) {
            actionFooterButtonComponent.button.setComponentButtonStyle(ButtonComponent.ButtonStyle.BUY)
            actionFooterButtonComponent.button.updateText(initData.buttonBuyText)
        } else {
            actionFooterButtonComponent.button.setComponentButtonStyle(ButtonComponent.ButtonStyle.PRIMARY)
            actionFooterButtonComponent.button.setText(R.string.vas_btn_text)
        }
        actionFooterButtonComponent.button.setOnClickListener {
            actionBtnClickListener?.invoke()
        }

        with(titleTextComponent) {
            setText(initData.title)
        }

        with(descriptionTextComponent) {
            setText(initData.description)
        }

        with(durationTextComponent) {
            setText(initData.duration)
            // A null duration hides the view with GONE, so it takes no space in the layout.
            visibility = if (initData.duration != null) View.VISIBLE else View.GONE
        }

        with(offerTextComponent) {
            visibility = if (initData.offerItem != null) View.VISIBLE else View.GONE
        }

        // The prefix and the link are passed as parallel one-element lists, and the text is
        // coloured with text_link. LinkMovementMethod lets clickable spans in a TextView respond
        // to taps. The consumer forwards the tap to openOfferLink together with this offer item.
        initData.offerItem?.run {
            with(offerTextComponent) {
                setComponentTextStyle(this@run.textStyle)
                movementMethod = LinkMovementMethod.getInstance()
                updateText(
                    createClickableText(
                        false,
                        view.context.getColorCompat(
                            com.selmetec.youla.base.design_resources.R.color.text_link
                        ),
                        Consumer<String> {
                            openOfferLink(this@run, it)
                        },
                        listOf(this@run.prefix),
                        listOf(this@run.link)
                    )
                )
            }
        }

        with(detailsRv) {
            // The decoration is added to the RecyclerView just found in this view, so each
            // inflation gets one divider decorator.
            addItemDecoration(
                DividerItemDecorator(
                    com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_16
                )
            )
            adapter = detailsAdapter
            detailsAdapter.setItems(initData.detailsRows)
        }

        // The initial margins are applied here. resetPreviewState reapplies the same position
        // before each animation run.
        applyCardMargins(initData.previewCardPosition)

        // The promotion icon uses the same load-now-or-after-layout rule as the previews, with an
        // oval placeholder and a circle crop instead of rounded corners.
        val iconImageView = iconPromotionImageView.imageView
        val iconHasSizeBeforeLayout = !ViewCompat.isLaidOut(iconImageView) &&
            iconImageView.width > 0 && iconImageView.height > 0
        if (!iconHasSizeBeforeLayout && (!iconImageView.isLaidOut || iconImageView.isLayoutRequested)) {
            iconImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    val width = v.width
                    val height = v.height
                    imageLoader.load(
                        initData.iconPromotionUrl,
                        ImageLoader.LoadTarget.ImageView(iconPromotionImageView.imageView),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel(true)
                            placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
                            circleCrop()
                        }
                    )
                }
            })
        } else {
            imageLoader.load(
                initData.iconPromotionUrl,
                ImageLoader.LoadTarget.ImageView(iconPromotionImageView.imageView),
                imageLoader.makeRequest().apply {
                    resize(iconImageView.width, iconImageView.height)
                    resizeOriginalModel(true)
                    placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
                    circleCrop()
                }
            )
        }

        // The thin and the bold border both follow hasBorder.
        with(vasImageBorder) {
            isVisible = initData.hasBorder
        }
        vasImageBorderBold.isVisible = initData.hasBorder
        vasImageWrapper.setImageResource(initData.imageWrapperCardRes)

        // loadPreviewImages runs afterwards and sets the preview's visibility again: visible for
        // modes other than 3, hidden for mode 3. Its value therefore overrides the one set here.
        // Only the wrapper keeps the visibility derived from the icon URL.
        vasImageWrapper.isVisible = initData.iconPromotionUrl.isNotEmpty()
        vasImagePreview.isVisible = initData.iconPromotionUrl.isNotEmpty()

        loadPreviewImages(initData.productImagesUrls, initData.animations)
        prepareAnimations(initData.animations)
        playPreviewCardAnimation(initData.previewCardPosition)
    }

    override fun onDestroyView() {
        // Listeners go first, so the end callback raised by cancel cannot restart the loop.
        animator.removeAllListeners()
        // Cancelling after the listeners are gone stops the set without scheduling another run.
        animator.cancel()
        super.onDestroyView()
    }

    /**
     * The thin border and the single preview share the cardPreview margins, so they stay aligned.
     * The wrapper and the bold border take their own top and end margins. Example: a
     * cardPreviewMarginTop of 8 moves both the thin border and the preview, while the wrapper
     * keeps cardWrapperMarginTop.
     */
    private fun applyCardMargins(previewCardPosition: PreviewCardPosition) = with(previewCardPosition) {
        vasImageWrapper.setMarginTop(cardWrapperMarginTop)
        vasImageWrapper.setMarginEnd(cardWrapperMarginEnd)

        vasImageBorder.setMarginTop(cardPreviewMarginTop)
        vasImageBorder.setMarginEnd(cardPreviewMarginEnd)

        vasImageBorderBold.setMarginTop(cardBorderBoldMarginTop)
        vasImageBorderBold.setMarginEnd(cardBorderBoldMarginEnd)

        vasImagePreview.setMarginTop(cardPreviewMarginTop)
        vasImagePreview.setMarginEnd(cardPreviewMarginEnd)
    }

}
