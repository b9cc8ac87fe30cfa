/*
 * Shows the blocked-users list as a paged list and lets the user unblock someone or open their
 * profile. onRefresh resets to page 0, and the adapter's load listener asks for each next page.
 * Each page is fetched from BlackListRepository on the work scheduler, and the result is handled
 * on the main scheduler. currentPage and isFirstRequest are shared between the request and its
 * error handler, which uses them to roll back the page index and pick the empty or error states.
 * Tapping a row stores selectedUserId and opens a bottom sheet; its actions and the unblock dialog
 * all act on that stored id.
 */
package com.selmetec.youla.activities.settings;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.actions.UserAction;
import com.selmetec.youla.actions.UserActionKt;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.BlackListAdapter;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.blacklist.BlackListRepository;
import com.selmetec.youla.database.models.User;
import com.selmetec.youla.fragments.bottomsheet.YBottomSheetFragment;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVBlackListEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import kotlin.Unit;

public class BlackListActivity extends YActivity implements SwipeRefreshLayout.OnRefreshListener, BlackListAdapter.OnItemClickListener, YBottomSheetFragment.BottomSheetListener, HasAndroidInjector {
    /**
     * The same URI feeds the adapter and clearUserCache, so the rows shown and the cache cleared
     * after a failed first load are the same data.
     */
    private static final Uri BLACK_LIST_URI = User.URI.BLACK_LIST;
    /**
     * Each page request is registered under this key, and onAdapterLoad checks it so that a next
     * page is requested only once isDisposed reports the previous request as disposed.
     */
    private static final String LOAD_LIST_DISPOSABLE_KEY = "load_blacklist";
    TintToolbar toolbar;
    AppBarLayout appBarLayout;
    LRV lrv;


    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    BlackListRepository blackListRepository;
    @Inject
    YAppRouter appRouter;

    private LinearLayoutManager layoutManager;
    private BlackListAdapter blackListAdapter;
    /**
     * Id of the row last tapped, set in onClick; the profile and unblock actions do nothing while
     * it is null or empty.
     */
    private String selectedUserId;

    /**
     * Zero-based page index passed to the repository. It is incremented before each next-page
     * request and decremented when that request fails: a failed load of page 3 leaves it at 2, so
     * the next scroll asks for page 3 again.
     */
    private int currentPage = 0;
    /**
     * True only for the page-0 request started by onRefresh; on error it decides whether the index
     * is rolled back and whether the cached list is cleared.
     */
    private boolean isFirstRequest;
    /**
     * Created on the first show and reused afterwards; hide removes it from the fragment manager
     * but keeps this reference.
     */
    private YBottomSheetFragment bottomSheetDialogFragment;

    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener(){

        @Override
        public void onAdapterLoad(int currentPosition, int adapterItemCount) {
            // While a page request is still pending, the scroll callback is ignored, so pages are
            // not skipped by repeated callbacks.
            if(isDisposed(LOAD_LIST_DISPOSABLE_KEY)){
                isFirstRequest = false;
                lrv.setState(1);
                currentPage++;
                requestCurrentPageList();
            }
        }
    };

    @Override
    public void show(String userName, boolean showChangeBlockStatus, boolean showNotificationSwitch, boolean isUserSubscribed) {
        // The first call builds the sheet; later calls only update the name and block status on
        // the existing instance.
        if(bottomSheetDialogFragment == null) {
            bottomSheetDialogFragment =
                    YBottomSheetFragment.getInstance(userName, true, true, false, false, false, false, false);
        } else {
            bottomSheetDialogFragment.updateUserName(userName);
            bottomSheetDialogFragment.updateBlockStatus(true);
        }

        // Guards against showing a fragment that is already added, which the fragment manager
        // rejects.
        if(!bottomSheetDialogFragment.isAdded()) {
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        }
    }

    public void hide(){
        // Called on pause and right after the unblock dialog opens, so the sheet does not stay
        // behind the dialog.
        if(bottomSheetDialogFragment != null){
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.remove(bottomSheetDialogFragment);
            trx.commit();
        }
    }

    public void showUserAccount(View v){
        if(!TextUtils.isEmpty(selectedUserId)) {
            // Routes one composite action: the selected user's profile, followed by this
            // activity's own getAction().
            UserAction action = UserActionKt.localUserActionBuilderFromId(selectedUserId).build();

            appRouter.handleAction(
                    new YActionBuilder()
                        .addAction(action)
                        .addAction(getAction())
                        .build()
            );
        }
    }


