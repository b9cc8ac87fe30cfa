/*
 * Draws a fixed text followed by one of several alternative texts, and at intervals slides the
 * current alternative up while fading it out and fading the next one in, repeating without end. A
 * nested Controller owns one ValueAnimator whose progress and cycle count each attached view reads
 * in onDraw. Views with the same non-empty key share one Controller through a companion map of
 * weak references, so they switch in step. A view attaches only while its window is visible and it
 * has at least two alternative texts. onMeasure builds the layouts that onDraw later draws, so
 * drawing needs a measure first.
 */
package com.selmetec.youla.design.component

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.spToPx
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.util.getInfo
import java.lang.ref.WeakReference
import kotlin.math.max

class AnimationTextsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : View(context, attrs, defStyleAttr) {

    private class Controller {
        /**
         * Fraction from 0 to 1 of the current swap. It is reset to 0 when a run ends or is
         * cancelled, so between swaps views draw the current text at rest.
         */
        var progress: Float = 0f
        /**
         * Counts completed swaps and grows without bound. Each view takes it modulo its own text
         * count, so views that share a Controller but hold lists of different length each still
         * pick a valid index.
         */
        var cycle: Int = 0
        private var running: Boolean = false
        private val viewRefs: MutableList<WeakReference<View>> = mutableListOf()

        /**
         * Created on first use. Each run waits 1500 ms and then lasts 300 ms, which gives one swap
         * roughly every 1.8 s. There is no repeat count: the loop continues only because
         * onAnimationEnd restarts it.
         */
        private val animator by lazy {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    progress = it.animatedValue as Float
                    // Pushes each tick to every attached view that is still alive, so each one
                    // redraws with the new progress.
                    viewRefs.forEach { viewRef -> viewRef.get()?.invalidate() }
                }

                addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // Ends a swap by resetting progress to 0 and advancing cycle, so the incoming
                    // text becomes the current one with no visual jump. At progress 1 the next
                    // text already sat where the current one now sits. Restarting only while
                    // running lets the loop stop by itself after the last view detaches.
                    override fun onAnimationEnd(animation: Animator) {
                        progress = 0f
                        cycle++

                        if (running) {
                            start()
                        }
                    }
                })

                addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // A cancelled run falls back to the current text without advancing cycle.
                    override fun onAnimationCancel(animation: Animator) {
                        progress = 0f
                    }
                })


                duration = 300
                startDelay = 1500
                interpolator = DecelerateInterpolator()
            }
        }

        fun addView(view: View) {
            // Compares the referents, so adding the same view twice keeps a single entry.
            if (viewRefs.none { it.get() == view }) {
                viewRefs.add(WeakReference(view))
            }

            updateRunState()
        }

        fun removeView(view: View) {
            viewRefs.removeAll { it.get() == view }

            updateRunState()
        }

        private fun updateRunState() {
            // Drops entries whose views were collected before counting, so a view that is gone
            // does not keep the animation alive.
            viewRefs.removeAll { it.get() == null }

            when {
                // Starts the animator only on the change from no views to some views. An animator
                // that is already running keeps looping through onAnimationEnd.
                viewRefs.size > 0 && !running -> {
                    running = true
                    animator.start()
                }
                // Only clears the flag. The current run is not cancelled: it finishes, and
                // onAnimationEnd then declines to restart.
                viewRefs.size <= 0 && running -> {
                    running = false
                }
            }
        }
    }

    /**
     * Pixels added above the text in onDraw to centre it when the measured height differs from the
     * text height. It is set in onMeasure.
     */
    private var verticalOffset: Int = 0
    /**
     * Layout of staticText built in onMeasure. It is null until the first measure, and onDraw
     * draws nothing while it is null.
     */
    private var staticLayout: StaticLayout? = null
    /**
     * Extra vertical gap between the outgoing and the incoming text during a swap.
     */
    private val spacingPx = 4.dpToPxF

    private var controllerKey: String? = null
    private var controller: Controller? = null

    private var textStyle: TextStyle = TextStyle.BODY_1
    /**
     * Forces the first setTextStyle call to apply even when the style equals the default BODY_1,
     * so the paint still gets its size and typeface.
     */
    private var textStyleApplied: Boolean = false

    private val textPaint = TextPaint().apply {
        isAntiAlias = true
    }

    private var staticText: CharSequence = ""
    private var dynamicTexts: List<CharSequence> = emptyList()
    /**
     * One layout per dynamicTexts entry, in the same order, rebuilt on each onMeasure. onDraw
     * indexes into it with the Controller's cycle.
     */
    private var dynamicLayouts: List<StaticLayout> = emptyList()

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AnimationTextComponent,
            defStyleAttr,
            0
        ).run {
            textPaint.color = getColor(
                R.styleable.AnimationTextComponent_text_color,
                context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_primary)
            )

            // Goes through setDynamicTextList, which also re-checks whether this view should
            // attach to a Controller.
            getTextArray(R.styleable.AnimationTextComponent_dynamic_text_array)
                ?.toList()
                ?.also(::setDynamicTextList)

            getString(R.styleable.AnimationTextComponent_static_text)
                ?.also { staticText = it }

            // Passed even when null. setControllerKey returns early only when the key equals the
            // current one, which starts as null.
            getString(R.styleable.AnimationTextComponent_key_controller)
                .also(::setControllerKey)

            recycle()
        }

        context.obtainStyledAttributes(attrs, R.styleable.TextComponent, defStyleAttr, 0)
            .run {
                val styleValue = getInt(R.styleable.TextComponent_yds_text_style, textStyle.value)
                // Throws NoSuchElementException if the attribute holds a number that matches no
                // TextStyle.
                val textStyle = TextStyle.values().first { it.value == styleValue }
                setTextStyle(textStyle)

                recycle()
            }
    }

    /**
     * Ключ, по которому определяется синхронизация между анимациями. Одинаковый ключ == синхронизировать
     */
    fun setControllerKey(key: String?) {
        // A changed key detaches the view from the old Controller and drops it. Attachment is then
        // re-checked, so getController resolves the new key. An unchanged key keeps the current
        // animation state.
        if (controllerKey == key) {
            return
        }

        controller?.removeView(this)
        controller = null

        controllerKey = key
        handleWindowVisibility(windowVisibility)
    }

    /**
     * Список текстов для бесконечной анимации
     */
    fun setDynamicTextList(textList: List<CharSequence>) {
        if (dynamicTexts == textList) {
            return
        }

        dynamicTexts = textList
        // Re-checks attachment, since the animation runs only with two or more texts. Shrinking
        // the list to one text detaches the view.
        handleWindowVisibility(windowVisibility)
        requestLayout()
    }

    /**
     * Статичный текст, который находится слева от анимированного.
     */
    fun setStaticText(text: CharSequence) {
        if (staticText == text) {
            return
        }

        staticText = text
        requestLayout()
    }

    fun setTextColor(@ColorInt textColor: Int) {
        if (textPaint.color == textColor) {
            return
        }

        textPaint.color = textColor
        invalidate()
    }

    fun setTextStyle(style: TextStyle) {
        if (textStyleApplied && textStyle == style) {
            return
        }

        textStyleApplied = true
        textStyle = style
        style.getInfo().run {
            textPaint.textSize = textSizeSp.spToPx
            textPaint.typeface = typeface

            // A null letterSpacing leaves the paint's previous spacing in place.
            letterSpacing?.let { textPaint.letterSpacing = it.toFloat() }
        }

        requestLayout()
    }

    /*
     * Вся работа идёт на Controller. В нём хранится общая логика для анимации
     * Через WeakReference хранятся вьюшки, которые привязаны к этому Controller.
     * Если нет активных view, то за перерисовку никто не отвечает, а анимация уже производить не нужно.
     * Как только хотя бы одна view становится активной, анимация вновь запускается
     *
     * Дополнительно: Для параметра setControllerKey, Controller хранится в map.
     * Это даёт возможность синхронно анимировать вьюшки с одинаковым ключом.
     */

    private fun maxLineWidth(layout: Layout): Float =
        (0 until layout.lineCount)
            .fold(0f) { acc, line -> max(acc, layout.getLineWidth(line)) }

    /**
     * Linear blend, truncated toward zero. For example, min 255, max 0 and fraction 0.3 give 255 -
     * 76.5 = 178.5, which becomes alpha 178.
     */
    private fun interpolateInt(min: Int, max: Int, fraction: Float): Int =
        (min + ((max - min) * fraction)).toInt()

    /**
     * The layout width of Int.MAX_VALUE means lines break only at explicit newlines. The given
     * width is passed as the ellipsis width, with the ellipsis placed at the end.
     */
    private fun buildLayout(text: CharSequence, width: Int): StaticLayout =
        StaticLayout(
            text,
            0,
            text.length,
            textPaint,
            Int.MAX_VALUE,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false,
            TextUtils.TruncateAt.END,
            width
        )

    private fun handleWindowVisibility(windowVisibility: Int) {
        when {
            // Attaches only when there is more than one text to alternate between and the window
            // is shown. Every other case, including a single text, detaches the view.
            dynamicTexts.size > 1 && windowVisibility == View.VISIBLE -> {
                getController()
                    .addView(this)
            }
            else -> controller?.removeView(this)
        }
    }

    /**
     * Without a usable key each view gets its own private Controller. It is cached here so the
     * view keeps its cycle across calls.
     */
    private fun getController(): Controller {
        if (controller == null) {
            controller = getOrCreateController(controllerKey)
                ?: Controller()
        }

        return controller!!
    }

    private fun getIndex(): Int =
        when {
            // For example, cycle 7 with 3 texts selects index 1.
            dynamicTexts.isNotEmpty() -> getController().cycle % dynamicTexts.size
            else -> 0
        }

    private fun getProgress(): Float =
        getController().progress

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        handleWindowVisibility(visibility)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        // Keeps the sliding texts from drawing outside the view's bounds as they move above and
        // below the line.
        canvas.clipRect(0, 0, width, height)

        // The static text always draws fully opaque, so the alpha left on the paint by the
        // previous frame's dynamic text must be reset first.
        textPaint.alpha = 255
        canvas.translate(paddingLeft.toFloat(), paddingTop + verticalOffset.toFloat())
        // Restores the canvas to match the save above before the early return.
        val staticLayout = staticLayout ?: run {
            canvas.restore()
            return
        }
        val count = dynamicLayouts.size
        val progress = getProgress()
        val index = getIndex()

        staticLayout.draw(canvas)

        if (count > 0) {
            // The current text fades out and rises by one static-layout height plus spacing as
            // progress goes from 0 to 1. It starts right after the widest static line.
            textPaint.alpha = interpolateInt(255, 0, progress)
            canvas.translate(
                maxLineWidth(staticLayout),
                -(staticLayout.height + spacingPx) * progress
            )
            dynamicLayouts[index].draw(canvas)

            // The next text starts one height plus spacing below the current one and rises into
            // its place while fading in. For example, at progress 0.5 both texts are at alpha 127
            // and halfway shifted.
            if (count > 1) {
                textPaint.alpha = interpolateInt(0, 255, progress)
                canvas.translate(0f, staticLayout.height + spacingPx)
                // Wraps around to the first text after the last one.
                dynamicLayouts[(index + 1) % count].draw(canvas)
            }
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidthSize: Int
        val minimumWidth: Int

        // EXACTLY fixes the width, AT_MOST caps it, and UNSPECIFIED leaves it uncapped at
        // Int.MAX_VALUE. Height below follows the same rules.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                desiredWidthSize = MeasureSpec.getSize(widthMeasureSpec)
                minimumWidth = desiredWidthSize
            }
            MeasureSpec.AT_MOST -> {
                desiredWidthSize = MeasureSpec.getSize(widthMeasureSpec)
                minimumWidth = 0
            }
            else -> {
                desiredWidthSize = Int.MAX_VALUE
                minimumWidth = 0
            }
        }

        val desiredHeightSize: Int
        val minimumHeight: Int

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                desiredHeightSize = MeasureSpec.getSize(heightMeasureSpec)
                minimumHeight = desiredHeightSize
            }
            MeasureSpec.AT_MOST -> {
                desiredHeightSize = MeasureSpec.getSize(heightMeasureSpec)
                minimumHeight = 0
            }
            else -> {
                desiredHeightSize = Int.MAX_VALUE
                minimumHeight = 0
            }
        }

        // Under UNSPECIFIED this stays close to Int.MAX_VALUE, so the texts are effectively never
        // ellipsized.
        val availableWidth = desiredWidthSize - paddingLeft - paddingRight
        val staticLayout = buildLayout(staticText, availableWidth)
            .also { staticLayout = it }
            ?: return

        // The dynamic texts get whatever width the widest static line leaves over.
        val availableDynamicWidth = availableWidth - maxLineWidth(staticLayout).toInt()

        dynamicLayouts =
            dynamicTexts.map { buildLayout(it, availableDynamicWidth) }

        val staticLayoutHeight = staticLayout.height
        val dynamicLayoutsHeight = dynamicLayouts.map { it.height }.fold(0) { acc, i ->
            max(acc, i)
        }

        // The height fits the taller of the static text and the tallest dynamic text, not both
        // stacked, since only one dynamic text is shown at rest.
        val desiredHeight = max(staticLayoutHeight, dynamicLayoutsHeight) + paddingTop + paddingBottom
        // The width is the widest static line plus the widest dynamic text, so the row fits
        // whichever text is showing.
        val desiredWidth = maxLineWidth(staticLayout) + dynamicLayouts
            .fold(0f) { acc, layout -> max(acc, maxLineWidth(layout)) } + paddingLeft + paddingRight

        val resultWidth =
            desiredWidth
                .toInt()
                .coerceIn(minimumWidth, desiredWidthSize)
        val resultHeight =
            desiredHeight
                .coerceIn(minimumHeight, desiredHeightSize)

        // For example, an EXACTLY height of 100 with a desired height of 60 gives an offset of 20.
        // A smaller forced height gives a negative offset, and the clip in onDraw trims the
        // overflow.
        verticalOffset = (resultHeight - desiredHeight) / 2

        setMeasuredDimension(resultWidth, resultHeight)
    }

    private companion object {
        /**
         * Weak values let a Controller be collected once no view holds it. The entry itself stays,
         * and the next lookup for that key replaces a collected Controller.
         */
        private val controllers: MutableMap<String, WeakReference<Controller>> = mutableMapOf()

        private fun getOrCreateController(key: String?): Controller? {
            // A null or empty key means no sharing. The caller then creates a private Controller.
            if (key.isNullOrEmpty()) {
                return null
            }
            controllers[key]?.get()?.let { return it }

            return synchronized(this) {
                Controller().also {
                    controllers[key] = WeakReference(it)
                }
            }
        }
    }
}
