/*
 * Shows one user's reviews as a paged list inside an LRV, whose header is the app bar layout
 * handed to getInstance. The user id comes from saved state, falling back to the fragment
 * arguments. initFragment builds the adapter and loads page 0, or defers itself until
 * onActivityCreated if there is no context yet. Each page is loaded through ReviewRepository off
 * the main thread under the "load_reviews" key, and its boolean result drives the adapter state.
 * Further pages are requested from the adapter's load callback, and refresh or the error button
 * restart from page 0.
 */
package com.selmetec.youla.fragments.user;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.actions.UserActionKt;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.ReviewListAdapter;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.reviews.ReviewRepository;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVReviewsEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONObject;

public final class UserReviewsListFragment extends UserProfileListFragment implements View.OnClickListener, Injectable {

	/**
	 * Used as the adapter step in prepareInterface, so the adapter pages by the same size as
	 * Review.PAGE_SIZE.
	 */
	private static final int PART_SIZE = Review.PAGE_SIZE;

	/**
	 * Assigned only in onActivityCreated and only when getYActivity() is non-null; if it was never
	 * assigned, prepareInterface hands the adapter a null URI.
	 */
	private Uri WORK_URI;
	private LRV recyclerView;
	private ReviewListAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Filled lazily by the scroll listener and overwritten in prepareInterface, so it follows
	 * whichever layout manager was installed last.
	 */
	private LinearLayoutManager rvLayoutManager;
	private UserProductsListFragment.OnRVScrollEndListener onRVScrollEndListener;
	private Context context;
	/**
	 * Set when initFragment runs before onActivityCreated has stored a context; onActivityCreated
	 * then replays initFragment.
	 */
	private boolean needRequestReviews;
	private String userId;
	/**
	 * Zero-based page index: onRefresh resets it to 0 and each accepted adapter load adds 1, so a
	 * refresh then two loads requests pages 0, 1 and 2.
	 */
	private int currentPage = 0;
	private AppBarLayout appBarLayout;

	@Inject ReviewRepository reviewRepository;
	@Inject SchedulersFactory schedulersFactory;
	@Inject YAppRouter appRouter;

