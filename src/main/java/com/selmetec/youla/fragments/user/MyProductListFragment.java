/*
 * Shows a paged list of the signed-in user's own products, either sold or archived depending on
 * the YAction stored in the arguments. onActivityCreated resolves the action and user id, derives
 * WORK_URI and groupId from the action, lets prepareInterface build a cursor adapter over
 * WORK_URI, and then requests page 0. Each request goes through ProductsRepository in pages of 40
 * under the "load_products" disposable key. The adapter's load callback asks for the next page
 * only once that key reports disposed. Success and failure callbacks translate the outcome into
 * adapter and view states, and a failed first page deletes its cached rows through the
 * ContentResolver.
 */
package com.selmetec.youla.fragments.user;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.MyUserProductsAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.UserProduct;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.product.GetProductsRequest;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVProfileEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

import javax.inject.Inject;

import kotlin.Unit;

public class MyProductListFragment extends YFragment implements SwipeRefreshLayout.OnRefreshListener, Injectable {
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ImageLoaderProvider imageLoaderProvider;
    @Inject
    ProductsRepository productsRepository;
    @Inject
    ContentResolver cr;

    TintToolbar toolbar;
    LRV recyclerView;

    private Context context;

    private MyUserProductsAdapter adapter;

    /**
     * Holds PRODUCT_LIST until onActivityCreated swaps it for a per-user URI. prepareInterface
     * reads it to create the adapter, so it must be final by then.
     */
    private Uri WORK_URI = Product.URI.PRODUCT_LIST;
    private YAction inputAction;
    private String myUserId;

    /**
     * The group id used only in clearIfFailed's delete. Action 14 gives 2, action 15 gives 4, and
     * anything else keeps 1.
     */
    private int groupId = 1;
    /**
     * Zero-based page index sent with each request. It is reset to 0 on a refresh and advanced by
     * onLoadListener.
     */
    private int currentPage = 0;

    /**
     * The action is stored under "yaction", the same key that onActivityCreated and
     * onSaveInstanceState use.
     */
    public static MyProductListFragment getInstance(YAction action) {
        MyProductListFragment fragment = new MyProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("yaction", action);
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

        // Saved state wins over the arguments, and the arguments are only a fallback. inputAction
        // must end up non-null, because getTitleByAction and the other helpers call getId() on it
        // and would throw a NullPointerException otherwise.
        if (savedInstanceState != null) {
            inputAction = savedInstanceState.getParcelable("yaction");
        }
        if (inputAction == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                inputAction = arguments.getParcelable("yaction");
            }
        }

        context = getContext();
        myUserId = YApplication.getApplication(context).getAccountManager().getUserId();

