/*
 * A checkable heart button that shows an outline icon when unchecked and a filled icon when
 * checked, with animated transitions between the two. setIconStyle picks the icon pair, builds the
 * like and unlike transition drawables from copies of both icons, and installs them in an
 * AnimatedStateListDrawable. onCreateDrawableState adds the checked state, and the state list uses
 * it to pick the frame. setChecked jumps straight to the final frame, while
 * setCheckedWithAnimation and toggle let the transition play. onMeasure makes the view square and
 * pads it so the icon stays centred.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.drawable.AnimatedStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.design.drawable.AnimatedDrawable
import com.selmetec.youla.design.drawable.AnimatedDrawableWrapper
import kotlin.math.max
import com.selmetec.youla.base.design.R as DesignR

class FavoriteButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var checked: Boolean = false

    /**
     * Default used when the XML attribute is absent; onMeasure reads the current value for both
     * sizes.
     */
    private var iconStyle: IconStyle = IconStyle.SHADOW

    init {
        val outValue = TypedValue()
        // With resolveRefs set to true, resourceId holds the theme's borderless ripple background.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackgroundBorderless, outValue, true)
        setBackgroundResource(outValue.resourceId)
        scaleType = ScaleType.FIT_CENTER

        val styledAttrs =
            context.obtainStyledAttributes(attrs, DesignR.styleable.FavoriteButton, 0, 0)
        val iconStyleAttr = styledAttrs.getInt(
            DesignR.styleable.FavoriteButton_yds_icon_style,
            iconStyle.value
        )
        // first() throws NoSuchElementException when the XML value matches no IconStyle.value.
        setIconStyle(IconStyle.values().first { it.value == iconStyleAttr })
        styledAttrs.recycle()
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // The extra slot makes room for state_checked, because mergeDrawableStates writes into the
        // array it is given.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_DRAWABLE_STATE)
        }
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSize = iconStyle.minSize
        val w = resolveSizeAndState(measureSize, widthMeasureSpec, 0)
        val h = resolveSizeAndState(measureSize, heightMeasureSpec, 0)
        // Taking the larger side keeps the view square. Example: SHADOW with an exact 40dp width
        // gives finalSize 40dp and padding (40 − 24) / 2 = 8dp on each side.
        val finalSize = max(w, h)
        val padding = (finalSize - iconStyle.iconSize) / 2
        setPadding(padding, padding, padding, padding)
        setMeasuredDimension(finalSize, finalSize)
    }

    private fun updateChecked(newChecked: Boolean) {
        // The state is refreshed only on a real change, so repeated calls with the same value do
        // not restart a transition.
        if (checked != newChecked) {
            checked = newChecked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        updateChecked(checked)
        // This cuts short the transition started by the state refresh and shows the end frame.
        jumpDrawablesToCurrentState()
    }

    fun setCheckedWithAnimation(checked: Boolean) {
        updateChecked(checked)
    }

    override fun toggle() {
        setCheckedWithAnimation(!isChecked)
    }

    fun setIconStyle(iconStyle: IconStyle) {
        this.iconStyle = iconStyle
        val (likeOutlineId, likeFilledId) = when (iconStyle) {
            IconStyle.FLAT -> R.drawable.ic_like_outline_24 to R.drawable.ic_like_filled_24
            IconStyle.SHADOW -> R.drawable.ic_heart_outline to R.drawable.ic_heartfilled
            IconStyle.SHADOW48 -> R.drawable.ic_like_48_outline to R.drawable.ic_like_48_filled
        }

        // The !! makes a missing resource fail right here.
        val likeDrawable = context.getDrawableCompat(likeOutlineId)!!
        val likeFilledDrawable = context.getDrawableCompat(likeFilledId)!!

        val transitions = DrawableTransitions(context, likeDrawable, likeFilledDrawable)
        val likeAnim = transitions.createLikeAnimation()
        val unlikeAnim = transitions.createUnlikeAnimation()

        val stateDrawable = AnimatedStateListDrawable()
        // IDs 1 and 2 are the keyframe IDs used by addTransition below. The checked entry comes
        // before the empty catch-all state set so that it matches first.
        stateDrawable.addState(CHECKED_DRAWABLE_STATE, likeFilledDrawable, 1)
        stateDrawable.addState(intArrayOf(), likeDrawable, 2)

        // A null animation, which happens when a drawable has no constant state, means the
        // drawable switches without animating. Passing false makes each transition one-way.
        if (likeAnim != null) stateDrawable.addTransition(2, 1, likeAnim, false)
        if (unlikeAnim != null) stateDrawable.addTransition(1, 2, unlikeAnim, false)

        setImageDrawable(stateDrawable)
    }

    private class DrawableTransitions(
        private val context: Context,
        private val likeDrawable: Drawable,
        private val likeFilledDrawable: Drawable
    ) {
        /**
         * The transitions animate fresh mutated copies, so the static state-list frames are left
         * untouched.
         */
        private fun copyDrawable(drawable: Drawable) =
            drawable.constantState?.newDrawable()?.mutate()

        fun createLikeAnimation(): AnimatedDrawableWrapper? {
            val likeDrawable = copyDrawable(likeDrawable) ?: return null
            val likeFilledDrawable = copyDrawable(likeFilledDrawable) ?: return null
            val likeOutAnimatedDrawable = AnimatedDrawable(
                context,
                likeDrawable,
                DesignR.animator.anim_heart_out
            )
            val likeFilledInAnimatedDrawable = AnimatedDrawable(
                context,
                likeFilledDrawable,
                DesignR.animator.anim_heart_filled_in,
                offsetY = 0f
            )
            val likeFilledEffect = AnimatedVectorDrawableCompat.create(
                context,
                R.drawable.anim_like_effect
            )

            // In a LayerDrawable, the first layer is drawn at the bottom: the effect sits under
            // the incoming filled heart, and the outgoing outline is drawn on top.
            val likeLayerDrawable = LayerDrawable(
                arrayOf(
                    likeFilledEffect,
                    likeFilledInAnimatedDrawable,
                    likeOutAnimatedDrawable
                )
            )
            return AnimatedDrawableWrapper(likeLayerDrawable)
        }

        fun createUnlikeAnimation(): AnimatedDrawableWrapper? {
            val likeDrawable = copyDrawable(likeDrawable) ?: return null
            val likeFilledDrawable = copyDrawable(likeFilledDrawable) ?: return null
            val likeInAnimatedDrawable = AnimatedDrawable(
                context,
                likeDrawable,
                DesignR.animator.anim_heart_in
            )
            val likeFilledOutAnimatedDrawable = AnimatedDrawable(
                context,
                likeFilledDrawable,
                DesignR.animator.anim_heart_filled_out
            )

            val likeLayerDrawable = LayerDrawable(
                arrayOf(
                    likeInAnimatedDrawable,
                    likeFilledOutAnimatedDrawable
                )
            )
            return AnimatedDrawableWrapper(likeLayerDrawable)
        }
    }

    companion object {
        /**
         * A single-entry state set, used both for the state-list key and for the merge in
         * onCreateDrawableState.
         */
        private val CHECKED_DRAWABLE_STATE = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * value matches the integers of the XML yds_icon_style attribute. iconSize is the drawn icon
     * size and minSize is the requested view size, both in pixels.
     */
    enum class IconStyle(
        val value: Int,
        @Px
        val iconSize: Int,
        @Px
        val minSize: Int
    ) {
        FLAT(0x0, 24.dpToPx, 32.dpToPx),
        SHADOW(0x1, 24.dpToPx, 32.dpToPx),
        SHADOW48(0x2, 48.dpToPx, 48.dpToPx)
    }
}
