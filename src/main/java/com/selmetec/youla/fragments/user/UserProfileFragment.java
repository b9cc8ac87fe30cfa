/*
 * Shows one user's profile: a header with avatar, name, rating, location, registration date and
 * follower counts, a subscribe or bonus button, and a ViewPager of product-list and review-list
 * pages under a collapsing app bar. onActivityCreated restores the user from saved state or
 * arguments and decides whether it is the signed-in user. It then wires the listeners, the pager,
 * the tab views and the stories preview. Refresh, subscribe, push-setting and account streams
 * replace the shared localUser field through updateLocalUser or directly, and updateUi redraws the
 * header from it. Listeners and subscriptions added during creation and resume are removed again
 * in onPause, onDestroyView and onDestroy.
 */
package com.selmetec.youla.fragments.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.info.PopupActivity;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.activities.user.FollowingsUserListActivity;
import com.selmetec.youla.adapters.UserPagesTabGenerator;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.analitycs.UserProfileAnalytics;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.auth.UserMappersKt;
import com.selmetec.youla.core_item.views.UnsubscribeDialog;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.bottomsheet.YBottomSheetFragment;
import com.selmetec.youla.interfaces.SubscribtionButtonListener;
import com.selmetec.youla.intent.FollowersIntent;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.interactor.SubscribeInteractor;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.StoriesSourceType;
import com.selmetec.youla.models.events.BaseUiEvent;
import com.selmetec.youla.models.texts.TooltipTexts;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.performance.UserProfileTracker;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.providers.SystemSharerProvider;
import com.selmetec.youla.providers.UserServiceProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.social.share.Sharer;
import com.selmetec.youla.social.share.SystemSharer;
import com.selmetec.youla.stories.StoriesExternalRouter;
import com.selmetec.youla.stories.StoriesRouteEvent;
import com.selmetec.youla.stories.StoriesUIEvent;
import com.selmetec.youla.stories.StoryGroupPreviewWrapper;
import com.selmetec.youla.stories.models.SingleStoryPreviewData;
import com.selmetec.youla.stories.singlepreview.SinglePreviewViewModel;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.utils.rx.TransformersKt;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.presentation.view.BubbleTooltip;
import com.selmetec.youla.views.CounterTabView;
import com.selmetec.youla.views.CounterTabViewBuilder;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.RefreshLocker;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.behaviour.UserProfileToolbarBehavior;
import com.selmetec.youla.views.behaviour.YDependViewWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The fragment itself is registered as the app bar offset listener, the toolbar menu listener, the
 * swipe-refresh listener and the counters cursor listener, so each callback below runs for exactly
 * one of these sources.
 */