        toolbar.setTitle(getTitleByAction(inputAction));
        // This listener lives only briefly: prepareInterface, called below, replaces it with one
        // that checks the activity for null.
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());

        // Pull-to-refresh stays off until prepareInterface turns it back on after the adapter is
        // attached.
        recyclerView.setRefreshingEnabled(false);
        recyclerView.setEmptyDummy(new LRVProfileEmptyDummy(
                context,
                true,
                R.drawable.pic_items,
                getDummyTitleByAction(),
                getDummyDescriptionByAction()));
        recyclerView.setErrorButtonClickListener(view -> onRefresh());

        // Without a YActivity host, WORK_URI stays PRODUCT_LIST and groupId stays 1.
        // getUriByAction depends on myUserId, which was set just above.
        if (getYActivity() != null) {
            WORK_URI = getUriByAction(inputAction);
            groupId = getGroupIdByAction(inputAction);
        }

        // prepareInterface creates the adapter, so it must run before adapter.setState, or adapter
        // would still be null.
        prepareInterface();
        adapter.setState(1);
        recyclerView.forceUpdateState();

        currentPage = 0;
        loadCurrentPageProducts();
    }

    /**
     * Worked example: sold (14) maps to 2, archived (15) maps to 4, any other id maps to 1.
     */
    private int getGroupIdByAction(YAction inputAction) {
        switch (inputAction.getId()) {
            case 14:
                return 2;
            case 15:
                return 4;
        }
        return 1;
    }

    /**
     * Only action 15 gets the archive texts. Action 14 and every other id share the "sold"
     * strings, and the same split holds for the dummy title and the toolbar title.
     */
    private int getDummyDescriptionByAction() {
        switch (inputAction.getId()) {
            case 15:
                return R.string.archived_products_will_be_here;
        }
        return R.string.sold_products_will_be_here;
    }

    private int getDummyTitleByAction() {
        switch (inputAction.getId()) {
            case 15:
                return R.string.no_archive;
        }
        return R.string.nothing_sold;
    }

    private int getTitleByAction(YAction inputAction) {
        switch (inputAction.getId()) {
            case 15:
                return R.string.archive;
        }
        return R.string.sold;
    }

    /**
     * Action 14 maps to the user's sold products, 15 to their inactive products, and any other id
     * to all of their products.
     */
    private Uri getUriByAction(YAction inputAction) {
        switch (inputAction.getId()) {
            case 14:
                return UserProduct.URI.SOLD_PRODUCTS(myUserId);
            case 15:
                return UserProduct.URI.INACTIVE_PRODUCTS(myUserId);
        }
        return UserProduct.URI.PRODUCTS(myUserId);
    }

    /**
     * This tab id goes into GetProductsRequest. Archived (15) sends 2; sold (14) and any other id
     * send 1.
     */
    private int getTabIdByAction() {
        switch (inputAction.getId()) {
            case 15:
                return 2;
        }
        return 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This lets a recreated fragment restore the action from saved state before it falls back
        // to the arguments.
        outState.putParcelable("yaction", inputAction);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAuthStatusChanged(boolean isAuthorized) {
        super.onAuthStatusChanged(isAuthorized);

        // The adapter is rebuilt because the account may have changed. WORK_URI is not recomputed
        // here, only myUserId.
        prepareInterface();
    }

    /**
     * prepareInterface can run more than once, so it closes any previous adapter before building a
     * new one over the current WORK_URI.
     */
    private void prepareInterface() {
        YApplication application = getYApplication();

        if (application != null) {
            myUserId = application.getAccountManager().getUserId();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentActivity activity = getActivity();
                if (activity != null)
                    activity.onBackPressed();
            }
        });
        toolbar.tint();

        if (adapter != null) {
            adapter.close();
        }
        adapter = new MyUserProductsAdapter(
                context,
                WORK_URI,
                null,
                null,
                Product.getProfileProductsSortOrder(),
                imageLoaderProvider);
        // The step of 40 matches the page size passed in each GetProductsRequest.
        adapter.setStep(40);
        adapter.setOnClickListener(onProductClickListener);
        adapter.setStableIdField("local_id");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHeaderLayout(toolbar);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshingEnabled(true);
        recyclerView.setOnRefreshListener(this);

        adapter.setOnLoadListener(onLoadListener);
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        loadCurrentPageProducts();
    }

    /**
     * The adapter calls this when it wants more rows. It fetches the next page only when the host
     * reports the "load_products" subscription as disposed, so a request already in flight is not
     * duplicated. For example, once page 0 has finished, the next call loads page 1.
     */
    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onAdapterLoad(int count, int currentPage) {
            if (getYActivity() != null && getYActivity().isDisposed("load_products")) {
                MyProductListFragment.this.currentPage++;
                loadCurrentPageProducts();
            }
        }
    };

    private void loadCurrentPageProducts() {
        // The view is put into state 1 before every request, including refreshes and next-page
        // loads.
        recyclerView.setState(1);

        // The request is registered under "load_products", which is the key onLoadListener checks.
        // The arguments are currentPage, a page size of 40, false, the user id twice, the tab id,
        // WORK_URI and null.
        addDisposable("load_products", productsRepository.loadProducts(
                new GetProductsRequest(
                        currentPage,
                        40,
                        false,
                        myUserId,
                        myUserId,
                        getTabIdByAction(),
                        WORK_URI,
                        null)
        )
        .doOnError(throwable -> {
            // doOnError sits upstream of observeOn, so this delete runs on the thread the error
            // arrives on, not on the main scheduler.
            clearIfFailed();
        })
        .subscribeOn(schedulersFactory.getWork())
        .observeOn(schedulersFactory.getMain())
        .subscribe(
                this::onLoadProductsSuccess,
                this::onLoadProductsFailed));
    }

    /**
     * The repository reports whether the page had items. True sets the adapter to state 1 and
     * false sets it to 0, and either way the error flag is cleared.
     */
    private void onLoadProductsSuccess(boolean hasItems) {
        adapter.setIsError(false);
        if (hasItems) {
            adapter.setState(1);
        } else {
            adapter.setState(0);
        }
    }

    /**
     * This does nothing if the adapter or the view is gone. Network errors map to 4 and all others
     * to 3. If the adapter already has rows, the view goes to state 0 and only the adapter carries
     * the error state.
     */
    private void onLoadProductsFailed(Throwable throwable) {
        if (adapter != null && recyclerView != null) {
            ThrowableKt.doOnType(throwable, (errorType, throwable1) -> {
                boolean networkError = (errorType == ErrorType.NETWORK);
                adapter.setIsError(true);

                if (adapter.getItemCount() > 0) {
                    recyclerView.setState(0);
                } else { // if no products and error happened
                    recyclerView.setState(networkError ? 4 : 3);
                }

                adapter.setState(networkError ? 4 : 3);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Only a failure on page 0 clears anything. It deletes rows under WORK_URI that are marked as
     * page "0" and owned by myUserId with the current groupId; for the archived action (15), the
     * group value is "4".
     */
    private void clearIfFailed() {
        if (currentPage == 0) {
            Selection selection = new Selection();
            selection.addCondition("local_my_products_page", OPERATOR.EQUAL, "0");
            selection.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, myUserId);
            selection.addCondition("group_id", OPERATOR.EQUAL, String.valueOf(groupId));
            cr.delete(YContentProvider.buildUri(WORK_URI), selection.selection(), selection.selectionArgs());
        }
    }

    private MyUserProductsAdapter.OnProductClickListener onProductClickListener = new MyUserProductsAdapter.OnProductClickListener() {
        @Override
        public void onProductClick(FavoriteModel product) {
            // The product screen opens only when the host is a YActivity, and it is seeded with
            // the clicked model and its localOrder as the offset.
            YActivity activity = getYActivity();

            if (activity != null) {
                AnalyticsManager.VisitAdFromAll.profile(true);

                ProductIntent intent = new ProductIntent();
                intent.withOwnerId(myUserId);
                intent.withProductId(product.id);
                intent.withType(product.type);
                intent.withLinkedId(product.linkedId);
                intent.withOffset(product.localOrder);
                intent.withProductEntity(ProductEntity.fromFavoriteModel(product));

                // The referrer code is chosen by action: archived (15) gets the block-archive code
                // and every other id gets the sold code.
                if (inputAction.getId() != 15) {
                    intent.withReferrerCodeSold();
                } else {
                    intent.withReferrerCodeBlockArchive();
                }

                intent.execute(activity);
            }
        }
    };

    /**
     * The adapter is closed when the fragment is destroyed, just as prepareInterface closes it
     * before replacing it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.close();
        }
    }
}
