/*
 * Custom app bar header that inflates its own layout and turns taps on the avatar, title and a
 * hidden debug view into UI events pushed to `clickSubject`. `update` shows or hides the whole
 * header from the model and, when it is shown, refreshes the avatar and the notification badge.
 * Avatar and title receive their click listeners lazily on first access, which `update` forces.
 * `avatarLoader` must be assigned before `update` gets a non-blank URL, and taps are dropped while
 * `clickSubject` is null.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.TitleSearchAppBarModel
import com.selmetec.youla.base.utils.ktx.click
import com.selmetec.youla.views.picasso_transforms.CircleTransform

import io.reactivex.subjects.Subject

class AppHeader : ConstraintLayout {
    var clickSubject: Subject<UIEvent>? = null
    lateinit var avatarLoader: ImageLoaderProvider
    /**
     * Last URL handed to the loader, so repeated updates with the same URL skip reloading.
     */
    private var currentAvatarUrl: String? = null
    private val imageTransform by lazy { CircleTransform() }

    private val badgeTv by lazy { findViewById<TextView>(R.id.notCountTv) }
    private val avatarIv by lazy { findViewById<ImageView>(R.id.avatarIv) }
    private val avatarContainer by lazy {
        val v = findViewById<View>(R.id.avatarContainer)
        v.click(clickHandler)
        v
    }
    private val title by lazy {
        val v = findViewById<View>(R.id.title)
        v.click(clickHandler)
        v
    }

    /**
     * Maps the tapped view id to an event code; any other id yields -404.
     */
    private val clickHandler : (View) -> Unit = {
        clickSubject?.onNext(YUIEvent.Base(when (it.id) {
            R.id.avatarContainer -> YUIEvent.PROFILE
            R.id.title -> YUIEvent.TOP_SCROLL
            R.id.binocles -> YUIEvent.DEBUG_UI_TEST
            else -> -404
        }))
    }

    fun update(model: TitleSearchAppBarModel) {
        val shouldShow = model.allow(1)
        // INVISIBLE counts as not visible here, so a hidden model leaves an INVISIBLE header
        // INVISIBLE rather than switching it to GONE.
        if ((visibility == View.VISIBLE) != shouldShow) {
            visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
        if (!shouldShow) return

        // Touching these lazies attaches their click listeners on the first shown update.
        avatarContainer
        title


        if (model.avatarUrl.isNullOrBlank()) {
            // Clearing the cache makes the next non-blank URL load even if it equals the earlier
            // one.
            currentAvatarUrl = null
            avatarIv.setImageResource(R.drawable.ic_anuath_user_32)
        } else {
            if (currentAvatarUrl != model.avatarUrl) {
                currentAvatarUrl = model.avatarUrl
                avatarLoader.loadImage(avatarIv, model.avatarUrl, ContextCompat.getDrawable(context, R.drawable.ic_anuath_user_32), imageTransform)
            }
        }

        // A null `counters` means no badge; the `!!` below runs only after this check saw it
        // non-null.
        val haveBadge = model.counters?.shouldShow() ?: false
        badgeTv.visibility = if (haveBadge) View.VISIBLE else View.GONE
        if (haveBadge) badgeTv.text = model.counters!!.getBadgeText()
    }

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, at: AttributeSet?, defStyleAttr: Int) : this(ctx, at)

    /**
     * Property initializers run before this body, so `clickHandler` is already set when the debug
     * view gets it.
     */
    constructor(ctx: Context, at: AttributeSet?) : super(ctx, at) {
        inflate(ctx, R.layout.app_bar_header, this)

        findViewById<View>(R.id.binocles).apply {
            click(clickHandler)
            visibility = View.GONE
        }
    }
}
