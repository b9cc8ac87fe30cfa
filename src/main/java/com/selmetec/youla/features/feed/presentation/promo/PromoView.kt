/*
 * Draws the add-product promo as a bottom sheet over a shading layer, with an add button that
 * scales and rises as the sheet expands. init stores the promo and wires the sheet and click
 * listeners. show fills in the content and expands the sheet. Collapsing the sheet, by back or by
 * a tap, hides the view and emits events through a shared subject. A tap on the content or the add
 * button first sets the clicked flag, so collapse also reports a click.
 */
package com.selmetec.youla.features.feed.presentation.promo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.selmetec.youla.R
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PromoView : ConstraintLayout {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>
    /**
     * Set by a content or add-button tap and cleared after the click event is emitted, so a shade
     * tap alone never reports a click.
     */
    private var clicked: Boolean = false
    private val shadingAlpha: Float = 0.5f
    private val hoverAlpha: Float = 0.8f
    /**
     * The button is drawn at 1 - 0.4286 = 0.5714 scale when collapsed and at full size when
     * expanded.
     */
    private val buttonScaleReduction: Float = 0.4286f
    private val targetButtonScaleReduction: Float
        get() = buttonScaleReduction
    private val uiEventSubject: PublishSubject<UIEvent> = PublishSubject.create()
    private lateinit var logoView: ImageView
    private lateinit var messageView: TextView
    private lateinit var titleView: TextView
    private lateinit var addButton: View
    private lateinit var hoverView: View
    private lateinit var shadingView: View
    private lateinit var contentView: ViewGroup
    private lateinit var addProductPromo: AddProductPromo

    /**
     * Moves the button up by up to half its measured height. At offset 0 it is 0, and at offset 1
     * it is -height/2.
     */
    private fun translationForOffset(offset: Float) = -(offset) * (addButton.measuredHeight / 2.0f)

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setUp()
    }

    private fun setUp() {
        val inflated = View.inflate(context, R.layout.view_promo, this)

        logoView = inflated.findViewById(R.id.logo_iv)
        messageView = inflated.findViewById(R.id.message_tv)
        titleView = inflated.findViewById(R.id.title_tv)
        addButton = inflated.findViewById(R.id.add_iv)
        hoverView = inflated.findViewById(R.id.hover)
        shadingView = inflated.findViewById(R.id.shading_view)
        contentView = inflated.findViewById(R.id.content)

        // The view starts hidden until show is called.
        visibility = View.GONE
    }

    fun getUiEvents(): Observable<UIEvent> = uiEventSubject

    fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Requires init to have run first, because addProductPromo and bottomSheetBehavior are
     * lateinit.
     */
    fun show() {
        visibility = View.VISIBLE
        val promo = addProductPromo
        logoView.setImageResource(promo.image)
        titleView.updateText(promo.title)
        messageView.updateText(promo.message)

        // Expanding waits until the next pre-draw so that the sheet is laid out before it animates
        // open.
        doOnPreDraw { bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    fun init(addProductPromo: AddProductPromo) {
        this.addProductPromo = addProductPromo

        resetButtonTransform()

        // The behaviour comes from the content view's layout params. It starts collapsed, so show
        // triggers the expand animation.
        bottomSheetBehavior = BottomSheetBehavior.from(contentView)
        bottomSheetBehavior.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // All effects follow the slide offset. At offset 0.5 the shading alpha is 0.25,
                // the button scale is 0.7857 and the hover alpha is 0.4.
                override fun onSlide(bottomSheet: View, offset: Float) {
                    shadingView.alpha = shadingAlpha * offset

                    // Scale grows from the reduced size at offset 0 to full size at offset 1
                    val scale = 1 - (1 - offset) * targetButtonScaleReduction

                    addButton.scaleX = scale
                    addButton.scaleY = scale
                    addButton.translationY = translationForOffset(offset)

                    hoverView.alpha = hoverAlpha * offset
                }

                // Collapse is the single exit point: it hides the view, optionally emits Click,
                // then always emits GONE, which the dialog uses to dismiss.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        visibility = View.GONE

                        // Click is emitted before GONE, so subscribers receive it before the
                        // dialog closes.
                        if (clicked) {
                            emit(LegacyYUIEvent.AddProductPromoBottomSheet.Click())
                            clicked = false
                        }
                        emit(LegacyYUIEvent.Base(LegacyYUIEvent.GONE))
                    }
                }
            })
        }

        // A tap on the shading collapses the sheet without marking a click.
        shadingView.setOnClickListener {
            hide()
        }

        // Taps on the sheet content and on the add button both count as accepting the promo.
        contentView.setOnClickListener {
            clicked = true
            hide()
        }

        addButton.setOnClickListener {
            clicked = true
            hide()
        }
    }

    private fun emit(uiEvent: UIEvent) {
        uiEventSubject.onNext(uiEvent)
    }

    /**
     * Applies the collapsed-state scale and translation before any slide callback has run.
     */
    private fun resetButtonTransform() {
        addButton.scaleX = 1 - targetButtonScaleReduction
        addButton.scaleY = 1 - targetButtonScaleReduction
        addButton.translationY = translationForOffset(0f)
    }
}
