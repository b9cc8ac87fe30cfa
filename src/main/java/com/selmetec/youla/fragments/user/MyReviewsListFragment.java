/*
 * Shows a paged list of reviews for one user id, taken from saved state, then the arguments, then
 * the signed-in account. onActivityCreated fixes WORK_URI from that id, builds a cursor adapter
 * over it in prepareInterface, fires a reset of the review counter, and loads page 0. Pages are
 * requested from ReviewRepository under the "load_reviews" key, and the adapter's load callback
 * asks for the next page only once that key reports disposed. Tapping a review whose view carries
 * a non-empty string tag sends that deep link through YAppRouter along with analytics JSON.
 */
package com.selmetec.youla.fragments.user;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.actions.UserActionKt;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.ReviewListAdapter;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.reviews.ReviewRepository;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVReviewsEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONObject;

public class MyReviewsListFragment extends YFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, Injectable {
    @Inject
    ReviewRepository reviewRepository;
    @Inject
    ResetCountersRepository resetCountersRepository;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    YAppRouter appRouter;

    TintToolbar toolbar;
    LRV recyclerView;

    private ReviewListAdapter adapter;
    private Context context;
    /**
     * This is set once in onActivityCreated from myUserId and must exist before prepareInterface
     * creates the adapter.
     */
    private Uri WORK_URI;

    private String myUserId;
    private int currentPage = 0;

    public static MyReviewsListFragment getInstance(String userId) {
        MyReviewsListFragment fragment = new MyReviewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("local_user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_products_fragment_list, parent, false);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();

        // TextUtils.isEmpty treats both null and "" as missing, so the id falls through to the
        // arguments. There, Bundle.getString returns the account's id when the key is absent or
        // holds null.
        if (savedInstanceState != null) {
            myUserId = savedInstanceState.getString("local_user_id");
        }

        if (TextUtils.isEmpty(myUserId)) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                myUserId = arguments.getString("local_user_id", YApplication.getApplication(context).getAccountManager().getUserId());
            } else {
                myUserId = YApplication.getApplication(context).getAccountManager().getUserId();
            }
        }

        WORK_URI = Review.URI.USER_REVIEWS(myUserId);

        // This listener is replaced right away by prepareInterface, which calls onBackPressed
        // instead of finish.
        toolbar.setNavigationOnClickListener(view -> getActivity().finish());

        recyclerView.setEmptyDummy(new LRVReviewsEmptyDummy(context, true));
        // The error button restarts from page 0 by way of onRefresh.
        recyclerView.setErrorButtonClickListener(view -> {
            recyclerView.setState(1);
            onRefresh();
        });

        // The adapter only exists after prepareInterface, so that call must come before
        // adapter.setState.
        prepareInterface();
        adapter.setState(1);
        recyclerView.forceUpdateState();

        // The counter reset is fire-and-forget: its completion and any error are both ignored, and
        // it does not delay the first load.
        addDisposable(resetCountersRepository.resetUserReview()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(() -> {}, throwable -> {}));

        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAuthStatusChanged(boolean isAuthorized) {
        super.onAuthStatusChanged(isAuthorized);

        // The adapter is rebuilt over the same WORK_URI, and the user id is not re-read here.
        prepareInterface();
    }

    private void prepareInterface() {
        toolbar.setNavigationOnClickListener(view -> {
            ComponentActivity activity = getActivity();
            if (activity != null)
                activity.onBackPressed();
        });
        toolbar.tint();

        if (adapter != null) {
            adapter.close();
        }
        adapter = new ReviewListAdapter(context, WORK_URI, null, null, Review.getSortOrder());
        adapter.setCustomOnClickListener(this);
        // The step of 40 matches the page size of the list.
        adapter.setStep(40);
        adapter.setStableIdField("local_id");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHeaderLayout(toolbar);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(this);

        adapter.setOnLoadListener(onLoadListener);
    }

    /**
     * A refresh always restarts at page 0, and the following pages come through onLoadListener.
     */
    @Override
    public void onRefresh() {
        recyclerView.setState(1);
        currentPage = 0;

        requestCurrentPageReviews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("local_user_id", myUserId);
        super.onSaveInstanceState(outState);
    }

    /**
     * The next page is requested only when the host reports the "load_reviews" subscription as
     * disposed. For example, after page 0 completes, the next adapter call loads page 1.
     */
    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onAdapterLoad(int count, int currentPage) {
            if (getYActivity() != null && getYActivity().isDisposed("load_reviews")) {
                recyclerView.setState(1);
                MyReviewsListFragment.this.currentPage++;
                requestCurrentPageReviews();
            }
        }
    };

    private void requestCurrentPageReviews() {
        // The request is registered under "load_reviews", which is the key onLoadListener checks.
        addDisposable("load_reviews",
                reviewRepository.loadReviews(myUserId, currentPage)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())

                .subscribe(
                        hasItems -> {
                            // A page with items sets the adapter to state 1 and an empty page sets
                            // it to 0; the error flag is cleared either way.
                            adapter.setIsError(false);
                            if (hasItems) {
                                adapter.setState(1);
                            } else {
                                adapter.setState(0);
                            }
                        },
                        throwable -> ThrowableKt.doOnType(
                                throwable,
                                (errorType, throwable1) -> {
                                    boolean networkError = (errorType == ErrorType.NETWORK);
                                    // This check guards against a failure that arrives after
                                    // onDestroy has nulled recyclerView.
                                    if (adapter != null && recyclerView != null) {
                                        adapter.setIsError(true);

                                        // If rows are already shown, the view goes to state 0.
                                        // Otherwise a network error gives the view 4 and any other
                                        // error gives 3.
                                        if (adapter.getItemCount() > 0) {
                                            recyclerView.setState(0);
                                        } else { // if no reviews and error happened
                                            recyclerView.setState(networkError ? 4 : 3);
                                        }

                                        // Here the adapter gets 3 for a network error and 2
                                        // otherwise, which differs from the values given to the
                                        // view above.
                                        adapter.setState(networkError ? 3 : 2);
                                    }
                                    return Unit.INSTANCE;
                                })
                )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.close();
        }
        // recyclerView is nulled after the adapter is closed, which is why the error handler
        // checks it.
        recyclerView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The clicked view's tag is cast to a String deep link. Routing happens only when the host is
     * a YActivity and the link is non-empty.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            String deepLink = (String)v.getTag();
            YActivity yActivity = getYActivity();
            if (yActivity != null && !TextUtils.isEmpty(deepLink)) {
                appRouter.handleAction(UserActionKt
                        .localUserActionBuilderFromId(deepLink, prepareAnalyticsJson())
                        .build());
            }
        }
    }

    /**
     * The analytics payload marks the source as the ratings screen and sets ownership to true.
     */
    private JSONObject prepareAnalyticsJson() {
        JsonBuilder builder = new JsonBuilder();
        builder.append("source_screen", SourceScreen.RATINGS.getLabel());
        builder.append("ownership", Boolean.TRUE);
        return builder.build();
    }
}
