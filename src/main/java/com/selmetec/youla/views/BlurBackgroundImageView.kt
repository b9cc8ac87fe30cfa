/*
 * An image view that paints a blurred, enlarged copy of its bitmap behind the image whenever the
 * scaled image does not cover the view, or always when forceBlur is set. A new drawable starts a
 * fresh render, while a layout change only repositions the existing background unless there is
 * none and none is running. The blur runs on the computation scheduler with RenderScript, holding
 * the view's lock, and the result is applied on the main thread before listeners are told.
 * Detaching cancels the job and frees RenderScript, which is rebuilt lazily. drawOnBitmap composes
 * the same layers into an offscreen bitmap.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.selmetec.youla.utils.rx.isNullOrDisposed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BlurBackgroundImageView : AppCompatImageView {

    /**
     * ScriptIntrinsicBlur accepts radii up to 25, so this is its strongest blur.
     */
    private val RADIUS = 25f
    /**
     * Both source sides are integer-divided by this, e.g. 1000x750 becomes 40x30; a side under 25
     * px gives 0, createBitmap throws, and the error callback fires.
     */
    private val DOWNSCALE: Int = 25

    /**
     * Held in vars so releaseRenderScript can swap in fresh lazies; the getters below always read
     * the current one.
     */
    private var rsLazy = lazy { RenderScript.create(context) }
    private var blurScriptLazy = lazy { ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)) }
    private val rs: RenderScript get() = rsLazy.value
    private val blurScript: ScriptIntrinsicBlur get() = blurScriptLazy.value

    private var listener: BlurRenderingCompleteListener? = null
    private var makeBlurDisposable: Disposable? = null
    private var blurBgDrawable: BitmapDrawable? = null
    /**
     * Scratch buffer reused by getValue to avoid allocating on every read.
     */
    private val mMatrixValues = FloatArray(9)
    private var blurBgMatrix: Matrix = Matrix()
    private var showImage: Boolean = true

    /**
     * Lets subclasses blur even when the image already covers the view.
     */
    protected var forceBlur: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setListener(listener: BlurRenderingCompleteListener?) {
        this.listener = listener
    }

    fun showImage(showImage: Boolean) {
        if (this.showImage == showImage) return
        this.showImage = showImage
        invalidate()
    }

    fun isShowImage(): Boolean = showImage

    fun drawOnBitmap(targetWidth: Int, targetHeight: Int, matrix: Matrix?): Bitmap {
        val viewWidth: Int = right - left
        val viewHeight: Int = bottom - top
        // Scale comes from width only, and height is centred with the same factor; a zero-width
        // view draws at scale 1.
        val divider: Float = when(viewWidth) {
            0 -> 1f
            else -> targetWidth.toFloat() / viewWidth
        }
        val bitmap: Bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        // Scaling about the target centre after this translate maps the view rectangle onto the
        // target, e.g. view 200x100 into 400x200: origin moves to (100,50) then scales to (0,0),
        // corner (300,150) to (400,200).
        canvas.scale(
            divider,
            divider,
            targetWidth / 2f,
            targetHeight / 2f
        )
        canvas.translate(
            (targetWidth - viewWidth) * 0.5f,
            (targetHeight - viewHeight) * 0.5f
        )
        blurBgDrawable?.run {
            val saveCount = canvas.save()
            canvas.concat(blurBgMatrix)
            this.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
        // A given matrix draws the image even when showImage is false; otherwise the view's own
        // imageMatrix and showImage apply.
        matrix?.let{
            drawable?.run {
                val saveCount = canvas.save()
                canvas.concat(it)
                this.draw(canvas)
                canvas.restoreToCount(saveCount)
            }
        }?: run {
            if(showImage) {
                drawable?.run {
                    val saveCount = canvas.save()
                    canvas.concat(imageMatrix)
                    this.draw(canvas)
                    canvas.restoreToCount(saveCount)
                }
            }
        }

        return bitmap
    }


    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new image always restarts rendering, dropping any running or finished background.
        renderBlurBg(true)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val frame = super.setFrame(l, t, r, b)
        // Layout only repositions an existing background, or starts one if none exists and none is
        // running.
        renderBlurBg(false)
        return frame
    }

    override fun onDraw(canvas: Canvas?) {
        // Background goes first so the image is painted over it.
        if (blurBgDrawable != null) {
            canvas?.let {
                val saveCount = it.save()
                it.concat(blurBgMatrix)
                blurBgDrawable?.draw(it)
                it.restoreToCount(saveCount)
            }
        }
        if(showImage) {
            super.onDraw(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending blur so its result is not applied after detach.
        makeBlurDisposable?.dispose()
        releaseRenderScript()
    }

    // A later blur creates them again.
    @Synchronized
    private fun releaseRenderScript() {
        // Checks initialization so a RenderScript is never created only to be destroyed.
        if (blurScriptLazy.isInitialized()) blurScript.destroy()
        if (rsLazy.isInitialized()) rs.destroy()
        rsLazy = lazy { RenderScript.create(context) }
        blurScriptLazy = lazy { ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)) }
    }

    private fun renderBlurBg(isImageUpdated: Boolean) {
        val drawable = this.drawable
        // recall only if not computing blur bg now or when image updated
        val isNotUpdating =
            (!isImageUpdated && (!makeBlurDisposable.isNullOrDisposed() || blurBgDrawable != null))
        if (isNotUpdating) {
            // only refresh the placement of the already rendered background
            if (drawable != null && drawable is BitmapDrawable) {
                calculateBgMatrixAndBounds()
            } else {
                blurBgDrawable = null
            }
        } else if (drawable != null && drawable is BitmapDrawable) {
            // Cleared before rendering so the old blur is not shown behind the new image.
            blurBgDrawable = null
            val imageMatrix: Matrix? = imageMatrix
            val vWidth: Int = measuredWidth
            val vHeight: Int = measuredHeight
            val intrinsicWidth: Int = drawable.intrinsicWidth
            val intrinsicHeight: Int = drawable.intrinsicHeight
            var drawableWidth: Int = intrinsicWidth
            var drawableHeight: Int = intrinsicHeight
            var scaleX = 1f
            var scaleY = 1f

            if (imageMatrix != null) {
                scaleX = imageMatrix.run { getValue(this, Matrix.MSCALE_X) }
                scaleY = imageMatrix.run { getValue(this, Matrix.MSCALE_Y) }
                // Effective size on screen, e.g. intrinsic 100x100 with scale 2 is 200x200, which
                // does not cover a 300x200 view, so a blur is made.
                if (scaleX != 1f || scaleY != 1f) {
                    drawableWidth = (drawableWidth * scaleX).toInt()
                    drawableHeight = (drawableHeight * scaleY).toInt()
                }
            }

            if (drawableWidth >= vWidth && drawableHeight >= vHeight && !forceBlur) {
                // No background is needed, yet the listener still gets a completion callback.
                listener?.run {
                    this.onBlurRenderingComplete()
                }
            } else {
                val source = drawable.bitmap
                //make blur rendering
                makeBlurDisposable?.dispose()
                // This lock is the view itself, the same one @Synchronized releaseRenderScript
                // takes, so RenderScript is not destroyed mid-blur.
                makeBlurDisposable = Single.fromCallable { synchronized(this) {
                    val bitmap = Bitmap.createBitmap(
                        source.width / DOWNSCALE,
                        source.height / DOWNSCALE,
                        Bitmap.Config.ARGB_8888
                    )
                    Canvas(bitmap).apply {
                        // Draws the full source shrunk into the small bitmap with filtering, which
                        // also cheapens the blur.
                        scale(1 / DOWNSCALE.toFloat(), 1 / DOWNSCALE.toFloat())
                        val paint = Paint()
                        paint.flags = Paint.FILTER_BITMAP_FLAG
                        drawBitmap(source, 0f, 0f, paint)
                    }
                    val input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1)
                    val output = Allocation.createTyped(rs, input.getType())
                    blurScript.setRadius(RADIUS)
                    blurScript.setInput(input)
                    blurScript.forEach(output)
                    // Blurred pixels overwrite the downscaled bitmap, which becomes the result;
                    // both allocations are then freed.
                    output.copyTo(bitmap)
                    input.destroy()
                    output.destroy()
                    return@fromCallable bitmap
                } }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The small blurred bitmap is wrapped here and enlarged by the matrix
                            // computed next.
                            blurBgDrawable = BitmapDrawable(resources, it)
                            calculateBgMatrixAndBounds()
                            invalidate()
                            listener?.run {
                                onBlurRenderingComplete()
                            }
                        },
                        {
                            listener?.run {
                                onBlurRenderingError()
                            }
                        }
                    )
            }
        } else {
            blurBgDrawable = null
        }
    }

    /**
     * Copies all nine values into the shared buffer and returns one, e.g. Matrix.MSCALE_X.
     */
    private fun getValue(matrix: Matrix, whichValue: Int): Float {
        matrix.getValues(mMatrixValues)
        return mMatrixValues[whichValue]
    }

    /**
     * Sets a centre-crop transform: scale uniformly until both sides cover the view, then centre
     * the overflow.
     */
    private fun calculateBgMatrixAndBounds() {
        val blurDrawable = blurBgDrawable
        blurDrawable?.run {
            val intrinsicWidth = this.intrinsicWidth
            val intrinsicHeight = this.intrinsicHeight
            val viewWidth = width
            val viewHeight = height
            this.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            // Compares aspect ratios by cross-multiplying, with no division by zero.
            val widthIsBigger = intrinsicWidth * viewHeight > viewWidth * intrinsicHeight
            val translateX: Float
            val translateY: Float
            val scale: Float
            if (widthIsBigger) {
                // height fits
                scale = viewHeight / (intrinsicHeight).toFloat()
                translateX = (viewWidth - scale * intrinsicWidth) * 0.5f
                translateY = 0f
            } else {
                // width fits
                scale = viewWidth / (intrinsicWidth).toFloat()
                translateX = 0f
                translateY = (viewHeight - scale * intrinsicHeight) * 0.5f
            }
            blurBgMatrix.setScale(scale, scale)
            // Offsets are rounded to whole pixels; the scale is not.
            blurBgMatrix.postTranslate(Math.round(translateX).toFloat(), Math.round(translateY).toFloat())
        }
    }

    /**
     * Completion is reported both after a blur and when none was needed; errors come from the blur
     * job.
     */
    interface BlurRenderingCompleteListener {
        fun onBlurRenderingComplete()
        fun onBlurRenderingError()
    }
}
