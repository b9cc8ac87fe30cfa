/*
 * Shows a photo story and drives its progress bar with a timer. The image loads once the host
 * allows loading and the activity is created; on success the progress is reset to the photo's
 * duration and playback starts if allowed. Playback needs the canPlay flag, user visibility and
 * loaded content together. It runs a 16 ms interval on the main scheduler that counts timeLeft
 * down and posts progress to the parent, then a completion event. Pausing only disposes the timer,
 * so timeLeft is kept and a later play resumes from there.
 */
package com.selmetec.youla.stories.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.squareup.picasso.Callback

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.max

private const val UPDATE_INTERVAL = 16L

class PhotoStoryContentFragment : BaseStoryContentFragment(), Injectable {
    private var photoContent: StoryContent.Photo? = null

    private var timerDisposable: Disposable? = null
    /**
     * Milliseconds still to play, counted down by 16 per tick and set to the duration by
     * resetProgressInternal; it can go below zero before the timer completes.
     */
    private var timeLeft = -1L
    private var duration = 1L

    @Inject
    lateinit var loadingParamsProvider: StoryContentLoadingParamsProvider
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.story_photo_content_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        photoContent = arguments?.getParcelable(YIntent.ExtraKeys.STORY_CONTENT)
        if (canLoad) {
            loadImage(photoContent)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible, its progress restarts from the full duration.
        if (isVisibleToUser) {
            resetProgressInternal()
        }
        if (canPlay()) {
            play()
        } else {
            pause()
        }
    }

    override fun resetProgress() {
        resetProgressInternal()
    }

    override fun onCanPlayStatusChanged() {
        if (canPlay()) {
            play()
        } else {
            pause()
        }
    }

    override fun onDestroyView() {
        timerDisposable?.dispose()
        imageLoader.cancelRequest(requireView().findViewById<ImageView>(R.id.iv))
        super.onDestroyView()
    }

    override fun reload() {
        if (canLoad) {
            contentReset()
            loadImage(photoContent)
        }
    }

    override fun onCanLoadStatusChanged() {
        if (canLoad) loadImage(photoContent)
    }

    private fun loadImage(photoContent: StoryContent.Photo?) {
        // A load that is already running or done is not repeated, so repeated canLoad changes
        // start at most one request; reload clears the state first to get past this check.
        if (isContentLoaded() || isContentLoading()) return
        if (photoContent == null) return

        contentLoading()

        val loadingParams = loadingParamsProvider.provideParamsForPhoto(photoContent)
        imageLoader.loadImageResized(
            requireView().findViewById<ImageView>(R.id.iv),
            photoContent.photoUrl,
            resizeWidth = loadingParams.resizeWidth,
            resizeHeight = loadingParams.resizeHeight,
            crop = loadingParams.crop,
            callback = object : Callback {
                override fun onSuccess() {
                    contentLoaded()
                    resetProgressInternal()
                    if (canPlay()) {
                        play()
                    }
                }

                override fun onError() {
                    contentError(getString(R.string.story_loading_error))
                }
            })
    }

    private fun play() {
        // Once the countdown has finished, timeLeft is at most -16, so play does nothing until
        // progress is reset.
        if (timeLeft <= -UPDATE_INTERVAL) return
        // Only a start from the full duration announces playback; resuming after a pause that
        // consumed ticks does not.
        if (timeLeft == duration) {
            storyId?.let {
                postEventToParent(YUIEvent.StoryPlayingStarted(it))
            }
        }
        sendProgressUpdate()
        // The old timer is disposed first so that two timers never count down together.
        timerDisposable?.dispose()
        timerDisposable = Flowable.interval(
            UPDATE_INTERVAL,
            TimeUnit.MILLISECONDS
        ).onBackpressureDrop()
            .observeOn(schedulersFactory.main)
            // each tick consumes one interval; the stream ends once the time has run out
            .takeUntil(Predicate<Long> {
                // finished is checked before subtracting, so the timer only ends on the tick after
                // timeLeft has reached -16. The extra ticks report progress 1 because of the clamp
                // in sendProgressUpdate.
                val finished = timeLeft <= -UPDATE_INTERVAL
                timeLeft -= UPDATE_INTERVAL
                finished
            })
            .subscribe({
                sendProgressUpdate()
            }, {}) {
                postEventToParent(YUIEvent.Base(YUIEvent.PROGRESS_COMPLETED))
            }
    }

    private fun pause() {
        timerDisposable?.dispose()
    }

    private fun sendProgressUpdate() {
        // Progress is the played fraction, clamped to at most 1: with duration 5000 and timeLeft
        // 3400 it is 1 - 0.68 = 0.32.
        postEventToParent(
            YUIEvent.StoryProgressChanged(1f - max(0f, timeLeft.toFloat() / duration))
        )
    }

    private fun canPlay(): Boolean = canPlay && userVisibleHint && isContentLoaded()

    private fun resetProgressInternal() {
        photoContent?.let {
            timeLeft = it.durationMs
            duration = it.durationMs
        }
        if (userVisibleHint) {
            sendProgressUpdate()
        }
    }

    companion object {
        fun getInstance(photoContent: StoryContent.Photo, storyId: String): PhotoStoryContentFragment {
            return PhotoStoryContentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(YIntent.ExtraKeys.STORY_CONTENT, photoContent)
                    putString(YIntent.ExtraKeys.STORY_ID, storyId)
                }
            }
        }
    }
}
