/*
 * Shows a pager of story groups driven by StoriesViewModel. onCreate reads the launch extras, sets
 * up the shared-element entry transition and the views, then subscribes to the model's view state,
 * one-shot effects and route events before sending the creation event. Taps, page changes, retry,
 * close and swipe-back become UI events that go either to the view model or to the visible
 * StoryGroupFragment. Rendering creates the pager adapter on the first state with data and keeps
 * the pager's current item equal to the selected position, while the exit animations depend on
 * whether the screen opened with a shared-element transition.
 */
package com.selmetec.youla.stories.watch.grouppager

import android.app.SharedElementCallback
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.repository.cache.AccountCache
import com.selmetec.youla.stories.RouterProvider
import com.selmetec.youla.stories.StoriesTouchEventHandler
import com.selmetec.youla.stories.StoriesTransition
import com.selmetec.youla.stories.swipeback.SwipeBackLayout
import com.selmetec.youla.stories.watch.group.StoryGroupAnalyticsData
import com.selmetec.youla.stories.watch.group.StoryGroupFragment
import com.selmetec.youla.stories.watch.grouppager.models.StoriesViewEffect

import dagger.android.HasAndroidInjector

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.stories_activity.*

import javax.inject.Inject

class StoriesActivity : YActivity(), HasAndroidInjector, RouterProvider, Consumer<UIEvent> {

    @Inject
    lateinit var appRouter: YAppRouter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StoriesViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var accountCache: AccountCache

    private lateinit var storiesViewModel: StoriesViewModel
    private lateinit var router: StoriesRouter

