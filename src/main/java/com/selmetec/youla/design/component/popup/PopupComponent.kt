/*
 * Builds a modal popup dialog from optional pieces: a background, a top content area, a text
 * block, a bottom content area and a stack of buttons. Callers configure a Builder, or one of its
 * two subclasses that fill the top content with a product tile. build() turns that configuration
 * into ready views, packs them into a Data holder and hands it to the private constructor. The
 * init block inflates the popup layout, sizes the window, places each supplied view in its
 * container and wires button clicks by list position. All views are created during build(), so the
 * dialog only places them and never reads the builder again.
 */
package com.selmetec.youla.design.component.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setMarginBottomPx
import com.selmetec.youla.design.component.DistanceBadgeComponentModel
import com.selmetec.youla.design.component.ProductTileComponent
import com.selmetec.youla.design.component.ProductTileModel
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.gradient.GradientComponent
import com.selmetec.youla.design.component.popup.product.ProductTileDoubleStackComponent
import com.selmetec.youla.design.component.popup.product.ProductTileDoubleStackModel
import com.selmetec.youla.design.component.popup.product.ProductTileIconWrapperComponent
import com.selmetec.youla.design.component.popup.product.ProductTileSingleStackComponent
import com.selmetec.youla.design.component.popup.product.ProductTileSingleStackModel
import com.selmetec.youla.design.util.PopupContentViewConfigFactory
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.util.TransformMeta

/**
 * The constructor is private, so instances come only from build(). data is read only inside the
 * init block.
 */
