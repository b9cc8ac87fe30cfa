/*
 * Draws a blurred, centre-cropped copy of the current bitmap under the image, so an image that
 * does not fill the view gets a soft backdrop. setImageDrawable and setFrame both go through
 * updateBlur. updateBlur decides whether a new blur is needed, runs blurBitmap on the computation
 * scheduler and passes the result to onBlurred on the main thread. onBlurred stores
 * blurredDrawable, and updateDrawableMatrix fits it to the view in drawMatrix, which onDraw and
 * drawOnBitmap both apply before drawing it. The RenderScript context and blur script are created
 * lazily on the first blur and released on detach, under the same lock that blurBitmap holds.
 */
package com.selmetec.youla.design.view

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
import com.selmetec.youla.base.utils.rx.isNullOrDisposed
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Компонент для рендеринга размытой подложки на фоне изображения.
 *
 * Заметки:
 * Используется RenderScript для размытия.
 * Размытая подложка и изображение могут быть отрисованы в растровое изображение через [drawOnBitmap].
 */

open class BlurBackgroundImageView : AppCompatImageView {
    private val blurRadius = 25f
    /**
     * The source is shrunk by this factor before blurring, so a 1000x500 bitmap is blurred at
     * 40x20. A side under 25 px becomes zero, Bitmap.createBitmap throws, and the failure ends in
     * onBlurError.
     */
    private val downsampleFactor = 25
    /**
     * Declared var so releaseRenderScript can swap in fresh lazies; rs and blurScript always read
     * through the current one.
     */
    private var renderScriptLazy = lazy { createRenderScript() }
    private var blurScriptLazy = lazy { createBlurScript() }
    private val rs get() = renderScriptLazy.value
    private val blurScript get() = blurScriptLazy.value
    private var blurDisposable: Disposable? = null
    private val matrixValues = FloatArray(9)

    /**
     * Centre-crop transform for blurredDrawable, rebuilt by updateDrawableMatrix whenever the
     * drawable or the view size changes.
     */
    private var drawMatrix = Matrix()
    private var blurredDrawable: BitmapDrawable? = null

    /**
     * When true, a blur is made even if the scaled image already covers the view.
     */
    protected var forceBlur = false
    private var listener: BlurRenderingCompleteListener? = null


    /**
     * Only hides the sharp image; the blurred layer is drawn either way.
     */
    private var imageVisible = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    private fun createRenderScript(): RenderScript {
        return RenderScript.create(context)
    }

    private fun createBlurScript(): ScriptIntrinsicBlur {
        return ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    }

