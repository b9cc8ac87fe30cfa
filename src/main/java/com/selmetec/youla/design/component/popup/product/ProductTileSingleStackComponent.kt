/*
 * Builds a stacked product tile: a rounded center card holding an image and two shimmer views,
 * with two side cards behind it at lower elevations. A color strategy turns startGradientColor
 * into a list whose first and second entries tint the side cards and whose third colors the image
 * placeholder. The init block inflates the layout, styles the cards, then passes the XML color
 * through update. Callers later supply the image through update or setImage, which hands them the
 * ImageView and a newly built TransformMeta.
 */
package com.selmetec.youla.design.component.popup.product

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.design_resources.R as YdsR
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.util.OutlineProviderFactory
import com.selmetec.youla.design.util.PlaceholderFactory
import com.selmetec.youla.design.util.TransformMeta
import com.selmetec.youla.design.util.color.StackedPopupColorStrategy
import com.selmetec.youla.design.util.ktx.second
import com.selmetec.youla.design.util.ktx.third

class ProductTileSingleStackComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Each view is found on first access, so none may be read before init inflates the layout.
     */
    private val rightFirstCard by lazy { findRightFirstCard() }
    private val rightSecondCard by lazy { findRightSecondCard() }
    private val centerCard by lazy { findCenterCard() }

    private val titleShimmer by lazy { findTitleShimmer() }
    private val descriptionShimmer by lazy { findDescriptionShimmer() }
    private val imageIv by lazy { findImageIv() }
    private val colorStrategy = StackedPopupColorStrategy()
    private val placeholderFactory = PlaceholderFactory()
    /**
     * Elevations fall from 12 to 8 to 4 in dp-based units, so the center card sits above the first
     * right card, which sits above the second.
     */
    private val imageCornerRadius = 8.dpToPxF
    private val centerCardElevation = 12.dpToPxF
    private val rightFirstCardElevation = 8.dpToPxF
    private val rightSecondCardElevation = 4.dpToPxF
    /**
     * This is built on each read. Its placeholder color takes the current startGradientColor value.
     */
    private val imageTransformMeta: TransformMeta get() = createImageTransformMeta()

    @ColorInt
    var startGradientColor: Int = Color.WHITE
        set(value) {
            field = value
            // White is the default and is not passed on: setting white stores it but leaves the
            // cards' earlier top colors in place.
            if (value != Color.WHITE) {
                rightFirstCard.topColor = colorStrategy.get(listOf(value)).first()
                // The field was assigned just above, so startGradientColor equals value here. The
                // one-color list gives the second card the strategy's second entry.
                rightSecondCard.topColor = colorStrategy.get(listOf(startGradientColor)).second()
            }
        }

    init {
        // Inflation must come first, because every lazy lookup below depends on the children it
        // adds.
        View.inflate(context, R.layout.product_tile_single_stack_component, this)
        clipChildren = false
        centerCard.background = GradientDrawable().apply {
            cornerRadius = 8.dpToPxF
            shape = GradientDrawable.RECTANGLE
            setColor(context.getColorCompat(YdsR.color.unthemed_foreground))
        }
        centerCard.elevation = centerCardElevation
        centerCard.outlineProvider = OutlineProviderFactory.outlineProviderDefault
        rightFirstCard.elevation = rightFirstCardElevation
        rightSecondCard.elevation = rightSecondCardElevation
        // Gives the image and shimmer views a translationZ equal to the center card's elevation,
        // so they are not drawn beneath the raised card.
        listOf(imageIv, titleShimmer, descriptionShimmer).forEach {
            it.translationZ = centerCardElevation
        }

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.ProductTileSingleStackComponent,
                0,
                0
            )
            .applyAttributes()
    }

    private fun TypedArray.applyAttributes() {
        // The model has no image, so update applies only the XML color, which defaults to white
        // and so leaves the cards untouched.
        update(
            ProductTileSingleStackModel(
                image = null,
                startGradientColor = getColor(
                    R.styleable.ProductTileSingleStackComponent_yds_start_gradient_color,
                    Color.WHITE
                )
            )
        )

        // Recycled after getColor, because the array must not be read once it is recycled.
        recycle()
    }

    private fun findRightFirstCard() =
        findViewById<ProductTileStackCardComponent>(R.id.right_first_card)

    private fun findRightSecondCard() =
        findViewById<ProductTileStackCardComponent>(R.id.right_second_card)

    private fun findCenterCard() =
        findViewById<ViewGroup>(R.id.center_card_rf)

    private fun findTitleShimmer() =
        findViewById<FrameLayout>(R.id.title_rf)

    private fun findDescriptionShimmer() =
        findViewById<ViewGroup>(R.id.description_rf)

    private fun findImageIv() =
        findViewById<ImageView>(R.id.image_iv)

    /**
     * The caller loads into the view. Each call gets a transform meta for the current color.
     */
    fun setImage(callback: (ImageView, TransformMeta) -> Unit) {
        callback(imageIv, imageTransformMeta)
    }

    /**
     * All four image corners use imageCornerRadius, but the placeholder gets that radius only for
     * start-top and end-bottom. Its color is the strategy's third entry for startGradientColor.
     */
    private fun createImageTransformMeta() =
        TransformMeta(
            cornerRadius = imageCornerRadius,
            isStartTopCorner = true,
            isEndTopCorner = true,
            isStartBottomCorner = true,
            isEndBottomCorner = true,
            placeholder = placeholderFactory.get(
                0,
                color = colorStrategy.get(listOf(startGradientColor)).third(),
                startTopCornerRadius = imageCornerRadius,
                endBottomCornerRadius = imageCornerRadius
            )
        )

    /**
     * The color is assigned before the image runs. The placeholder takes the color as it stands at
     * that moment.
     */
    fun update(model: ProductTileSingleStackModel) {
        startGradientColor = model.startGradientColor
        // A null image leaves whatever was already loaded into imageIv untouched.
        model.image?.let { setImage(it) }
    }
}
