/*
 * The view is built in code: a StoryVideoView with an ImageView preview stacked above it. In
 * onActivityCreated the view model streams are subscribed before init posts the preview event, and
 * only then may loading start. The player moves through UNREADY, BUFFERING and READY, and the
 * started and completed flags keep start and completion reports to one each until progress is
 * reset. Progress and lifecycle events go to the parent through postEventToParent.
 */
package com.selmetec.youla.stories.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.stories.content.viewmodel.StartLoadVideoAvailable
import com.selmetec.youla.stories.content.viewmodel.VideoStoryEvent
import com.selmetec.youla.stories.content.viewmodel.VideoStoryViewModel
import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.util.SimpleVideoPlayerViewListener
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.StoryVideoView
import ru.ok.android.video.ux.BaseVideoView
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Shows one video story: the preview image until the first frame is rendered, then the video.
 * Loading waits for canLoad, playback for canPlay and visibility; progress follows the player's
 * position, and the end of the video completes the story.
 */
class VideoStoryContentFragment : BaseStoryContentFragment(), Injectable {

    /**
     * These are injected before onCreate uses them, because the view model is created there from
     * viewModelFactory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VideoStoryViewModel>
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: VideoStoryViewModel

    private var previewView: ImageView? = null
    private var videoView: StoryVideoView? = null
    /**
     * The state is set to BUFFERING on StartLoadVideo, READY on the first rendered frame, and back
     * to UNREADY when the view is destroyed.
     */
    private var playerState = VideoPlayerState.UNREADY
    /**
     * completed lets PROGRESS_COMPLETED be sent once, and started lets StoryPlayingStarted be sent
     * once. resetProgressInternal clears both.
     */
    private var completed = false
    private var started = false

    private val playerListener = object : SimpleVideoPlayerViewListener {
        // The first rendered frame reveals the video by hiding the preview. It also marks the
        // content loaded, unless that already happened.
        override fun onPlayerStartRendered(view: BaseVideoView) {
            previewView?.visibility = View.GONE
            playerState = VideoPlayerState.READY
            if (!isContentLoaded()) {
                contentLoaded()
            }
            updatePlayback()
        }

        override fun onCurrentPositionChange(position: Long, wasPosition: Long) {
            onPosition(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(VideoStoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val video = StoryVideoView(context, null)
        val preview = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(video, FrameLayout.LayoutParams(MATCH, MATCH))
        // The preview is added last, so it draws over the video until the first frame hides it.
        root.addView(preview, FrameLayout.LayoutParams(MATCH, MATCH))
        videoView = video
        previewView = preview
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        videoView?.setVideoPlayerViewListener(playerListener)
        addDisposable(
            viewModel.getServiceEvents()
                .observeOn(schedulersFactory.main)
                .subscribe(::onServiceEvent)
        )
        addDisposable(
            viewModel.viewStates
                .observeOn(schedulersFactory.main)
                .subscribe { state -> videoView?.setVideoDetails(state.video) }
        )
        // Without the content argument init never runs, and the view model's loadVideo then
        // returns without doing anything.
        arguments?.getParcelable<StoryContent.Video>(YIntent.ExtraKeys.STORY_CONTENT)?.let { content ->
            viewModel.init(storyId, content)
        }
        // A page that may not load yet waits for onCanLoadStatusChanged.
        if (canLoad) {
            startLoading()
        }
    }

    private fun onServiceEvent(event: ServiceEvent) {
        when (event) {
            is VideoStoryEvent.LoadPreview -> previewView?.let { preview ->
                imageLoader.load(event.url, ImageLoader.LoadTarget.ImageView(preview), imageLoader.makeRequest())
            }
            is VideoStoryEvent.StartLoadVideo -> {
                // BUFFERING is not READY, so canPlay() stays false until the first frame renders.
                playerState = VideoPlayerState.BUFFERING
                videoView?.startLoadVideo()
            }
            is VideoStoryEvent.RequestVideoError -> contentError(getString(event.idRes))
        }
    }

    private fun startLoading() {
        // One load in flight or done at a time; an error lets a retry through.
        if (isContentLoaded() || isContentLoading()) return
        contentLoading()
        viewModel.accept(StartLoadVideoAvailable())
    }

    /**
     * Becoming visible restarts progress and start reporting. Any visibility change rechecks
     * playback, so a hidden page pauses.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            resetProgressInternal()
        }
        updatePlayback()
    }

    override fun onCanPlayStatusChanged() {
        updatePlayback()
    }

    override fun onCanLoadStatusChanged() {
        if (canLoad) startLoading()
    }

    /**
     * contentReset clears the loaded state, which lets startLoading past its guard.
     */
    override fun reload() {
        if (canLoad) {
            contentReset()
            startLoading()
        }
    }

    override fun resetProgress() {
        resetProgressInternal()
    }

    override fun onPause() {
        super.onPause()
        videoView?.videoPlayer?.pause()
    }

    /**
     * Views are nulled so later listener callbacks and stream updates do nothing.
     */
    override fun onDestroyView() {
        videoView = null
        previewView = null
        playerState = VideoPlayerState.UNREADY
        super.onDestroyView()
    }

    /**
     * Without a view or player there is nothing to resume or pause.
     */
    private fun updatePlayback() {
        val player = videoView?.videoPlayer ?: return
        if (canPlay()) {
            // Only a start from the beginning is reported, not a resume after a pause.
            if (!started) {
                started = true
                storyId?.let { postEventToParent(YUIEvent.StoryPlayingStarted(it)) }
            }
            player.resume()
        } else {
            player.pause()
        }
    }

    private fun onPosition(position: Long) {
        // With duration 9000 and position 4500, progress is 0.5. A position of 9000 or more is
        // clamped to 1 and completes the story once. An unknown or zero duration, or a hidden
        // page, reports nothing.
        val duration = videoView?.getVideoDuration()?.toLong() ?: 0L
        if (duration <= 0L || !userVisibleHint) return
        val progress = min(1f, max(0f, position.toFloat() / duration))
        postEventToParent(YUIEvent.StoryProgressChanged(progress))
        if (progress >= 1f && !completed) {
            completed = true
            postEventToParent(YUIEvent.Base(YUIEvent.PROGRESS_COMPLETED))
        }
    }

    /**
     * Requires the owner's permission, visibility and a rendered video.
     */
    private fun canPlay(): Boolean =
        canPlay && userVisibleHint && isContentLoaded() && playerState == VideoPlayerState.READY

    /**
     * Progress 0 is posted only for a visible page, so hidden pages do not reset the shared
     * indicator.
     */
    private fun resetProgressInternal() {
        completed = false
        started = false
        videoView?.resetProgress()
        if (userVisibleHint) {
            postEventToParent(YUIEvent.StoryProgressChanged(0f))
        }
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        /**
         * The content and story id are passed as arguments so they are available to the fragment
         * when the system recreates it.
         */
        fun getInstance(videoContent: StoryContent.Video, storyId: String): VideoStoryContentFragment {
            return VideoStoryContentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(YIntent.ExtraKeys.STORY_CONTENT, videoContent)
                    putString(YIntent.ExtraKeys.STORY_ID, storyId)
                }
            }
        }
    }
}
