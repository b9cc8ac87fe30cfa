/*
 * Base for story page fragments that tracks one story's loading state and reports it to the parent
 * story group as events. Subclasses call contentLoading, contentLoaded, contentError and
 * contentReset as their content moves through loading. The first three of these post events keyed
 * by the storyId that onAttach reads from the arguments. The host toggles canLoad and canPlay
 * through the update methods, which call the abstract hooks only when a value actually changes.
 */
package com.selmetec.youla.stories.content

import android.content.Context

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.stories.PagerItem
import com.selmetec.youla.stories.watch.group.StoryGroupFragment

abstract class BaseStoryContentFragment : BaseFragment(), PagerItem {
    /**
     * Null when the fragment has no arguments; in that case none of the content events are posted.
     */
    var storyId: String? = null
        private set
    private var contentState = ContentState.UNKNOWN
    protected var canLoad = false
        private set
    protected var canPlay = false
        private set
    /**
     * Stays false until the first successful load, and events carry its negation. So every attempt
     * before a success, including retries after an error, is flagged as first, and contentReset
     * clears it again.
     */
    private var isLoadAtLeastOnce = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storyId = arguments?.getString(YIntent.ExtraKeys.STORY_ID)
    }

    fun updateCanPlay(canPlay: Boolean) {
        if (this.canPlay != canPlay) {
            this.canPlay = canPlay
            onCanPlayStatusChanged()
        }
    }

    fun updateCanLoad(canLoad: Boolean) {
        if (this.canLoad != canLoad) {
            this.canLoad = canLoad
            onCanLoadStatusChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storyId?.let { postEventToParent(YUIEvent.StoryContentDestroyed(it)) }
    }

    abstract fun resetProgress()

    override fun getPagerTag(): Any? = storyId

    protected fun contentLoaded() {
        contentState = ContentState.CONTENT_LOADED
        storyId?.let { postEventToParent(YUIEvent.StoryContentLoaded(it, !isLoadAtLeastOnce)) }
        isLoadAtLeastOnce = true
    }

    protected fun contentLoading() {
        contentState = ContentState.CONTENT_LOADING
        storyId?.let {
            postEventToParent(YUIEvent.StoryContentStartLoading(it, !isLoadAtLeastOnce))
        }
    }

    protected fun contentReset() {
        contentState = ContentState.UNKNOWN
        isLoadAtLeastOnce = false
    }

    protected fun contentError(reason: String) {
        contentState = ContentState.CONTENT_ERROR
        storyId?.let {
            postEventToParent(YUIEvent.StoryContentLoadError(
                StoryContentLoadingException(reason), it, !isLoadAtLeastOnce))
        }
    }

    /**
     * Events are dropped silently when the parent is not a StoryGroupFragment.
     */
    protected fun postEventToParent(event: YUIEvent) {
        val parentFragment = parentFragment
        if (parentFragment is StoryGroupFragment) {
            parentFragment.accept(event)
        }
    }

    protected fun isContentLoaded(): Boolean =
        contentState == ContentState.CONTENT_LOADED

    protected fun isContentLoading(): Boolean =
        contentState == ContentState.CONTENT_LOADING

    abstract fun reload()
    abstract fun onCanPlayStatusChanged()
    abstract fun onCanLoadStatusChanged()

    enum class ContentState {
        UNKNOWN,
        CONTENT_LOADING,
        CONTENT_LOADED,
        CONTENT_ERROR
    }
}
