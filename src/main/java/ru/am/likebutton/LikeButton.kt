/*
 * An image view that holds a liked flag and shows one of two drawables for it. Every change to the
 * flag or to either drawable goes through updateImage, so the shown image follows both. The
 * drawables start as the platform's star-on and star-off images.
 */
package ru.am.likebutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * A like toggle drawn as an image: the like drawable when liked, the unlike drawable when not. like() and
 * unlike() change the state with a short bounce; setLiked changes it at once.
 */
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var likeDrawable: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on)
    private var unlikeDrawable: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off)

    /**
     * Only setLiked, like and unlike change the flag, so callers can read it but never set it
     * around updateImage.
     */
    var isLiked: Boolean = false
        private set

    init {
        // Kotlin runs initialisers in declaration order, so both drawables are already set here;
        // since isLiked is false, the unlike drawable shows first.
        updateImage()
    }

    fun setLikeDrawable(drawable: Drawable?) {
        likeDrawable = drawable
        updateImage()
    }

    fun setUnlikeDrawable(drawable: Drawable?) {
        unlikeDrawable = drawable
        updateImage()
    }

    fun setLiked(liked: Boolean) {
        isLiked = liked
        updateImage()
    }

    fun like() {
        setLiked(true)
        bounce()
    }

    fun unlike() {
        setLiked(false)
        bounce()
    }

    private fun updateImage() {
        setImageDrawable(if (isLiked) likeDrawable else unlikeDrawable)
    }

    private fun bounce() {
        // Cancelling first stops a bounce that is still running, so quick taps restart from 1.3
        // instead of leaving an earlier animation fighting the new one.
        animate().cancel()
        scaleX = BOUNCE_SCALE
        scaleY = BOUNCE_SCALE
        // The view jumps to 1.3 times its size, then shrinks back to 1 over 200 ms.
        animate().scaleX(1f).scaleY(1f).setDuration(BOUNCE_DURATION_MS).start()
    }

    private companion object {
        const val BOUNCE_SCALE = 1.3f
        const val BOUNCE_DURATION_MS = 200L
    }
}