class PopupComponent private constructor(
    context: Context,
    private val data: Data
) : Dialog(context, android.R.style.Theme_Material_Light_Dialog) {

    companion object {
        /**
         * Each finder looks up a container by id in the layout set by setContentView in init. None
         * may run before that call, because there would be no popup layout to search.
         */
        private fun findPopupRoot(component: PopupComponent): ViewGroup {
            return component.findViewById(R.id.popup_root_cl)
        }

        private fun findBackgroundContainer(component: PopupComponent): ViewGroup {
            return component.findViewById(R.id.background_container)
        }

        private fun findTopContentContainer(component: PopupComponent): ViewGroup {
            return component.findViewById(R.id.top_content_container)
        }

        private fun findTextContainer(component: PopupComponent): ViewGroup {
            return component.findViewById(R.id.text_container)
        }

        private fun findBottomContentContainer(component: PopupComponent): ViewGroup {
            return component.findViewById(R.id.bottom_content_container)
        }

        private fun findButtonsContainer(component: PopupComponent): ViewGroup {
            return component.findViewById(R.id.buttons_container)
        }

        /**
         * The button's own listener runs first and the dismiss comes after, so the listener still
         * sees the dialog showing. A button with autoDismiss false leaves closing to its listener
         * or to a cancel.
         */
        private fun handleButtonClick(button: Button, component: PopupComponent, view: View) {
            button.listener(view)
            if (button.autoDismiss) {
                component.dismiss()
            }
        }
    }

    /**
     * Both sizes feed computeDialogWidth, which init calls. Kotlin initialises properties and init
     * blocks in textual order, so these must stay declared above the init block to be set when it
     * runs.
     */
    private val horizontalMargin = 24.dpToPx
    private val maxWidth = 360.dpToPx

    /**
     * These are lazy so each lookup waits until first use, which in init comes after
     * setContentView. An eager initialiser here would run before the layout exists.
     */
    private val popupRoot by lazy { findPopupRoot(this) }
    private val backgroundContainer by lazy { findBackgroundContainer(this) }
    private val topContentContainer by lazy { findTopContentContainer(this) }
    private val textContainer by lazy { findTextContainer(this) }
    private val bottomContentContainer by lazy { findBottomContentContainer(this) }
    private val buttonsContainer by lazy { findButtonsContainer(this) }


    /**
     * Open so the product tile builders can add setters that fill the top content. Every setter
     * returns this for chaining. A later call to the same setter overwrites the earlier value,
     * except addButton, which appends.
     */
    open class Builder(private val context: Context) {

        /**
         * Applied to any Content.View given as top or bottom content, before its height is read.
         */
        private val contentViewConfigFactory = PopupContentViewConfigFactory()
        private var background: Background? = null

        /**
         * When set, this layout replaces the standard text block entirely, and the Texts values
         * are not applied to it.
         */
        private var textBlockLayoutResId: Int? = null

        /**
         * This one flag drives both back-press cancelling and cancelling on an outside touch.
         */
        private var cancellable: Boolean = true

        private var topContent: Content? = null
        private var bottomContent: Content? = null

        private var texts: Texts = Texts()
        private val buttons = mutableListOf<Button>()

        private var onDismissListener: DialogInterface.OnDismissListener? = null
        private var onCancelListener: DialogInterface.OnCancelListener? = null

        /**
         * Only a CloudGradient produces a view. A null background yields null, and the background
         * container then stays as inflated. Without clouds the gradient view is returned alone;
         * with clouds, both views go into a FrameLayout.
         */
        private fun createBackgroundView(): View? {
            return when (val local = background) {
                is Background.CloudGradient -> {
                    GradientComponent(context).also { background ->
                        background.setGradient(local.gradient)
                    }.let { gradientView ->
                        if (!local.useClouds) {
                            return@let gradientView
                        }

                        // The gradient is added first and the cloud image second, so the cloud
                        // mask draws on top of the gradient.
                        val frameLayout = FrameLayout(context)
                        frameLayout.addView(gradientView)

                        val cloudView = ImageView(context)
                        // The cloud mask is tinted with the ui_foreground colour, resolved against
                        // the current theme.
                        cloudView.imageTintList = ResourcesCompat.getColorStateList(
                            cloudView.resources,
                            com.selmetec.youla.base.design_resources.R.color.ui_foreground,
                            cloudView.context.theme
                        )
                        cloudView.setImageResource(com.selmetec.youla.base.design_resources.R.drawable.bg_popup_cloud_mask)

                        frameLayout.addView(cloudView)

                        frameLayout
                    }
                }

                else -> null
            }
        }

        /**
         * An override layout is inflated and returned as-is, skipping all the text handling below.
         */
        private fun createTextsView(): View {
            textBlockLayoutResId?.let { resId ->
                return View.inflate(context, resId, null)
            }

            return View.inflate(context, R.layout.popup_text_layout, null).also { view ->
                val hasDescription = texts.description != null

                // Each text view is made visible only when its value is non-null. An absent value
                // leaves that view with the visibility the layout gives it, while an empty title
                // or description still shows.
                texts.title?.let { title ->
                    view.findViewById<TextComponent>(R.id.title_tc).apply {
                        isVisible = true
                        text = title
                        // The title's bottom gap depends on whether a description exists: 8 dp
                        // with one, 0 without, so a lone title has no trailing space.
                        setMarginBottomPx(if (hasDescription) 8.dpToPx else 0)
                    }
                }

                texts.description?.let { description ->
                    view.findViewById<TextComponent>(R.id.description_tc).apply {
                        isVisible = true
                        text = description
                    }
                }

                texts.descriptionAccent?.let { accent ->
                    view.findViewById<TextComponent>(R.id.description_accent_tc).apply {
                        isVisible = true
                        text = accent
                    }
                }

                // Legal text alone must also be non-blank, so a legal string of only spaces stays
                // hidden.
                texts.legal?.let { legal ->
                    if (legal.isNotBlank()) {
                        view.findViewById<TextComponent>(R.id.legal_tc).apply {
                            isVisible = true
                            text = legal
                        }
                    }
                }
            }
        }

        /**
         * Returns the view plus an optional height, which init uses to fix the container's size.
         */
        private fun createTopContentView(): Pair<View?, Int?> {
            return createContentView(topContent)
        }

        private fun createBottomContentView(): Pair<View?, Int?> {
            return createContentView(bottomContent)
        }

        /**
         * Null content gives no view and no height. Resource, Drawable and Bitmap content each
         * become a new ImageView with no height, so their container is left unconstrained. Spinner
         * and Layout content are inflated and measured, and their measured height is returned.
         */
        private fun createContentView(content: Content?): Pair<View?, Int?> {
            return when (content) {
                null -> null to null

                is Content.View -> {
                    // The factory is applied before measuredHeight is read. A view never measured
                    // reports 0, which takeIf turns into null so no height is forced. For example,
                    // a view already measured at 240 px yields 240, while an unmeasured one yields
                    // null.
                    with(content.view) {
                        contentViewConfigFactory.apply(this)
                        this to measuredHeight.takeIf { height -> height > 0 }
                    }
                }

                is Content.Resource -> {
                    ImageView(context).let { imageView ->
                        imageView.setImageResource(content.id)
                        imageView to null
                    }
                }

                is Content.Drawable -> {
                    ImageView(context).let { imageView ->
                        imageView.setImageDrawable(content.drawable)
                        imageView to null
                    }
                }

                is Content.Bitmap -> {
                    ImageView(context).let { imageView ->
                        imageView.setImageBitmap(content.bitmap)
                        imageView to null
                    }
                }

                is Content.Spinner -> {
                    // Passing the UNSPECIFIED mode constant as both specs measures the view with
                    // no bound. measuredHeight is then the height the spinner layout asks for.
                    View.inflate(context, R.layout.popup_spinner_layout, null).let { spinnerView ->
                        spinnerView.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        spinnerView to spinnerView.measuredHeight
                    }
                }

                is Content.Layout -> {
                    // This uses the same unbounded measure as the spinner. A measured height of 0
                    // is passed on as 0 rather than dropped to null.
                    View.inflate(context, content.id, null).apply {
                        measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    }.let { view ->
                        view to view.measuredHeight
                    }
                }
            }
        }

        /**
         * Always returns a LinearLayout, which is simply empty when there are no buttons. Each
         * button is inserted at its list index, keeping child order equal to list order for the
         * click wiring in init.
         */
        private fun createButtonsView(): ViewGroup? {
            return LinearLayout(context).also { buttonsContainer ->
                buttonsContainer.orientation = LinearLayout.VERTICAL
                buttonsContainer.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                buttons.forEachIndexed { index, button ->
                    val buttonView = View.inflate(context, R.layout.popup_button_layout, null)
                    // If the inflated button lacks button_tc, its text is left unset but the view
                    // is still added, so positions stay aligned with the list.
                    buttonView.findViewById<TextComponent>(R.id.button_tc)?.let { buttonTextComponent ->
                        buttonTextComponent.setComponentTextStyle(
                            if (button.type == Button.Type.PRIMARY) {
                                // Primary buttons take TITLE_2; secondary ones fall through to
                                // TITLE_1.
                                TextStyle.TITLE_2
                            } else {
                                TextStyle.TITLE_1
                            }
                        )
                        buttonTextComponent.text = button.text
                    }

                    buttonsContainer.addView(
                        buttonView,
                        index
                    )
                }
            }
        }

        /**
         * Buttons appear top to bottom in the order they are added, and none can be removed once
         * added.
         */
        fun addButton(button: Button): Builder {
            buttons.add(button)
            return this
        }

        fun setBackground(background: Background): Builder {
            this.background = background
            return this
        }

        /**
         * Alias for setTopContent, which the product tile builders use to place their tile.
         */
        fun setContent(content: Content?): Builder = setTopContent(content)

        fun setTopContent(content: Content?): Builder {
            this.topContent = content
            return this
        }

        fun setBottomContent(content: Content?): Builder {
            this.bottomContent = content
            return this
        }

        fun setTexts(texts: Texts): Builder {
            this.texts = texts
            return this
        }

        fun overrideTextBlock(@LayoutRes textLayoutId: Int): Builder {
            this.textBlockLayoutResId = textLayoutId
            return this
        }

        fun setCancellable(isCancellable: Boolean): Builder {
            this.cancellable = isCancellable
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            this.onDismissListener = listener
            return this
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            this.onCancelListener = listener
            return this
        }

        /**
         * Content views are created first, then the background, texts and buttons, all for this
         * one dialog. The dismiss and cancel listeners are attached right after construction,
         * before the dialog is returned to the caller.
         */
        fun build(): PopupComponent {
            val (topContentView, topContentHeight) = createTopContentView()
            val (bottomContentView, bottomContentHeight) = createBottomContentView()
            return PopupComponent(
                context,
                Data(
                    backgroundView = createBackgroundView(),
                    topContentView = topContentView,
                    topContentHeight = topContentHeight,
                    textsView = createTextsView(),
                    bottomContentView = bottomContentView,
                    bottomContentHeight = bottomContentHeight,
                    buttonsView = createButtonsView(),
                    isCancellable = cancellable,
                    buttons = buttons
                )
            ).also { component ->
                component.setOnDismissListener(onDismissListener)
                component.setOnCancelListener(onCancelListener)
            }
        }
    }

    class ProductTileBuilder(
        private val context: Context
    ) : Builder(context) {

        /**
         * Puts a product tile in the top content, replacing any earlier top content. The favourite
         * icon shows only when favoriteImage is given. A distance badge is built only when
         * distanceBadgeText is non-null, so isDistanceIconVisible has no effect without that text.
         */
        fun setProductTile(
            title: String,
            price: String,
            oldPrice: String,
            productImage: (ImageView, TransformMeta?) -> Unit,

            isPayment: Boolean = false,
            isVerified: Boolean = false,

            favoriteImage: ((ImageView, TransformMeta?) -> Unit)? = null,

            distanceBadgeText: String? = null,
            isDistanceIconVisible: Boolean = false,

            discountBadgeText: String? = null,
            isBordered: Boolean = false,

            iconImage: ((ImageView, TransformMeta?) -> Unit)? = null,
        ): ProductTileBuilder {
            setContent(
                Content.View(
                    ProductTileComponent(context).also { productTileComponent ->
                        productTileComponent.update(
                            ProductTileModel(
                                name = title,
                                price = price,
                                oldPrice = oldPrice,
                                productImage = productImage,
                                isPaymentIconVisible = isPayment,
                                isVerifiedIconVisible = isVerified,
                                isFavoriteIconVisible = favoriteImage != null,
                                favoriteImage = favoriteImage,
                                distanceBadge = distanceBadgeText?.let { text ->
                                    DistanceBadgeComponentModel(
                                        text = text,
                                        isIconVisible = isDistanceIconVisible
                                    )
                                },
                                discountBadgeText = discountBadgeText,
                                isBordered = isBordered
                            )
                        )
                    }.let { productTileComponentView ->
                        if (iconImage == null) {
                            // Without iconImage the bare tile becomes the content. With one, the
                            // wrapper below holds the tile and sets the icon.
                            productTileComponentView
                        } else {
                            ProductTileIconWrapperComponent(context).also { component ->
                                component.setProductTile(productTileComponentView)
                                component.setIconImage(iconImage)
                            }
                        }
                    }
                )
            )
            return this
        }
    }

    class ProductTileStackBuilder(
        private val context: Context
    ) : Builder(context) {

        /**
         * Replaces the top content with a single-stack tile. Here image may be null, unlike in the
         * double stack.
         */
        fun setProductTileSingleStack(
            image: ((ImageView, TransformMeta) -> Unit)?,
            @ColorInt startGradientColor: Int
        ): ProductTileStackBuilder {
            setContent(
                Content.View(
                    ProductTileSingleStackComponent(context).apply {
                        update(
                            ProductTileSingleStackModel(
                                image = image,
                                startGradientColor = startGradientColor
                            )
                        )
                    }
                )
            )
            return this
        }

        /**
         * Replaces the top content with a double-stack tile that uses both gradient colours.
         */
        fun setProductTileDoubleStack(
            image: (ImageView, TransformMeta?) -> Unit,
            @ColorInt startGradientColor: Int,
            @ColorInt endGradientColor: Int,
        ): ProductTileStackBuilder {
            setContent(
                Content.View(
                    ProductTileDoubleStackComponent(context).apply {
                        update(
                            ProductTileDoubleStackModel(
                                image = image,
                                startGradientColor = startGradientColor,
                                endGradientColor = endGradientColor
                            )
                        )
                    }
                )
            )
            return this
        }
    }

    /**
     * The defaults give a secondary button that closes the popup and does nothing else on click.
     */
    class Button(
        val text: String,
        val type: Type = Type.SECONDARY,
        val autoDismiss: Boolean = true,
        val listener: (View) -> Unit = {}
    ) {
        enum class Type { PRIMARY, SECONDARY }
    }

    /**
     * Only CloudGradient exists. useClouds defaults to false, which gives a plain gradient.
     */
    sealed class Background {
        class CloudGradient(
            val gradient: Gradient,
            val useClouds: Boolean = false
        ): Background()
    }

    /**
     * createContentView turns each variant into a view. View, Spinner and Layout can carry a
     * height; the image variants never do.
     */
    sealed class Content {
        class View(val view: android.view.View) : Content()
        class Spinner : Content()
        class Resource(@DrawableRes val id: Int) : Content()
        /**
         * drawable is nullable; a null value gives an ImageView with no image.
         */
        class Drawable(val drawable: android.graphics.drawable.Drawable?) : Content()
        class Bitmap(val bitmap: android.graphics.Bitmap) : Content()
        class Layout(@LayoutRes val id: Int) : Content()
    }

    /**
     * Every field is optional; createTextsView decides which of them become visible.
     */
    class Texts(
        val title: String? = null,
        val description: String? = null,
        val descriptionAccent: String? = null,
        val legal: String? = null
    )

    /**
     * A height, when present, becomes both the minimum and the maximum height of the matching
     * content container.
     */
    class Data(
        val backgroundView: View? = null,

        val topContentView: View? = null,
        val textsView: View? = null,

        val bottomContentView: View? = null,

        val topContentHeight: Int? = null,
        val bottomContentHeight: Int? = null,

        val buttonsView: ViewGroup? = null,
        val isCancellable: Boolean = true,
        val buttons: List<Button> = emptyList()
    )

    init {
        /**
         * This must come before setContentView, since window features can only be requested before
         * content is added.
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_component_layout)

        /**
         * Clips all children, including the background view, to the root's outline.
         */
        popupRoot.clipToOutline = true

        /**
         * The transparent window background leaves only the popup layout visible. The width is the
         * clamped value from computeDialogWidth, and the height wraps the content.
         */
        window?.setBackgroundDrawableResource(com.selmetec.youla.base.design_resources.R.color.transparent)
        window?.setLayout(computeDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

        setCancelable(data.isCancellable)
        setCanceledOnTouchOutside(data.isCancellable)

        /**
         * The background container is shown only when a background view exists.
         */
        data.backgroundView?.let { backgroundView ->
            backgroundContainer.apply {
                isVisible = true
                addView(backgroundView)
            }
        }

        data.topContentView?.let { view ->
            topContentContainer.apply {
                isVisible = true
                // Clears whatever the inflated layout placed in the container, so only the
                // supplied view remains.
                removeAllViewsInLayout()
                addView(view)

                // Setting the match-constraint maximum and the minimum to the same value pins the
                // container height. For example, a height of 300 px gives min 300 and max 300.
                // Reassigning layoutParams makes the view pick up the edited params.
                data.topContentHeight?.let { height ->
                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                        lp.matchConstraintMaxHeight = height
                        layoutParams = lp
                        minimumHeight = height
                    }
                }
            }
        }

        /**
         * Unlike the content containers, the text container is not switched visible here.
         */
        data.textsView?.let { textsView ->
            textContainer.addView(textsView)
        }

        /**
         * Handled the same way as the top content, with its own height.
         */
        data.bottomContentView?.let { view ->
            bottomContentContainer.apply {
                isVisible = true
                removeAllViewsInLayout()
                addView(view)

                data.bottomContentHeight?.let { height ->
                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                        lp.matchConstraintMaxHeight = height
                        layoutParams = lp
                        minimumHeight = height
                    }
                }
            }
        }

        data.buttonsView?.let { buttonsView ->
            buttonsContainer.addView(buttonsView)
            // Button views are matched to their models by position
            data.buttons.forEachIndexed { index, button ->
                buttonsView.getChildAt(index)?.setOnClickListener { view ->
                    handleButtonClick(button, this@PopupComponent, view)
                }
            }
        }
    }

    /**
     * Subtracts a margin on each side and clamps the result to maxWidth. For example, with
     * horizontalMargin 72 px and maxWidth 1080 px, a 1080 px screen gives 1080 - 144 = 936, which
     * is under the cap and used as-is. A 1600 px screen gives 1456, so 1080 is used.
     */
    @SuppressLint("ResourceType")
    private fun computeDialogWidth(): Int {
        val width = context.resources.displayMetrics.widthPixels - horizontalMargin * 2
        return when {
            width > maxWidth -> maxWidth
            else -> width
        }
    }
}