public final class UserProfileFragment extends YFragment implements
        AppBarLayout.OnOffsetChangedListener,
        Toolbar.OnMenuItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        YCursor.OnChangeListener,
        Injectable {

    /**
     * True only when the session is authorised and the shown user's id equals the activity's user
     * id. It stays false if no YActivity is available during creation. It selects the menu, the
     * header buttons, the counters cursor and the tab set.
     */
    private boolean isMyUser = false;
    /**
     * Taken from getContext in onActivityCreated, so it is null before that point. Several methods
     * check it before showing toasts or starting screens.
     */
    private Context context;
    /**
     * Set only when the host context implements the listener. When it is null, the "more" menu
     * does nothing and refreshed users are not forwarded.
     */
    private YBottomSheetFragment.BottomSheetListener bottomSheetListener;
    /**
     * Kept in a field so that onPageSelected can be called directly for the initial tab and for
     * tab switches requested by broadcast, not only on user swipes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The current profile data behind every header view. It is replaced whole by server results
     * and the account stream. It is written to the saved state, so recreation restores the latest
     * copy rather than the one passed in the arguments.
     */
    LocalUser localUser;
    /**
     * The requested tab id, read from the arguments or saved state. It is turned into a pager
     * position through getSelectedTab.
     */
    private int tabId;
    private String myUserId;

    /**
     * Taken from the pager's layout params as declared in XML. It stays null when the layout
     * declares another behavior, and every use checks for that.
     */
    private UserProfileToolbarBehavior behavior;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Wraps swipeRefreshLayout and is fed raw touch events from the app bar and the pager, so a
     * drag inside the content does not start a refresh by mistake.
     */
    private RefreshLocker refreshLocker;

    TextView userNameTextView;

    Button subscribeButton;
    Button unsubscribeButton;
    Button bonusCountButton;

    @Inject SubscribeInteractor subscribeInteractor;
    @Inject com.selmetec.youla.network.YAccountManager accountManager;
    @Inject SubscribeAnalyticsImpl subscribeAnalytics;
    @Inject UserProfileAnalytics userProfileAnalytics;
    @Inject AppAlertManager appAlertManager;

    /** counters */
    TextView followersCountTextView;
    TextView followingsCountTextView;
    TextView followersCountDescTextView;
    TextView followingsCountDescTextView;
    RatingBar userRatingView;

    View followersCountWrapper;
    View followingsCountWrapper;

    @Inject UserService userService;
    @Inject UserServiceProvider userServiceProvider;
    @Inject SchedulersFactory schedulersFactory;
    @Inject SystemSharerProvider sharerProvier;
    @Inject ImageLoaderProvider imageLoaderProvider;
    @Inject AbConfigProvider abConfigProvider;
    @Inject UserProfileTracker tracker;
    @Inject StoriesExternalRouter storiesRouter;
    @Inject SupportLinkProvider supportLinkProvider;
    private SystemSharer systemSharer;

    AppBarLayout appBarLayout;
    TintToolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView locationTv;
    /**
     * Null until onActivityCreated builds it for a non-null user. Tab helpers check it and fall
     * back to 0 or an empty string.
     */
    private UserPagesAdapter adapter;
    NetworkImageView avatarNetworkImageView;
    ImageView alertBlockIv;
    ImageView verifiedIv;
    ImageView onlineIv;
    @Inject TextRepository textRepository;
    View collapsingToolbarLayout;
    /**
     * Opened only for the signed-in user and only once. It reports changes through onCursorChange
     * and is closed in onDestroy.
     */
    private YCursor profileCountersCursor;
    /**
     * Sum of the moderation and archive counters from the cursor's first row. It is read when the
     * custom tab views are first built.
     */
    private int inactiveCount;
    @Inject ViewModelFactory<SinglePreviewViewModel> viewModelFactory;
    private SinglePreviewViewModel singlePreviewViewModel;
    private StoryGroupPreviewWrapper storyGroupPreviewWrapper;
    /**
     * This key and the two below name the stories preview subscriptions in addDisposable, so
     * onDestroyView can clear exactly those three.
     */
    private final String KEY_STORIES_PREVIEW_STATE = "story_preview_state";
    private final String KEY_STORIES_PREVIEW_VIEW_EFFECT = "story_preview_view_effect";
    private final String KEY_STORIES_PREVIEW_ROUTE_EVENT = "story_preview_route_event";

    private TextView shortNameTv;

    /**
     * Opens on tab id 0 with no pending action.
     */
    public static UserProfileFragment getInstance(LocalUser luser) {
        return getInstance(luser, 0);
    }

    public static UserProfileFragment getInstance(LocalUser luser, int tabId) {
        return getInstance(luser, tabId, null);
    }

    /**
     * Packs the user, tab id and optional action under the keys "luser", "tabid" and "yaction".
     * onActivityCreated and getAction read them back under the same keys. A null action leaves the
     * key out, so getAction returns null.
     */
    public static UserProfileFragment getInstance(LocalUser luser, int tabId, YAction action) {
        UserProfileFragment userProfileFragment = new UserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("luser", luser);
        bundle.putInt("tabid", tabId);
        if (action != null) {
            bundle.putParcelable("yaction", action);
        }
        userProfileFragment.setArguments(bundle);
        return userProfileFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the possibly refreshed user and tab id under the argument keys. On recreation
        // these values win over the original arguments.
        outState.putParcelable("luser", localUser);
        outState.putInt("tabid", tabId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used as the bottom sheet listener only if it implements that interface.
        if (context instanceof YBottomSheetFragment.BottomSheetListener) {
            bottomSheetListener = (YBottomSheetFragment.BottomSheetListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation, so every view field is set before
        // onActivityCreated and the lifecycle callbacks use them.
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        bindViews(view);
        return view;
    }

    public void goToFollowers() {
        goToFollowers(null);
    }

    public void goToFollowings() {
        goToFollowings(null);
    }

    /**
     * Opens the followers list for the shown user. A non-null action is attached so that the next
     * screen can carry it out.
     */
    public void goToFollowers(YAction yAction) {
        FollowersIntent followersIntent = new FollowersIntent();
        followersIntent.withUserId(localUser.getId());
        if (yAction != null) {
            followersIntent.withAction(yAction);
        }
        followersIntent.execute(context);
    }

    /**
     * Same as goToFollowers, but it builds a plain Intent and passes the action under the same
     * "yaction" key used by this fragment's arguments.
     */
    public void goToFollowings(YAction yAction) {
        Intent intent = new Intent(context, FollowingsUserListActivity.class)
                .putExtra("key_user_id", localUser.getId());
        if (yAction != null) {
            intent.putExtra("yaction", yAction);
        }

        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        // Saved state is checked first, so after recreation the saved user replaces the argument
        // user.
        if (savedInstanceState != null) {
            localUser = savedInstanceState.getParcelable("luser");
            tabId = savedInstanceState.getInt("tabid");
        }

        // Falls back to the arguments only when saved state gave no user. This covers the first
        // creation.
        if (localUser == null) {
            Bundle args = getArguments();
            if (args != null) {
                localUser = args.getParcelable("luser");
                tabId = args.getInt("tabid");
            }
        }

        // All pager, tab, button and stories setup needs a user. Without one, only the avatar
        // listeners, the receiver and the counter wrappers below are set up.
        if (localUser != null) {
            YActivity activity = getYActivity();
            if (activity != null) {
                myUserId = activity.getMyUserId();
                isMyUser = isAuthorised() && localUser.getId().equals(myUserId);
            }

            // The signed-in user gets the share menu and the others get the profile menu.
            // onMenuItemClick handles the items of both.
            toolbar.inflateMenu(isMyUser
                    ? R.menu.user_share
                    : R.menu.user_profile);
            toolbar.setOnMenuItemClickListener(this);

            if (isMyUser) {
                // Only the signed-in user's bonus button is wired. Subscribe and unsubscribe stay
                // unwired for them because updateUserDataBlock hides those buttons.
                bonusCountButton.setOnClickListener(view -> openBonusesInfo());
            } else {
                subscribeButton.setOnClickListener(view -> subscribeClickEvent());
                // Unsubscribing first asks for confirmation in a dialog. Only the dialog's
                // unsubscribe callback logs analytics and calls the fragment's unsubscribe.
                unsubscribeButton.setOnClickListener(view -> {
                    if (context != null) {
                        Dialog dialog = new UnsubscribeDialog(
                                context,
                                localUser.id,
                                localUser.name,
                                localUser.image != null ? localUser.image.link : null,
                                imageLoaderProvider,
                                new SubscribtionButtonListener() {
                                    @Override
                                    public void subscribe(String userId) {}

                                    @Override
                                    public void unsubscribe(String channelId) {
                                        subscribeAnalytics.unsubscribe(null, "Profile", "profile", false, false, false, localUser.id);
                                        UserProfileFragment.this.unsubscribe();
                                    }
                                });
                        dialog.show();
                    }
                });
            }

            // Runs before the tab views are built, so inactiveCount already holds the cursor's
            // value when the unread flag is set below.
            initCounters();

            swipeRefreshLayout.setOnRefreshListener(this);
            refreshLocker = new RefreshLocker(swipeRefreshLayout);
            // Touches on the app bar are handed to refreshLocker and consumed by returning true.
            appBarLayout.setOnTouchListener((v, event) -> {
                refreshLocker.redirectTouchEvent(event);
                return true;
            });

            // Only finger-up and move events matter here. Up releases the locker's start position,
            // and move passes the raw screen Y so the locker can judge the drag direction.
            viewPager.setOnTouchListener((v, event) -> {
                int actionMasked = event.getAction();
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        refreshLocker.releaseStartPosition();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        refreshLocker.onMove(event.getRawY());
                        break;
                }
                // Returning false lets the pager still handle the touch itself, for example for
                // swiping between pages.
                return false;
            });

            // The adapter decides the tab list from the user and isMyUser, so isMyUser must
            // already be final at this point.
            adapter = new UserPagesAdapter(localUser,
                    getResources(),
                    getChildFragmentManager(),
                    appBarLayout, isMyUser);

            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    initSelectedFragment(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            };

            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive. Their fragments stay in the
            // adapter's registeredFragments map.
            viewPager.setOffscreenPageLimit(2);
            initBehavior();

            // setupWithViewPager creates one tab per adapter page. The loop below then replaces
            // each default tab view with a CounterTabView.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setPadding(0, 0, 0, 0);
            //reset default tab view
            boolean isSmallScreen = ScreenUtils.getScreenWidthInDp(context) < 330;
            // One builder is reused for every tab. Each pass sets all of its fields before build,
            // so nothing carries over from the previous tab.
            CounterTabViewBuilder builder = new CounterTabViewBuilder();
            builder.withContext(context);
            builder.setSelectedTabColor(getResources().getColor(R.color.primary_text));
            builder.setUnSelectedTabColor(getResources().getColor(R.color.secondary_text));

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    builder.setTitle(adapter.getPageTitle(i).toString());
                    builder.setCount(getCountByTabPosition(i));
                    // Only the tab whose id is 2 can start with the unread mark, and only when
                    // inactiveCount is positive. Because getTabPositionById falls back to 0, a tab
                    // list without id 2 puts the check on position 0.
                    builder.setIsunread(i == adapter.getTabPositionById(2) && inactiveCount > 0);
                    builder.setIsSmallScreen(isSmallScreen);
                    builder.setTabTypeName(getTabContentTypeByPosition(i));
                    tab.setCustomView(builder.build());
                }
            }

            // Extending ViewPagerOnTabSelectedListener keeps the default page switch through
            // super; the override then updates the active state of the custom views.
            tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    int position = tab.getPosition();

                    setupTabViews(tabLayout, position);
                }
            });

            tabLayout.setTabTextColors(getResources().getColor(R.color.secondary_text), getResources().getColor(R.color.primary_text));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The requested tab id is used directly as a position after clamping.
            int position = getSelectedTab(tabId);
            viewPager.setCurrentItem(position);
            // Called by hand because the pager does not report a selection when the target is
            // already the current item, as with position 0. Without this call, the first page's
            // fragment would not be initialised.
            pageChangeListener.onPageSelected(position);
            setupTabViews(tabLayout, position);

            // The view model is scoped to this fragment and created through the injected factory,
            // so it survives configuration changes together with the fragment.
            singlePreviewViewModel = ViewModelProviders.of(this, viewModelFactory).get(SinglePreviewViewModel.class);
            avatarNetworkImageView.setTransitionName(getString(R.string.storeis_owner_avatar_transition));

            // Each view state sets the preview's visibility, unread mark and progress indicator as
            // a whole, so the last emission alone decides what is shown.
            addDisposable(KEY_STORIES_PREVIEW_STATE, singlePreviewViewModel.getViewStateFlowable().subscribe(
                    previewViewState -> {
                        storyGroupPreviewWrapper.setVisibility(previewViewState.getPreviewVisible()?View.VISIBLE:View.GONE);
                        storyGroupPreviewWrapper.setUnreadStatus(previewViewState.getUnread());

                        if (previewViewState.getProgress()) {
                            storyGroupPreviewWrapper.showProgress();
                        } else {
                            storyGroupPreviewWrapper.hideProgress();
                        }
                    }
            ));

            // One-off effects: either a toast through the host YActivity, skipped when there is
            // none, or a progress-tick animation on the preview.
            addDisposable(KEY_STORIES_PREVIEW_VIEW_EFFECT, singlePreviewViewModel.getViewEffects().subscribe(
                    singlePreviewViewEffect -> {
                        if (singlePreviewViewEffect instanceof SinglePreviewViewModel.SinglePreviewViewEffect.ShowToast) {
                            SinglePreviewViewModel.SinglePreviewViewEffect.ShowToast showToastEffect = (SinglePreviewViewModel.SinglePreviewViewEffect.ShowToast) singlePreviewViewEffect;
                            if (getYActivity() != null) {
                                getYActivity().showToast(showToastEffect.getText());
                            }
                        } else if (singlePreviewViewEffect instanceof SinglePreviewViewModel.SinglePreviewViewEffect.ShowProgressTicks) {
                            SinglePreviewViewModel.SinglePreviewViewEffect.ShowProgressTicks showStoryProgressTicks = (SinglePreviewViewModel.SinglePreviewViewEffect.ShowProgressTicks) singlePreviewViewEffect;
                            storyGroupPreviewWrapper.playProgressTicks(showStoryProgressTicks.getTicks());
                        }
                    }
            ));

            // Only WatchStory events are routed. They open the stories screen for this user's
            // group with the clicked view and the search id.
            addDisposable(KEY_STORIES_PREVIEW_ROUTE_EVENT, singlePreviewViewModel.getRouteEvent().subscribe(
                    stiriesRouteEvent -> {
                        if (stiriesRouteEvent instanceof StoriesRouteEvent.WatchStory){
                            StoriesRouteEvent.WatchStory watchStoryEvent = (StoriesRouteEvent.WatchStory) stiriesRouteEvent;
                            storiesRouter.openStories(
                                    getActivity(),
                                    watchStoryEvent.getGroupId(),
                                    StoriesSourceType.USER,
                                    localUser.getId(),
                                    watchStoryEvent.getView(),
                                    null,
                                    watchStoryEvent.getSearchId()
                            );
                        }
                    }
            ));

            // Sent only after the three subscriptions above exist, so whatever the view model
            // emits in response has a subscriber.
            singlePreviewViewModel.accept(
                    new StoriesUIEvent.StoriesSinglePreviewCreated(
                            new SingleStoryPreviewData.User(localUser.getId())
                    )
            );
        }

        // A tap opens stories when the preview is visible. A long press always opens the full-size
        // avatar.
        avatarNetworkImageView.setOnClickListener(avatarClickListener);
        avatarNetworkImageView.setOnLongClickListener(
                view -> {
                    openUserAvatar();
                    return true;
                }
        );

        // Listens for the "actionopentab" broadcast while the view exists. onDestroyView
        // unregisters it.
        Activity activity = getActivity();
        if (activity != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("actionopentab");
            activity.registerReceiver(userUpdateReceiver, filter);
        }
        // The action from the arguments is handled only on first creation, not on recreation.
        if (savedInstanceState == null) {
            handleAction(getAction());
        }

        // Set after the user block, so these listeners exist even when no user was found.
        // goToFollowers and goToFollowings then read localUser.
        followersCountWrapper.setOnClickListener(view -> goToFollowers());
        followingsCountWrapper.setOnClickListener(view -> goToFollowings());
    }

    /**
     * Clamps a tab value against the tab count: 1 with three tabs stays 1, while 3 or more with
     * three tabs becomes 0.
     */
    private int getSelectedTab(int positions) {
        return positions >= adapter.tabList.size() ? 0 : positions;
    }

    /**
     * Switches to a tab requested by broadcast, using the same three steps as the initial
     * selection in onActivityCreated.
     */
    private BroadcastReceiver userUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "actionopentab".equals(intent.getAction())) {
                // A missing "groupid" extra reads as 0. getTabIdByGroupId also maps 0 to tab id 0.
                int groupId = intent.getIntExtra("groupid", 0);
                int tabId = UserPagesAdapter.getTabIdByGroupId(groupId);
                int position = getSelectedTab(tabId);
                viewPager.setCurrentItem(position);
                pageChangeListener.onPageSelected(position);
                setupTabViews(tabLayout, position);
            }
        }
    };

    /**
     * Opens the loyalty web page and passes a screen source taken from AnalyticsManager for
     * analytics.
     */
    private void openBonusesInfo() {
        WebViewIntent intent = new WebViewIntent();
        intent.asLoyalty();
        intent.withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2200));
        intent.execute(getActivity());
    }

    /**
     * Maps the tab id at a position to a count on the user: id 0 to active, 1 to sold, 2 to
     * archive and 3 to reviews. Any other id, or a missing adapter, gives 0.
     */
    private int getCountByTabPosition(int position) {
        int tabId;
        if (adapter != null) {
            tabId = adapter.getTabId(position);
            if (tabId == 0) {
                return localUser.prodsActiveCount;
            } else if (tabId == 1) {
                return localUser.prodsSoldCount;
            } else if (tabId == 2) {
                return localUser.prodsArchiveCount;
            }
            else if (tabId == 3){
                return localUser.reviewsCount;
            }
        }

        return 0;
    }

    /**
     * Tab id 3 is labelled with the reviews content type and every other tab with the ads content
     * type. Without an adapter the label is empty.
     */
    private String getTabContentTypeByPosition(int position){
        if (adapter != null){

            int tabId = adapter.getTabId(position);

            return tabId ==3? getString(R.string.reviews_content_type) : getString(R.string.adds_content_type);
        }

        return "";
    }

    private YAction getAction() {
        return getArguments().getParcelable("yaction");
    }

    /**
     * Carries out a pending action by its id. Ids other than those listed are ignored.
     */
    private void handleAction(YAction yAction) {
        if (yAction != null) {
            switch (yAction.getId()){
                case 3:
                    // Id 3 simply runs the intent held by the action.
                    yAction.executeIntent(getYActivity());
                    break;
                case 19:{
                    // Id 19 subscribes only when not yet subscribed, so the follower count is not
                    // raised twice.
                    if (!localUser.isSubscribed) {
                        subscribe();
                    }

                    break;
                }
                case 20:
                    // Ids 20 and 21 open the followers or followings list and pass along the
                    // action nested inside this one.
                    goToFollowers(yAction.getAction());
                    break;
                case 21:
                    goToFollowings(yAction.getAction());
                    break;
            }
        }
    }

    public void changeNotificationsSettings() {
        // Only an existing subscription has push settings to toggle. For a user who is not
        // subscribed this does nothing.
        if (localUser != null && localUser.isSubscribed) {
            addDisposable(
                    "key_push_settings", userServiceProvider.changeUserSubscriptionPushSettings(
                            localUser.getId(),
                            !localUser.isSubscriptionsPushEnabled
                    )
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .map(entity -> {
                        updateLocalUser(UserMappersKt.toLocalUser(entity));
                        return entity;
                    })
                    .subscribe(
                            entity -> {
                                updateUi();
                                if (context != null) {
                                    // A null flag from the server counts as disabled, so it shows
                                    // the disabled toast.
                                    if (entity.getSubscriptionPushEnabled() != null && entity.getSubscriptionPushEnabled()) {
                                        showToast(R.string.user_subscription_push_enabled);
                                    } else {
                                        showToast(R.string.user_subscription_push_disabled);
                                    }
                                }
                            },
                            this::displayLoadingError
                    )
            );
        }
    }

    /**
     * Optimistic local change. subscribe applies it before the request, and unsubscribe's error
     * path applies it to undo a failed unsubscribe.
     */
    private void localSubscribe() {
        localUser.incrementFollowers();
        localUser.isSubscribed = true;
        updateUi();
    }

    private void localUnsubscribe() {
        localUser.decrementFollowers();
        localUser.isSubscribed = false;
        updateUi();
    }

    /**
     * Authorised users see the change at once and the server result then replaces the user. On
     * failure localUnsubscribe undoes the change. Unauthorised users are sent to login with a
     * subscribe action attached, so the subscription can follow after signing in.
     */
    public void subscribe() {
        if (isAuthorised()) {
            localSubscribe();
            addDisposable(
                    subscribeInteractor.subscribe(localUser.getId(),
                            subscribeResult -> {
                                updateLocalUser(UserMappersKt.toLocalUser(subscribeResult.getUser()));
                                updateUi();
                                // The confirmation dialog appears only for a first subscription,
                                // and only while the activity is still alive.
                                if (subscribeResult.isFirstSubscribe()) {
                                    YActivity activity = getYActivity();
                                    if (activity != null && !activity.isFinishing()) {
                                        AlertDialog.Builder builder = activity.provideAlertBuilder();
                                        builder.setTitle(R.string.you_are_subscribed_title);
                                        builder.setMessage(R.string.you_are_subscribed_description);
                                        builder.setPositiveButton(
                                                R.string.ok,
                                                (dialog, which) -> dialog.dismiss()
                                        );
                                        builder.show();
                                    }
                                }
                            },
                            e -> {
                                if (getYActivity() != null) {
                                    getYActivity().displayLoadingError(e);
                                }
                                // Undoes the optimistic subscribe: the follower count goes back
                                // down and the flag is cleared.
                                localUnsubscribe();
                            }
                    )
            );
        } else {
            YActionBuilder builder = new YActionBuilder();
            builder.subscribeUserAction(localUser.getId());
            final YAction action = builder.build();

            LoginIntent intent = new LoginIntent();
            intent.withAction(action);
            intent.execute(context);
        }
    }

    /**
     * The mirror of subscribe: the change is applied locally first, replaced on success and undone
     * on error. An unauthorised call does nothing.
     */
    public void unsubscribe() {
        if (isAuthorised()) {
            localUnsubscribe();
            addDisposable(
                    subscribeInteractor.unsubscribe(localUser.getId(),
                            entity -> {
                                updateLocalUser(UserMappersKt.toLocalUser(entity));
                                updateUi();
                            },
                            e -> {
                                if (getYActivity() != null) {
                                    getYActivity().displayLoadingError(e);
                                }
                                localSubscribe();
                            }
                    )
            );
        }
    }

    //load behavior from xml
    private void initBehavior() {
        // Reads the behavior declared in XML on the pager's layout params. The toolbar layout is
        // added as a dependent view with factor 1f, and the behavior is switched to its mode 2.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) viewPager.getLayoutParams()).getBehavior();
        if (behavior instanceof UserProfileToolbarBehavior) {
            this.behavior = (UserProfileToolbarBehavior) behavior;
        }

        if (this.behavior != null) {
            YDependViewWrapper wrapper = new YDependViewWrapper(1f, R.id.toolbar_layout);
            this.behavior.addDependView(wrapper);

            this.behavior.setChangeMode(2);
        }
    }

    /**
     * for initing fragment from list after selection
     */
    private void initSelectedFragment(int position) {
        // If the page's fragment already exists it is initialised now. Otherwise the position is
        // stored in needUpdate so that instantiateItem initialises the fragment when it is
        // created.
        UserPagesAdapter pagesAdapter = adapter;
        UserProfileListFragment fragment = (UserProfileListFragment) pagesAdapter.getRegisteredFragment(position);
        if (fragment != null) {
            fragment.initFragment();
        } else {
            pagesAdapter.needUpdate = position;
        }
    }

    /**
     * Marks only the custom view at position as active. Tabs without a CounterTabView are skipped.
     */
    private void setupTabViews(TabLayout tabLayout, int position){
        CounterTabView tab;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabT = tabLayout.getTabAt(i);
            if (tabT != null
                    && tabT.getCustomView() instanceof CounterTabView) {
                tab = (CounterTabView) tabT.getCustomView();
                tab.setActive(position == i);
            }
        }
    }

    /**
     * Redraws the whole header from localUser and assumes a non-null user. It calls the smaller
     * update methods at the end and stops the performance trace on every call.
     */
    private void updateUi() {
        FeatureImage image =  localUser.image;
        if (image != null) {
            avatarNetworkImageView.download(image.link);
        } else {
            avatarNetworkImageView.setImageResource(R.drawable.avatar_thumb);
        }

        // The first and last names are used only when both are non-empty. Otherwise the single
        // name field is shown.
        if (!TextUtils.isEmpty(localUser.first_name) && !TextUtils.isEmpty(localUser.last_name)) {
            userNameTextView.setText(localUser.first_name
                    + " "
                    + localUser.last_name);
        } else {
            userNameTextView.setText(localUser.name);
        }


        // The online dot appears only for another user who is online and not in the black list.
        boolean isOnlineVisible = localUser.isOnline && !isMyUser && !localUser.inBlackList();
        onlineIv.setVisibility(ViewUtils.getVisibility(isOnlineVisible));
        Activity activity = getActivity();
        // The back arrow finishes the host activity. It is set only while the fragment is
        // attached.
        if (activity != null) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            toolbar.setNavigationContentDescription(R.string.go_back);
            toolbar.setNavigationOnClickListener(view -> activity.finish());
        }

        toolbar.tint();

        alertBlockIv.setVisibility(ViewUtils.getVisibility(localUser.inBlackList()));

        verifiedIv.setVisibility(
                ViewUtils.getVisibility(localUser.isVerified)
        );

        // Opens an info popup about verified sellers. The new-task flag lets the popup start from
        // the given context.
        verifiedIv.setOnClickListener(
                v -> this.startActivity(
                        PopupActivity
                                .getInfoPopupPushIntent(
                                        context,
                                        getString(R.string.verified_seller),
                                        getString(R.string.verified_seller_description),
                                        100
                                )
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
        );

        userRatingView.setRating(TypeFormatter.roundRatingMark(localUser.ratingMark));

        updateShortName();
        updateAddressDateText();
        updateUserDataBlock();
        updateSubscribeCountBlock();
        updateTabsCounters();
        tracker.stopTrace(true);
    }

    /**
     * Fills both counters, picks one of three plural forms for each count, and builds
     * accessibility descriptions from the count and the chosen word.
     */
    private void updateSubscribeCountBlock() {
        int followersCount = localUser.followersCount;
        int followingsCount = localUser.followingsCount;

        String followersCountText = String.valueOf(followersCount);
        String followingsCountText = String.valueOf(followingsCount);

        String followersDesc =
                TypeFormatter.pluralForm(
                        followersCount,
                        getString(R.string.followers_1),
                        getString(R.string.followers_2),
                        getString(R.string.followers_5));

        String followingsDesc =
                TypeFormatter.pluralForm(
                        followingsCount,
                        getString(R.string.followings_1),
                        getString(R.string.followings_2),
                        getString(R.string.followings_5));

        followersCountTextView.setText(followersCountText);
        followingsCountTextView.setText(followingsCountText);

        followersCountWrapper.setContentDescription(
                String.format(
                        getString(R.string.followers_content_description),
                        followersCount,
                        followersDesc
                )
        );

        // The visible captions are upper-cased, while the content descriptions keep the original
        // case.
        followersCountDescTextView.setText(followersDesc.toUpperCase());
        followingsCountDescTextView.setText(followingsDesc.toUpperCase());

        followingsCountWrapper.setContentDescription(
                String.format(
                        getString(R.string.followings_content_description),
                        followingsCount,
                        followingsDesc
                )
        );
    }

    /**
     * Builds the location line from the short address and the registration date. With both present
     * it reads address, separator, date. An empty address, or one that TypeFormatter.isNullText
     * flags, is dropped and only the date remains. With no context or a date of 0 or less, only
     * the address is shown.
     */
    private void updateAddressDateText() {
        String address = localUser.getLocation().shortDescription;
        boolean isDateNeeded = context != null && localUser.dateRegistered > 0;

        if (!TextUtils.isEmpty(address) && !TypeFormatter.isNullText(address)) {
            if (isDateNeeded) {
                //Добавляет точку, если оба заполнены
                address += " " + getString(R.string.dot_separator) + " ";
            }
        } else {
            address = "";
        }

        if (isDateNeeded) {
            address += TypeFormatter.fromAbsoluteTime(context, localUser.dateRegistered);
        }

        locationTv.setText(address);
    }

    /**
     * "More" opens the bottom sheet with the user's block, subscription and push state, but only
     * for another user and only when a listener exists. Share always goes through shareUser.
     */
    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuMore:
                if (!isMyUser && bottomSheetListener != null) {
                    bottomSheetListener.show(
                            localUser.name,
                            localUser.inBlackList(),
                            localUser.isSubscribed,
                            localUser.isSubscriptionsPushEnabled
                    );
                }
                break;
            case R.id.menuShare:
                shareUser(isMyUser, myUserId);
                break;
        }
        // Returns false for every item, whether or not it was handled.
        return false;
    }

    /**
     * The sharer is created lazily and reused. Sharing needs the signed-in user's id. Analytics
     * are logged only when the own profile is shared. Success and failure both hide the dialog
     * shown before the share.
     */
    private void shareUser(boolean isMyUser, String userId){
        if (systemSharer == null){
            systemSharer = new SystemSharer();
        }

        showFullScreenDialog();

        if (!TextUtils.isEmpty(userId)) {
            systemSharer.shareUserProfile(getActivity(), localUser.shareLink, localUser.shareText, isMyUser, userId, new Sharer.SocialTaskCallbacks() {
                @Override
                public void onSocialTaskSuccess(Sharer.SOCIAL social) {
                    if(isMyUser){
                        AnalyticsManager.Share.profile(AnalyticsManager.Share.SOCIAL.ETC, true);
                    }

                    hideFullScreenDialog();
                }

                @Override
                public void onSocialTaskFail(Sharer.SOCIAL social) {
                    showToast(R.string.fail_social_publishing);

                    hideFullScreenDialog();
                }

                @Override
                public void onDialogDismiss(Sharer.SOCIAL social) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar is tinted again each time the fragment becomes visible.
        toolbar.tint();
    }

    private void updateUserDataBlock() {
        // The own user sees only the bonus button. Other users see either the subscribe or the
        // unsubscribe button, depending on the subscription flag.
        if (isMyUser) {
            bonusCountButton.setVisibility(View.VISIBLE);
            subscribeButton.setVisibility(View.GONE);
            unsubscribeButton.setVisibility(View.GONE);

            String htmlBonuses;
            // With a positive balance the text is the count, the plural word and the lower-cased
            // "on account" text. Any other balance shows the fixed no-bonuses text.
            if (localUser.accountBonusCount > 0) {
                // 350 бонусов на счету
                htmlBonuses = localUser.accountBonusCount
                        + TypeFormatter.pluralForm(
                        localUser.accountBonusCount,
                        getString(R.string.bonus_1),
                        getString(R.string.bonus_2),
                        getString(R.string.bonus_5))
                        + " "
                        + getString(R.string.on_account).toLowerCase();
            } else {
                // нет никаких бонусов
                htmlBonuses = getString(R.string.no_bonuses);
            }

            bonusCountButton.setText(htmlBonuses);
        } else {
            if (localUser.isSubscribed) {
                unsubscribeButton.setVisibility(View.VISIBLE);
                subscribeButton.setVisibility(View.GONE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                unsubscribeButton.setVisibility(View.GONE);
                // The subscribe tooltip is considered only while the subscribe button is visible.
                showTooltipIfNeeded();
            }
            bonusCountButton.setVisibility(View.GONE);
        }
    }

    /**
     * Listens to app bar offsets only while resumed and re-reads the counters cursor. For the own
     * user the account stream supplies a fresh user and redraws; for other users the header is
     * redrawn from the data already held.
     */
    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        onProfileCounterCursorChange();
        if (isMyUser && context != null) {
            addDisposable(
                    "local_user", accountManager.getUserObservable(
                                    () -> showFullScreenDialog()
                    )
                    .compose(SchedulersTransformer.flowable())
                    .subscribe(
                            localUser -> {
                                hideFullScreenDialog();
                                this.localUser = localUser;
                                updateUi();
                            },
                            e -> {
                                hideFullScreenDialog();
                            }
                    )
            );
        } else {
            updateUi();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: the offset listener is removed and the account stream subscription is
        // cleared.
        appBarLayout.removeOnOffsetChangedListener(this);
        clearDisposable("local_user");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Resets the views moved by the behavior, stops the tab broadcast and clears the stories
        // subscriptions. The view model is then told to release its resources.
        super.onDestroyView();

        if (behavior != null) {
            behavior.setViewsToInitPosition();
        }
        Activity activity = getActivity();
        if (activity != null && userUpdateReceiver != null) {
            activity.unregisterReceiver(userUpdateReceiver);
        }

        clearDisposable(KEY_STORIES_PREVIEW_STATE);
        clearDisposable(KEY_STORIES_PREVIEW_VIEW_EFFECT);
        clearDisposable(KEY_STORIES_PREVIEW_ROUTE_EVENT);
        singlePreviewViewModel.accept(new BaseUiEvent.Destroy());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Any nonzero offset means the app bar is not fully expanded, and it turns
        // swipe-to-refresh off. An offset of 0 changes nothing here.
        boolean enable = (verticalOffset == 0);
        if (!enable) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Refreshes the stories preview and the user. The current page's fragment refreshes its list,
     * while every other live page only drops its request. Pages that do not exist yet are skipped.
     */
    @Override
    public void onRefresh() {
        singlePreviewViewModel.accept(new BaseUiEvent.Refresh());
        refreshUser();
        int position = viewPager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            UserProfileListFragment fragmentPart = (UserProfileListFragment) adapter.getRegisteredFragment(i);
            if (fragmentPart != null) {
                if (i != position) {
                    fragmentPart.clearRequest();
                } else {
                    fragmentPart.onRefresh();
                }
            }
        }
    }

    /**
     * Only the signed-in user has counters. The null check makes the query run once. The resolver
     * is recycled right after the query while the cursor stays open.
     */
    private void initCounters() {
        if (isMyUser && profileCountersCursor == null) {
            YContentResolver resolver = new YContentResolver(getActivity());
            profileCountersCursor = resolver.query(getActivity(), Counters.URI.COUNTERS, null, null, null);
            profileCountersCursor.setOnChangeListener(this);
            onProfileCounterCursorChange();
            resolver.recycle();
        }
    }

    /**
     * Cursor changes are passed to the counter update only while a cursor exists.
     */
    @Override
    public void onCursorChange() {
        if (profileCountersCursor != null) {
            onProfileCounterCursorChange();
        }
    }

    /**
     * Reads the first row only. With moderation 2 and archive 3 the count is 5, and the tab gets
     * the unread mark. An empty cursor leaves inactiveCount unchanged.
     */
    private void onProfileCounterCursorChange() {
        YCursor cursor = profileCountersCursor;
        if (cursor != null) {
            if (cursor.moveToPositionSafely(0)) {
                int count = profileCountersCursor.getInt("moderation") + profileCountersCursor.getInt("archive");
                inactiveCount = count;
                updateInactiveCounter(count);
            }
        }
    }

    /**
     * Sets the unread mark on the custom view of the tab with id 2. It does this only for the
     * signed-in user and only when that position exists in the tab layout.
     */
    private void updateInactiveCounter(int count) {
        UserPagesAdapter pagesAdapter = adapter;
        if (pagesAdapter != null) {
            final int inactiveTabPosition = pagesAdapter.getTabPositionById(2);

            if (isMyUser && tabLayout.getTabCount() > inactiveTabPosition) {
                TabLayout.Tab inactiveAdTab = tabLayout.getTabAt(inactiveTabPosition);
                if (inactiveAdTab != null) {
                    CounterTabView tabView = (CounterTabView) inactiveAdTab.getCustomView();
                    if (tabView != null) {
                        tabView.setIsUnread(count > 0);
                    }
                }
            }
        }
    }

    /**
     * Writes each tab's count and content type into its custom view. Tabs without a custom view
     * are skipped.
     */
    private void updateTabsCounters() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                CounterTabView tabView = (CounterTabView) tab.getCustomView();
                if (tabView != null) {
                    tabView.setCounter(getCountByTabPosition(i), getTabContentTypeByPosition(i));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counters cursor lives until the fragment itself is destroyed, not only its view.
        if (profileCountersCursor != null) {
            profileCountersCursor.close();
        }
    }

    /**
     * Expands the app bar through the behavior. It does nothing when the layout has none.
     */
    public void tryExpandToolbar() {
        if (behavior != null) {
            behavior.expandAppBar();
        }
    }

    /**
     * Every subscribe started from a button or tooltip logs analytics first and then goes through
     * subscribe.
     */
    private void subscribeClickEvent() {
        subscribeAnalytics.subscribe(null, "Profile", "profile", false, false, false, localUser.getId());
        subscribe();
    }

    /**
     * The tooltip texts are loaded only when the alert manager says the tooltip is due. The
     * tooltip is marked as shown before display, so it appears at most once per that flag. Load
     * errors are ignored.
     */
    private void showTooltipIfNeeded() {
        if (getActivity() != null && appAlertManager.isNeedShowSubscriptionTooltip()) {
            addDisposable(
                    TransformersKt.transform(textRepository.getTexts(TooltipTexts.class), schedulersFactory)
                            .subscribe(
                                    texts -> {
                                        appAlertManager.setShowSubscriptionTooltipShown();
                                        // Posting to the button runs showTooltip after the pending
                                        // layout pass, so the button's Y position is known.
                                        subscribeButton.post(
                                                () -> showTooltip(texts)
                                        );
                                    },
                                    throwable -> {}
                            )
            );
        }
    }

    /**
     * The tooltip is placed in the tooltips container at the button's vertical position. Any touch
     * on it removes it; its button removes it and subscribes. Analytics record the display.
     */
    private void showTooltip(TooltipTexts texts) {
        if (getActivity() != null && getView() != null) {
            ViewGroup contentFrame = getView().findViewById(R.id.tooltips_container);
            BubbleTooltip bubbleTooltip =
                    new BubbleTooltip(getActivity(), (int) subscribeButton.getY(), 1);
            bubbleTooltip.setContentText(texts.getFollow());
            bubbleTooltip.setOnTouchListener(
                    (v, event) -> {
                        contentFrame.removeView(bubbleTooltip);
                        return true;
                    }
            );
            bubbleTooltip.setButtonAction(
                    () -> {
                        contentFrame.removeView(bubbleTooltip);
                        subscribeClickEvent();
                    }
            );
            contentFrame.addView(bubbleTooltip);
            userProfileAnalytics.showSubscriptionTooltip(localUser.getId());
        }
    }

    /**
     * Reloads the user from the server. Success goes through updateLocalUser, which also stops the
     * refresh spinner. Failure only stops the spinner.
     */
    private void refreshUser() {
        if (localUser != null) {
            addDisposable(userService.loadUserById(localUser.getId())
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(
                            user -> {
                                updateLocalUser(user);
                                updateUi();
                            },
                            e -> swipeRefreshLayout.setRefreshing(false)
                    )
            );
        }
    }

    /**
     * Replaces the user only while the view exists; otherwise the result is dropped. The new user
     * is also sent to the bottom sheet listener. For the signed-in user whose location needs
     * updating, the settings are pushed back.
     */
    private void updateLocalUser(LocalUser localUser) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            this.localUser = localUser;
            if (bottomSheetListener != null) {
                bottomSheetListener.updateUser(localUser);
            }

            if (isMyUser && (context != null) && this.localUser.needUpdateLocation()) {
                updateCurrentUserSettings();
            }
        }
    }

    /**
     * Fire and forget: it runs on the work scheduler, is not added to the disposables, and only
     * logs errors through Timber. Nothing here touches views.
     */
    private void updateCurrentUserSettings() {
        userService.updateCurrentUserSettings(localUser)
                .subscribeOn(schedulersFactory.getWork())
                .subscribe(
                        () -> {},
                        Timber::e
                );
    }

    /**
     * Routes the avatar tap to the stories preview while it is visible, passing the tapped view.
     * Otherwise it opens the photo.
     */
    private final View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (storyGroupPreviewWrapper.getVisibility() == View.VISIBLE) {
                singlePreviewViewModel.accept(
                        new StoriesUIEvent.Click.StoryGroupPreviewClick(null, null, view)
                );
            } else {
                openUserAvatar();
            }
        }
    };

    /**
     * Opens the full-size avatar only when the user has a non-empty image link and a context
     * exists.
     */
    private void openUserAvatar() {
        if (localUser != null
                && localUser.image != null
                && !TextUtils.isEmpty(localUser.image.link)
                && context != null) {
            PhotoWatchActivity.startWithPhoto(context, localUser.image);
        }
    }

    /**
     * Looks up every header, pager and tab view once. The IDs must exist in fragment_user_profile,
     * because the fields are used without null checks.
     */
    private void bindViews(View rootView) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);

        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        toolbar = rootView.findViewById(R.id.toolbar);
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        avatarNetworkImageView = rootView.findViewById(R.id.item_avatar);
        alertBlockIv = rootView.findViewById(R.id.alert_block_iv);
        verifiedIv = rootView.findViewById(R.id.verified_iv);
        onlineIv = rootView.findViewById(R.id.online_iv);
        userNameTextView = rootView.findViewById(R.id.user_name_text_view);
        locationTv = rootView.findViewById(R.id.location_text_view);

        collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);

        subscribeButton = rootView.findViewById(R.id.action_subscribe);
        unsubscribeButton = rootView.findViewById(R.id.action_unsubscribe);
        bonusCountButton = rootView.findViewById(R.id.bonus_count_button);

        followersCountTextView = rootView.findViewById(R.id.followers_count);
        followingsCountTextView = rootView.findViewById(R.id.followings_count);
        followersCountDescTextView = rootView.findViewById(R.id.followers_desc);
        followingsCountDescTextView = rootView.findViewById(R.id.followings_desc);

        followersCountWrapper = rootView.findViewById(R.id.followers_wrapper);
        followingsCountWrapper = rootView.findViewById(R.id.followings_wrapper);

        userRatingView = rootView.findViewById(R.id.rating);

        storyGroupPreviewWrapper = rootView.findViewById(R.id.story_group_wrapper);

        shortNameTv = rootView.findViewById(R.id.short_name_tv);
    }

    private void updateShortName() {
        shortNameTv.setText(localUser.shortName);
    }

    /**
     * Supplies one page per tab produced by UserPagesTabGenerator and tracks the live fragment for
     * each position.
     */
    public static final class UserPagesAdapter extends FragmentStatePagerAdapter {

        /**
         * Position waiting for initialisation, or -1 for none. It is not reset after use, so every
         * re-creation of that position also calls initFragment.
         */
        public int needUpdate = -1;
        /**
         * Holds live page fragments by position. instantiateItem adds them and destroyItem removes
         * them.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<>();
        private String userId;
        private AppBarLayout appBarLayout;
        private LocalUser localUser;
        /**
         * Fixed when the adapter is built. getCount, the titles, the tab ids and the position
         * lookups all read from it.
         */
        public final List<UserPagesTabGenerator.Tab> tabList;

        public UserPagesAdapter(LocalUser luser, Resources resources, FragmentManager fm, AppBarLayout appBarLayout, boolean isForMyUser) {
            super(fm);
            localUser = luser;
            if (luser != null) {
                userId = localUser.getId();
            }

            this.appBarLayout = appBarLayout;
            tabList = new UserPagesTabGenerator(luser, isForMyUser, resources).generate();
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getTabText();
        }

        public int getTabId(int position) {
            return tabList.get(position).getTabId();
        }

        /**
         * Returns the first position whose tab has the id. An id that is not in the list gives 0.
         */
        public int getTabPositionById(int tabId) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabId == tabList.get(i).getTabId()) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * Tab id 3 becomes a reviews list. Every other id becomes a products list for that id.
         * Both share the app bar for scroll coupling.
         */
        @Override
        public Fragment getItem(int position) {
            int tabId = getTabId(position);
            if (tabId == 3) {
                return UserReviewsListFragment.getInstance(localUser.getId(), appBarLayout);
            }
            return UserProductsListFragment.getInstance(tabId, userId, appBarLayout);
        }

        /**
         * Records the fragment, whether newly created or restored. It runs the deferred
         * initFragment when this position is the one waiting.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, createdFragment);
            if (needUpdate == position) {
                ((InitFragment) createdFragment).initFragment();
            }
            return createdFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        /**
         * Returns the lowest set bit among bits 0 to 2 as the tab id. For example, 6 (binary 110)
         * skips bit 0 and matches bit 1, giving 1, and 5 gives 0. Values with none of these bits
         * set, such as 0 or 8, give 0.
         */
        public static int getTabIdByGroupId(int groupId) {
            int tabId = 0;
            for (int i = 0; i <= 2; i++) {
                boolean isContains = ((int) Math.pow(2, i) & groupId) > 0;
                if (isContains) {
                    tabId = i;
                    break;
                }
            }
            return tabId;
        }
    }
}
