/*
 * Draws one card of the product stack as a rounded background with top and bottom rounded frames
 * inside. The side decides which corners are rounded, start corners for LEFT and end corners for
 * RIGHT, on both inner frames and a new background drawable. The init block reads the XML
 * attributes into a model and passes it to update, which sets the colors and then the side. Later
 * update calls follow the same path.
 */
package com.selmetec.youla.design.component.popup.product

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.design_resources.R as YdsR
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.component.RoundedFrameComponent
import com.selmetec.youla.design.util.OutlineProviderFactory

class ProductTileStackCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These lookups work only because init inflates the layout before update first reaches them.
     */
    private val topRf by lazy { findTopRf() }
    private val bottomRf by lazy { findBottomRf() }
    private val cornerRadiusDp: Float = 8.dpToPxF

    @ColorInt
    var topColor: Int = Color.WHITE
        set(value) {
            field = value
            // White counts as unset: it is stored, but the frame's background is not changed, so
            // an earlier color stays visible. bottomColor follows the same rule.
            if (value != Color.WHITE) {
                topRf.setBackgroundColor(value)
            }
        }

    @ColorInt
    var bottomColor: Int = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                bottomRf.setBackgroundColor(value)
            }
        }

    init {
        View.inflate(context, R.layout.product_tile_stack_card_component, this)
        outlineProvider = OutlineProviderFactory.outlineProviderDefault

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.ProductTileStackCardComponent,
                0,
                0
            )
            .applyAttributes()
    }

    private fun TypedArray.applyAttributes() {
        update(
            ProductStackCardModel(
                topColor = getColor(R.styleable.ProductTileStackCardComponent_yds_top_color, Color.WHITE),
                bottomColor = getColor(R.styleable.ProductTileStackCardComponent_yds_bottom_color, Color.WHITE),
                side = getInt(
                    R.styleable.ProductTileStackCardComponent_yds_side,
                    -1
                ).let { side ->
                    when (side) {
                        // A missing attribute reads as -1, and that or any value matching neither
                        // attrId falls to RIGHT.
                        ProductStackCardSide.LEFT.attrId -> ProductStackCardSide.LEFT
                        ProductStackCardSide.RIGHT.attrId -> ProductStackCardSide.RIGHT
                        else -> ProductStackCardSide.RIGHT
                    }
                }
            )
        )

        recycle()
    }

    private fun findTopRf() = findViewById<RoundedFrameComponent>(R.id.top_rf)

    private fun findBottomRf() = findViewById<RoundedFrameComponent>(R.id.bottom_rf)

    fun setSide(side: ProductStackCardSide) {
        // For LEFT the start corners get cornerRadiusDp and the end corners 0; for RIGHT this is
        // reversed, so only top-end and bottom-end are rounded.
        topRf.setTopStartCornerDp(if (side == ProductStackCardSide.LEFT) cornerRadiusDp else 0f)
        bottomRf.setBottomStartCornerDp(if (side == ProductStackCardSide.LEFT) cornerRadiusDp else 0f)
        topRf.setTopEndCornerDp(if (side == ProductStackCardSide.LEFT) 0f else cornerRadiusDp)
        bottomRf.setBottomEndCornerDp(if (side == ProductStackCardSide.LEFT) 0f else cornerRadiusDp)

        // The background gets the same pattern, but toInt drops any fraction, so 10.5 becomes a
        // radius of 10.
        applyCornerRadii(
            topStartCornerDp = if (side == ProductStackCardSide.LEFT) cornerRadiusDp.toInt() else 0,
            topEndCornerDp = if (side == ProductStackCardSide.LEFT) 0 else cornerRadiusDp.toInt(),
            bottomStartCornerDp = if (side == ProductStackCardSide.LEFT) cornerRadiusDp.toInt() else 0,
            bottomEndCornerDp = if (side == ProductStackCardSide.LEFT) 0 else cornerRadiusDp.toInt()
        )
    }

    private fun applyCornerRadii(
        topStartCornerDp: Int,
        topEndCornerDp: Int,
        bottomStartCornerDp: Int,
        bottomEndCornerDp: Int
    ) {
        // Each call builds a new drawable that replaces the whole background, filled with
        // unthemed_foreground.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(context.getColorCompat(YdsR.color.unthemed_foreground))
            // GradientDrawable takes x,y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so start values fill the left slots and end values the
            // right.
            cornerRadii = floatArrayOf(
                topStartCornerDp.toFloat(),
                topStartCornerDp.toFloat(),
                topEndCornerDp.toFloat(),
                topEndCornerDp.toFloat(),
                bottomEndCornerDp.toFloat(),
                bottomEndCornerDp.toFloat(),
                bottomStartCornerDp.toFloat(),
                bottomStartCornerDp.toFloat()
            )
        }
        background = drawable
    }

    fun update(model: ProductStackCardModel) {
        // The colors go to the inner frames, while setSide replaces only this view's background,
        // so these calls do not undo each other.
        topColor = model.topColor
        bottomColor = model.bottomColor
        setSide(model.side)
    }
}
