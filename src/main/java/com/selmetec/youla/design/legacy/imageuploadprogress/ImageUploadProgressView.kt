/*
 * Shows an image's upload state as an overlay: hidden, a circular progress indicator, an error
 * icon, or a success icon that can fade away. handleProgressInfo is the entry point. It compares
 * the previous and new ProgressInfo and calls private helpers that switch the visibility of child
 * views held inside progressWrapper. Every constructor inflates the layout and looks up its views
 * once, and a background tint may come from XML attributes.
 */
package com.selmetec.youla.design.legacy.imageuploadprogress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.BlendModeCompat
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.fadeOut
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setColorFilterCompat
import com.google.android.material.progressindicator.CircularProgressIndicator

@Deprecated("Use PopupComponent")
class ImageUploadProgressView : FrameLayout {
    private lateinit var loading: CircularProgressIndicator
    private lateinit var errorImageView: View
    private lateinit var progressBg: View
    private lateinit var progressWrapper: View
    private lateinit var successImageView: View

    constructor(context: Context) : super(context) {
        // No attributes are passed here, so the progress background keeps the tint from the
        // layout.
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet? = null) {
        val view: View = inflate(R.layout.image_upload_progress, true)
        loading = view.findViewById(R.id.loading_cpi)
        errorImageView = view.findViewById(R.id.errorImageView)
        progressBg = view.findViewById(R.id.progress_bg)
        progressWrapper = view.findViewById(R.id.progress_wrapper)
        successImageView = view.findViewById(R.id.successImageView)

        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.ImageUploadProgressView
            )
            // Falls back to the ui_foreground color when the XML does not set progressBgTint.
            val progressBgTint = styledAttrs.getResourceId(
                R.styleable.ImageUploadProgressView_progressBgTint,
                com.selmetec.youla.base.design_resources.R.color.ui_foreground
            )
            // The resource id has already been read, so the attributes can be recycled before the
            // tint is applied.
            styledAttrs.recycle()
            progressBg.background.setColorFilterCompat(
                context.getColorCompat(progressBgTint),
                BlendModeCompat.SRC_ATOP
            )
        }
    }

    /**
     * A null new state hides the whole view, and an error overrides every other flag.
     */
    fun handleProgressInfo(oldProgressInfo: ProgressInfo?, newProgressInfo: ProgressInfo?) {
        if (newProgressInfo == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        if (newProgressInfo.isError) {
            showError()
            return
        }

        errorImageView.visibility = View.GONE
        if (newProgressInfo.isInProgress) {
            updateProgress(newProgressInfo.progress)
        } else {
            // With an old state, only flag changes act. For example, old isProgressComplete=false
            // and new true calls showSuccess(true). If both flags changed, completion wins because
            // it is checked first, and if neither changed nothing is redrawn.
            if (oldProgressInfo != null) {
                when {
                    oldProgressInfo.isProgressComplete != newProgressInfo.isProgressComplete -> {
                        showSuccess(true)
                    }
                    oldProgressInfo.isProgressStart != newProgressInfo.isProgressStart -> {
                        showLoading()
                    }
                    // do nothing
                }
            } else {
                // With no old state there is nothing to compare against, so completion shows
                // success without the delayed fade.
                if (newProgressInfo.isProgressComplete) {
                    showSuccess(false)
                } else if (newProgressInfo.isProgressStart) {
                    showLoading()
                } else {
                    progressWrapper.visibility = View.GONE
                }
            }
        }
    }

    private fun showError() {
        progressWrapper.visibility = View.VISIBLE
        loading.visibility = View.GONE
        errorImageView.visibility = View.VISIBLE
    }

    private fun updateProgress(progress: Int) {
        // If the wrapper is not shown yet, showLoading first resets the indicator to 0, so
        // setProgressCompat then animates from 0 to the given progress.
        if (progressWrapper.visibility != View.VISIBLE) {
            showLoading()
        }
        loading.setProgressCompat(progress, true)
    }

    private fun showSuccess(isAnimate: Boolean) {
        loading.visibility = View.GONE
        // The animated branch leaves progressWrapper as it is, so the icon is seen only if the
        // wrapper is already visible.
        successImageView.visibility = View.VISIBLE
        if (isAnimate) {
            // keep the success icon on screen for a second before fading out
            successImageView.postDelayed(
                { hideProgressWrapper() }, 1000
            )
        } else {
            // Non-animated success makes the wrapper INVISIBLE at once, which keeps its space in
            // the layout, unlike GONE.
            progressWrapper.visibility = View.INVISIBLE
        }
    }

    private fun hideProgressWrapper() {
        progressWrapper.fadeOut()
    }

    private fun showLoading() {
        successImageView.visibility = View.GONE
        errorImageView.visibility = View.GONE
        loading.visibility = View.VISIBLE
        loading.progress = 0
        progressWrapper.visibility = View.VISIBLE
    }
}