    /**
     * Scales the blurred drawable to cover the whole view, keeping its aspect ratio and centring
     * the overflow. Example: a 40x20 blur in a 100x100 view gives 4000 > 2000, so scale = 100 / 20
     * = 5. The blur becomes 200x100, and dX = (100 - 200) * 0.5 = -50 crops 50 px on each side.
     * Offsets are rounded to whole pixels.
     */
    private fun updateDrawableMatrix() {
        blurredDrawable?.run {
            val intrinsicWidth = this.intrinsicWidth
            val intrinsicHeight = this.intrinsicHeight
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)

            val scale: Float
            val dX: Float
            val dY: Float

            // Compares aspect ratios by cross-multiplying instead of dividing; true when the
            // drawable is relatively wider than the view.
            if (intrinsicWidth * height > width * intrinsicHeight) {
                scale = height.toFloat() / intrinsicHeight.toFloat()
                dX = (width - intrinsicWidth * scale) * 0.5f
                dY = 0f
            } else {
                scale = width.toFloat() / intrinsicWidth.toFloat()
                dX = 0f
                dY = (height - intrinsicHeight * scale) * 0.5f
            }

            drawMatrix.setScale(scale, scale)
            drawMatrix.postTranslate(Math.round(dX).toFloat(), Math.round(dY).toFloat())
        }
    }

    /**
     * Получение значения матрицы по индексу.
     */
    private fun getMatrixValue(matrix: Matrix, whichValue: Int): Float {
        // Reuses one 9-slot array instead of allocating one per call.
        matrix.getValues(matrixValues)
        return matrixValues[whichValue]
    }


    /**
     * resizeImage is true for a new drawable. When it is false, an existing or running blur is
     * kept and only its matrix is refit.
     */
    private fun updateBlur(resizeImage: Boolean) {
        val src = getDrawable()
        // Returns early when there is nothing to blur (no drawable, or not a BitmapDrawable), or,
        // on a frame change, when a blur already exists or is in flight.
        if (!resizeImage && (!blurDisposable.isNullOrDisposed() || blurredDrawable != null) || src == null || src !is BitmapDrawable
        ) {
            if (src != null && src is BitmapDrawable) {
                updateDrawableMatrix()
            } else {
                blurredDrawable = null
            }
            return
        }

        // Drops the old blur so onDraw shows nothing stale until the new one arrives, or nothing
        // at all if no blur is needed.
        blurredDrawable = null

        val matrix = imageMatrix
        val drawable = src as BitmapDrawable
        var intrinsicWidth = drawable.intrinsicWidth
        var intrinsicHeight = drawable.intrinsicHeight

        // Sizes the image as it is displayed, using the image matrix scale. Example: a 200x100
        // drawable at scale 0.5 is 100x50, smaller than a 100x100 view, so it gets blurred.
        if (matrix != null) {
            intrinsicWidth = (getMatrixValue(matrix, Matrix.MSCALE_X) * drawable.intrinsicWidth).toInt()
            intrinsicHeight = (getMatrixValue(matrix, Matrix.MSCALE_Y) * drawable.intrinsicHeight).toInt()
        }

        // Measured sizes are 0 before the first measure, so no blur starts then unless forceBlur
        // is set. setFrame retries later, while blurredDrawable is still null and no blur is
        // running.
        if (intrinsicWidth < measuredWidth || intrinsicHeight < this.measuredHeight || forceBlur) {
            val bitmap = drawable.bitmap

            // Cancels any blur still running for a previous bitmap so its result cannot overwrite
            // this one.
            blurDisposable?.dispose()
            blurDisposable = Single
                .fromCallable { blurBitmap(bitmap) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBlurred, this::onBlurError)
        } else {
            // No blur is needed because the image covers the view, so completion is reported at
            // once.
            listener?.onBlurRenderingComplete()
        }
    }

    /**
     * Shares the instance lock with releaseRenderScript, so the scripts cannot be destroyed while
     * a blur on the computation thread is using them.
     */
    @Synchronized
    private fun blurBitmap(bitmap: Bitmap): Bitmap {
        // Create an empty bitmap downscaled by downsampleFactor from the bitmap we want to blur
        val outBitmap = Bitmap.createBitmap(
            bitmap.width / downsampleFactor,
            bitmap.height / downsampleFactor,
            Bitmap.Config.ARGB_8888
        )

        // Instantiate a new Canvas instance passing the newly created bitmap
        Canvas(outBitmap).apply {
            // Maps the full-size source onto the downsampled bitmap.
            scale(1 / downsampleFactor.toFloat(), 1 / downsampleFactor.toFloat())

            // Draw the source bitmap downscaled into the new bitmap with bitmap filtering.
            drawBitmap(
                bitmap, 0f, 0f,
                Paint().apply { flags = Paint.FILTER_BITMAP_FLAG }
            )
        }

        // Create the input Allocation, giving the type allocated in of the bitmap
        // Create the output Allocation
        val tempIn = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        // Output allocation of the same type as the input, so same size and element.
        val tempOut = Allocation.createTyped(rs, tempIn.type)

        // Set the radius of the blur and apply the Renderscript.
        // Put result to tempOut
        blurScript.apply {
            // 25 is the largest radius ScriptIntrinsicBlur accepts; applied to the downsampled
            // bitmap, it spreads far wider at full size.
            setRadius(blurRadius)
            setInput(tempIn)
            forEach(tempOut)
            // Copy the final bitmap created by the out Allocation to the outBitmap
            tempOut.copyTo(outBitmap)
        }

        // Release the allocations
        tempIn.destroy()
        // The allocations are destroyed on each call, while the context and script are kept for
        // reuse.
        tempOut.destroy()

        return outBitmap
    }

    private fun onBlurred(result: Bitmap) {
        // Runs on the main thread and refits the new drawable before invalidating, so the first
        // draw is already cropped.
        blurredDrawable = BitmapDrawable(resources, result)
        updateDrawableMatrix()
        invalidate()
        listener?.onBlurRenderingComplete()
    }

    /**
     * A failure leaves blurredDrawable null and only notifies the listener.
     */
    private fun onBlurError(error: Throwable) {
        listener?.onBlurRenderingError()
    }

    /**
     * Renders the blurred layer and the image at targetWidth x targetHeight, scaled by targetWidth
     * / view width around the centre. Example: a 200x100 view into 400x200 is translated by (100,
     * 50) and scaled 2x about (200, 100). View corner (0, 0) lands on (0, 0) and (200, 100) on
     * (400, 200). A zero width keeps scale 1.
     */
    fun drawOnBitmap(targetWidth: Int, targetHeight: Int, matrix: Matrix?): Bitmap {
        val width = right - left
        val height = bottom - top

        val scale = if (width == 0) {
            1f
        } else {
            targetWidth.toFloat() / width
        }

        val bitmap = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale, targetWidth / 2f, targetHeight / 2f)
        canvas.translate((targetWidth - width) * 0.5f, (targetHeight - height) * 0.5f)

        blurredDrawable?.run {
            val save = canvas.save()
            canvas.concat(drawMatrix)
            draw(canvas)
            canvas.restoreToCount(save)
        }

        // Without a matrix, the image follows imageMatrix and imageVisible; a given matrix draws
        // the image even when it is hidden.
        if (matrix == null) {
            if (imageVisible) {
                drawable?.run {
                    val save = canvas.save()
                    canvas.concat(imageMatrix)
                    draw(canvas)
                    canvas.restoreToCount(save)
                }
            }
        } else {
            drawable?.run {
                val save = canvas.save()
                canvas.concat(matrix)
                draw(canvas)
                canvas.restoreToCount(save)
            }
        }

        return bitmap
    }

    /**
     * onBlurRenderingComplete fires after a blur lands or when none is needed;
     * onBlurRenderingError fires when the blur fails.
     */
    interface BlurRenderingCompleteListener {
        fun onBlurRenderingComplete()
        fun onBlurRenderingError()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes first so no result reaches onBlurred after detach, then frees the RenderScript
        // objects.
        blurDisposable?.dispose()
        releaseRenderScript()
    }

    /**
     * Destroys the RenderScript objects; a later blur creates new ones.
     */
    @Synchronized
    private fun releaseRenderScript() {
        // The isInitialized checks avoid creating objects only to destroy them.
        if (blurScriptLazy.isInitialized()) blurScript.destroy()
        if (renderScriptLazy.isInitialized()) rs.destroy()
        // Fresh lazies let a later blur, such as one after re-attach, build a new context and
        // script.
        renderScriptLazy = lazy { createRenderScript() }
        blurScriptLazy = lazy { createBlurScript() }
    }

    override fun onDraw(canvas: Canvas) {
        // The blur is drawn first so the image sits on top of it.
        blurredDrawable?.let { drawable ->
            val save = canvas.save()
            canvas.concat(drawMatrix)
            drawable.draw(canvas)
            canvas.restoreToCount(save)
        }

        // Не рисовать изображение, если оно скрыто.
        if (imageVisible) {
            super.onDraw(canvas)
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        return super.setFrame(l, t, r, b).also {
            // Refits or starts the blur after each frame change; a new blur starts only when none
            // exists or is running.
            updateBlur(resizeImage = false)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new drawable always forces a fresh blur and cancels any running one.
        updateBlur(resizeImage = true)
    }

    fun setListener(listener: BlurRenderingCompleteListener?) {
        this.listener = listener
    }

    fun isShowImage(): Boolean {
        return imageVisible
    }

    fun showImage(showImage: Boolean) {
        // Same value, so the redraw is skipped.
        if (imageVisible == showImage) {
            return
        }

        imageVisible = showImage
        invalidate()
    }
}
