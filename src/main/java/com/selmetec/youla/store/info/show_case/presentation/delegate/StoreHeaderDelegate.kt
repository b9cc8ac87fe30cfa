/*
 * Drives automatic image rotation in the store header. Image-change events start a five-second
 * timer. Subscribing to that timer starts a 16 ms ticker that posts progress-bar values. When the
 * timer completes, the header's current image index moves forward and an update event is posted.
 * Touch-down and touch-up pause and resume the timer, and the ticker skips paused ticks. Both
 * subscriptions are stored under fixed disposal keys.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.domain.models.StoreServiceEvent
import com.selmetec.youla.store.info.show_case.domain.delegate.TimerDelegateImpl
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

class StoreHeaderDelegate @Inject constructor(
        private val schedulersFactory: SchedulersFactory
) : EventsDelegate by EventsDelegateImpl(), DisposableDelegate by DisposableDelegateImpl() {
    companion object {
        private const val TIMER_DISPOSE_KEY = "timer_dispose_key"
        private const val TIMER_TICK_DISPOSE_KEY = "timer_tick_dispose_key"
        private const val IMAGE_TIME = 5 //seconds(constant)
        private const val PROGRESS_TIME = 16L //60fps
    }

    private val timerDelegate = TimerDelegateImpl()
    /**
     * Holds the time left for the current image in milliseconds. It starts at 5000 and is reset to
     * 5000 each time the ticker is subscribed.
     */
    private val remainingMillis = AtomicLong((IMAGE_TIME * 1000).toLong())

    /**
     * This must be set before a timer completes, because advancing the image reads and copies it.
     */
    lateinit var header: StoreHeaderItem
    val isInitialized get() = this::header.isInitialized

    private fun onImageChanged(current: Int, size: Int) {
        // A single image, or an empty list, never starts rotation.
        if (size > 1) startImageTimer(current, size)
    }

    private fun pauseAutoScroll() {
        timerDelegate.pauseTimer()
    }

    private fun resumeAutoScroll() {
        timerDelegate.resumeTimer()
    }

    private fun startImageTimer(current: Int, size: Int) {
        addDisposable(TIMER_DISPOSE_KEY,
                timerDelegate.startTimer(IMAGE_TIME)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { startProgressTimer() }
                        .doOnComplete { advanceToNextImage(current, size) }
                        .subscribe({}, {})
        )
    }

    private fun advanceToNextImage(current: Int, size: Int) {
        //Increase image index or reset to 0
        val index = if (current == size - 1) 0 else current + 1
        // Set selected image
        header = header.copy(
                currentImage = index
        )
        postEvent(StoreServiceEvent.UpdateCurrentImage(header.images, index))
    }

    private fun startProgressTimer() {
        addDisposable(TIMER_TICK_DISPOSE_KEY,
                Flowable.interval(PROGRESS_TIME, TimeUnit.MILLISECONDS)
                        .takeUntil { remainingMillis.get() < PROGRESS_TIME }
                        .filter { timerDelegate.timerResume }
                        .map { remainingMillis.addAndGet(-PROGRESS_TIME) }
                        .map { remainingMillis.get() / (IMAGE_TIME * 1000f) }
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { remainingMillis.set((IMAGE_TIME * 1000).toLong()) }
                        .subscribe({
                            // The inverted value fills the bar: 0.968 becomes a progress of 0.032.
                            postEvent(StoreServiceEvent.TickImageProgressBar(1 - it))
                        }, {})
        )
    }

    fun accept(event: UIEvent) {
        // Any other event type is ignored.
        when (event) {
            is StoreUIEvent.ImageChanged -> onImageChanged(event.current, event.size)
            is StoreUIEvent.ImageTouchDown -> pauseAutoScroll()
            is StoreUIEvent.ImageTouchUp -> resumeAutoScroll()
        }
    }
}
