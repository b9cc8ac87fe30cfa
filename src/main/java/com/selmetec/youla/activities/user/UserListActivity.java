/*
 * Base screen for a paged list of users shown from a local table. Subclasses choose the filter,
 * cache clearing, empty view and page request, and this class runs the loading. onCreate reads the
 * user id, builds the adapter, clears the cache and requests page 0; each later onAdapterLoad asks
 * for the next page unless a load is still running. A page result only says whether another page
 * exists, and the adapter reads its rows from the table URI it was given. Row taps open that user,
 * and subscribe buttons either call the subscription service or send a logged-out user to login
 * with an action to replay.
 */
package com.selmetec.youla.activities.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.actions.SubscribeUserAction;
import com.selmetec.youla.actions.UserActionKt;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.UserListAdapter;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.interfaces.SubscribtionButtonListener;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.services.SubscriptionService;
import com.selmetec.youla.utils.SubscribtionUtils;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public abstract class UserListActivity extends YActivity
        implements SwipeRefreshLayout.OnRefreshListener, SubscribtionButtonListener, View.OnClickListener, HasAndroidInjector {
    /**
     * True when the listed user is the logged-in user; it is passed to the empty views and to
     * analytics.
     */
    protected boolean isOwner;
    protected String userId;
    protected UserListAdapter adapter;
    /**
     * Zero-based index of the page last requested. It is raised before each further request and
     * lowered again when that request fails.
     */
    private int currentPage = 0;

    @Inject SubscriptionService subscriptionService;
    @Inject SchedulersFactory schedulersFactory;
    @Inject YAppRouter appRouter;

    LRV userListLRV;
    TintToolbar toolbar;
    AppBarLayout appBarLayout;
    /**
     * True while the outstanding request is the page-0 load started by onRefresh; error handling
     * uses it to choose between clearing the cache and rolling back the page.
     */
    private boolean isFirstRequest;

    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onAdapterLoad(int lastCount, int lastAddCount) {
            // next page is requested only when no page load is running
            if (isDisposed(TAG_LOAD_FOLLOWEDS)) {
                isFirstRequest = false;
                userListLRV.setState(1);
                // With pages 0 and 1 loaded, currentPage is 1, so this step makes it 2 and page 2
                // is requested.
                currentPage++;
                requestCurrentPageList();
            }
        }
    };

    /**
     * Tag of the page-load subscription; the load listener checks it so that two loads never run
     * at once.
     */
    private static final String TAG_LOAD_FOLLOWEDS = "load_followings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);

        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        userListLRV = findViewById(R.id.user_list_lrv);

        setupBackButton(toolbar);
        toolbar.setNavigationContentDescription(R.string.go_back);
        // The intent must carry key_user_id, because a null id throws in the equals call on the
        // next line.
        userId = getIntent().getStringExtra("key_user_id");
        isOwner = userId.equals(getMyUserId());
        // Runs after userId and isOwner are set, since the subclass adapter and empty view read
        // them.
        adapter = getAdapter();
        adapter.setOnSubscribeClickListener(this);
        adapter.setOnClickListener(this);
        userListLRV.setHeaderLayout(appBarLayout);
        userListLRV.setLayoutManager(new LinearLayoutManager(this));
        userListLRV.setAdapter(adapter);
        userListLRV.setOnRefreshListener(this);
        userListLRV.setErrorButtonClickListener(view -> onRefresh());
        adapter.setOnLoadListener(onLoadListener);
        adapter.setState(1);
        userListLRV.setEmptyDummy(getEmptyDummy());
        // Clears the cache before the first request so rows from an earlier visit are not shown
        // next to the new pages.
        clearCache();
        onRefresh();
        // Replays a pending action, such as the subscribe action that the logged-out branch of
        // subscribe hands to login.
        handleAction(getAction());
    }

    private void handleAction(YAction action){
        if(action!=null){
            // Id 19 is cast to SubscribeUserAction; subscribing to one's own id is skipped.
            if(action.getId()==19){
                SubscribeUserAction subscribeAction = (SubscribeUserAction) action;
                String authorId = subscribeAction.getUserId();
                if(!authorId.equals(getMyUserId()))
                    subscribe(authorId);
            }
        }
    }

    protected abstract LRVEmptyDummy getEmptyDummy();

    protected abstract void clearCache();

    protected abstract UserListAdapter getAdapter();

    protected abstract Single<Boolean> requestPageList(int currentPage);

    @Override
    public void onRefresh() {
        // Restarts at page 0 and marks the request as first, so a failure clears the cache instead
        // of rolling back the page number.
        userListLRV.setState(1);
        isFirstRequest = true;
        currentPage = 0;
        requestCurrentPageList();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void requestCurrentPageList(){
        // The request runs on the work scheduler and its result is handled on the main scheduler,
        // where views may be touched.
        addDisposable(TAG_LOAD_FOLLOWEDS,
                requestPageList(currentPage)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::onPageLoadedSuccess, this::onPageLoadedError));
    }

    protected void onPageLoadedSuccess(boolean hasNextPage) {
        // Keeps the same state 1 set in onCreate while more pages remain, and sets 0 once the last
        // page has arrived.
        if (hasNextPage) {
            adapter.setState(1);
        } else {
            adapter.setState(0);
        }
    }

    protected void onPageLoadedError(Throwable t) {
        if (!isFirstRequest) {
            // Rolls back a failed later page so the next onAdapterLoad asks for it again: if page
            // 3 fails, currentPage returns to 2, and the retry raises it back to 3.
            currentPage--;
        }
        ThrowableKt.doOnType(t, (type, throwable) -> {
            // Network errors get their own states (4 for the list, 3 for the adapter), apart from
            // other errors (3 and 2).
            boolean errorState = type == ErrorType.NETWORK;
            if (isFirstRequest) {
                clearCache();
            }
            // If the cursor still has rows, the list state is 0 and only the adapter state shows
            // the error; an empty list takes the full error state.
            if (adapter.getCursor().getCount() > 0) {
                userListLRV.setState(0);
            } else {
                userListLRV.setState(errorState ? 4 : 3);
            }
            adapter.setState(errorState ? 3 : 2);
            return Unit.INSTANCE;
        });
    }

    protected abstract YAction getSubscribeAction(String userId, String targetUserId);

    protected void setToolbarTitle(int titleRes) {
        toolbar.setTitle(getString(titleRes));
    }

    protected abstract SourceScreen getSourceScreen();

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Each row view carries its user's id as its tag.
            String authorId = (String) v.getTag();
            YAction action = UserActionKt.localUserActionBuilderFromId(
                    authorId,
                    prepareAnalyticsJson()
            ).build();
            appRouter.handleAction(action);
        }
    }

    @Override
    public void subscribe(String targetUserId) {
        if(isAuthorised()) {
            // The service yields a pair whose first item is the updated local user. displayError
            // shows failures, and the empty subscribe callbacks keep those errors from going
            // unhandled by RxJava.
            addDisposable(subscriptionService.add(targetUserId)
                    .compose(SchedulersTransformer.single2())
                    .map(Pair::getFirst)
                    .doOnSuccess(this::successSubscribe)
                    .doOnError(this::displayError)
                    .subscribe(localUser -> { }, throwable -> { }));
        }else{
            // Passes the listed user's id, not the logged-in one, along with the target; the
            // subclass builds the action that login carries and this screen replays.
            YAction action = getSubscribeAction(userId, targetUserId);
            LoginIntent intent = new LoginIntent();
            intent.withAction(action);
            intent.execute(this);
        }
    }

    @Override
    public void unsubscribe(String targetUserId) {
        if(isAuthorised()) {
            // The result and any error are ignored, and a logged-out user gets no response.
            addDisposable(subscriptionService.remove(targetUserId)
                    .compose(SchedulersTransformer.single2())
                    .subscribe(pair -> {
                    }, ex -> {
                    }));
        }
    }

    private JSONObject prepareAnalyticsJson() {
        JsonBuilder builder = new JsonBuilder();
        // Attached to row taps as source_screen and ownership.
        builder.append("source_screen", getSourceScreen().getLabel());
        builder.append("ownership", isOwner);
        return builder.build();
    }

    private void successSubscribe(LocalUser localUser) {
        // Skipped while the activity is finishing, so no dialog opens on a closing screen.
        if(isFinishing()) return;
        Context context = this;
        // The dialog needs both a following count of at most 1 (a first follow gives 1) and
        // isFirstSubscribtion reporting true for this user; resetFirstSubscription is called right
        // after showing it.
        if (localUser.followingsCount <= 1 && SubscribtionUtils.isFirstSubscribtion(context, localUser.id)) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context, R.style.YAlertDialog);
            builder.setTitle(R.string.you_are_subscribed_title)
                    .setMessage(R.string.you_are_subscribed_description)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
            SubscribtionUtils.resetFirstSubscription(context, localUser.id);
        }
    }
}
