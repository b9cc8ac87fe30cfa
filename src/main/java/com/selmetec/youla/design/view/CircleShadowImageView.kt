/*
 * Hosts an ImageView that fills the frame inside the padding, and draws a filled circle with a
 * drop shadow behind it. The radius attribute sets the shadow blur, and half of it sets the
 * downward shadow offset. 1.5 times the radius sets the padding that keeps the circle and its
 * shadow inside the view.
 */
package com.selmetec.youla.design.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design.R

class CircleShadowImageView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var radius = 0f

    var imageDrawable: Drawable? = null
        set(value) {
            field = value
            imageView.setImageDrawable(value)
        }
    private val paint: Paint
    val imageView = ImageView(context, attrs, defStyleAttr)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CircleShadowImageView)
            radius = typedArray.getDimension(R.styleable.CircleShadowImageView_csiv_radius, 0F)
            imageDrawable = typedArray.getDrawable(R.styleable.CircleShadowImageView_csiv_icon_src)
            typedArray.recycle()
        }

        addView(imageView)
        imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        imageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        imageView.requestLayout()

        imageView.setBackgroundColor(Color.TRANSPARENT)

        // FrameLayout skips onDraw by default; without this call the circle is not drawn.
        setWillNotDraw(false)

        // Example: a radius of 8 gives padding of 12 on each side.
        val padding = (radius + radius / 2).toInt()
        setPadding(padding, padding, padding, padding)

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.ui_divider)
        }

        // On older Android versions, shadow layers on shapes are drawn only in software, so the
        // view uses a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        paint.setShadowLayer(
            radius, 0F, radius / 2,
            ContextCompat.getColor(context, com.selmetec.youla.base.design_resources.R.color.shadow_regular)
        )

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Half of the shorter side. Example: a 100x80 view with radius 8 gives centre (40, 40) and
        // circle radius 40 - 12 = 28.
        val x = width.coerceAtMost(height) / 2
        canvas.drawCircle(x.toFloat(), x.toFloat(), (x - (radius + radius / 2).toInt()).toFloat(), paint)
        super.onDraw(canvas)
    }
}