    private var groupId: String? = null
    private var userId: String? = null
    private var sourceType: StoriesSourceType? = null
    private var adapter: StoriesAdapter? = null
    /**
     * Stays -1 unless the launch intent carries the previews hash extra; it is appended to the
     * page-changed broadcast action.
     */
    private var previewsIdentityHash: Int = -1
    private var storyGroupAnalyticsData: StoryGroupAnalyticsData? = null
    /**
     * Forced to false when the activity is restored, so recreated screens use the plain scale-fade
     * exit and a full swipe-back settle distance.
     */
    private var isAppearWithTransition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stories_activity)
        // Must run before initTransitionShit, which reads groupId, and before initViews, which
        // reads isAppearWithTransition for the swipe settle percentage.
        getIntentData(savedInstanceState)
        initTransitionShit()
        initViews()
        // Built before the routeEvent subscription below, which subscribes this same router;
        // provideRouter hands it to other components as well.
        router = StoriesRouter(this, appRouter)

        // Taking the model from viewModelStore returns the same instance across configuration
        // changes, so its state outlives a rotation.
        storiesViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(StoriesViewModel::class.java)

        addDisposable(
                storiesViewModel
                        .viewStateFlowable
                        .subscribe { state ->
                            progress_bar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                            error_tv.visibility = if (state.error != null) View.VISIBLE else View.GONE
                            retry_btn.visibility = if (state.error != null) View.VISIBLE else View.GONE
                            // The close icon shows whenever no non-empty data exists, so the user
                            // can leave while loading or on error.
                            close_iv.visibility = if (state.data?.isNotEmpty() == true) View.GONE else View.VISIBLE
                            error_tv.text = state.error
                            if (state.data != null) {
                                // The adapter is created once, from the first state carrying data;
                                // its appearWithTransitionPos and analytics data are fixed from
                                // then on and later states only replace its data.
                                if (adapter == null) {
                                    adapter = StoriesAdapter(
                                            state.appearWithTransitionPos,
                                            storyGroupAnalyticsData,
                                            supportFragmentManager
                                    )
                                    stories_vp.adapter = adapter
                                    swipe_back.attachPagerAdapter(stories_vp)
                                }

                                // The old count is read before setData so the first fill can be
                                // told apart from later updates.
                                val prevSize = adapter?.getCount()
                                adapter?.setData(state.data.orEmpty())

                                // The first fill jumps without animation, e.g. opening at position
                                // 3 lands directly on page 3; a later change from 3 to 4 scrolls
                                // smoothly.
                                if (prevSize == 0) {
                                    stories_vp.setCurrentItem(state.selectedPosition, false)
                                } else if (stories_vp.currentItem != state.selectedPosition) {
                                    stories_vp.currentItem = state.selectedPosition
                                }
                            }
                            // getOrNull gives null when data is missing or the selected position
                            // is out of range, which clears the transition name.
                            swipe_back.transitionName = state.data?.getOrNull(state.selectedPosition)
                        }
        )

        addDisposable(
                storiesViewModel
                        .viewEffects
                        .subscribe { effect ->
                            when (effect) {
                                is StoriesViewEffect.sendPageChangedBroadcast -> {
                                    // The hash suffix means only a receiver registered with the
                                    // same suffixed action gets this broadcast.
                                    val intent = Intent("com.selmetec.youla.stories.stories_page_changed" + previewsIdentityHash)
                                    intent.putExtra(YIntent.ExtraKeys.STORIES_PAGER_SELECTED_GROUP_ID, effect.groupId)
                                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                                }

                                is StoriesViewEffect.postUIeventToCurrentGroup -> {
                                    postEventToCurrentGroup(effect.event)
                                }
                            }
                        }
        )

        addDisposable(
                storiesViewModel
                        .routeEvent
                        .subscribe(router)
        )

        // Sent only after all three subscriptions exist, so the view is already listening when the
        // model reacts.
        storiesViewModel.accept(YUIEvent.StoriesActivityCreated(groupId, userId, sourceType, isAppearWithTransition, searchId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes into outState; on recreation getIntentData prefers a non-blank
        // STORY_GROUP_ID from that bundle.
        storiesViewModel.accept(YUIEvent.SaveState(outState))
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the visible group fragment is told, through postEventToCurrentGroup.
        postEventToCurrentGroup(YUIEvent.WindowFocusChanged(hasFocus))
    }

    override fun provideRouter(): Consumer<YRouteEvent> = router

    override fun supportFinishAfterTransition() {
        super.supportFinishAfterTransition()
        // Without a shared-element entry there is no reverse transition, so a scale-fade exit
        // plays instead.
        if (!isAppearWithTransition) {
            overridePendingTransition(0, R.anim.stories_scale_fade_out)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!isAppearWithTransition) {
            overridePendingTransition(0, R.anim.stories_scale_fade_out)
        }
    }

    /**
     * Lets child components push their UI events straight into the view model.
     */
    override fun accept(t: UIEvent) {
        storiesViewModel.accept(t)
    }

    fun toNext() {
        storiesViewModel.accept(YUIEvent.Base(YUIEvent.NEXT_STORY_GROUP))
    }

    fun toPrev() {
        storiesViewModel.accept(YUIEvent.Base(YUIEvent.PREV_STORY_GROUP))
    }

    private fun getIntentData(savedState: Bundle?) {
        // A missing or blank saved id falls back to the intent's group id.
        groupId = savedState?.getString(YIntent.ExtraKeys.STORY_GROUP_ID)
            ?.takeIf(String::isNotBlank)
            ?: intent.getStringExtra(YIntent.ExtraKeys.STORY_GROUP_ID)
        userId = intent.getStringExtra(YIntent.ExtraKeys.USER_ID)
        // The source type extra must name a StoriesSourceType constant, otherwise valueOf throws.
        sourceType =
            StoriesSourceType.valueOf(intent.getStringExtra(YIntent.ExtraKeys.STORY_SOURCE_TYPE))

        if (intent.hasExtra(YIntent.ExtraKeys.STORY_PREVIEWS_IDENTITY_HASH_CODE)) {
            previewsIdentityHash = intent.getIntExtra(YIntent.ExtraKeys.STORY_PREVIEWS_IDENTITY_HASH_CODE, -1)
        }
        isAppearWithTransition = !isActivityRestored() && intent.getBooleanExtra(YIntent.ExtraKeys.APPEARS_WITH_TRANSITION, false)
        searchId = intent.getStringExtra(YIntent.ExtraKeys.SEARCH_ID)

        sourceType?.let {
            when (it) {
                // Feed and onboarding record the group's position, defaulting to 0, together with
                // searchId.
                StoriesSourceType.FEED, StoriesSourceType.ONBOARDING ->
                    storyGroupAnalyticsData =
                            intent.getIntExtra(YIntent.ExtraKeys.STORY_GROUP_POSITION, 0)
                                .let { storyGroupPosition -> StoryGroupAnalyticsData.FromSearch(storyGroupPosition, searchId) }
                StoriesSourceType.USER -> {
                    userId?.let {
                        // The viewer's own profile is recognised by comparing with the cached
                        // account user id.
                        storyGroupAnalyticsData = if (it == accountCache.userId) {
                            StoryGroupAnalyticsData.FromMyProfile()
                        } else {
                            StoryGroupAnalyticsData.FromOtherProfile()
                        }
                    } ?: return
                }
            }
        }
    }

    private fun initViews() {
        retry_btn.setOnClickListener { storiesViewModel.accept(YUIEvent.Base(YUIEvent.RETRY)) }
        close_iv.setOnClickListener { storiesViewModel.accept(YUIEvent.Base(YUIEvent.CLOSE)) }
        stories_vp.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Any non-idle pager state counts as scrolling, so dragging and settling both
                // pause the groups.
                notifyScrollStateChanged(state != ViewPager.SCROLL_STATE_IDLE)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // A page change reaches the model only if the adapter has a preview for that
                // position.
                adapter?.getPreview(position)?.let {
                    storiesViewModel.accept(YUIEvent.StoriesPageChanged(position, it))
                }
            }
        })
        stories_vp.setPageTransformer(false, StoriesPagerTransformation())
        val storiesTouchEventHandler = StoriesTouchEventHandler(this,
                object : StoriesTouchEventHandler.StoriesGestureCallback {

                    override fun onLeftSideTap() {
                        postEventToCurrentGroup(YUIEvent.Base(YUIEvent.PREV))
                    }

                    override fun onRightSideTap() {
                        postEventToCurrentGroup(YUIEvent.Base(YUIEvent.NEXT))
                    }

                    override fun onDown() {
                        postEventToCurrentGroup(YUIEvent.Base(YUIEvent.DOWN))
                    }

                    override fun onUp() {
                        postEventToCurrentGroup(YUIEvent.Base(YUIEvent.UP))
                    }

                    override fun onSwipeUp() {
                        postEventToCurrentGroup(YUIEvent.Base(YUIEvent.SWIPE_UP))
                    }
                })

        stories_vp.setEventHandler(storiesTouchEventHandler)
        // Passes the value 7 unchanged to SwipeBackLayout.setEdgeTrackingEnabled.
        swipe_back.setEdgeTrackingEnabled(7)
        swipe_back.addSwipeListener(object : SwipeBackLayout.SwipeListener {
            override fun onScrollStateChanged(state: Int) {
                // Every nonzero swipe state puts all group fragments into scroll mode; state 0
                // ends it.
                notifyScrollStateChanged(state != 0)
            }

            override fun onScrollPercentChanged(scrollPercent: Float) {
                // Shrinks the content as the swipe grows: scrollPercent 0 gives scale 1.0, 0.5
                // gives 0.9, 1 gives 0.8.
                val scale = 0.8f + (1 - scrollPercent) * 0.2f
                root_cl.scaleX = scale
                root_cl.scaleY = scale
            }

            override fun onEdgeTouch(edgeFlag: Int) {
            }

            override fun onScrollOverThreshold() {
                supportFinishAfterTransition()
                // supportFinishAfterTransition has just set the scale-fade exit; setting (0, 0)
                // afterwards leaves no extra exit animation, since the content is already shrunk
                // by the swipe.
                if (!isAppearWithTransition) {
                    overridePendingTransition(0, 0)
                }
            }

        })
        swipe_back.setContentView(root_cl)
        // With a shared-element entry the swipe closes at 30% so the return transition can take
        // over; otherwise it must travel the full distance.
        swipe_back.setClosingSettlePercentage(if (isAppearWithTransition) 0.3f else 1f)
    }

    private fun postEventToCurrentGroup(event: UIEvent) {
        // Picks the first fragment whose userVisibleHint is true; if none matches or it is not a
        // StoryGroupFragment, the event is dropped.
        supportFragmentManager
                .fragments
                .firstOrNull { fragment -> fragment.userVisibleHint }
                ?.let { fragment ->
                    if (fragment is StoryGroupFragment) {
                        fragment.accept(event)
                    }
                }
    }

    private fun notifyScrollStateChanged(inScroll: Boolean) {
        // Every StoryGroupFragment is notified, not only the visible one, so neighbouring pages
        // also react to the scroll.
        supportFragmentManager
                .fragments
                .filterIsInstance<StoryGroupFragment>()
                .forEach {
                    if (inScroll) it.accept(YUIEvent.Base(YUIEvent.START_SCROLL))
                    else it.accept(YUIEvent.Base(YUIEvent.STOP_SCROLL))
                }
    }

    private fun initTransitionShit() {
        // Starts with groupId as the transition name so the launching screen's shared element
        // matches before any state arrives.
        swipe_back.transitionName = groupId
        val sharedElementTransition = StoriesTransition().apply {
            this.duration = resources.getInteger(R.integer.stories_trastition_duration).toLong()
        }
        // Makes TRANSITION_END reach the view model once; later ends of this transition object are
        // ignored.
        var isEndOnEntry = true
        sharedElementTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                if (isEndOnEntry) {
                    isEndOnEntry = false
                    storiesViewModel.accept(YUIEvent.Base(YUIEvent.TRANSITION_END))
                }
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })

        this.window.sharedElementEnterTransition = sharedElementTransition

        // Maps the first shared element name onto the swipe-back container and skips snapshot capture
        this.setEnterSharedElementCallback(object: SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                // Whatever the first requested name is, it is mapped onto the swipe-back
                // container, so that container plays the shared element.
                sharedElements?.put(names?.firstOrNull() ?: "", swipe_back)
            }

            override fun onCaptureSharedElementSnapshot(sharedElement: View?, viewToGlobalMatrix: Matrix?, screenBounds: RectF?): Parcelable {
                // Returns an empty Bundle instead of capturing a snapshot of the element.
                return Bundle()
            }
        })

    }
}
