/*
 * Shows a paged list of the user's buy or sell orders. The rows come from a cursor adapter over
 * workUri, and network page requests fill that list. getInstance picks workUri, which then sets
 * the toolbar title, the empty view, the local_type filter and the rows that clearCache deletes.
 * Each page request is registered under the "get_orders" key. The adapter's load listener fetches
 * the next page only when isDisposed reports that key, while pull-to-refresh and the error button
 * restart from page 0. Tapping an order resolves an intent through OrderInteractor and opens it
 * with a blocking dialog shown meanwhile.
 */
package com.selmetec.youla.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.OrdersAdapter;
import com.selmetec.youla.analitycs.OrderDetailsShowSourceScreen;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.intent.OrderExtraAnalyticsParams;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.order.GetOrdersRequest;
import com.selmetec.youla.repository.order.OrderRepository;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.ktx.YActivityExtKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOrdersEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import kotlin.Unit;

public class OrderListFragment extends YFragment implements SwipeRefreshLayout.OnRefreshListener, OrdersAdapter.OnOrderClickListener, Injectable {

    @Inject OrderRepository orderRepository;
    @Inject SchedulersFactory schedulersFactory;
    @Inject OrderInteractor orderInteractor;
    @Inject ImageLoaderProvider imageLoader;
    TintToolbar toolbar;
    AppBarLayout appBarLayout;
    LRV recyclerView;
    private Context context;
    private Uri workUri;
    private LinearLayoutManager layoutManager;
    private OrdersAdapter adapter;
    /**
     * Zero-based page index sent in GetOrdersRequest. It is reset to 0 on every full reload and
     * raised only by the load listener.
     */
    private int currentPage = 0;
    private boolean isSeller;
    /**
     * Stays true until a page request succeeds. While it is true, a failed request deletes the
     * rows cached under workUri.
     */
    private boolean isFirstRequest = true;
    /**
     * Guards the load listener. Both the success and the error handler in loadOrders set it back
     * to true.
     */
    private boolean allowPagination = true;
    /**
     * The adapter calls this when it wants more rows. The page advances only when the adapter is
     * not in its error state, so a failed page is retried instead of skipped. For example, if page
     * 2 fails, the next callback requests page 2 again.
     */
    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onAdapterLoad(int headersCount, int itemCount) {
            if (allowPagination && isDisposed("get_orders")) {
                if (!adapter.isErrorState())
                    currentPage++;
                recyclerView.setState(1);
                loadOrders();
            }
        }
    };

    /**
     * The fields are set directly rather than through arguments. After recreation, workUri comes
     * back only through onSaveInstanceState, and isSeller is derived again from it.
     */
    public static OrderListFragment getInstance(boolean isSeller) {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.isSeller = isSeller;
        if (isSeller)
            orderListFragment.workUri = Order.URI.SELL_ORDER;
        else orderListFragment.workUri = Order.URI.BUY_ORDER;
        return orderListFragment;
    }

    public static OrderListFragment getInstanceBuyer() {
        return getInstance(false);
    }

    public static OrderListFragment getInstanceSeller() {
        return getInstance(true);
    }

    public OrderListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.my_products_fragment_list, container, false);
        bind(root);
        recyclerView.resetRefreshOffset();
        return root;
    }

    private void bind (View view){
        appBarLayout = view.findViewById(R.id.app_bar);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation the saved URI restores both fields. isSeller becomes true only when the
        // URI equals SELL_ORDER.
        if (savedInstanceState != null) {
            workUri = savedInstanceState.getParcelable("uri_save_key");
            isSeller = Order.URI.SELL_ORDER.equals(workUri);
        }

        toolbar.setTitle(getToolbarTitle(workUri));
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        if (!isDisposed("get_orders"))
            recyclerView.setState(1);

        recyclerView.setHeaderLayout(appBarLayout);
        recyclerView.setEmptyDummy(new LRVOrdersEmptyDummy(getContext(), workUri));
        recyclerView.setErrorButtonClickListener(v -> onRefresh());

        // Limits the cursor to rows whose local_type equals the type mapped from workUri, so the
        // list shows only orders of its own kind.
        Selection selection = new Selection();
        selection.addCondition("local_type", OPERATOR.EQUAL, Order.LOCAL_TYPES.getByUri(workUri));

        YApplication application = getYApplication();
        adapter = new OrdersAdapter(
                context,
                workUri,
                Order.getProjection(),
                selection,
                Order.getSortOrder(),
                imageLoader,
                new Formatter(application));
        adapter.setOnRowClickListener(this);
        // The step of 40 matches the page size that loadOrders passes to GetOrdersRequest.
        adapter.setStep(40);
        adapter.setStableIdField("local_id");
        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadListener(onLoadListener);
        recyclerView.setOnRefreshListener(this);
        if (!isDisposed("get_orders"))
            adapter.setState(1);

        adapter.setState(1);
        recyclerView.setState(1);

        // Every view creation starts again from page 0 with isFirstRequest set, so a recreated
        // fragment refetches the first page instead of resuming.
        isFirstRequest = true;
        currentPage = 0;
        loadOrders();
    }

    /**
     * Any URI other than BUY_ORDER, SELL_ORDER included, gives the sales title.
     */
    private @StringRes int getToolbarTitle(Uri uri) {
        return uri.equals(Order.URI.BUY_ORDER) ? R.string.my_purchases : R.string.my_sales;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("uri_save_key", workUri);
        super.onSaveInstanceState(outState);
    }

    /**
     * Requests one page of 40 on the work scheduler and handles the outcome on the main scheduler.
     * The success value is only checked for emptiness to pick the adapter state. Registering under
     * "get_orders" is what the isDisposed checks in the load listener and in onActivityCreated
     * look at.
     */
    private void loadOrders() {
        GetOrdersRequest request = new GetOrdersRequest(currentPage, 40, isSeller);
        addDisposable("get_orders", orderRepository.getOrders(request)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSuccess((s) -> {
                    isFirstRequest = false;
                    allowPagination = true;
                    // A page with items sets adapter state 1, and an empty page, such as a page
                    // past the last order, sets state 0.
                    if (!s.isEmpty())
                        adapter.setState(1);
                    else
                        adapter.setState(0);
                })
                .doOnError((throwable) -> ThrowableKt.doOnType(throwable, (type, thr) -> {
                    boolean isNetwork = type == ErrorType.NETWORK;
                    allowPagination = true;
                    // If no request has succeeded yet, the rows stored under workUri are deleted
                    // through clearCache before the states are chosen.
                    if (isFirstRequest)
                        clearCache();

                    // The view may already be destroyed when the error arrives. The lambda must
                    // still return Unit to satisfy the Kotlin function type.
                    if (recyclerView == null)
                        return Unit.INSTANCE;

                    // When cached rows remain, the list is set to state 0 and keeps showing them.
                    // Only an empty cursor gets the error states 4 or 3.
                    int count = adapter.getCursor().getCount();
                    if (count > 0) {
                        recyclerView.setState(0);
                    } else {
                        recyclerView.setState(isNetwork ? 4 : 3);
                    }

                    adapter.setState(isNetwork ? 3 : 2);
                    return Unit.INSTANCE;
                }))
                .subscribe(s -> {}, throwable -> {})
        );
    }

    @Override
    public void onRefresh() {
        recyclerView.setState(1);
        isFirstRequest = true;
        currentPage = 0;
        loadOrders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only once onActivityCreated has run, so close is skipped for a view
        // torn down earlier.
        if (adapter != null) {
            adapter.close();
        }
    }

    /**
     * Deletes every row under workUri, since no selection is passed, then recycles the resolver.
     * It does nothing when the fragment has no context.
     */
    private void clearCache() {
        Context context = getContext();
        if(context == null)
            return;

        YContentResolver contentResolver = new YContentResolver(context);
        contentResolver.delete(workUri, null);
        contentResolver.recycle();
    }

    @Override
    public void onOrderClick(OrderEntity order) {
        // Nothing happens when the host is not a YActivity instance returned by getYActivity.
        YActivity activity = getYActivity();
        if (activity != null) {
            // The full-screen dialog appears on subscribe and is hidden after either outcome. The
            // resolved intent is opened through openOrderIntent, and a failure goes to
            // displayLoadingError.
            addDisposable(orderInteractor.showOrder(order, getAnalyticsParams(), null, null)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .doOnSubscribe(d -> showFullScreenDialog())
                    .doAfterTerminate(this::hideFullScreenDialog)
                    .subscribe(
                            orderIntent -> YActivityExtKt.openOrderIntent(activity, orderIntent),
                            this::displayLoadingError
                    )
            );
        }
    }

    /**
     * Only the buyer list sends analytics params, with the PROFILE_SETTINGS source, while the
     * seller list passes null.
     */
    private OrderExtraAnalyticsParams getAnalyticsParams() {
        if(!Order.URI.BUY_ORDER.equals(workUri)) {
            return null;
        }

        return new OrderExtraAnalyticsParams(
                OrderDetailsShowSourceScreen.PROFILE_SETTINGS
        );
    }
}
