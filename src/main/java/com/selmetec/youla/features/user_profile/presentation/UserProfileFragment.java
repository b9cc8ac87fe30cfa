/*
 * Shows one user's public profile: header with avatar, name, location, rating, follower counts,
 * verification block and subscribe or bonus button, above a swipeable set of product-list tabs.
 * onCreateView binds views; onActivityCreated restores the LocalUser from saved state or arguments
 * and decides whether it is the signed-in user's own profile, which changes the menu, buttons,
 * counters and data source. Every change to the user ends in updateUserViews, which redraws the
 * header and tab counters from the `user` field. Subscribe and unsubscribe update the screen first
 * and roll back on error, and a not-exported broadcast can switch the visible tab.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.database.api.YContentResolver;
import com.selmetec.youla.base.database.api.model.Counters;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.FloatsKt;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.view.RefreshLocker;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.design.view.UserUnsubscribeDialogKt;
import com.selmetec.youla.design.view.YDependViewWrapper;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.domain.model.SubscribeResult;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.domain.utils.RatingFormatterKt;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.counter.presentation.CounterTabView;
import com.selmetec.youla.features.counter.presentation.CounterTabViewBuilder;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.features.social.share.Sharer;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.features.user.data.LocalUser;
import com.selmetec.youla.features.user.data.UserMappersKt;
import com.selmetec.youla.features.user_profile.domain.UserProfileAnalytics;
import com.selmetec.youla.features.user_profile.domain.UserProfileTracker;
import com.selmetec.youla.presentation.delegate.SystemSharerProvider;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.presentation.model.AlertException;
import com.selmetec.youla.presentation.view.BubbleTooltip;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivityKt;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationInitData;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.profileconfirmation.infoview.DefaultVerifyActionButtonClickHandler;
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel;
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoView;
import com.selmetec.youla.profileconfirmation.popup.ProfileVerifiedPopup;
import com.selmetec.youla.reviews.ReviewsListActivityKt;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.texts.api.data.model.TooltipTexts;
import com.selmetec.youla.user_list.presentation.UserListActivityKt;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.LegacyUserKt;
import com.selmetec.youla.webview.WebViewIntent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.reactivestreams.Subscription;

import timber.log.Timber;

public final class UserProfileFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
		Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, YCursor.OnChangeListener, Injectable {

	/**
	 * Key for the starting tab id, used both in the fragment arguments and in the saved instance
	 * state.
	 */
	public static final String KEY_TAB_ID = "tabid";
	/**
	 * Action of the local broadcast that tabReceiver reacts to by switching tabs.
	 */
	public static final String ACTION_OPEN_TAB = "actionopentab";
	/**
	 * Int extra of that broadcast holding a group bit mask; getTabIdByGroupId turns it into a tab
	 * id.
	 */
	public static final String KEY_GROUP_ID = "groupid";

	@Inject TextRepository textRepository;
	@Inject AppAlertManager appAlertManager;
	@Inject AbConfigProvider abConfigProvider;
	@Inject SchedulersFactory schedulersFactory;
	@Inject UserProfileAnalytics userProfileAnalytics;
	@Inject SubscribeInteractor subscribeInteractor;
	@Inject SubscribeAnalytics subscribeAnalytics;
	@Inject UserServiceProvider userServiceProvider;
	@Inject SupportLinkProvider supportLinkProvider;
	@Inject UserProfileTracker userProfileTracker;
	@Inject SystemSharerProvider systemSharerProvider;
	@Inject ImageLoader imageLoader;
	@Inject AddToFavoriteInteractor addToFavoriteInteractor;
	@Inject ProfileConfirmationAnalytics profileConfirmationAnalytics;
	@Inject LoginIntentFactory loginIntentFactory;
	@Inject Provider<SystemSharer> systemSharerFactory;
	@Inject CurrentUserInfoProvider currentUserInfoProvider;

	/**
	 * Signed-in user's id; set in onActivityCreated only when a user and an activity are present,
	 * and required non-empty by shareProfile.
	 */
	private String currentUserId;
	/**
	 * True only when the viewer is authorised and the shown user's id equals currentUserId; it
	 * selects the own-profile branches throughout.
	 */
	private boolean isMyProfile = false;
	/**
	 * Tab id (not a position) taken from saved state or arguments; getTabIndex turns it into a
	 * pager index.
	 */
	private int tabId;
	/**
	 * Profile being shown; almost every update method dereferences it, so it must be set before
	 * they run.
	 */
	private LocalUser user;
	/**
	 * Captured from getContext() in onActivityCreated; several methods skip their work while it is
	 * null.
	 */
	private Context context;
	private ImageView avatarImageView;
	private ImageView alertImageView;
	private ImageView onlineImageView;
	private TextView nameTextView;
	private TextView locationTextView;
	private ButtonComponent subscribeButton;
	private ButtonComponent unsubscribeButton;
	private ButtonComponent bonusCountButton;
	private View ratingWrapper;
	private TextView ratingTextView;
	private TextView reviewsCountTextView;
	private View followersCountWrapper;
	private TextView followersCountTextView;
	private TextView followersCountDescTextView;
	private View followingsCountWrapper;
	private TextView followingsCountTextView;
	private TextView followingsCountDescTextView;
	private TextView shortNameTextView;
	private VerificationInfoView verificationInfoView;
	private ProfileVerifiedPopup verifiedPopup;
	private AppBarLayout appBarLayout;

	/**
	 * Built in onActivityCreated around swipeRefreshLayout; the touch listeners feed it app bar
	 * and pager gestures.
	 */
	private RefreshLocker refreshLocker;
	private TintToolbar toolbar;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Taken from the host activity in onAttach when it implements the listener; kept in sync by
	 * setUser.
	 */
	private UserProfileBottomSheetFragment.BottomSheetListener bottomSheetListener;
	private UserPagesAdapter pagesAdapter;
	private UserProfileToolbarBehavior toolbarBehavior;
	/**
	 * The currently open unsubscribe popup, or null; cleared again by onPopupDismissed.
	 */
	private PopupComponent unsubscribePopup;

	/**
	 * Counters cursor queried once by loadCounters for the own profile; closed in onDestroy.
	 */
	private YCursor countersCursor;
	/**
	 * Sum of the moderation and archive counters from the cursor's first row; used to mark the tab
	 * with id 2 as unread.
	 */
	private int unreadCount;
	@Nullable
	private SystemSharer sharer;

	/**
	 * Pager adapter with one UserProductsListFragment per tab from UserPagesTabGenerator; pages
	 * are addressed by position, and each tab also carries a tab id.
	 */
	public static final class UserPagesAdapter extends FragmentStatePagerAdapter {
		private final AppBarLayout appBarLayout;
		private LocalUser user;
		private String userId;

		/**
		 * Pages currently instantiated, keyed by position; filled in instantiateItem and emptied
		 * in destroyItem, so a lookup returns null for pages that are not alive.
		 */
		SparseArray<Fragment> registeredFragments = new SparseArray<>();

		public final List<UserPagesTabGenerator.Tab> tabList;

		public UserPagesAdapter(LocalUser user, Resources resources, FragmentManager fragmentManager, AppBarLayout appBarLayout, boolean isMyProfile) {
			// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the
			// others are held at STARTED.
			super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			this.user = user;

			// A null user leaves userId null; setLocalUser can fill it in later.
			if (user != null) {
				this.userId = user.getId();
			}

			this.appBarLayout = appBarLayout;
			tabList = new UserPagesTabGenerator(isMyProfile, resources).generate();
		}

		@Override
		public int getCount() {
			return tabList.size();
		}

		public static int getTabIdByGroupId(int groupId) {
			int tabId = 0;
			// index of the lowest set bit among the first three bits of the group id
			for (int i = 0; i <= 2; i++) {
				// Checks bits 1, 2 and 4 in turn. For group id 6 (binary 110): bit 1 is clear, bit
				// 2 is set, so tab id 1 is returned. Group id 8 or 0 matches none and gives 0.
				int index = (int) Math.pow(2, i);
				if ((index & groupId) > 0) {
					tabId = i;
					break;
				}
			}

			return tabId;
		}

		@Override
		public Fragment getItem(int position) {
			int tabId = getTabId(position);
			// The page for a position is built from that position's tab id, not the position
			// itself.
			return UserProductsListFragment.getInstance(tabId, userId, appBarLayout);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed before the base class destroys the page so getRegisteredFragment stops
			// returning it.
			registeredFragments.remove(position);
			super.destroyItem(container, position, object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabList.get(position).getTabText();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			// The base class may return an already restored fragment rather than calling getItem;
			// registering here covers both cases.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			registeredFragments.put(position, fragment);
			return fragment;
		}

		/**
		 * Linear search for the tab with this id; an id with no tab yields position 0.
		 */
		public int getTabPositionById(int tabId) {
			for (int i = 0; i < tabList.size(); i++) {
				if (tabId == tabList.get(i).getTabId()) return i;
			}

			return 0;
		}

		Fragment getRegisteredFragment(int position) {
			return registeredFragments.get(position);
		}
		public int getTabId(int position) {
			return tabList.get(position).getTabId();
		}

		/**
		 * A null user is ignored, keeping the previous id and user.
		 */
		public void setLocalUser(LocalUser user){
			if (user != null) {
				this.userId = user.getId();
				this.user = user;
			}
		}
	}

	/**
	 * Logs the confirm-button click, then lets DefaultVerifyActionButtonClickHandler act on the
	 * activity; returns Unit because VerificationInfoView takes Kotlin lambdas.
	 */
	private Unit onActionButtonClick(VerificationInfoModel verificationInfoModel) {
		profileConfirmationAnalytics.profileConfirmBtnClick(buildSource(), verificationInfoModel);
		new DefaultVerifyActionButtonClickHandler().handle(requireActivity(), buildSource());
		return Unit.INSTANCE;
	}

	private Unit onHelpButtonClick(VerificationInfoModel verificationInfoModel) {
		// Only the own profile with nothing verified goes to the confirmation flow; every other
		// case shows the explanation popup and logs that it was shown.
		if (verificationInfoModel.isMyProfile() && verificationInfoModel.isNothingVerified()) {
			ProfileConfirmationInitData initData = new ProfileConfirmationInitData(buildSource());
			Intent intent = ProfileConfirmationActivityKt.createProfileConfirmationIntent(requireContext(), initData);
			startActivity(intent);
		} else {
			verifiedPopup.show(verificationInfoModel);
			profileConfirmationAnalytics.profileConfirmedExplanationPopupShow(buildSource(), verificationInfoModel);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Runs when the own-profile flowable subscription starts in onResume; the loading overlay
	 * stays until the first value or an error.
	 */
	private void onLocalUserSubscribe(Subscription d) throws Exception {
		showFullScreenLoading();
	}

	private void onLocalUserLoaded(LocalUser user) throws Exception {
		hideFullScreenLoading();
		// Assigned directly rather than through setUser, so the bottom sheet listener is not
		// updated and no location save is started for flowable updates.
		this.user = user;
		updateUserViews();
	}

	private void onLocalUserError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
	}

	/**
	 * setUser also stops the pull-to-refresh spinner started by onRefresh.
	 */
	private void onUserReloaded(LocalUser user) throws Exception {
		setUser(user);
		updateUserViews();
	}

	private void onUserReloadError(Throwable throwable) throws Exception {
		// The spinner must be stopped here too, or it would keep spinning after a failed reload.
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Removes the tooltip and then goes through trackProfileView, which logs and subscribes.
	 */
	private void onTooltipButtonClick(ViewGroup parent, BubbleTooltip tooltip, View view) {
		parent.removeView(tooltip);
		trackProfileView();
	}

	private void showTooltip(TooltipTexts tooltipTexts) {
		showSubscriptionTooltip(tooltipTexts);
	}

	private void onTooltipTextsLoaded(TooltipTexts tooltipTexts) throws Exception {
		// Marked as shown before the tooltip is displayed; the post defers display until
		// subscribeButton has been laid out, since showSubscriptionTooltip reads its position.
		appAlertManager.setShowSubscriptionTooltipShown();
		subscribeButton.post(() -> showTooltip(tooltipTexts));
	}

	private void onSubscribeSuccess(SubscribeResult subscribeResult) throws Exception {
		// The server's user replaces the optimistic copy from onSubscribed, giving the real
		// follower count.
		setUser(UserMappersKt.toLocalUser(subscribeResult.getUser()));
		hideFullScreenLoading();
		updateUserViews();

		// The success alert appears only on the first subscription and only while the activity is
		// alive and not finishing.
		if (subscribeResult.isFirstSubscribe()) {
			Activity activity = getActivity();
			if(activity != null && !activity.isFinishing()) {
				showAlert(new AlertException(getString(R.string.subscribe_success_title), getString(R.string.subscribe_success_message), com.vk.libuilight.R.string.ok));
			}
		}
	}

	private void onSubscribeError(Throwable throwable) throws Exception {
		hideFullScreenLoading();
		displayLoadingError(throwable);
		// Rolls back the optimistic onSubscribed: follower count goes down by one and the flag
		// goes false.
		onUnsubscribed();
	}

	private void onUnsubscribeSuccess(UserEntity userEntity) throws Exception {
		setUser(UserMappersKt.toLocalUser(userEntity));
		updateUserViews();
	}

	private void onUnsubscribeError(Throwable throwable) throws Exception {
		displayLoadingError(throwable);
		// Rolls back the optimistic onUnsubscribed by re-applying the subscribed state.
		onSubscribed();
	}

	/**
	 * Used by saveUserSettings on the work scheduler to convert the current user to an entity.
	 */
	private UserEntity getUserEntity() throws Exception {
		return UserMappersKt.toUserEntity(user);
	}

	private CompletableSource updateUserSettings(UserEntity userEntity) throws Exception {
		return userServiceProvider.updateCurrentUserSettings(userEntity);
	}

	/**
	 * Draws user.image.link into the header avatar as a circle with a 0.5 dp divider-coloured
	 * border, resized to the view size; a null link is passed as an empty string so the
	 * placeholder shows. Called only after the view has a size and user.image is non-null.
	 */
	private Unit loadAvatar(Integer width, Integer height) {
		String link = user.image.link;

		int pxBorderWidth = FloatsKt.getDpToPx(0.5f);
		int borderColor = ContextCompat.getColor(requireContext(), com.selmetec.youla.R.color.color_divider);
		imageLoader.load(
				link == null ? "" : link,
				new ImageLoader.LoadTarget.ImageView(avatarImageView),
				imageLoader.makeRequest()
						.resize(width, height)
						.resizeOriginalModel()
						.placeholder(R.drawable.ph_avatar_large)
						.circleCrop(pxBorderWidth, borderColor)
		);

		return Unit.INSTANCE;
	}

	/**
	 * Defers loading until the given view has a measured size, then loads the link into it; used
	 * for the avatar in the unsubscribe popup.
	 */
	private Unit loadAvatarWhenSized(ImageView imageView, String link) {
		ViewKt.doWithSize(imageView, (width, height) -> {
			loadAvatarInto(link, imageView, width, height);
			return Unit.INSTANCE;
		});
		return Unit.INSTANCE;
	}

	/**
	 * Optimistic local update applied before the subscribe request; onSubscribeError reverses it.
	 */
	private void onSubscribed() {
		user.incrementFollowers();
		user.isSubscribed = true;
		updateUserViews();
	}

	/**
	 * Optimistic local update for unsubscribe and also the rollback path of a failed subscribe.
	 */
	private void onUnsubscribed() {
		user.decrementFollowers();
		user.isSubscribed = false;
		updateUserViews();
	}

	private void updateUnreadState() {
		if (countersCursor != null) {
			// Does nothing if the cursor has no first row. Example: moderation 2 and archive 1
			// give unreadCount 3, which marks the tab as unread.
			if (countersCursor.moveToPositionSafely(0)) {
				unreadCount = countersCursor.getInt("moderation") + countersCursor.getInt("archive");
				updateUnreadBadge(unreadCount);
			}
		}
	}

	private void openLoyaltyPage() {
		new WebViewIntent()
				.asLoyalty()
				.withSourceScreen(new Source(Source.Screen.PROFILE_SETTINGS))
				.execute(getActivity());
	}

	private void openPhotoWatch() {
		// The photo viewer opens only when there is an image with a non-empty link and a context.
		if (user != null && user.image != null && !TextUtils.isEmpty(user.image.link)) {
			if (context != null) {
				PhotoWatchActivity.showPhoto(context, user.image, null);
			}
		}
	}

	private void reloadUser() {
		// Reloads the shown user by id; the result replaces the user via onUserReloaded on the
		// main scheduler.
		if (user != null) {
			addDisposable(userServiceProvider.loadUserById(user.getId())
					.map(UserMappersKt::toLocalUser)
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(
							this::onUserReloaded,
							this::onUserReloadError
					));
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Clears any insets listener on the collapsing toolbar so the two views below receive the
		// top system-bar and cutout insets as padding instead.
		ViewCompat.setOnApplyWindowInsetsListener(requireView().findViewById(R.id.collapsingToolbarLayout), null);

		WindowInsetsKt.applyInsets(
				requireView().findViewById(R.id.fakeStatusBar),
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getTOP_ONLY()
		);

		WindowInsetsKt.applyInsets(
				requireView().findViewById(R.id.appBarLayout),
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getTOP_ONLY()
		);

		// Created on every onActivityCreated and dismissed in onDestroyView.
		verifiedPopup = new ProfileVerifiedPopup(requireActivity());
		verifiedPopup.setHowToGetBadgeClickListener(this::onHowGetBadgeClick);

		context = getContext();
		// Saved state wins over arguments; arguments are only read when no user came back from
		// saved state.
		if (savedInstanceState != null) {
			user = savedInstanceState.getParcelable("luser");
			tabId = savedInstanceState.getInt(KEY_TAB_ID);
		}

		if (user == null) {
			Bundle bundle = getArguments();

			if (bundle != null) {
				user = bundle.getParcelable("luser");
				tabId = bundle.getInt(KEY_TAB_ID);
			}
		}

		if (user != null) {
			Activity act = this.getActivity();
			// Without an activity isMyProfile stays false and currentUserId stays null, so the
			// screen is set up as someone else's profile.
			if (act != null) {
				currentUserId = currentUserInfoProvider.getUserId();
				isMyProfile = currentUserInfoProvider.isAuthorised()
						&& user.getId().equals(currentUserId);
			}

			// Own profile gets the share-only menu and the bonus button; other profiles get the
			// profile menu and the subscribe and unsubscribe buttons.
			toolbar.inflateMenu(isMyProfile ? R.menu.user_share : R.menu.user_profile);
			toolbar.setOnMenuItemClickListener(this);

			if (isMyProfile) {
				bonusCountButton.setOnClickListener(this::onBonusClick);
			} else {
				subscribeButton.setOnClickListener(this::onSubscribeClick);
				unsubscribeButton.setOnClickListener(this::onUnsubscribeClick);
			}

			// Runs before the adapter exists, so the unread badge update inside it is skipped, but
			// unreadCount is already filled for the tab setup below.
			loadCounters();
			swipeRefreshLayout.setOnRefreshListener(this);
			refreshLocker = new RefreshLocker(swipeRefreshLayout);
			// Every app bar touch is forwarded to refreshLocker and consumed here.
			appBarLayout.setOnTouchListener((v, event) -> {
				refreshLocker.redirectTouchEvent(event);
				return true;
			});

			// Pager touches feed refreshLocker's move and release tracking, but returning false
			// leaves swiping to the pager.
			viewPager.setOnTouchListener((v, event) -> {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_UP:
						refreshLocker.releaseStartPosition();
						break;
					case MotionEvent.ACTION_MOVE:
						refreshLocker.onMove(event.getRawY());
						break;
				}
				return false;
			});

			pagesAdapter = new UserPagesAdapter(user, getResources(), getChildFragmentManager(), appBarLayout, isMyProfile);
			viewPager.setAdapter(pagesAdapter);
			// Keeps up to two pages on each side alive, so neighbouring tabs stay registered for
			// onRefresh.
			viewPager.setOffscreenPageLimit(2);

			// Looks up the toolbar behavior before tabs are built; it must run after the pager is
			// attached.
			setupBehavior();
			tabLayout.setupWithViewPager(viewPager);

			tabLayout.setPadding(0, 0, 0, 0);
			// Screens narrower than 330 dp get the compact tab layout.
			boolean isSmallScreen = ScreenUtils.getScreenWidthInDp(context) < 330;
			CounterTabViewBuilder builder = new CounterTabViewBuilder();
			builder.withContext(context)
					.setSelectedTabColor(getResources().getColor(R.color.colorTabCounterSelected))
					.setUnSelectedTabColor(getResources().getColor(R.color.colorTabCounter));

			// Replaces each tab with a CounterTabView showing the title, the product count for its
			// tab id, and the unread mark only on the tab with id 2 while unreadCount is above
			// zero.
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				TabLayout.Tab tab = tabLayout.getTabAt(i);
				if (tab != null) {
					tab.setCustomView(
							builder.setTitle(pagesAdapter.getPageTitle(i).toString())
									.setCount(getTabCounter(i))
									.setIsunread(i == pagesAdapter.getTabPositionById(2) && unreadCount > 0)
									.setIsSmallScreen(isSmallScreen)
									.setTabTypeName(getString(R.string.adds_content_type))
									.build()
					);
				}
			}

			// The ViewPager listener base switches the pager; the override then updates every
			// CounterTabView's active state.
			tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					super.onTabSelected(tab);
					int tabIndex = tab.getPosition();
					setActiveTab(tabLayout, tabIndex);
				}
			});
			tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.colorTabCounter), ContextCompat.getColor(requireContext(), R.color.colorTabCounterSelected));
			tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

			// falls back to the first tab when the saved index is out of range
			int tabIndex = getTabIndex(tabId);
			viewPager.setCurrentItem(tabIndex);
			setActiveTab(tabLayout, tabIndex);

			// The help button and a click on the whole info view share one handler.
			verificationInfoView.setActionButtonListener(this::onActionButtonClick);
			Function1<VerificationInfoModel, Unit> helpButtonClickListener = this::onHelpButtonClick;
			verificationInfoView.setHelpButtonListener(helpButtonClickListener);
			verificationInfoView.setInfoViewClickListener(helpButtonClickListener);

			userProfileAnalytics.userProfileShown(user.getId());
		}

		avatarImageView.setOnClickListener(this::onAvatarClick);
		avatarImageView.setOnLongClickListener(this::onAvatarLongClick);

		Activity activity = getActivity();
		if (activity != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ACTION_OPEN_TAB);

			// Registered as not exported, so only this app can send ACTION_OPEN_TAB; unregistered
			// in onDestroyView.
			ContextCompat.registerReceiver(activity, tabReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}

		YAction action = getArgumentAction();
		// Removing the action from the arguments after handling it means a later onActivityCreated
		// on the same arguments finds none and does not repeat it.
		handleAction(action);
		if (action != null) {
			getArguments().remove("yaction");
		}

		// These listeners are set even when no user was loaded.
		followersCountWrapper.setOnClickListener(this::onFollowersClick);
		followingsCountWrapper.setOnClickListener(this::onFollowingsClick);
		ratingWrapper.setOnClickListener(this::onReviewsClick);
	}

	/**
	 * Treats the tab id as a pager index when it is below the tab count. Example: with two tabs,
	 * id 1 gives index 1 and id 2 gives 0.
	 */
	private int getTabIndex(int tabId) {
		if (tabId < pagesAdapter.tabList.size()) {
			return tabId;
		}

		return 0;
	}

	/**
	 * Marks only the tab at position as active; tabs without a CounterTabView are skipped.
	 */
	private void setActiveTab(TabLayout tabLayout, int position) {
		int tabCount = tabLayout.getTabCount();
		for (int i = 0; i < tabCount; i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);

			if (tab != null) {
				if (tab.getCustomView() instanceof CounterTabView) {
					((CounterTabView) tab.getCustomView()).setActive(position == i);
				}
			}
		}
	}

	/**
	 * Confirm handler of the unsubscribe popup: logs the unsubscribe, then unsubscribes.
	 */
	private Unit stopTrackingProfile() {
		subscribeAnalytics.unsubscribe(null, "Profile", "profile", false, false, false, user.getId());
		this.unsubscribe();
		return Unit.INSTANCE;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		if (context instanceof UserProfileBottomSheetFragment.BottomSheetListener) {
			bottomSheetListener = (UserProfileBottomSheetFragment.BottomSheetListener) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// bindViews has to run here because onActivityCreated and later callbacks use the bound
		// fields.
		View resultView = inflater.inflate(R.layout.fragment_user_profile, container, false);

		bindViews(resultView);

		return resultView;
	}

	private void bindViews(View view) {

		swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.window_background);

		appBarLayout = view.findViewById(R.id.appBarLayout);

		toolbar = view.findViewById(R.id.toolbar);
		tabLayout = view.findViewById(R.id.tabLayout);
		viewPager = view.findViewById(R.id.viewPager);

		avatarImageView = view.findViewById(R.id.avatar_networkImageView);
		alertImageView = view.findViewById(R.id.alertIv);
		onlineImageView = view.findViewById(R.id.online_iv);

		nameTextView = view.findViewById(R.id.user_name_tv);
		locationTextView = view.findViewById(R.id.user_location_tv);

		subscribeButton = view.findViewById(R.id.subscribeButton);
		unsubscribeButton = view.findViewById(R.id.unsubscribeButton);
		bonusCountButton = view.findViewById(R.id.bonusCountButton);

		ratingWrapper = view.findViewById(R.id.ratingWrapper);
		ratingTextView = view.findViewById(R.id.ratingTextView);
		reviewsCountTextView = view.findViewById(R.id.reviewsCountTextView);

		followersCountWrapper = view.findViewById(R.id.followersCountWrapper);
		followersCountTextView = view.findViewById(R.id.followersCountTextView);
		followersCountDescTextView = view.findViewById(R.id.followersCountDescTextView);

		followingsCountWrapper = view.findViewById(R.id.followingsCountWrapper);
		followingsCountTextView = view.findViewById(R.id.followingsCountTextView);
		followingsCountDescTextView = view.findViewById(R.id.followingsCountDescTextView);

		shortNameTextView = view.findViewById(R.id.short_name_tv);

		verificationInfoView = view.findViewById(R.id.verification_info_viv);
	}

	@Override
	public void onCursorChange() {
		if (countersCursor != null) {
			updateUnreadState();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The cursor outlives the view and is closed only when the fragment itself is destroyed.
		if (countersCursor != null) countersCursor.close();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (toolbarBehavior != null) {
			// Resets the views moved by the toolbar behavior before the view goes away.
			toolbarBehavior.setViewsToInitPosition();
		}

		Activity act = getActivity();
		if (act != null) {
			if (tabReceiver != null) {
				// Pairs with the registration in onActivityCreated.
				act.unregisterReceiver(tabReceiver);
			}
		}
		verifiedPopup.dismiss();
	}

	@Override
	@SuppressLint("NonConstantResourceId")
	public boolean onMenuItemClick(MenuItem item) {
		// Opens the bottom sheet only for other users' profiles; the share item shares for either
		// kind. False is returned for every item.
		switch (item.getItemId()) {
			case R.id.menu_profile:
				if (!isMyProfile) {
					if (bottomSheetListener != null) {
						bottomSheetListener.show(user.name, user.inBlackList(),
								user.isSubscribed, user.isSubscriptionsPushEnabled);
					}
				}
				break;
			case R.id.menu_share_profile:
				shareProfile(isMyProfile, currentUserId);
				break;
			default:
				break;
		}
		return false;
	}

	private void updateUnreadBadge(int unreadCount) {
		if (pagesAdapter != null) {
			// The unread badge belongs to the tab with id 2 and is shown only on the own profile,
			// and only if that tab position exists.
			int tabPositionById = pagesAdapter.getTabPositionById(2);
			if (isMyProfile && tabLayout.getTabCount() > tabPositionById) {
				TabLayout.Tab tab = tabLayout.getTabAt(tabPositionById);
				if (tab != null) {
					CounterTabView tabView = (CounterTabView) tab.getCustomView();
					if (tabView != null) {
						tabView.setIsUnread(unreadCount > 0);
					}
				}
			}
		}
	}

	/**
	 * Any non-zero app bar offset, even partly collapsed, turns pull-to-refresh off.
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (verticalOffset != 0) {
			swipeRefreshLayout.setEnabled(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		appBarLayout.removeOnOffsetChangedListener(this);
		// Stops the own-profile user stream; onResume starts it again under the same key.
		clearDisposable("local_user");
	}

	@Override
	public void onRefresh() {
		// Reloads the header user, then refreshes only the visible page and clears pending
		// requests on other live pages; pages not alive are skipped.
		reloadUser();

		int currentItem = viewPager.getCurrentItem();
		for (int i = 0; i < pagesAdapter.getCount(); i++) {
			UserProductsListFragment listFragment = (UserProductsListFragment) pagesAdapter.getRegisteredFragment(i);
			if (listFragment != null) {
				if (i != currentItem) {
					listFragment.clearRequest();
				} else {
					listFragment.onRefresh();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		appBarLayout.addOnOffsetChangedListener(this);
		updateUnreadState();
		// The own profile is redrawn from the user stream with a loading overlay; other profiles
		// are drawn straight from the stored user.
		if (isMyProfile && context != null) {
			addDisposable(
					"local_user",
					userServiceProvider
							.getUserFlowable()
							.map(UserMappersKt::toLocalUser)
							.subscribeOn(schedulersFactory.getWork())
							.observeOn(schedulersFactory.getMain())
							.doOnSubscribe(this::onLocalUserSubscribe)
							.subscribe(
									this::onLocalUserLoaded,
									this::onLocalUserError
							)
			);
		} else {
			updateUserViews();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Same keys that onActivityCreated reads back.
		outState.putParcelable("luser", user);
		outState.putInt(KEY_TAB_ID, tabId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		toolbar.tint();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void changeNotificationsSettings() {
		if (user != null && user.isSubscribed) {
			// Only a subscribed user can toggle pushes. The request asks for the opposite of the
			// current setting; map runs on the main scheduler to store the returned user before
			// the toast.
			addDisposable("key_push_settings", userServiceProvider
					.changeUserSubscriptionPushSettings(user.getId(), !user.isSubscriptionsPushEnabled)
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.map(this::onUserEntityUpdated)
					.subscribe(
							this::onPushSettingsChanged,
							this::displayLoadingError));
		}
	}

	private void onPushSettingsChanged(UserEntity userEntity) throws Exception {
		updateUserViews();
		if (context != null) {
			// A null push flag counts as disabled and shows the disabled toast.
			if (userEntity.getSubscriptionPushEnabled() != null && userEntity.getSubscriptionPushEnabled()) {
				showToast(R.string.user_subscription_push_enabled);
				return;
			}
			showToast(R.string.user_subscription_push_disabled);
		}
	}

	public void tryExpandToolbar() {
		if (toolbarBehavior != null) {
			toolbarBehavior.expandAppBar();
		}
	}

	public void subscribe() {
		// Authorised users see the subscription at once via onSubscribed and get the server result
		// later; others are sent to login with a subscribe action for this user.
		if (currentUserInfoProvider.isAuthorised()) {
			showFullScreenLoading();
			onSubscribed();
			addDisposable(
					subscribeInteractor.subscribe(
							user.getId(),
							this::onSubscribeSuccess,
							this::onSubscribeError)
			);
		} else {
			Action action = new YActionBuilder().subscribeUserAction(user.getId()).build();
			loginIntentFactory.createLoginIntent(action, SourceScreen.SUBSCRIBE).execute(context);
		}
	}

	public void unsubscribe() {
		// Unauthorised callers get no effect and no login prompt.
		if (currentUserInfoProvider.isAuthorised()) {
			onUnsubscribed();
			addDisposable(
					subscribeInteractor.unsubscribe(
							user.getId(),
							this::onUnsubscribeSuccess,
							this::onUnsubscribeError
					)
			);
		}
	}

	public void goToFollowings(YAction action) {
		startActivity(UserListActivityKt.createFollowingsActivity(context, user.getId(), action));
	}

	public void goToFollowers(YAction action) {
		startActivity(UserListActivityKt.createFollowersActivity(context, user.getId(), action));
	}

	private void onFollowersTabClick() {
		goToFollowers(null);
	}

	private void onFollowingsTabClick() {
		goToFollowings(null);
	}

	private YAction getArgumentAction() {
		// Reads the action stored under "yaction" by getInstance; null when none was given or it
		// has already been handled.
		return getArguments().getParcelable("yaction");
	}

	/**
	 * Stores the updated user and passes the entity on to the subscriber.
	 */
	private UserEntity onUserEntityUpdated(UserEntity userEntity) throws Exception {
		setUser(UserMappersKt.toLocalUser(userEntity));
		return userEntity;
	}

	private void setUser(@NonNull LocalUser user) {
		// Applies the user only while the view is bound; otherwise the new user is dropped. Also
		// stops the refresh spinner and informs the bottom sheet.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
			this.user = user;
			if (bottomSheetListener != null) {
				bottomSheetListener.updateUser(user);
			}
			// For the own profile, a user that needs a location update is written back through
			// saveUserSettings.
			if (isMyProfile && context != null && this.user.needUpdateLocation()) {
				saveUserSettings();
			}
		}
	}

	private void saveUserSettings() {
		// Converts and uploads on the work scheduler; the result is ignored and errors are only
		// logged with Timber.
		Single.fromCallable(this::getUserEntity)
				.flatMapCompletable(this::updateUserSettings)
				.subscribeOn(schedulersFactory.getWork())
				.subscribe(() -> {
				}, Timber::e);
	}

	private void trackProfileView() {
		// Logs a subscribe event for this profile, then subscribes; used by the subscribe button
		// and the tooltip button.
		subscribeAnalytics.subscribe(null, "Profile", "profile", false, false, false, user.getId());
		this.subscribe();
	}

	// tab ids: 0 - active, 1 - sold, 2 - archive
	private int getTabCounter(int position) {
		// Returns 0 when the adapter is not yet built or the tab id is not 0, 1 or 2.
		int counter = 0;
		int resultCounter = 0;
		if (pagesAdapter != null) {
			counter = pagesAdapter.getTabId(position);
			if (counter == 0) {
				resultCounter = user.prodsActiveCount;
			} else if (counter == 1) {
				resultCounter = user.prodsSoldCount;
			} else if (counter == 2) {
				resultCounter = user.prodsArchiveCount;
			}
		}

		return resultCounter;
	}

	@SuppressLint("ClickableViewAccessibility")
	private void showSubscriptionTooltip(TooltipTexts texts) {
		if (getActivity() != null && getView() != null) {
			// The subscribe button's drawing rect is converted into root_view coordinates, so the
			// tooltip is placed by the button's top edge inside that container.
			ViewGroup decorView = getView().findViewById(R.id.root_view);
			Rect rect = new Rect();
			subscribeButton.getDrawingRect(rect);
			decorView.offsetDescendantRectToMyCoords(subscribeButton, rect);
			final BubbleTooltip tooltip = new BubbleTooltip(getActivity(), rect.top, 1);
			tooltip.setContentText(texts.getFollow());
			// A touch anywhere on the tooltip removes it without subscribing; its button removes
			// it and subscribes.
			tooltip.setOnTouchListener((view, motionEvent) -> {
				decorView.removeView(tooltip);
				return true;
			});
			tooltip.setButtonClickListener(view -> onTooltipButtonClick(decorView, tooltip, view));
			decorView.addView(tooltip);
			userProfileAnalytics.showSubscriptionTooltip(user.getId());
		}
	}

	// action ids: 3 - run the action's intent, 19 - subscribe, 20 - followers, 21 - followings, 66 - favorite
	private void handleAction(YAction action) {
		// Unknown action ids are ignored; a subscribe action is skipped when the user is already
		// subscribed.
		if (action != null) {
			switch (action.getId()) {
				case 21:
					goToFollowings(action.getAction());
					break;
				case 20:
					goToFollowers(action.getAction());
					break;
				case 3:
					action.executeIntent(this.getActivity());
					break;
				case 19:
					if (!user.isSubscribed) {
						this.subscribe();
					}
					break;
				case 66: {
					// The favourite action's outcome is not handled here; only the disposable is
					// kept.
					addDisposable(
							addToFavoriteInteractor
									.tryToHandleFavoriteAction(action)
									.subscribeOn(schedulersFactory.getWork())
									.observeOn(schedulersFactory.getMain())
									.subscribe()
					);
					break;
				}
			}
		}
	}

	private void loadSubscriptionTooltip() {
		// Only asks for tooltip texts when the alert manager says the tooltip is still needed;
		// load errors are swallowed.
		if (getActivity() != null && appAlertManager.isNeedShowSubscriptionTooltip()) {
			addDisposable(textRepository.getTexts(TooltipTexts.class)
					.subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(
							this::onTooltipTextsLoaded,
							throwable -> {
							}
					));
		}
	}

	private void setupBehavior() {
		// The behavior comes from the pager's CoordinatorLayout params; any other behavior type
		// leaves toolbarBehavior null and skips setup.
		CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
		CoordinatorLayout.Behavior behavior = lp.getBehavior();

		if (behavior instanceof UserProfileToolbarBehavior) {
			toolbarBehavior = (UserProfileToolbarBehavior) behavior;
		}

		if (toolbarBehavior != null) {
			toolbarBehavior.addDependView(new YDependViewWrapper(1.00F, R.id.bottom_container));
			toolbarBehavior.setChangeMode(2);
		}
	}

	private void loadCounters() {
		// Queried once, for the own profile only; the resolver is recycled right away while the
		// cursor is kept and listened to.
		if (isMyProfile && countersCursor == null) {
			YContentResolver contentResolver = new YContentResolver(getActivity());
			countersCursor = contentResolver.query(getActivity(), Counters.URI.COUNTERS, null, null, null);
			countersCursor.setOnChangeListener(this);
			updateUnreadState();
			contentResolver.recycle();
		}
	}

	@SuppressLint("SetTextI18n")
	private void updateUserViews() {
		if (this.user.image != null) {
			// The avatar is loaded only after the view has a size, because the request is resized
			// to it.
			ViewKt.doWithSize(avatarImageView, (width, height) -> {
				loadAvatar(width, height);
				return Unit.INSTANCE;
			});
		} else {
			avatarImageView.setImageResource(R.drawable.ph_avatar_large);
		}

		// The full name is used only when both parts are non-empty; otherwise user.name is shown.
		if (!TextUtils.isEmpty(this.user.first_name) && !TextUtils.isEmpty(this.user.last_name)) {
			this.nameTextView.setText(this.user.first_name + " " + this.user.last_name);
		} else {
			this.nameTextView.setText(this.user.name);
		}

		// Online status is hidden on the own profile and for blacklisted users.
		boolean shouldBeShownOnlineStatus = user.isOnline && !isMyProfile && !user.inBlackList();
		onlineImageView.setVisibility(ViewUtils.getVisibility(shouldBeShownOnlineStatus));

		Activity activity = getActivity();
		if (activity != null) {
			toolbar.setNavigationIcon(com.selmetec.youla.base.design_resources.R.drawable.icon_back);
			toolbar.setNavigationContentDescription(R.string.back);
			toolbar.setNavigationOnClickListener(v -> activity.finish());
		}
		toolbar.tint();

		alertImageView.setVisibility(ViewUtils.getVisibility(user.inBlackList()));

		updateShortName();
		updateLocationText();
		updateActionButtons();
		updateFollowCounters();
		updateRating();
		updateTabCounters();
		updateVerificationView();

		// Ends the profile trace after every redraw, including the first one.
		userProfileTracker.stopTrace(true);
	}

	/**
	 * Logs the click, then opens profile confirmation with this screen's source.
	 */
	private Unit onHowGetBadgeClick(VerificationInfoModel verificationInfoModel) {
		profileConfirmationAnalytics.profileConfirmedHowGetBadgeClick(buildSource(), verificationInfoModel);
		ProfileConfirmationInitData initData = new ProfileConfirmationInitData(buildSource());
		Intent intent = ProfileConfirmationActivityKt.createProfileConfirmationIntent(requireContext(), initData);
		startActivity(intent);
		return Unit.INSTANCE;
	}

	private void updateActionButtons() {
		if (isMyProfile) {
			bonusCountButton.setVisibility(View.VISIBLE);
			subscribeButton.setVisibility(View.GONE);
			unsubscribeButton.setVisibility(View.GONE);
			// A positive count gives the number, its plural word for that count, a space and the
			// lower-cased on_account string; zero or less shows no_bonuses.
			String bonusCount = user.accountBonusCount > 0
					? user.accountBonusCount
					+ TypeFormatter.pluralForm(user.accountBonusCount, getString(R.string.bonus_1), getString(R.string.bonus_2), getString(R.string.bonus_5))
					+ " " + getString(R.string.on_account).toLowerCase()
					: getString(R.string.no_bonuses);

			TextViewsKt.updateText(bonusCountButton, bonusCount);
		} else {
			if (user.isSubscribed) {
				unsubscribeButton.setVisibility(View.VISIBLE);
				subscribeButton.setVisibility(View.GONE);
			} else {
				subscribeButton.setVisibility(View.VISIBLE);
				unsubscribeButton.setVisibility(View.GONE);
				// Each time the subscribe button is shown, the tooltip check runs again.
				loadSubscriptionTooltip();
			}
			bonusCountButton.setVisibility(View.GONE);
		}
	}

	private void updateShortName() {
		shortNameTextView.setText(user.shortName);
	}

	private void updateVerificationView() {
		boolean isVerified = LegacyUserKt.isVkVerified(user);
		// Others' unverified profiles hide the block; the own profile always shows it, verified or
		// not.
		boolean needHide = !isMyProfile && !isVerified;
		androidx.core.view.ViewKt.setVisible(verificationInfoView, !needHide);
		if (!needHide) {
			VerificationInfoModel verificationInfoModel = new VerificationInfoModel(isMyProfile, isVerified, user.getVkFriendsCount());
			verificationInfoView.update(verificationInfoModel);
		}
	}

	private void updateLocationText() {
		String location = user.getLocation().shortDescription;
		// Example: location "X" with a positive registration time gives "X", the on string and the
		// formatted on_youla string; an empty or null-text location with a date gives only the
		// on_youla part; no date gives just the location or an empty string.
		boolean showDateRegistered = context != null && user.dateRegistered > 0;

		if (TextUtils.isEmpty(location) || TypeFormatter.isNullText(location)) {
			location = "";
		} else if (showDateRegistered) {
			location += " " + getString(R.string.on) + " ";
		}

		String locationTextLine = showDateRegistered
				? location + getString(com.selmetec.youla.core.R.string.on_youla, TypeFormatter.fromAbsoluteTime(context, user.dateRegistered))
				: location;

		locationTextView.setText(locationTextLine);
	}

	private void updateRating() {
		// A grey star shows a rating of zero or less; a coloured star shows any positive rating.
		int ratingDrawable = user.ratingMark > 0.0f ? R.drawable.ic_rating_star : R.drawable.ic_rating_star_gray;
		ratingTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ratingDrawable, 0);
		ratingTextView.setText(RatingFormatterKt.formatUserRating(user.ratingMark));

		// Zero reviews uses its own string; other counts use the plural resource with the count as
		// its argument.
		if (user.reviewsCount == 0) {
			reviewsCountTextView.setText(R.string.user_profile_counters_no_reviews);
		} else {
			reviewsCountTextView.setText(getResources().getQuantityString(
					R.plurals.user_profile_counters_reviews_count,
					user.reviewsCount,
					user.reviewsCount
			));
		}
	}

	private void updateFollowCounters() {
		int followersCount = user.followersCount;
		int followingsCount = user.followingsCount;

		String followersCountText = String.valueOf(followersCount);
		String followingsCountText = String.valueOf(followingsCount);

		// Only the plural word is fetched, without format arguments; the number is shown in its
		// own text view.
		String followersCountDesc = getResources().getQuantityString(
				R.plurals.user_profile_counters_followers_count,
				followersCount
		);

		String followingsCountDesc = getResources().getQuantityString(
				R.plurals.user_profile_counters_followings_count,
				followingsCount
		);

		followersCountTextView.setText(followersCountText);
		followingsCountTextView.setText(followingsCountText);

		followersCountDescTextView.setText(followersCountDesc);
		followingsCountDescTextView.setText(followingsCountDesc);
	}

	private void updateTabCounters() {
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				// Assumes every tab's custom view is a CounterTabView, as set in
				// onActivityCreated.
				CounterTabView counterView = (CounterTabView) tab.getCustomView();
				if (counterView != null) {
					counterView.setCounter(getTabCounter(i), getString(R.string.adds_content_type));
				}
			}
		}
	}

	private void onBonusClick(View view) {
		openLoyaltyPage();
	}

	private void onAvatarClick(View view) {
		openPhotoWatch();
	}

	/**
	 * A long press opens the same photo viewer and consumes the event.
	 */
	private boolean onAvatarLongClick(View view) {
		openPhotoWatch();
		return true;
	}

	private void onFollowersClick(View view) {
		onFollowersTabClick();
	}

	private void onFollowingsClick(View view) {
		onFollowingsTabClick();
	}

	private void onReviewsClick(View view) {
		openReviews();
	}

	private void openReviews() {
		Context context = requireContext();
		LocalUser user = this.user;
		startActivity(ReviewsListActivityKt.getReviewsListActivityIntent(context, user.getId(), user.name));
	}

	private void onSubscribeClick(View view) {
		trackProfileView();
	}

	/**
	 * Same circle-cropped, bordered avatar request as loadAvatar, but for any image view and link.
	 */
	private Unit loadAvatarInto(String link, ImageView imageView, Integer width, Integer height) {
		int pxBorderWidth = FloatsKt.getDpToPx(0.5f);
		int borderColor = ContextCompat.getColor(requireContext(), com.selmetec.youla.R.color.color_divider);
		imageLoader.load(
				link == null ? "" : link,
				new ImageLoader.LoadTarget.ImageView(imageView),
				imageLoader.makeRequest()
						.resize(width, height)
						.resizeOriginalModel()
						.placeholder(R.drawable.ph_avatar_large)
						.circleCrop(pxBorderWidth, borderColor)
		);

		return Unit.INSTANCE;
	}

	private Unit onChangeAvatarClick(ImageView imageView) {
		return loadAvatarWhenSized(imageView, user.image != null ? user.image.link : "");
	}

	private Unit onPopupDismissed() {
		unsubscribePopup = null;
		return Unit.INSTANCE;
	}

	private void onUnsubscribeClick(View view) {
		if (context != null) {
			// Any popup still open is dismissed first, so at most one exists at a time.
			if (unsubscribePopup != null) {
				unsubscribePopup.dismiss();
			}
			unsubscribePopup = UserUnsubscribeDialogKt.creteUserUnsubscribePopup(context,
					user.name,
					() -> stopTrackingProfile(),
					imageView -> onChangeAvatarClick(imageView),
					() -> onPopupDismissed());
			unsubscribePopup.show();
		}
	}

	/**
	 * Opens on tab id 0 with no action.
	 */
	public static UserProfileFragment getInstance(@NonNull LocalUser localUser) {
		return getInstance(localUser, 0);
	}

	public static UserProfileFragment getInstance(@NonNull LocalUser localUser, int tabId) {
		return getInstance(localUser, tabId, null);
	}

	/**
	 * Stores the user, tab id and optional action under the keys that onActivityCreated and
	 * getArgumentAction read.
	 */
	public static UserProfileFragment getInstance(@NonNull LocalUser localUser, int tabId, YAction action) {
		UserProfileFragment fragment = new UserProfileFragment();
		Bundle args = new Bundle();
		args.putParcelable("luser", localUser);
		args.putInt(KEY_TAB_ID, tabId);

		if (action != null) {
			args.putParcelable("yaction", action);
		}

		fragment.setArguments(args);

		return fragment;
	}

	private void shareProfile(boolean isMyProfile, String myId) {
		if (sharer == null) {
			sharer = systemSharerFactory.get();
		}

		// Nothing happens without the signed-in user's id; otherwise the loading overlay is shown
		// until either share callback hides it.
		if(!TextUtils.isEmpty(myId)) {
			showFullScreenLoading();
			sharer.shareUserProfile(getActivity(), user.shareLink, user.shareText, isMyProfile, myId, new Sharer.SocialTaskCallbacks() {
				@Override
				public void onSocialTaskSuccess(Sharer.SOCIAL social, Sharer.Payload payload) {
					hideFullScreenLoading();
				}

				@Override
				public void onSocialTaskFail(Sharer.SOCIAL social) {
					showToast(R.string.fail_social_publishing);
					hideFullScreenLoading();
				}
			});
		}
	}

	/**
	 * The source screen depends on isMyProfile and always carries the shown user's id.
	 */
	private Source buildSource() {
		Source.Screen screen = isMyProfile
				? Source.Screen.MY_PUBLIC_PROFILE
				: Source.Screen.PROFILE;
		return new Source(screen, null, user.getId());
	}

	private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (ACTION_OPEN_TAB.equals(action)) {
					// A missing group extra defaults to 0, which maps to tab id 0 and then to the
					// first tab.
					int groupId = intent.getIntExtra(KEY_GROUP_ID, 0);
					int extractedTabId = UserProfileFragment.UserPagesAdapter.getTabIdByGroupId(groupId);
					int tabIndex = getTabIndex(extractedTabId);
					viewPager.setCurrentItem(tabIndex);

					setActiveTab(tabLayout, tabIndex);
				}
			}
		}
	};
}