	/**
	 * The user id goes into the arguments under "local_user" so it outlives recreation; the app
	 * bar layout is kept only in a field.
	 */
	public static UserReviewsListFragment getInstance(String userId, AppBarLayout appBarLayout) {
		UserReviewsListFragment fragment = new UserReviewsListFragment();
		fragment.setAppBarLayout(appBarLayout);
		Bundle arguments = new Bundle();
		arguments.putString("local_user", userId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void clearRequest() {
		// Uses the same key requestCurrentPageReviews registers its subscription under.
		clearDisposable("load_reviews");
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			// Review item views carry the author id as their tag; an empty or missing tag, or no
			// activity, means nothing is routed.
			String userId = (String) v.getTag();
			YActivity activity = getYActivity();
			if (activity != null && !TextUtils.isEmpty(userId)) {
				appRouter
						.handleAction(UserActionKt.localUserActionBuilderFromId(userId, prepareAnalyticsJson()).build());
			}
		}
	}

	private void setAppBarLayout(AppBarLayout appBarLayout){
		this.appBarLayout = appBarLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.fragment_list, container, false);
		recyclerView = (LRV) mainView.findViewById(R.id.exposures_recycler_view);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A saved id wins; the arguments are read only when no non-empty id was saved.
		if (savedInstanceState != null)
			userId = savedInstanceState.getString("local_user");

		if (TextUtils.isEmpty(userId)) {
			Bundle arguments = getArguments();
			if (arguments != null)
				userId = arguments.getString("local_user");
		}

		context = getContext();
		recyclerView.setRefreshingEnabled(false);
		recyclerView.setHeaderLayout(appBarLayout);
		recyclerView.setEmptyDummy(new LRVReviewsEmptyDummy(context, false));
		recyclerView.setRefreshingEnabled(true);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (rvLayoutManager == null)
					rvLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// The first item fully visible while dy is negative means the user is scrolling up
				// at the top of the list, which is reported to the host.
				if (rvLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && dy < 0) {
					// скроллим вверх
					if (onRVScrollEndListener != null){
						onRVScrollEndListener.onTopScroll();
					}
				}
			}
		});
		// Pull-to-refresh and the error button both set list state 1 and restart paging from page
		// 0.
		recyclerView.setOnRefreshListener(() -> {
			recyclerView.setState(1);
			onRefresh();
		});
		recyclerView.setErrorButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recyclerView.setState(1);
				onRefresh();
			}
		});
		YActivity yAct = getYActivity();
		if (yAct != null)
			WORK_URI = Review.URI.USER_REVIEWS(userId);
        // Replays an initFragment call that arrived before a context was available.
        if (needRequestReviews)
		    initFragment();
	}

	@Override
	public void initFragment() {
		if (context != null) {
			prepareInterface();

			// The fresh adapter starts in state 1, and forceUpdateState makes the list reflect it
			// before the first page arrives.
			adapter.setState(1);

			recyclerView.forceUpdateState();

			onRefresh();
		} else {
			needRequestReviews = true;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host only optionally implements the listener; otherwise the field stays null and
			// the scroll listener checks for that.
			onRVScrollEndListener = (UserProductsListFragment.OnRVScrollEndListener) context;
		} catch (ClassCastException ex) {
			// do nothing
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Read back in onActivityCreated ahead of the arguments.
		outState.putString("local_user", userId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onAuthStatusChanged(boolean isAuthorized) {
		super.onAuthStatusChanged(isAuthorized);
		// Rebuilds the adapter and layout manager after a sign-in change without issuing a new
		// request.
		prepareInterface();
	}

	private void prepareInterface() {
		// The previous adapter is closed before it is replaced, so only the current one stays
		// open.
		if (adapter != null)
			adapter.close();
		adapter = new ReviewListAdapter(context, WORK_URI, null, null, Review.getSortOrder());
		adapter.setCustomOnClickListener(UserReviewsListFragment.this);
		adapter.setStep(PART_SIZE);

		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		// Keeps the scroll listener's cached manager pointing at the one just installed.
		rvLayoutManager = layoutManager;
		recyclerView.setAdapter(adapter);

		adapter.setOnLoadListener(onLoadListener);
	}

	@Override
	public void onRefresh() {
		currentPage = 0;
		requestCurrentPageReviews();
	}

	private void requestCurrentPageReviews() {
		// loadReviews emits whether more pages exist; the subscription is stored under
		// "load_reviews" so clearRequest and onLoadListener can find it.
		addDisposable("load_reviews", reviewRepository.loadReviews(userId, currentPage)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(
						hasMore -> {
							adapter.setIsError(false);
							// State 1 when more pages remain, 0 when this was the last page.
							if (hasMore)
								adapter.setState(1);
							else
								adapter.setState(0);
						},
						throwable -> ThrowableKt.doOnType(throwable, (type, throwable1) -> {
							// With items already shown, the list gets state 0 and stays visible;
							// with none, it shows 4 for a network error and 3 otherwise, and the
							// adapter gets 3 or 2 in the same two cases.
							boolean isNoInternet = type == ErrorType.NETWORK;
							if (adapter != null && recyclerView != null) {
								adapter.setIsError(true);
								if (adapter.getItemCount() > 0) {
									recyclerView.setState(0);
								} else {
									recyclerView.setState(isNoInternet ? 4 : 3);
								}
								adapter.setState(isNoInternet ? 3 : 2);
							}
							return Unit.INSTANCE;
						})));
	}

	private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
		@Override
		public void onAdapterLoad(int total, int size) {
			// The next page is requested only once the activity reports the "load_reviews"
			// subscription disposed; otherwise this load callback does nothing.
			if (getYActivity() != null && getYActivity().isDisposed("load_reviews")) {
				recyclerView.setState(1);
				currentPage++;
				requestCurrentPageReviews();
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the adapter prepareInterface last created.
		if (adapter != null)
			adapter.close();
	}

	private JSONObject prepareAnalyticsJson() {
		JsonBuilder builder = new JsonBuilder();
		builder.append("source_screen", SourceScreen.RATINGS.getLabel());
		// Ownership is true only when the listed user is the signed-in account.
		builder.append("ownership", Boolean.valueOf(TextUtils.equals(userId, getMyUserId())));
		return builder.build();
	}

	private String getMyUserId() {
		return getYApplication().getAccountManager().getUserId();
	}
}
