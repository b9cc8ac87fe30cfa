/*
 * Shows one story group. onActivityCreated gets the view model, then subscribes on the main thread
 * to view states, one-off effects and route events, and sends a creation event built from the
 * arguments. Lifecycle and visibility changes become base UI events. Each rendered state replaces
 * the child content fragment only when the selected story id changes, and then sets whether the
 * current content may load and play.
 */
package com.selmetec.youla.stories.watch.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.commit
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.stories.RouterProvider
import com.selmetec.youla.stories.content.BaseStoryContentFragment
import com.selmetec.youla.stories.content.StoryContentFragmentProvider
import com.selmetec.youla.stories.watch.group.models.StoryGroupViewEffect
import com.selmetec.youla.stories.watch.group.models.StoryGroupViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * The StoryGroupFragment that StoriesAdapter, StoriesActivity and StoryGroupFragment_MembersInjector use (StoryGroupFragment.kt
 * beside it holds a body for another fragment framework and stays out of the build).
 * One story group inside the stories pager. UI events from the activity and from the content
 * fragment go to the view model; its state picks the content fragment shown in R.id.content.
 */
class StoryGroupFragment : BaseFragment(), Injectable, Consumer<UIEvent> {

    /**
     * Used only in onActivityCreated, to get the view model tied to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoryGroupViewModel>
    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var viewModel: StoryGroupViewModel
    private val contentFragmentProvider = StoryContentFragmentProvider()
    /**
     * Story id of the content fragment last put into R.id.content. render compares against it, so
     * a repeated state does not replace the fragment again. It is null until the first story is
     * shown.
     */
    private var shownStoryId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fr_story_group, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = viewModelFactory.getViewModel(this)
        // Set before the creation event below, so the data is already in place when the view model
        // gets that event.
        viewModel.storyGroupAnalyticsData = arguments?.getParcelable(KEY_ANALYTICS_DATA)
        // observeOn(mainThread) is needed because render commits fragment transactions and
        // handleEffect shows toasts, and both must run on the main thread.
        addDisposable(viewModel.getViewStateFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { render(it) })
        addDisposable(viewModel.getViewEffects()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleEffect(it) })
        // Route events go to the router of the host activity. If the activity is no RouterProvider
        // or gives no router, the event is dropped.
        addDisposable(viewModel.getRouteEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (activity as? RouterProvider)?.provideRouter()?.accept(it) })
        // The group id is null when the arguments lack it. The visibility is userVisibleHint at
        // this moment, and the transition flag defaults to false.
        viewModel.accept(YUIEvent.StoryGroupFragmentCreated(
                arguments?.getString(YIntent.ExtraKeys.STORY_GROUP_ID),
                userVisibleHint,
                arguments?.getBoolean(YIntent.ExtraKeys.APPEARS_WITH_TRANSITION) ?: false
        ))
    }

    override fun onResume() {
        super.onResume()
        accept(YUIEvent.Base(YUIEvent.RESUME))
    }

    override fun onPause() {
        super.onPause()
        accept(YUIEvent.Base(YUIEvent.PAUSE))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        accept(YUIEvent.Base(if (isVisibleToUser) YUIEvent.BECOME_USER_VISIBLE else YUIEvent.BECOME_USER_INVISIBLE))
    }

    /**
     * Events that arrive before the view model exists are dropped; the creation event carries the
     * visibility at that moment.
     */
    override fun accept(event: UIEvent) {
        if (::viewModel.isInitialized) {
            viewModel.accept(event)
        }
    }

    private fun render(state: StoryGroupViewState) {
        // getOrNull treats a null list or an out-of-range position as nothing to show. For
        // example, selectedPosition 3 with two contents leaves the current fragment in place.
        val content = state.storiesContents?.getOrNull(state.selectedPosition)
        if (content != null && content.storyId != shownStoryId) {
            shownStoryId = content.storyId
            childFragmentManager.commit {
                replace(R.id.content, contentFragmentProvider.provideContentFragment(content.storyContent, content.storyId))
            }
            // Runs the replace at once, so currentContentFragment below finds the new fragment
            // rather than the old one.
            childFragmentManager.executePendingTransactions()
        }
        // Runs on every state, even without a replace. Loading is set to allowed each time, and
        // playing follows canPlayContent.
        currentContentFragment()?.let {
            it.updateCanLoad(true)
            it.updateCanPlay(state.canPlayContent)
        }
    }

    private fun handleEffect(effect: StoryGroupViewEffect) {
        // A toast is shown and the other effects are forwarded. A parent event is dropped when the
        // activity is no Consumer, and any other effect type is ignored.
        when (effect) {
            is StoryGroupViewEffect.ShowToast -> Toast.makeText(requireContext(), effect.text, Toast.LENGTH_SHORT).show()
            is StoryGroupViewEffect.ResetProgress -> contentFragment(effect.storyId)?.resetProgress()
            is StoryGroupViewEffect.ReloadContent -> contentFragment(effect.storyId)?.reload()
            is StoryGroupViewEffect.PostUIEventToParent -> (activity as? Consumer<UIEvent>)?.accept(effect.event)
            else -> Unit
        }
    }

    private fun currentContentFragment(): BaseStoryContentFragment? =
            childFragmentManager.findFragmentById(R.id.content) as? BaseStoryContentFragment

    /**
     * Null when the fragment in R.id.content belongs to another story, so a reset or reload aimed
     * at a story already replaced does nothing.
     */
    private fun contentFragment(storyId: String): BaseStoryContentFragment? =
            currentContentFragment()?.takeIf { it.storyId == storyId }

    companion object {
        private const val KEY_ANALYTICS_DATA = "story_group_analytics_data"

        fun getInstance(
                groupId: String,
                appearWithTransition: Boolean,
                analyticsData: StoryGroupAnalyticsData?
        ): StoryGroupFragment {
            // These arguments are read back in onActivityCreated. A null analyticsData is stored
            // as null and gives a null storyGroupAnalyticsData.
            return StoryGroupFragment().apply {
                arguments = Bundle().apply {
                    putString(YIntent.ExtraKeys.STORY_GROUP_ID, groupId)
                    putBoolean(YIntent.ExtraKeys.APPEARS_WITH_TRANSITION, appearWithTransition)
                    putParcelable(KEY_ANALYTICS_DATA, analyticsData)
                }
            }
        }
    }
}