    public void showAbuseList(View v){

    }

    public void changeNotificationsSettings(View v){

    }

    public void shareUser(View v){

    }

    @Override
    public void updateUser(LocalUser updatedUser) {

    }

    public void showChangeAccountBlockStatusDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setTitle(R.string.unblock_user);
        builder.setMessage(R.string.user_can_write_and_call_you);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if(!TextUtils.isEmpty(selectedUserId)){
                    AnalyticsManager.BlackLsit.blackList(false);

                    // Removal runs on the work scheduler; on success the adapter is told to redraw
                    // from its data, and any failure goes to displayError.
                    addDisposable(blackListRepository.remove(selectedUserId)
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .subscribe(() -> {
                                blackListAdapter.notifyDataSetChanged();
                            }, e -> {
                                displayError(e);
                            })
                    );

                    // The dialog closes at once, without waiting for the removal request to
                    // finish.
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();

        hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the sheet on pause means a row must be tapped again to reopen it after
        // returning.
        hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        toolbar = (TintToolbar) findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        lrv = (LRV) findViewById(R.id.lrv);

        setupBackButton(toolbar);
        layoutManager = new LinearLayoutManager(this);
        // The success callback receives only a hasNext flag, so rows appear through the adapter's
        // own cursor on BLACK_LIST_URI, sorted by User.getBlackListSortOrder().
        blackListAdapter = new BlackListAdapter(this, BLACK_LIST_URI, null, null, User.getBlackListSortOrder());
        blackListAdapter.setOnClickListener(this);
        lrv.setHeaderLayout(appBarLayout);
        lrv.setLayoutManager(layoutManager);
        lrv.setAdapter(blackListAdapter);
        lrv.setEmptyDummy(new LRVBlackListEmptyDummy(this));
        lrv.setOnRefreshListener(this);
        // The error button retries from page 0, exactly like a swipe refresh.
        lrv.setErrorButtonClickListener(__ -> onRefresh());
        blackListAdapter.setOnLoadListener(onLoadListener);
        blackListAdapter.setState(1);

        toolbar.setNavigationContentDescription(R.string.go_back);

        // The initial load uses the same path as swipe-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh(){
        lrv.setState(1);
        isFirstRequest = true;
        // Page and flag are reset before the request because requestCurrentPageList reads
        // currentPage and the error handler reads isFirstRequest.
        currentPage = 0;
        requestCurrentPageList();
    }

    private void requestCurrentPageList(){
        addDisposable(
                LOAD_LIST_DISPOSABLE_KEY,
                blackListRepository.load(currentPage)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::onPageLoadedSuccess, this::onPageLoadedError)
        );
    }


    private void onPageLoadedSuccess(boolean hasNext){
        // Adapter state is 1 when more pages exist and 0 after the last page.
        blackListAdapter.setState(hasNext ? 1 : 0);
    }

    private void onPageLoadedError(Throwable throwable) {
        // Only next-page failures roll back the index, so a failed refresh keeps page 0.
        if (!isFirstRequest) {
            currentPage--;
        }
        ThrowableKt.doOnType(throwable, (type, exception) -> {
            boolean isNetworkError = type == ErrorType.NETWORK;

            if (isFirstRequest) {
                // A failed first page clears the cached list stored under the key
                // "local_black_list_page".
                clearCache();
            }

            // Rows already shown keep the list in state 0; otherwise the list shows state 4 for
            // network errors and 3 for others. For example, a network failure on page 2 with rows
            // on screen leaves currentPage at 1, the list in state 0 and the adapter in state 3.
            if (blackListAdapter.getCursor().getCount() > 0) {
                lrv.setState(0);
            } else {
                lrv.setState(isNetworkError ? 4 : 3);
            }

            blackListAdapter.setState(isNetworkError ? 3 : 2);

            // doOnType takes a Kotlin function, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

    private void clearCache() {
        clearUserCache(BLACK_LIST_URI, "local_black_list_page");
    }

    @Override
    public void onClick(String userId, String userName) {
        // The id is stored before the sheet opens so every sheet action targets this row's user.
        selectedUserId = userId;
        show(userName, true, false, false);
    }
}
