/*
 * Shows a two-column grid of locally stored products flagged for the subscriptions page, and fills
 * it from the server page by page with subscribe_mode set. onAttach reads the user id,
 * onCreateView binds the list, and onActivityCreated builds the cursor adapter and, only for
 * authorized users, paging and pull-to-refresh. The load listeners share request, pageNumber,
 * refreshing and canLoadMore. The static MainActivity.resumeRequired flag, set when a running load
 * is cancelled with the view, makes the next onResume reload page 0. Favorite taps go to the
 * server when the user is authorized and to LocalFavorites otherwise.
 */
package com.selmetec.youla.fragments.catalog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ParseRequest;
import com.selmetec.youla.requests.ProductsParsePaginationRequest;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVFavoritesEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class SubscriptionsFragment extends YFragment implements SwipeRefreshLayout.OnRefreshListener, LRV.OnLRVStateChangedListener {
    @BindView(R.id.recycler_view)
    LRV recyclerView;
    private Unbinder unbinder;
    /**
     * One URI serves the adapter's query, the page requests and the clean-up in
     * clearSubscriptions.
     */
    private final Uri uri = Product.URI.PRODUCTS;
    private YRequest request;
    private YRequest favoriteRequest;
    private ProductCellAdapter adapter;
    /**
     * onLoad returns early while this is false; both the response and the error listener set it
     * back to true.
     */
    private boolean canLoadMore = true;
    /**
     * True when the current load is a reload from page 0. On failure the error listener then
     * clears cached subscription rows instead of stepping pageNumber back.
     */
    private boolean refreshing = true;
    /**
     * Zero-based index of the last requested page, with 60 products per page. Example: from 0,
     * onLoad asks for page 1; if that fails outside a refresh, the error listener returns it to 0,
     * so the next onLoad asks for page 1 again.
     */
    private int pageNumber = 0;
    private GridLayoutManager layoutManager;
    private View headerView;
    private String targetUserId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // targetUserId stays null when the context is not an Activity or no application is found;
        // onResume can replace it later.
        if (context instanceof Activity){
            YApplication app = applicationOf((Activity) context);
            if (app != null) {
                targetUserId = app.userSession.getUserId();
            }
        }
    }

    private LRVCursorPaginatedAdapter.OnLoadListener loadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onLoad(int count, int currentLoadCount) {
            if (!canLoadMore)
                return;

            if (request != null && request.isRunning()) {
                return;
            }

            pageNumber++;
            refreshing = false;
            request = createRequest(pageNumber);
            recyclerView.setState(1);
            executeRequest(request);
        }
    };

    private YResponseListener<Boolean> responseListener = new YResponseListener<Boolean>() {
        @Override
        public void onResponse(Boolean hasNext) {
            canLoadMore = true;
            if (hasNext) {
                adapter.setState(1);
            } else {
                adapter.setState(0);
            }
        }
    };

    private YErrorListener errorListener = new YErrorListener() {
        @Override
        public void onError(YError yError) {
            canLoadMore = true;
            // A failed reload clears stale subscription rows; a failed next page is undone by
            // moving pageNumber back, never below 0.
            if (refreshing) {
                clearSubscriptions();
            } else if (pageNumber > 0) {
                pageNumber--;
            }
            // recyclerView is null once the view is unbound, so errors that arrive late skip the
            // view updates.
            if (recyclerView != null) {
                // If rows are already shown, the list stays in state 0; an empty list gets a
                // separate error state for network failures and for other failures.
                if (adapter.getData().getCount() > 0) {
                    recyclerView.setState(0);
                } else {
                    recyclerView.setState(yError.isNetworkError() ? 4 : 3);
                }
                adapter.setState(yError.isNetworkError() ? 3 : 2);
            }
        }
    };

    private YErrorListener favoriteErrorListener = new YErrorListener() {
        @Override
        public void onError(YError yError) {
            // Only failures are reported, because the favorite request is built with no success
            // listener.
            YActivity activity = getYActivity();
            if (activity != null)
                activity.showError(yError.getErrorMessage(activity));
        }
    };

    private ProductCellAdapter.OnClickListener cellClickListener = new ProductCellAdapter.OnClickListener() {
        @Override
        public void onProductClick(String adId, String text, String adUrl) {
            YActivity activity = getYActivity();
            if (activity != null) {
                // The analytics event is sent before showProduct opens the ad with the current
                // search id.
                AnalyticsManager.VisitAdFromAll.send();
                activity.showProduct(adId, text, null, null, YRequestManager.getSearchId());
            }
        }

        @Override
        public void onFavoriteClick(String prId, boolean isFavorite) {
            YActivity activity = getYActivity();
            if (activity != null) {
                if (isAuthorized()) {
                    // Only one favorite request runs at a time: taps made while one is running are
                    // dropped, not queued.
                    if (favoriteRequest != null && favoriteRequest.isRunning()) {
                        return;
                    }

                    // isFavorite is the current state, so an item already in favorites is removed
                    // with DELETE and any other item is added with PUT.
                    METHOD method = isFavorite ? METHOD.DELETE : METHOD.PUT;
                    Uri uri = Product.URI.userFavorites(targetUserId);
                    YParams params = new YParams().put("target_user", targetUserId).put("search_id", YRequestManager.getSearchId());

                    favoriteRequest = new ParseRequest(method, uri, params, Product.PARSER, null, favoriteErrorListener);
                    // The body lists one id; for prId abc it is {"favorite_ids":["abc"]}.
                    favoriteRequest.setBody("{\"favorite_ids\":[\"" + prId + "\"]}");

                    executeRequest(favoriteRequest);

                } else {
                    // For guests, favorites are kept only on the device.
                    if (!isFavorite) {
                        LocalFavorites.add(activity, prId);
                    } else {
                        LocalFavorites.remove(activity, prId);
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130968713, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.init();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If a request is still running, the list opens in the loading state.
        if (request != null && request.isRunning()) {
            recyclerView.setState(1);
        }

        // headerView is read only here, so setHeaderView must be called before this method runs.
        recyclerView.setHeaderLayout(headerView);
        int bottomHeight = k().getResources().getDimensionPixelSize(2131361808);
        recyclerView.setBottomNavigationHeight(2 * bottomHeight);
        recyclerView.setEmptyDummy(new LRVFavoritesEmptyDummy(k(), 1));
        recyclerView.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscriptionsFragment.this.onRefresh();
            }
        });

        // Selects rows flagged for the subscriptions page that are neither deleted nor blocked, in
        // Product's sort order.
        Selection selection = new Selection().where("local_subscribe_page", OPERATOR.EQUAL, "1")
                .where("is_deleted", OPERATOR.EQUAL, "0")
                .where("is_blocked", OPERATOR.EQUAL, "0");

        adapter = new ProductCellAdapter(l(), uri, null, selection, Product.sortOrder());
        adapter.setFooterEnabled(true);
        adapter.setLoadMoreEnabled(true);
        adapter.setOnProductClickListener(cellClickListener);
        // The limit of 60 equals the page size used in createParams.
        adapter.setLimit(60);
        adapter.setIdColumn("local_id");

        layoutManager = new GridLayoutManager(l(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // The footer cell takes the full row
                if(adapter.hasFooter()){
                    // Example with a footer: 7 items plus the footer make getItemCount 8, so
                    // position 7 spans both columns and every other position spans one.
                    if(i == adapter.getItemCount() - 1){
                        return 2;
                    }else {
                        return 1;
                    }
                }else
                    return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Guests get no load listener and no pull-to-refresh, so scrolling fetches nothing from
        // the server for them.
        if (isAuthorized()) {
            adapter.setOnLoadListener(loadListener);
            recyclerView.setOnRefreshListener(this);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int firstItem = layoutManager != null ? layoutManager.o() : 0;
                    setRefreshEnabled(firstItem <= 0);
                }
            });

            if (request != null && request.isRunning()) {
                adapter.setState(1);
            }
        } else {
            adapter.setState(0);

            recyclerView.setRefreshingEnabled(false);
        }
    }

    private YRequest createRequest(int page) {
        YParams params = createParams(page);

        return new ProductsParsePaginationRequest(METHOD.GET, uri, 4, params, responseListener, errorListener);
    }

    private YParams createParams(int page) {
        YParams params = YRequest.paginationParams(page, 60);
        params.put("subscribe_mode", "1");

        if (isAuthorized()) {
            params.put("target_user", targetUserId);
        }

        return params;
    }

    @Override
    public void onRefresh() {
        recyclerView.setState(1);
        // Passing false leaves resumeRequired untouched, since the refresh itself starts a new
        // load.
        cancelRequest(false);

        refreshing = true;
        pageNumber = 0;
        request = createRequest(pageNumber);

        executeRequest(request);
    }

    private void cancelRequest(boolean persistOnReturn) {
        if (request != null) {
            request.cancel();
            // An interrupted load is repeated on the next resume
            if (request.isRunning() && persistOnReturn) {
                MainActivity.resumeRequired = true;
            }
            // With request null, onLoad's running-request check no longer blocks a new load.
            request = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // The adapter is released and the fields unbound before the requests are cancelled.
            // cancelRequest(true) may set resumeRequired, so the next onResume reloads.
            adapter.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelRequest(true);
        if (favoriteRequest != null) {
            favoriteRequest.cancel();
            favoriteRequest = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isAuthorized()) {
            // A reload flagged when an earlier load was cancelled restarts from page 0 with the
            // user id read again. The flag is cleared only when the application was found.
            if (MainActivity.resumeRequired) {
                YApplication application = getYApplication();
                if(application != null) {
                    targetUserId = application.userSession.getUserId();
                    adapter.setState(1);
                    recyclerView.setState(1);

                    refreshing = true;
                    pageNumber = 0;
                    request = createRequest(pageNumber);

                    executeRequest(request);

                    MainActivity.resumeRequired = false;
                }
            } else {
                // When the list is not in state 1 and there are no cached rows, the list is
                // switched to state 2 and the adapter to state 0.
                if (recyclerView.getState() != 1 && adapter.getData().getCount() == 0) {
                    adapter.setState(0);
                    recyclerView.setState(2);
                }
                recyclerView.resume();
            }
        } else {
            recyclerView.resume();
        }
    }

    private void setRefreshEnabled(boolean enable) {
        recyclerView.setRefreshingEnabled(enable);
    }

    @Override
    public void onStateChanged(int state) {

    }

    private void clearSubscriptions() {
        Context context = k();
        if (context != null) {
            YContentResolver contentResolver = new YContentResolver(context);

            ContentValues values = new ContentValues();

            Selection selection = new Selection()
                    .where("local_main_page", OPERATOR.EQUAL, "0")
                    .where("local_search_page", OPERATOR.EQUAL, "0")
                    .where("local_favorite_page", OPERATOR.EQUAL, "0")
                    .where("local_my_products_page", OPERATOR.EQUAL, "0")
                    .where("local_subscribe_page", OPERATOR.EQUAL, "0")
                    .where("local_similar_page", OPERATOR.EQUAL, "0");

            // The update has no selection, so every row loses its subscriptions flag. The delete
            // then removes rows whose six page flags are all 0, that is, rows no page still uses.
            // Finally, observers of the URI are notified.
            values.put("local_subscribe_page", false);
            contentResolver.update(uri, values, null, null);
            contentResolver.delete(uri, Order.where(selection));
            contentResolver.notifyChange(uri, (ContentObserver) null);
            contentResolver.recycle();
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

}
