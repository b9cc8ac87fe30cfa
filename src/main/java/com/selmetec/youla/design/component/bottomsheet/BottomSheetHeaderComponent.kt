/*
 * A bottom sheet header view that shows a title, optional start, pre-end and end icons, and an end
 * text action, and can show a divider below. Construction inflates the layout into this
 * FrameLayout, reads styled attributes into a BottomSheetHeaderData and binds it without
 * animation. Later animated updates fade the visible views to transparent, bind the new data when
 * the first fade ends, and then fade in whichever views the new data made visible. A layout
 * listener on the end button container keeps the start and end button containers at the same
 * width.
 */
package com.selmetec.youla.design.component.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.MainThread
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.RoundedFrameComponent
import com.selmetec.youla.design.component.TextComponent

class BottomSheetHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rootComponent: RoundedFrameComponent
    private val startIconView: ImageView
    private val titleComponent: TextComponent
    private val endIconView: ImageView
    private val preEndIconView: ImageView

    private val endButtonContainer: ViewGroup
    private val startButtonContainer: ViewGroup
    private val endTextComponent: TextComponent
    private val dividerView: View
    private var headerData: BottomSheetHeaderData? = null
    /**
     * Only the end container gets this listener, in init, so width changes of the start container
     * alone never trigger equalising.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener(::onLayoutChange)
    /**
     * View.inflate with a parent attaches the layout to this FrameLayout and returns that parent,
     * so binding is this view itself.
     */
    private val binding = View.inflate(context, R.layout.bottom_sheet_header_component, this)
    private val animationDuration: Long

    init {
        with(binding) {
            rootComponent = binding.findViewById(R.id.bottom_sheet_header_root)
            startIconView = findViewById(R.id.start_iv)
            endIconView = findViewById(R.id.end_iv)
            preEndIconView = findViewById(R.id.pre_end_iv)
            endTextComponent = findViewById(R.id.end_tc)
            titleComponent = findViewById(R.id.title_tc)
            dividerView = findViewById(R.id.divider)
            endButtonContainer = findViewById(R.id.end_button_container)
            startButtonContainer = findViewById(R.id.start_button_container)
        }
        animationDuration = context
            .resources
            .getInteger(R.integer.yds_bottom_sheet_header_anim_time)
            .toLong()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetHeaderComponent)
        try {
            val startIcon = typedArray.getDrawable(R.styleable.BottomSheetHeaderComponent_yds_start_icon)
            val endIcon = typedArray.getDrawable(R.styleable.BottomSheetHeaderComponent_yds_end_icon)
            val preEndIcon = typedArray.getDrawable(R.styleable.BottomSheetHeaderComponent_yds_pre_end_icon)
            val endActionName = typedArray.getString(R.styleable.BottomSheetHeaderComponent_yds_end_action_text)
            // A missing title attribute becomes an empty string because the data class needs a
            // non-null title.
            val title = typedArray.getString(R.styleable.BottomSheetHeaderComponent_yds_title) ?: ""

            // The default of 0 leaves the corners unchanged, because rounding is applied only for
            // a positive radius.
            val topRadius = typedArray.getDimension(R.styleable.BottomSheetHeaderComponent_yds_top_radius, 0F)
            val background = typedArray.getDrawable(R.styleable.BottomSheetHeaderComponent_android_background)

            val data = BottomSheetHeaderData(
                title = title,
                startIcon = startIcon,
                endIcon = endIcon,
                preEndIcon = preEndIcon,
                endActionName = endActionName
            )
            if (topRadius > 0F) {
                rootComponent.updateTopCorners(topRadius)
            }
            background?.apply {
                // The FrameLayout constructor has already applied android:background to this view,
                // so it is cleared here and the drawable is moved to rootComponent, which carries
                // the rounded top corners.
                this@BottomSheetHeaderComponent.background = null
                rootComponent.background = this
            }
            endButtonContainer.addOnLayoutChangeListener(layoutChangeListener)
            // The first bind is never animated, so the header appears with its initial content at
            // once.
            update(data, isAnimated = false)
        } finally {
            typedArray.recycle()
        }
        // ViewGroups skip their own drawing by default, and this call turns that default off for
        // this view.
        setWillNotDraw(false)
    }

    // Gives both button containers the width of the wider one.
    private fun adjustButtonContainerWidths() {
        var endContainerWidth = endButtonContainer.width
        val startContainerWidth = startButtonContainer.width
        // Setting layoutParams below triggers a new layout, and the listener calls this method
        // again; once the widths match, this early return ends that cycle.
        if(startContainerWidth == endContainerWidth) {
            return
        }
        // For example, start 120 and end 96 give both containers 120, while start 48 and end 96
        // give both 96.
        if(startContainerWidth > endContainerWidth) {
            endContainerWidth = startContainerWidth
        }
        endButtonContainer.apply {
            layoutParams = layoutParams.apply {
                width = endContainerWidth
            }
        }
        startButtonContainer.apply {
            layoutParams = layoutParams.apply {
                width = endContainerWidth
            }
        }
    }

    /**
     * One listener serves both end views, since bindData never shows the end text while the end
     * icon is set.
     */
    fun setEndOnClickListener(listener: OnClickListener?) {
        endIconView.setOnClickListener(listener)
        endTextComponent.setOnClickListener(listener)
    }

    fun setPreEndOnClickListener(listener: OnClickListener?) {
        preEndIconView.setOnClickListener(listener)
    }

    fun setStartOnClickListener(listener: OnClickListener?) {
        startIconView.setOnClickListener(listener)
    }

    /**
     * Must run on the main thread because it changes views and starts their animators.
     */
    @MainThread
    fun update(data: BottomSheetHeaderData, isAnimated: Boolean = true) {
        if(!isAnimated) {
            bindData(data)
            return
        }

        val animatedViews = fadeOutViews(
            startIconView, titleComponent, preEndIconView, endIconView, endTextComponent
        ).toMutableList()

        if (!animatedViews.isNotEmpty()) return

        // Only the first animator gets the end action, so the data is bound once; all fades share
        // animationDuration and finish together.
        animatedViews[0] = animatedViews[0].withEndAction {
            applyDataAfterAnimation(data)
        }

        animatedViews.forEach { it.start() }
    }


    /**
     * Hidden views are left alone, so their alpha is not changed here.
     */
    private fun fadeOutViews(vararg views: View): List<ViewPropertyAnimator> {
        return views
            .filter { it.visibility == View.VISIBLE }
            .map { view -> view.animate().alpha(0f).setDuration(animationDuration) }
    }

    private fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only a change in width counts; a container that moves without resizing does not cause a
        // new adjustment.
        if(oldRight - oldLeft != right - left) {
            adjustButtonContainerWidths()
        }
    }

    private fun fadeInViews(vararg views: View): List<ViewPropertyAnimator> {
        return views.filter { it.visibility == View.VISIBLE }.map {
            it.animate().alpha(1F).setDuration(animationDuration)
        }
    }

    private fun applyDataAfterAnimation(data: BottomSheetHeaderData) {
        bindData(data)
        // This runs after bindData, so it fades in the views that the new data made visible, not
        // the ones that were faded out.
        fadeInViews(startIconView, titleComponent, preEndIconView, endIconView, endTextComponent)
    }

    private fun bindData(data: BottomSheetHeaderData) {
        // Equal data skips rebinding, so repeated updates with the same content leave the views
        // untouched.
        if (headerData != data) {
            headerData = data
            with(data) {
                titleComponent.text = title
                with(startIcon) {
                    startIconView.setImageDrawable(this)
                    startIconView.visibility = if (this != null) View.VISIBLE else View.GONE
                }
                with(endIcon) {
                    endIconView.setImageDrawable(this)
                    endIconView.visibility = if (this != null) View.VISIBLE else View.GONE
                }
                with(preEndIcon) {
                    preEndIconView.setImageDrawable(this)
                    preEndIconView.visibility = if (this != null) View.VISIBLE else View.GONE
                }
                // The end text appears only when neither end icon is set; for example,
                // endActionName "Done" with no icons shows the text, while null or "  " hides it.
                if (endIcon == null && preEndIcon == null) {
                    with(endActionName) {
                        endTextComponent.text = this
                        endTextComponent.visibility =
                            if (this.isNullOrBlank()) View.GONE else View.VISIBLE
                    }
                } else {
                    endTextComponent.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads and sets the divider's visibility; false uses GONE, so the divider takes no space.
     */
    var isDividerVisible: Boolean
        get() = dividerView.visibility == View.VISIBLE
        set(value) {
            dividerView.visibility = if (value) View.VISIBLE else View.GONE
        }
}
