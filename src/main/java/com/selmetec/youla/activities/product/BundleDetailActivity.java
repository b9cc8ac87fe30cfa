/*
 * Shows the products of one bundle passed in the launching Intent: a collapsing header with the
 * bundle image and name above a two-column grid that fills page by page. Loader 811, a
 * YPaginationLoader over ProductBundlesApi, fetches the pages. Scrolling or the reload item asks
 * it for the next page, pull-to-refresh restarts it, and each result goes to the adapter. A shared
 * analyticsIds JSON object is built in onCreate, updated with each result's query id and attached
 * to every product screen opened by a tap. The app bar offset drives the toolbar tint and overlay
 * alpha, and favourite taps add or remove through FavoritesService.
 */
package com.selmetec.youla.activities.product;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.TranslucentActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.BundleProductsAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.Bundle;
import com.selmetec.youla.api.ProductBundlesApi;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.interfaces.OnFavoriteClickListener;
import com.selmetec.youla.interfaces.OnProductClickListener;
import com.selmetec.youla.loader.YPaginationLoader;
import com.selmetec.youla.models.AfViewParams;
import com.selmetec.youla.models.entity.BundleEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.BundlesRequestResult;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.MultiColorTintToolbar;
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener;
import com.selmetec.youla.views.TargetNetworkImageView;
import com.selmetec.youla.presentation.lrv.LRV;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleDetailActivity extends YActivity implements LoaderManager.LoaderCallbacks<BundlesRequestResult<List<ProductEntity>>>,
        OnProductClickListener,
        AppBarLayout.OnOffsetChangedListener,
        OnFavoriteClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        TranslucentActivity,
        HasAndroidInjector {

    /**
     * Injected fields are package-visible because BundleDetailActivity_MembersInjector assigns
     * them directly.
     */
    @Inject
    Bundle bundleAnalytics;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ProductBundlesApi productBundlesApi;
    @Inject
    FavoritesService favoritesService;
    @Inject
    ImageLoaderProvider imageLoader;

    /**
     * View fields are bound by findViewById in onCreate and stay null before that.
     */
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    LRV bundleListRv;
    TargetNetworkImageView headerIv;

    private BundleEntity bundleEntity;
    MultiColorTintToolbar toolbar;
    private BundleProductsAdapter adapter;

    /**
     * Holds bundle_id and bundle_id_primary from onCreate, plus bundle_get_qid from the latest
     * loader result; the same object is handed to each ProductIntent.
     */
    private JSONObject analyticsIds;

    View toolbarOverlay;
    View toolbarShadow;


    /**
     * The transition name given here must equal the one set on headerIv in onCreate, or the
     * shared-element animation has nothing to match.
     */
    public static void open(Activity context, View imageView, BundleEntity bundle) {
        context.startActivity(new Intent(context, BundleDetailActivity.class)
                        .putExtra(BundleEntity.EXTRA_KEY, bundle),
                ActivityOptionsCompat.makeSceneTransitionAnimation(context,
                        imageView, "extra_transition_name").toBundle());
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_list);
        appBarLayout = (AppBarLayout) findViewById(R.id.sco_app_bar);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(ru.albenix.amru.R.id.toolbar_layout);
        toolbar = (MultiColorTintToolbar) findViewById(R.id.toolbar);
        bundleListRv = (LRV) findViewById(R.id.bundle_list_rv);
        headerIv = (TargetNetworkImageView) findViewById(R.id.header_iv);
        toolbarOverlay = findViewById(R.id.toolbar_overlay);
        toolbarShadow = findViewById(R.id.toolbar_shadow);

        // These flags let the content draw under the status bar, which is why the collapsing
        // toolbar is shrunk by the status bar height further down.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.tint();

        bundleEntity = (BundleEntity) getIntent().getExtras().getParcelable(BundleEntity.EXTRA_KEY);
        appBarLayout.addOnOffsetChangedListener(this);

        // Finishing here also skips the loader setup, so onCreateLoader can rely on bundleEntity
        // being non-null.
        if (bundleEntity == null) {
            finish();
            return;
        }

        analyticsIds = new JSONObject();
        // A JSONException is only printed, which can leave analyticsIds missing one or both ids.
        try {
            analyticsIds.put("bundle_id", bundleEntity.getEventId());
            analyticsIds.put("bundle_id_primary", bundleEntity.getEncodedId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The transition is postponed here and resumed once the header, adapter and list are
        // configured.
        supportPostponeEnterTransition();
        headerIv.setTransitionName("extra_transition_name");

        adapter = new BundleProductsAdapter(
                getLayoutInflater(),
                this,
                bundleEntity.getDescription(),
                imageLoader);

        adapter.setClickListener(this);
        // Reload from the adapter forces the next page, unlike scrolling, which passes false.
        adapter.setReloadListener(view -> loadNext(true));
        adapter.setFavClickListener(this);
        headerIv.setHideBkgAfterLoad(true);
        headerIv.setUseRectangleUrlResize(true);
        headerIv.download(bundleEntity.getFirstImageUrl());

        String title = bundleEntity.getName();
        if (!TextUtils.isEmpty(title)) {
            collapsingToolbarLayout.setTitle(title);
        }

        bundleListRv.setOnRefreshListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Positions for which adapter.overridePosition returns true span both columns; every other
        // position takes one of the two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.overridePosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        // onLoadMore triggers a non-forced next-page request.
        PaginationScrollListener paginationScrollListener = new PaginationScrollListener(layoutManager, 40) {
            @Override
            public void onLoadMore() {
                BundleDetailActivity.this.loadNext(false);
            }
        };

        bundleListRv.setLayoutManager(layoutManager);
        bundleListRv.setRVAdapter(adapter);
        bundleListRv.addOnScrollListener(paginationScrollListener);

        supportStartPostponedEnterTransition();
        // The list stays in LOADING until onLoadFinished sets DEFAULT.
        bundleListRv.setState(LRV.STATE.LOADING);

        // Loader id 811 must match the ids used in loadNext and onRefresh, or those calls reach no
        // loader or a different one.
        getSupportLoaderManager().initLoader(811, null, this);
        // shrink the collapsing toolbar by the status bar height
        collapsingToolbarLayout.post(() -> {
            // Posting defers this until after layout, so getHeight returns the measured height;
            // for example, 600 px with a 72 px status bar gives 528.
            int statusBarHeight = getStatusBarHeight();
            int startHeight = collapsingToolbarLayout.getHeight();
            LinearLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
            params.height = startHeight - statusBarHeight;
            collapsingToolbarLayout.setLayoutParams(params);
        });
    }

    /**
     * Does nothing unless loader 811 exists and is a YPaginationLoader. The spinner is shown only
     * when loadNextPage returns true, that is, when a request was actually started.
     */
    private void loadNext(boolean force) {
        Loader<BundlesRequestResult<List<ProductEntity>>> loader =
                getSupportLoaderManager().getLoader(811);
        if (loader instanceof YPaginationLoader) {
            YPaginationLoader paginationLoader = (YPaginationLoader) loader;
            if (paginationLoader.loadNextPage(force)) {
                bundleListRv.setState(LRV.STATE.LOADING);
            }
        }
    }

    @Override
    public Loader<BundlesRequestResult<List<ProductEntity>>> onCreateLoader(int id, android.os.Bundle args) {
        // Runs on initLoader and on every restartLoader, so a refresh creates a fresh loader that
        // pages from the start.
        String bundleId = bundleEntity.getEncodedId();
        return new YPaginationLoader(this, bundleId, schedulersFactory, productBundlesApi);
    }

    @Override
    public void onLoadFinished(Loader<BundlesRequestResult<List<ProductEntity>>> loader, BundlesRequestResult<List<ProductEntity>> data) {
        // The loading state is cleared even when data is null.
        bundleListRv.setState(LRV.STATE.DEFAULT);

        if (data != null) {
            AfViewParams afViewParams = data.afViewParams;
            AnalyticsManager.visitAdFromMain().afViewList(
                    afViewParams.getCategory(),
                    afViewParams.getProductIds());

            // Error and data are passed on every result, so the adapter always reflects the latest
            // load.
            adapter.setError(data.getError());
            adapter.setData(data.getData());
            if (data.getMeta() != null) {
                try {
                    // Each page overwrites the previous qid; optString yields an empty string when
                    // the key is absent.
                    analyticsIds.put("bundle_get_qid", data.getMeta().optString("qid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<BundlesRequestResult<List<ProductEntity>>> loader) {
    }

    @Override
    public void onProductClick(ProductEntity entity) {
        // The bundle event id and product id are reported before navigation starts.
        bundleAnalytics.productClickBundle(bundleEntity.getEventId(), entity.getId());

        ProductIntent productIntent = new ProductIntent();
        productIntent.withProductId(entity.getId());
        productIntent.withOwnerId(entity.getOwner().getId());
        productIntent.withProductEntity(entity);
        productIntent.withLinkedId(entity.getLinkedId());
        productIntent.withType(entity.getType());
        // The intent receives analyticsIds as it stands now, including the query id of the last
        // loaded page.
        productIntent.withAnalyticsIds(analyticsIds);
        productIntent.withOffset(entity.getOffset());
        productIntent.withReferrerCodeBundle();

        productIntent.execute(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is expanded and grows more negative as it collapses.
        // For a total range of 300, an offset of -150 gives an overlay alpha of 0.5, and -300
        // gives 1.
        toolbar.tintByAlpha(Math.abs(verticalOffset), false);
        float delta = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        toolbarOverlay.setAlpha(delta);
    }

    @Override
    public void onFavIconClick(ProductEntity productEntity) {
        // Authorization is read before the request so analytics records the state at click time.
        boolean authorizedBeforeClick = isAuthorised();
        // The current isFavorite flag decides between remove and add. The success callbacks are
        // empty, so the entity is not changed here, and the analytics event fires without waiting
        // for the result.
        if (productEntity.isFavorite()) {
            addDisposable(this.favoritesService.remove(productEntity.getId())
                    .subscribe(
                            () -> {},
                            throwable -> displayError(YError.fromThrowable(throwable, null))
                    ));
            AnalyticsManager.Favourite.removeItem(AnalyticsManager.Favourite.PAGE.BUNDLE.name(), authorizedBeforeClick);
        } else {
            addDisposable(this.favoritesService.add(productEntity.getId())
                    .subscribe(
                            () -> {},
                            throwable -> displayError(YError.fromThrowable(throwable, null))
                    ));
            AnalyticsManager.Favourite.addItem(AnalyticsManager.Favourite.PAGE.BUNDLE.name(), authorizedBeforeClick);
        }

    }

    /**
     * Finishes directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is still null when onCreate finished early because the bundle was missing.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onRefresh() {
        // Restarting discards the current loader and its pages, and onCreateLoader starts paging
        // over.
        bundleListRv.setState(LRV.STATE.LOADING);
        getSupportLoaderManager().restartLoader(811, null, this);
    }

}
