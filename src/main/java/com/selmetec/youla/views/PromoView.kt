/*
 * Shows a promo bottom sheet over the screen and animates a shade, a hover layer and a plus button
 * as the sheet slides, reporting closes through uiEvents. init must run before show or hide,
 * because it sets the lateinit addProductPromo and bottomSheetBehavior. show fills the texts and
 * image and then expands the sheet, and every close goes through hide, which collapses it. On
 * collapse the callback hides the view, emits a tab click if isClickOnAdd was set, clears the flag
 * and then emits a GONE event.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AddProductPromo
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.dpToPxF
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.view_promo.view.*

class PromoView : ConstraintLayout {

    private val MAX_DIM_ALPHA = 0.5f
    private val MAX_HOVER_ALPHA = 0.8f
    // When collapsed, the button is drawn at 1 minus this fraction of its size. A 56dp button
    // gives 1 − 0.4286 ≈ 0.571, about 32dp, and a big 72dp one gives 0.7027, about 50.6dp.
    private val TARGET_BUTTON_SCALE_REDUCTION = 0.4286f
    private val TARGET_BUTTON_SCALE_REDUCTION_BIG = 0.2973f

    var imageLoader: ImageLoaderProvider? = null

    // A PublishSubject delivers only to observers subscribed at emission time, and uiEvents
    // exposes it only as an Observable.
    private val uiEventPublisher = PublishSubject.create<UIEvent>()
    private lateinit var addProductPromo: AddProductPromo
    // Set by taps on content or add_iv and cleared on collapse, so one such close yields exactly
    // one tab click event.
    private var isClickOnAdd: Boolean = false

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    val uiEvents: Observable<UIEvent>
        get() = uiEventPublisher

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(getContext(), R.layout.view_promo, this)
        // Starts hidden and takes no space until show makes it visible.
        visibility = View.GONE
    }

    fun init(addProductPromo: AddProductPromo) {
        this.addProductPromo = addProductPromo

        setupIcon()

        bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(content)
        with(bottomSheetBehavior) {
            state = BottomSheetBehavior.STATE_COLLAPSED
            setBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Only the collapsed state is handled; dragging and the other states
                        // change nothing here.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            visibility = View.GONE
                            // The tab click is emitted before GONE, so subscribers see the add
                            // action before the close.
                            if (isClickOnAdd) {
                                nextEvent(YUIEvent.Click.Tab(YUIEvent.ADD_PRODUCT_TAB_PROMO_EVENT_ID))
                                isClickOnAdd = false
                            }
                            nextEvent(YUIEvent.Base(YUIEvent.GONE))
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.5 the
                        // shade alpha is 0.25 and the hover alpha is 0.4, and a small button is
                        // scaled to 1 − 0.5·0.4286 ≈ 0.786.
                        shading_view.alpha = MAX_DIM_ALPHA * slideOffset
                        val scaleCoeff = 1 - (1 - slideOffset) * getTargetButtonScaleReduction()
                        add_iv.scaleX = scaleCoeff
                        add_iv.scaleY = scaleCoeff
                        add_iv.translationY = getTransitionY(slideOffset)
                        hover.alpha = MAX_HOVER_ALPHA * slideOffset
                    }
                }
            )
        }

        shading_view.setOnClickListener {
            // При нажатии на тень просто закрываем
            hide()
        }

        content.setOnClickListener {
            // При нажатии на подложку должно выполнить действие обычной кнопки + в таббаре
            // Поэтому при нажатии просто помечаем, что это клик и закрываем
            isClickOnAdd = true
            hide()
        }

        // Если пользователь нажал на него - это сразу клик, помечаем и прячем
        add_iv.setOnClickListener {
            isClickOnAdd = true
            hide()
        }
    }

    fun show() {
        visibility = View.VISIBLE
        val image = addProductPromo.image
        if (image.isNullOrEmpty()) {
            logo_iv.setImageResource(addProductPromo.fallbackImage)
        } else {
            imageLoader?.loadImage(logo_iv, addProductPromo.image, R.drawable.oval_placeholder, callback = null, noFade = true, noPlaceholderImage = true)
        }

        title_tv.text = addProductPromo.title
        message_tv.text = addProductPromo.message

        // Expansion waits until the view, just made visible, is laid out, so the sheet has
        // measured sizes to animate from.
        doOnPreDraw {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hide() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun nextEvent(uiEvent: UIEvent) {
        uiEventPublisher.onNext(uiEvent)
    }

    private fun setupIcon() {
        with(add_iv) {
            val size = (if (addProductPromo.hasBigButton) 72 else 56).dpToPx
            layoutParams = layoutParams.apply {
                height = size
                width = size
            }
            val scaleCoeff = 1 - getTargetButtonScaleReduction()
            scaleX = scaleCoeff
            scaleY = scaleCoeff
            // This starting pose equals what onSlide computes at offset 0, so the first slide
            // frame does not jump.
            translationY = getTransitionY(0f)
            setImageResource(if (addProductPromo.hasBigButton) R.drawable.ic_plus_74 else R.drawable.ic_plus_56)
        }
        label_group.visibility = if (addProductPromo.hasBigButton) View.VISIBLE else View.GONE
    }

    // A big button moves from 10dp below its place at offset 0 to 0 at offset 1. A small one moves
    // from 0 up to half its measured height.
    private fun getTransitionY(slideOffset: Float) = if (addProductPromo.hasBigButton) {
        (1 - slideOffset) * 10.dpToPxF
    } else {
        -slideOffset * (add_iv.measuredHeight / 2f)
    }

    private fun getTargetButtonScaleReduction() = if (addProductPromo.hasBigButton) {
        TARGET_BUTTON_SCALE_REDUCTION_BIG
    } else {
        TARGET_BUTTON_SCALE_REDUCTION
    }
}
