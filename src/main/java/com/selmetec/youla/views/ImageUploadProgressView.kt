/*
 * A frame layout that inflates an upload overlay and switches it between a circular progress
 * indicator, a success icon and an error icon. handleProgressInfo drives the states: null info
 * hides the whole view, an error overrides everything else, and otherwise the progress value is
 * applied and the old and new start/complete flags are compared to choose between resetting to
 * uploading and showing success. updateProgress resets to uploading by itself when the wrapper is
 * hidden. After success, the wrapper fades out one second later. When the view is built from XML,
 * init tints the background with a color attribute.
 */
package com.selmetec.youla.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.selmetec.youla.R
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.utils.ViewUtils
import com.selmetec.youla.base.utils.ktx.inflate
import kotlinx.android.synthetic.main.image_upload_progress.view.*

class ImageUploadProgressView : FrameLayout {


	constructor(context: Context) : super(context) {
		init(null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		init(attrs)
	}

	// States change only when a flag differs between old and new info, so passing the same info
	// twice neither restarts the upload nor replays success; with no old info, the new flags alone
	// decide.
	fun handleProgressInfo(oldProgressInfo: ProgressInfo?, newProgressInfo: ProgressInfo?) {
		if(newProgressInfo == null) {
			visibility = View.GONE
			return
		}

		visibility = View.VISIBLE

		if(newProgressInfo.isError) {
			errorUpload()
			return
		}

		if(newProgressInfo.isInProgress) {
			updateProgress(newProgressInfo.progress)
		}

		if(oldProgressInfo != null) {
			// Complete is checked before start, so if both flags flip in one update, success is
			// shown and the reset to uploading is skipped.
			if(oldProgressInfo.isProgressComplete != newProgressInfo.isProgressComplete) {
				successUpload()
			} else if(oldProgressInfo.isProgressStart != newProgressInfo.isProgressStart) {
				startUploading()
			}
		} else {
			if (newProgressInfo.isProgressComplete) {
				successUpload()
			} else if(newProgressInfo.isProgressStart) {
				startUploading()
			}
		}
	}

	fun startUploading() {
		successImageView.visibility = View.GONE
		errorImageView.visibility = View.GONE
		circularProgressView.visibility = View.VISIBLE
		circularProgressView.stopAnimation()
		circularProgressView.progress = 0f
		progress_wrapper.visibility = View.VISIBLE
	}

	fun successUpload() {
		circularProgressView.visibility = View.GONE
		successImageView.visibility = View.VISIBLE
		// The delay keeps the success icon on screen for 1000 ms before the whole wrapper fades
		// away.
		successImageView.postDelayed({
			ViewUtils.fadeOut(progress_wrapper)
		}, 1000)
	}


	fun updateProgress(progress: Int) {
		// A hidden wrapper, for example after the success fade-out, is first reset to the
		// uploading state with progress 0 before the new value is drawn.
		if(progress_wrapper.visibility != View.VISIBLE) {
			startUploading()
		}

		circularProgressView.progress = progress.toFloat()
	}

	fun errorUpload() {
		progress_wrapper.visibility = View.VISIBLE
		circularProgressView.visibility = View.GONE
		errorImageView.visibility = View.VISIBLE
	}

	private fun init(attrs: AttributeSet?) {
		inflate(R.layout.image_upload_progress, true)

		if(attrs != null) {
			val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageUploadProgressView)
			// Index 0 is the first attribute of the styleable; if that attribute is missing, the
			// tint falls back to white.
			val colorRes = typedArray.getResourceId(0, R.color.white)
			typedArray.recycle()
			// The tint is applied only when attrs exist, so a view created in code keeps the
			// layout's own background color.
			progress_bg.background.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
		}
	}

}
