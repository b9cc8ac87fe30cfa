/*
 * A ConstraintLayout that shows a center card, with two stacked cards on each side. The center
 * card gets a rounded background and the highest elevation. Side cards are tinted from a start and
 * an end color, each passed through an alpha color strategy before it becomes a card's top color.
 * The start color goes to the left first and right second cards; the end color goes to the right
 * first and left second cards, so the two sides mirror each other. Colors are read from XML
 * attributes during construction and can later be replaced through update. Child views are found
 * lazily, on first access after inflation.
 */
package com.selmetec.youla.design.component.popup.product

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.util.OutlineProviderFactory
import com.selmetec.youla.design.util.TransformMeta
import com.selmetec.youla.design.util.color.AlphaColorStrategy

class ProductTileDoubleStackComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Opacity factor handed to the color strategy that derives card colors.
     */
    private val alpha = 0.16
    private val colorStrategy = AlphaColorStrategy(alpha)

    @ColorInt
    var startGradientColor: Int = -1
    set(value) {
        field = value
        if (value != -1) {
            rightSecondCard.topColor = value.toStrategyColor()
            leftFirstCard.topColor = value.toStrategyColor()
        }
    }

    @ColorInt
    var endGradientColor: Int = -1
    set(value) {
        field = value
        if (value != -1) {
            rightFirstCard.topColor = value.toStrategyColor()
            leftSecondCard.topColor = value.toStrategyColor()
        }
    }

    @ColorInt
    private fun Int.toStrategyColor(): Int {
        return colorStrategy.get(listOf(this)).first()
    }

    // Layout sizes
    private val imageCornerRadius = 8.dpToPxF
    /**
     * Elevations decrease from center (12dp) to first cards (8dp) to second cards (4dp), so cards
     * draw in that order front to back.
     */
    private val centerElevation = 12.dpToPxF
    private val firstCardElevation = 8.dpToPxF
    private val secondCardElevation = 4.dpToPxF

    /**
     * These getters read Lazy holders declared further down. The holders exist before init runs,
     * and their lookups execute on first access, after inflation.
     */
    private val leftFirstCard: ProductTileStackCardComponent
        get() = leftFirstCardLazy.value
    private val leftSecondCard: ProductTileStackCardComponent
        get() = leftSecondCardLazy.value
    private val rightFirstCard: ProductTileStackCardComponent
        get() = rightFirstCardLazy.value
    private val rightSecondCard: ProductTileStackCardComponent
        get() = rightSecondCardLazy.value

    private val centerCard: ViewGroup
        get() = centerCardLazy.value

    private val titleShimmer: FrameLayout
        get() = titleShimmerLazy.value

    private val descriptionShimmer: ViewGroup
        get() = descriptionShimmerLazy.value

    private val imageIv: ImageView
        get() = imageIvLazy.value

    private val imageTransformMeta: TransformMeta
        get() = imageTransformMetaLazy.value

    private val rightFirstCardLazy = lazy {
        this.findViewById<ProductTileStackCardComponent>(R.id.right_first_card)
    }
    private val rightSecondCardLazy = lazy {
        this.findViewById<ProductTileStackCardComponent>(R.id.right_second_card)
    }

    private val leftFirstCardLazy = lazy {
        this.findViewById<ProductTileStackCardComponent>(R.id.left_first_card)
    }
    private val leftSecondCardLazy = lazy {
        this.findViewById<ProductTileStackCardComponent>(R.id.left_second_card)
    }

    private val centerCardLazy = lazy {
        this.findViewById<ViewGroup>(R.id.center_card_rf)
    }

    private val titleShimmerLazy = lazy {
        this.findViewById<FrameLayout>(R.id.title_rf)
    }

    private val descriptionShimmerLazy = lazy {
        this.findViewById<ViewGroup>(R.id.description_rf)
    }

    private val imageIvLazy = lazy {
        this.findViewById<ImageView>(R.id.image_iv)
    }

    /**
     * Rounds only the two top corners, with the same 8dp radius. The `!!` throws if the
     * placeholder drawable cannot be loaded.
     */
    private val imageTransformMetaLazy = lazy {
        TransformMeta(
            cornerRadius = imageCornerRadius,
            isStartTopCorner = true,
            isEndTopCorner = true,
            placeholder = ContextCompat.getDrawable(context,
                com.selmetec.youla.base.design_resources.R.drawable.ripple_product_tile_placeholder)!!
        )
    }

    init {
        // Must run before any card or image access, because every lazy lookup searches the views
        // inflated here.
        View.inflate(context, R.layout.product_tile_double_stack_component, this)
        // Lets children and their shadows draw outside their parent's bounds.
        clipChildren = false
        centerCard.apply {
            background = GradientDrawable().apply {
                cornerRadius = 8.dpToPxF
                shape = GradientDrawable.RECTANGLE
                setColor(context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.unthemed_foreground))
            }
            elevation = centerElevation
            outlineProvider = OutlineProviderFactory.getOutlineProviderDefault()
        }
        rightFirstCard.elevation = firstCardElevation
        leftFirstCard.elevation = firstCardElevation
        rightSecondCard.elevation = secondCardElevation
        leftSecondCard.elevation = secondCardElevation
        // Gives the image and shimmers the center card's Z through translationZ, so among siblings
        // they are not drawn beneath it.
        listOf(imageIv, titleShimmer, descriptionShimmer).forEach { view ->
            view.translationZ = centerElevation
        }
        // With null attrs or unset attributes the colors default to -1, so the setters leave the
        // cards untouched.
        val cardAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProductTileDoubleStackComponent, 0, 0)
        applyStyledAttributes(cardAttributes)
    }

    /**
     * Builds a model with no image from the read colors, applies it, then recycles the TypedArray.
     */
    private fun applyStyledAttributes(attrs: TypedArray) {
        val model = ProductTileDoubleStackModel(
            image = null,
            startGradientColor = attrs.getColor(R.styleable.ProductTileDoubleStackComponent_yds_start_gradient_color, -1),
            endGradientColor = attrs.getColor(R.styleable.ProductTileDoubleStackComponent_yds_end_gradient_color, -1)
        )
        update(model)
        attrs.recycle()
    }

    /**
     * Hands the image view and the top-rounded transform to a caller-supplied loader.
     */
    fun setImage(callback: (ImageView, TransformMeta?) -> Unit) {
        callback.invoke(imageIv, imageTransformMeta)
    }

    /**
     * A null image keeps the current picture. Both colors are always reassigned, and -1 leaves the
     * cards as they were.
     */
    fun update(model: ProductTileDoubleStackModel) {
        model.image?.let(::setImage)
        startGradientColor = model.startGradientColor
        endGradientColor = model.endGradientColor
    }
}
