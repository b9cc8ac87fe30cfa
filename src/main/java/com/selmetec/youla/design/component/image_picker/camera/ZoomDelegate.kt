/*
 * Keeps a zoom Slider and the camera zoom in step, and fades the slider in while zoom changes and
 * out after a pause. User drags go out through changeZoomValue, and outside zoom changes come in
 * through onZoomValueChanged. Both emit into one event flow. A coroutine in the given scope shows
 * the slider on each event and hides it once no event has arrived for 2 seconds.
 */
package com.selmetec.youla.design.component.image_picker.camera

import android.animation.Animator
import android.animation.ValueAnimator
import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class ZoomDelegate(
	val coroutineScope: CoroutineScope,
	val slider: Slider,
	val changeZoomValue: (Float) -> Unit,
) {
	/**
	 * One buffered slot with DROP_OLDEST lets tryEmit succeed without suspending, and since events
	 * carry no data, a dropped one loses nothing.
	 */
	private val zoomEvents = MutableSharedFlow<Unit>(
		replay = 0,
		extraBufferCapacity = 1,
		onBufferOverflow = BufferOverflow.DROP_OLDEST,
	)
	private val alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
		addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator?) {
				slider.alpha = animatedValue as Float
			}

			override fun onAnimationEnd(animation: Animator?) {
				slider.alpha = animatedValue as Float
			}

			override fun onAnimationCancel(animation: Animator?) = Unit // nop
			override fun onAnimationRepeat(animation: Animator?) = Unit // nop
		})
		addUpdateListener { onAlphaAnimationUpdate(it) }
		duration = 300
	}

	init {
		coroutineScope.launch {
			zoomEvents
				.onEach { setSliderVisible(true) }
				.debounce(2_000)
				.onEach { setSliderVisible(false) }
				.collect()
		}
		slider.addOnChangeListener(this::onSliderChanged)
	}

	private fun onSliderChanged(
		slider: Slider,
		value: Float,
		fromUser: Boolean,
	) {
		// Programmatic updates from onZoomValueChanged arrive here with fromUser false and are
		// ignored, so they never loop back into changeZoomValue.
		if (!fromUser) return
		changeZoomValue(value)
		zoomEvents.tryEmit(Unit)
	}

	/// Плавно показывает или скрывает Slider, если анимация прозрачности сейчас не идёт.
	private fun setSliderVisible(visible: Boolean) {
		when {
			visible && slider.alpha < .01 && !alphaAnimator.isRunning -> alphaAnimator.start()
			!visible && slider.alpha > .99 && !alphaAnimator.isRunning -> alphaAnimator.reverse()
		}
	}

	private fun onAlphaAnimationUpdate(animator: ValueAnimator) {
		slider.alpha = animator.animatedValue as Float
	}

	fun disableSlider() {
		alphaAnimator.cancel()
		slider.alpha = 0f
		slider.isEnabled = false
	}

	fun enableSlider() {
		slider.isEnabled = true
	}

	fun onZoomValueChanged(value: Float) {
		if (abs(value - slider.value) > .01) {
			slider.value = value
			zoomEvents.tryEmit(Unit)
		}
	}
}
