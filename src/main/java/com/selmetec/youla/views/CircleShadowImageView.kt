/*
 * Draws a shadowed circle behind an ImageView that fills this FrameLayout. initialize reads the
 * shadow radius and pads the layout by one and a half times it, which keeps the image inside the
 * circle. It also builds a paint whose shadow is offset downward. onDraw paints the circle before
 * the children are drawn over it.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selmetec.youla.core.R

class CircleShadowImageView @JvmOverloads constructor(
    context: Context,
    val attrSet: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : FrameLayout(context, attrSet, defStyleAttr) {
    /**
     * Built with the container's attributes and style, so image attributes set in XML also reach
     * the inner ImageView.
     */
    val imageView: ImageView =
        ImageView(context, attrSet, defStyleAttr)

    private lateinit var paint: Paint

    private var shadowRadius = 0f

    init {
        initialize()
    }

    fun initialize() {
        if (attrSet != null) {
            context.obtainStyledAttributes(attrSet, R.styleable.CircleShadowImageView).apply {
                shadowRadius =
                    getDimension(R.styleable.CircleShadowImageView_csiv_radius, 0f)
                recycle()
            }
        }
        addView(imageView)
        // addView gives the child default layout params, which are then set to MATCH_PARENT so the
        // image fills the padded area.
        imageView.layoutParams.width = LayoutParams.MATCH_PARENT
        imageView.layoutParams.height = LayoutParams.MATCH_PARENT
        imageView.requestLayout()
        imageView.setBackgroundColor(Color.TRANSPARENT)
        setWillNotDraw(false)
        val padding = (shadowRadius + (shadowRadius / 2)).toInt()
        setPadding(padding, padding, padding, padding)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(ContextCompat.getColor(context, R.color.separator))
        // Shadow layers on shapes need software rendering, because hardware-accelerated canvases
        // before API 28 ignore them.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        paint.setShadowLayer(
            shadowRadius,
            0f,
            shadowRadius / 2,
            ContextCompat.getColor(context, R.color.shadow)
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cX = (Math.min(width, height) / 2).toFloat()
        val cY = (Math.min(width, height) / 2).toFloat()
        // The circle is centred in the top-left square of side min(width, height) and inset by the
        // padding. For example, a 100x80 view with shadowRadius 8 gets padding 12, centre (40, 40)
        // and radius 28.
        val radius = (cY - (shadowRadius + (shadowRadius / 2)).toInt())

        canvas.drawCircle(
            cX,
            cY,
            radius,
            paint
        )
        super.onDraw(canvas)
    }
}
