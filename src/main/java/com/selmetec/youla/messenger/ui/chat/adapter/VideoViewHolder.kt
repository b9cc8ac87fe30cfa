/*
 * Shows a chat card with text, an audio call button and a video call button, plus a looping swing
 * animation on two decorative images. The animation runs only while the view is attached:
 * attaching starts both chains at once, and detaching cancels them. Each chain moves an image
 * through several translation steps and then schedules itself again. Bind only sets the text and
 * the click listeners.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.getDpToPxF
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class VideoViewHolder(
	private val eventConsumer: Consumer<ViewModelEvent>,
	view: View
) : YViewHolder<ChatItems.Video>(view) {

	private val audioCallButton = view.findViewById<ImageButton>(R.id.audio_call_view)
	private val videoCallButton = view.findViewById<ImageButton>(R.id.video_call_view)
	private val textView = view.findViewById<TextView>(R.id.text_view)

	init {
		val chairView = view.findViewById<View>(R.id.chair_image_view)
		val handView = view.findViewById<View>(R.id.hand_image_view)
		val interpolator = AccelerateDecelerateInterpolator()

		// The loop is driven by attach state, not by bind, so rebinding a recycled holder does not
		// start a second chain.
		view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {
				// Each attach restarts both chains with no delay.
				scheduleChairAnimation(0)
				scheduleHandAnimation(0)
			}

			override fun onViewDetachedFromWindow(v: View) {
				// Cancelling skips the pending withEndAction, so the self-rescheduling callback is
				// never reached and the loop stops.
				chairView.animate().cancel()
				handView.animate().cancel()
			}

			// Chain for a translation t: move to -t over 400ms after startDelay, then to +t, -t,
			// +t and back to 0 at 800ms each, then run endCallback.
			private fun animateOffset(startDelay: Long, translation: Float, view: View, endCallback: () -> Unit) {
				view.animate().apply {
					duration = 400
					setInterpolator(interpolator)
					setStartDelay(startDelay)
					translationX(-translation)
					// The end action reuses this same animator, so the 800ms duration set in the
					// next step also applies to the later steps.
					withEndAction { animateSwingStep(this, translation, endCallback) }
				}
			}

			private fun animateSwingStep(animator: ViewPropertyAnimator, f: Float, function: () -> Unit) {
				animator.duration = 800
				// The start delay is reset here; without this, the 10 s repeat delay would be
				// added before every step.
				animator.startDelay = 0
				animator
					.translationX(f)
					.withEndAction { animateSwingBack(animator, f, function) }
			}

			private fun animateSwingBack(animator: ViewPropertyAnimator, f: Float, function: () -> Unit) {
				animator
					.translationX(-f)
					.withEndAction { animateSwingForward(animator, f, function) }
			}

			private fun animateSwingForward(animator: ViewPropertyAnimator, f: Float, function: () -> Unit) {
				animator
					.translationX(f)
					.withEndAction { animateReset(animator, function) }
			}

			private fun animateReset(animator: ViewPropertyAnimator, function: () -> Unit) {
				animator
					.translationX(0f)
					.withEndAction { invokeCallback(function) }
			}

			private fun invokeCallback(function: () -> Unit) {
				function()
			}

			// Swings the chair, then repeats after a 10 second delay while attached
			private fun scheduleChairAnimation(startDelay: Long) {
				// With 4dp and the 400ms and 800ms steps, one swing lasts 3.6 s, followed by a 10
				// s pause.
				val translation = 4.getDpToPxF()
				animateOffset(startDelay, translation, chairView) { scheduleChairAnimation(10000) }
			}

			// Swings the hand, then repeats after a 10 second delay while attached
			private fun scheduleHandAnimation(startDelay: Long) {
				val translation = 10.getDpToPxF()
				animateOffset(startDelay, translation, handView) { scheduleHandAnimation(10000) }
			}
		})
	}

	/**
	 * Both listeners are replaced on every bind and always send the literal "message", whatever
	 * the item holds.
	 */
	override fun bind(item: ChatItems.Video) = item.run {
		textView.text = text
		audioCallButton.setOnClickListener { eventConsumer.accept(ViewModelEvent.CallClick("message")) }
		videoCallButton.setOnClickListener { eventConsumer.accept(ViewModelEvent.VideoClick("message")) }
	}
}
