package com.selmetec.youla.stories.content.viewmodel

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.stories.IStoriesRepository
import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.stories.videostories.VideoHostingRepository
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Loads the video of one story. The preview is shown first (LoadPreview); once the page may load
 * (StartLoadVideoAvailable) the video details are taken from the content or the story cache, or
 * fetched from the video hosting, and posted as the view state, followed by StartLoadVideo.
 */
class VideoStoryViewModel @Inject constructor(
    private val iStoriesRepository: IStoriesRepository,
    private val repository: VideoHostingRepository,
    private val schedulersFactory: SchedulersFactory
) : BaseVm() {

    private val viewStateProcessor = BehaviorProcessor.create<VideoStoryViewState>()

    /**
     * Behaves like a BehaviorProcessor: a new subscriber first gets the latest video.
     */
    val viewStates: Flowable<VideoStoryViewState>
        get() = viewStateProcessor

    private var storyId: String? = null
    private var content: StoryContent.Video? = null

    /**
     * Called by the fragment with its arguments; the preview is requested at once.
     */
    fun init(storyId: String?, content: StoryContent.Video) {
        this.storyId = storyId
        this.content = content
        postEvent(VideoStoryEvent.LoadPreview(content.preview))
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is StartLoadVideoAvailable -> loadVideo()
        }
    }

    private fun loadVideo() {
        val content = content ?: return
        // The prefetch may already have filled the details, here or in the story cache.
        val cached = content.videoDetails
            ?: (storyId?.let { iStoriesRepository.getStory(it)?.content } as? StoryContent.Video)?.videoDetails
        if (cached != null) {
            content.videoDetails = cached
            onVideoLoaded(VideoStoryViewState(cached))
            return
        }
        addDisposable(
            KEY_LOAD_VIDEO,
            repository.getOkVideo(content.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ video ->
                    content.videoDetails = video
                    onVideoLoaded(VideoStoryViewState(video))
                }, {
                    postEvent(VideoStoryEvent.RequestVideoError(R.string.story_loading_error))
                })
        )
    }

    private fun onVideoLoaded(state: VideoStoryViewState) {
        viewStateProcessor.onNext(state)
        postEvent(VideoStoryEvent.StartLoadVideo())
    }

    private companion object {
        const val KEY_LOAD_VIDEO = "load_video"
    }
}
