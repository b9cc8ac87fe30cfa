/*
 * Shows a paginated product feed or search result list, with the concrete screen chosen by the
 * subclass, and keeps the list in step with the shared filter, location and account state. Product
 * rows live in a local content provider, and each screen sees only the rows whose page column
 * (pageKey) is "1". Network page requests write into that table, and the cursor adapter redraws
 * from it. Filter changes reach onFilterIdsChanged, which restarts at page 0, and the adapter's
 * load listener fetches each later page. Lifecycle callbacks save and restore the list state
 * through the host activity and read static flags on MainActivity, which the response and error
 * listeners also write.
 */
package com.selmetec.youla.fragments.catalog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.filters.FiltersActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.activities.search.SearchActivity;
import com.selmetec.youla.activities.user.FragmentContainerActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.adapters.lrv.ProductSearchAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.helper.AdClickHelper;
import com.selmetec.youla.analitycs.helper.AdShowAnalyticsHelper;
import com.selmetec.youla.app_alert.AppAlertConfig;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.field_compat.CategoryActivity;
import com.selmetec.youla.filters.Filter;
import com.selmetec.youla.filters.FilterConstants;
import com.selmetec.youla.filters.FilterObserver;
import com.selmetec.youla.filters.YFilterManager;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.location.YLocationListener;
import com.selmetec.youla.location.YLocationManager;
import com.selmetec.youla.models.Baloon;
import com.selmetec.youla.models.ColumnModeModel;
import com.selmetec.youla.models.filters.ColumnMode;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.ProductSource;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.ParseRequest;
import com.selmetec.youla.requests.ProductsParsePaginationRequest;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.views.FilterBaloonsView;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.behaviour.CatalogFragmentBehavior;
import com.selmetec.youla.views.behaviour.YDependViewWrapper;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVCatalogEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.selmetec.youla.R;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * фрагмент "Лента" и "Поиск"
 */

public abstract class MainFragment extends YFragment implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, ProductCellAdapter.OnDataChangeListener,
        FilterObserver, YLocationListener, FilterBaloonsView.FilterBaloonsListener, LRV.OnLRVStateChangedListener {
    /**
     * The slice size that buildParams compares its slice argument against. onFilterIdsChanged
     * passes it while pendingSync is set, so that first request carries a "slice" parameter.
     */
    private static final int sliceId = Product.SLICE_SIZE;

    /**
     * These view fields are filled only by ButterKnife.bind in onCreateView, so any code that
     * touches them has to run after the view exists.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * A floating label over the list. Its alpha follows the scroll position, and its top margin
     * moves between 10dp and 58dp as the filter baloons show and hide.
     */
    @BindView(R.id.baloon_view_group)
    View baloonViewGroup;

    /**
     * Holds the "group_text" column of the item near the top of the list. It is updated only when
     * that position changes.
     */
    @BindView(R.id.baloon_text_view)
    TextView baloonTextView;

    @BindView(R.id.filter_baloons_view)
    FilterBaloonsView filterBaloonsView;

    @BindView(R.id.products_lrv)
    LRV productsLrv;

    @BindView(R.id.tv_search)
    TextView searchTextView;

    @BindView(R.id.iv_search)
    ImageView searchImageView;

    @BindView(R.id.to_search_wrapper)
    View toSearchWrapper;

    @BindView(R.id.list_behaviour_wrapper)
    ViewGroup listBehaviorWrapper;

    @BindView(R.id.toolbar)
    TintToolbar toolbar;


    /**
     * Assigned in onActivityCreated, so it is null before then. Dialogs, intents, toasts and
     * group-text lookups all check it for that reason.
     */
    protected Context context;

    /**
     * An application-wide instance taken from YApplication in initManagers. It supplies the
     * current filter, request params and baloons, and it calls back into this fragment as a
     * FilterObserver.
     */
    private YFilterManager filterManager;

    /**
     * Non-null only when the host activity implements LRVStateSaver. onStop writes the list,
     * adapter and scroll state into it, and onStart reads them back.
     */
    private YFragment.LRVStateSaver lrvStateSaver;

    private YLocationManager locationManager;

    private AdClickHelper adClickHelper;

    private AdShowAnalyticsHelper adShowAnalyticsHelper;

    /**
     * Replaced each time createAdapter runs, and the previous instance is closed first. The
     * span-size lookup and the listeners read this field on every call, so they always act on the
     * current adapter.
     */
    private ProductCellAdapter productAdapter;

    private GridLayoutManager gridLayoutManager;

    /**
     * The page request in flight. onAdapterLoad uses isRunning to keep page loads from
     * overlapping, and a new filter run cancels it.
     */
    private YRequest productsRequest;

    /**
     * Allows one favorite toggle request at a time for an authorized user. A tap that arrives
     * while it is still running sends nothing to the server.
     */
    private YRequest favoriteRequest;

    private CatalogFragmentBehavior catalogBehavior;

    /**
     * Non-null only while the sort error dialog is open. The dialog's dismiss listener clears it,
     * and onSortChanged checks it so that a second dialog never opens on top of the first.
     */
    private Dialog dialog;

    /**
     * Knows the column mode, where mode 1 is the list layout and any other value is tiles. Its
     * current mode is fixed each time an adapter is created.
     */
    private ColumnModeModel columnModeModel;

    private LRVCatalogEmptyDummy emptyDummy;

    /**
     * The one URI that the adapter queries, that page requests write to, and that resetPage
     * updates and deletes from.
     */
    private Uri productsUri = Product.URI.PRODUCTS;

    /**
     * The first completely visible position that the label text was last set for.
     * findFirstCompletelyVisibleItemPosition returns only -1 or a position of 0 or more, so
     * setting this to -10 forces the next updateBaloonText call to refresh the text.
     */
    private int lastBaloonPosition = -10;

    /**
     * Read from the account manager in onAttach and again in onActivityCreated. It is sent as
     * target_user when authorized and builds the favorites URI.
     */
    protected String userId;

    /**
     * Gates onAdapterLoad. Both the response listener and the error listener set it back to true.
     */
    private boolean loadAllowed = true;

    /**
     * The column that marks rows as belonging to this screen. onActivityCreated switches it to
     * "local_search_page" in search mode before setupAdapter builds its Selection.
     */
    private String pageKey = "local_main_page";

    /**
     * True while the latest request is a first page. On failure it decides between clearing this
     * screen's rows and stepping pageNumber back.
     */
    private boolean firstPage = true;

    /**
     * Copied from MainActivity.alertPending. While it is set, the first request uses the slice
     * size. The next successful response clears it, resends the first page and broadcasts
     * catalogLoadedAction.
     */
    private boolean pendingSync = false;

    /**
     * Starts true, so the first onScrolled callback skips the refresh-enable and alpha updates and
     * only flips the flag to false.
     */
    private boolean skipScrollRefresh = true;

    /**
     * Zero-based page counter. It is 0 for the first page, rises by one for each further page, and
     * drops by one when a later page fails, so the next load asks for the same page again.
     */
    private int pageNumber = 0;

    /**
     * Set by onStop after it saves the scroll state, and cleared by onFilterIdsChanged. A fresh
     * filter result is therefore never scrolled to a stale position when onStart runs.
     */
    private boolean restoreLayoutPending = true;

    /**
     * Becomes true only when a filtered result replaces an unfiltered filter. The first-page
     * response consumes it to send one "filter applied" analytics event.
     */
    private boolean filterChanged = false;


    /**
     * Reads userId and the state saver from the host. If getApplicationFrom returns null, userId
     * keeps its previous value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            YApplication application = getApplicationFrom((Activity) context);
            if (application != null)
                userId = application.accountManager.getUserId();
        }

        if (context instanceof LRVStateSaver)
            lrvStateSaver = (LRVStateSaver) context;
    }

    /**
     * LRV.init runs here, before onActivityCreated configures the list, so the list is ready as
     * soon as the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968705, container, false);
        ButterKnife.bind(this, view);
        productsLrv.init();
        return view;
    }


    /**
     * Builds the screen. context and columnModeModel must be set before setupAdapter, initManagers
     * must run before any filterManager call, and observers are registered last so that filter and
     * location callbacks find a configured adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterBaloonsView.setFilterBaloonsListener(this);

        pendingSync = MainActivity.alertPending;
        // && binds tighter than ||, so this reads as "a page request is running" or "MainActivity
        // reports changed filters".
        if (productsRequest != null && productsRequest.isRunning() || MainActivity.filtersChanged) { //если выходили на другие экраны во время загрузки или изменения фильтров, показывать шиммер
            productsLrv.setState(1);
        }
        productsLrv.setHeaderLayout(appBarLayout);

        context = getContext();
        columnModeModel = new ColumnModeModel(context, userId);

        // The list is told the bottom navigation is twice the height of this dimension resource.
        productsLrv.setBottomNavigationHeight(context.getResources().getDimensionPixelSize(2131361808) * 2);
        emptyDummy = new LRVCatalogEmptyDummy(context);
        productsLrv.setEmptyDummy(emptyDummy);

        initManagers();

        // The click helper survives view recreation when it already exists. The show helper is
        // always created anew.
        if (adClickHelper == null) {
            adClickHelper = new AdClickHelper();
        }
        adShowAnalyticsHelper = new AdShowAnalyticsHelper();

        // Search mode changes pageKey before setupAdapter runs, so the adapter's Selection reads
        // rows flagged for the search page instead of the main page.
        if (filterManager.isSearch()) {
            pageKey = "local_search_page";
            searchTextView.setText(filterManager.getFilter().getQuery());
            searchTextView.setTextColor(ResourcesCompat.getColor(getResources(), 2131624070, null));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchTextView.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPx(0);
            searchTextView.setLayoutParams(params);
        } else {
            searchImageView.setVisibility(View.VISIBLE);
        }

        // Resetting filters also asks for a fresh location. The result comes back through
        // onLocationReceived or onLocationFailed, and both go to filterManager.
        filterBaloonsView.setResetButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterManager.reset();
                locationManager.requestLocation();
            }
        });

        // Search results and list mode use full-width rows, so all padding is removed. Tile mode
        // keeps the padding that createAdapter sets.
        if (isSearch() || columnModeModel.getMode() == 1) {
            productsLrv.setPadding(0, 0, 0, 0); //для search
            productsLrv.setRVpaddingTop(0); //для search
        }
        toSearchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });

        filterBaloonsView.setup(filterManager.getBaloons());

        // The behavior hides and shows the filter baloons as the list scrolls. Its listener acts
        // only when baloons exist, and it passes animate=true, so only the floating label moves
        // and the padding is left alone.
        catalogBehavior = new CatalogFragmentBehavior(context, null);
        catalogBehavior.addDependViewWrapper(new YDependViewWrapper(1f, 2131755402));
        catalogBehavior.setDependMode(1);
        catalogBehavior.setListener(new FilterBaloonsView.FilterBaloonsListener() {
            @Override
            public void onShow() {
                if (filterBaloonsView.hasBaloons()) {
                    filterBaloonsView.show();
                    setSearchTopOffset(true);
                }
            }

            @Override
            public void onHide() {
                if (filterBaloonsView.hasBaloons()) {
                    filterBaloonsView.hide();
                    setCatalogTopOffset(true);
                }
            }

            @Override
            public void onBaloonCloseClick(Baloon baloon) {
            }
        });
        // The behavior takes effect only once it is set on the wrapper's CoordinatorLayout params,
        // and requestLayout makes the coordinator pick it up.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) listBehaviorWrapper.getLayoutParams();
        layoutParams.setBehavior(catalogBehavior);
        listBehaviorWrapper.requestLayout();

        YApplication application = getYApplication();
        if (application != null) {
            userId = application.accountManager.getUserId();
        }

        setupToolbar();

        // On each scroll, swipe-to-refresh is enabled only while the first visible item is at
        // position 0 or the list is empty (-1). The label alpha and text are recomputed, and
        // visible ads are reported for impression tracking.
        productsLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!skipScrollRefresh) {
                    int firstVisibleItemPosition = gridLayoutManager != null ? gridLayoutManager.findFirstVisibleItemPosition() : 0;
                    setRefreshingEnabled(firstVisibleItemPosition <= 0);
                    updateBaloonAlpha(true);
                } else
                    skipScrollRefresh = false;

                updateBaloonText();
                adShowAnalyticsHelper.trackVisible((GridLayoutManager) recyclerView.getLayoutManager(), productAdapter);
            }
        });

        // Rows may already be cached in the provider from an earlier session of this screen. In
        // that case the label text comes straight from the first row, and lastBaloonPosition is
        // reset so the next scroll updates it again.
        setupAdapter();
        if (productAdapter.getCursor().getCount() > 0) {
            lastBaloonPosition = -10;
            setBaloonTextFromCursor();
        }
        // The label starts fully transparent and appears only once a scroll or a data change
        // computes a non-zero alpha.
        baloonViewGroup.setAlpha(0);
        registerObservers();
    }


    /**
     * With checkPosition set, the label is shown when the first attached child's top is above the
     * list's top, so it is partly scrolled off. With no children, it is shown whenever the cursor
     * has rows. Without checkPosition, the choice follows the first visible adapter position
     * instead.
     */
    private void updateBaloonAlpha(boolean checkPosition) {
        if (gridLayoutManager != null) {
            if(checkPosition) {
                View firstVisibleItem = gridLayoutManager.getChildAt(0);
                if(firstVisibleItem!=null) {
                int firstItemTop = firstVisibleItem.getTop();
                    baloonViewGroup.setAlpha(firstItemTop < 0 ? 1 : 0);
                } else
                    baloonViewGroup.setAlpha(productAdapter.getCursor().getCount() > 0 ? 1 : 0);
            } else {
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                setBaloonAlpha(firstVisibleItemPosition);
            }
        }
    }




    /**
     * Hidden at position 0 or -1 (no items) and shown from position 1 onward. For example,
     * position 3 gives alpha 1.
     */
    private void setBaloonAlpha(int firstVisibleItemPosition) {
        baloonViewGroup.setAlpha(firstVisibleItemPosition <= 0 ? 0 : 1);
    }

    /**
     * Paired with unregisterObservers in onDestroy. Both managers are application-wide, so a
     * listener that is never removed would keep this fragment referenced.
     */
    private void registerObservers() {
        locationManager.addListener(this);
        filterManager.addObserver(this);
    }

    private void unregisterObservers() {
        locationManager.removeListener(this);
        filterManager.removeObserver(this);
    }

    /**
     * Both managers are taken from the YApplication instance, so filter and location state are
     * shared with every other screen that uses them.
     */
    private void initManagers() {
        locationManager = ((YApplication) getActivity().getApplicationContext()).getLocationManager();
        filterManager = ((YApplication) getActivity().getApplicationContext()).getFilterManager();
    }

    /**
     * Decided by the subclass type. Other checks use filterManager.isSearch(), which depends on
     * the filter instead.
     */
    private boolean isSearch() {
        return this instanceof SearchFragment;
    }

    /**
     * Runs only under MainActivity. The search screen is started through the activity with request
     * code 432, so its result goes to the activity's onActivityResult and not to this fragment's.
     */
    public void openSearch() {
        YActivity activity = getYActivity();
        if (activity != null && activity instanceof MainActivity) {
            activity.overridePendingTransition(2131034133, 0);
            activity.startActivityForResult(new Intent(context, SearchActivity.class)
                    .putExtra("keysinitquery", filterManager.getFilter().getQuery()), 432);
            AnalyticsManager.search().pressSearch();
        }
    }

    /**
     * Starts the category picker with the current category. The chosen field comes back under
     * request code 543 in onActivityResult.
     */
    public void openCategory() {
        if (context != null) {
            Intent intent = new Intent(context, CategoryActivity.class);
            intent.putExtra("intent_field_key", filterManager.getFilter().getCategory());
            intent.putExtra("use_default", true);
            intent.putExtra("check_fields_key", true);
            startActivityForResult(intent, 543);
        }
    }

    /**
     * A search filter gets a back navigation button, and a feed gets a category-picker button.
     * Item 301 adds the filters action as an always-shown icon, which onMenuItemClick handles.
     */
    public void setupToolbar() {
        toolbar.setTintColors(2131623943, 2131623943);

        if (filterManager.getFilter().isSearch()) {
            toolbar.setNavigationIcon(2130837748);
            toolbar.setNavigationContentDescription(2131296700);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        } else {
            toolbar.setNavigationIcon(2130837772);
            toolbar.setNavigationContentDescription(2131296964);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCategory();
                }
            });
        }

        MenuItem filters =
                toolbar.getMenu().add(Menu.NONE, 301, Menu.NONE, 2131296702);
        filters.setIcon(2130837792).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(this);
    }

    /**
     * Cancels an unfinished page so its response cannot mix with the new results. It then rebuilds
     * the baloons and restarts from page 0 through onRefresh.
     */
    public void reloadAfterFilter() {
        if (productsRequest != null && productsRequest.isRunning()) {
            productsRequest.cancel();
        }
        filterBaloonsView.setup(filterManager.getBaloons());
        onRefresh();
    }

    /**
     * Handles results from the filters screen (342) and the category picker (543). For 342,
     * RESULT_OK applies the returned filter and -55 resets all filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 342) {
            if (resultCode == Activity.RESULT_OK) {
                // The filters screen can switch between list and tile mode. When the stored mode
                // no longer matches the adapter, the adapter and layout manager are rebuilt.
                if (!columnModeModel.isActual()) { //перестраиваем адаптер, если поменяли режим и вернулись
                    setupAdapter();
                }

                Filter filterWithResults = data.getParcelableExtra("y_filter_key");
                Filter currentFilter = filterManager.getFilter();

                // Example: the current filter is unfiltered and the returned one is filtered, so
                // filterChanged becomes true. If both are filtered it keeps its value, and if the
                // returned one is unfiltered it becomes false.
                if (filterWithResults != null) {
                    //сигнал для аналитики, что было применение фильтра
                    if (filterWithResults.isFiltered()) {
                        if (!currentFilter.isFiltered()) {
                            filterChanged = true;
                        }
                    } else {
                        filterChanged = false;
                    }
                    filterManager.setFilter(filterWithResults);
                }

                if (this instanceof SearchFragment) {
                    if (filterManager.isDefault()) {
                        AnalyticsManager.search().defaultSearch();
                    } else {
                        AnalyticsManager.search().filter(!filterManager.isDefaultSort());
                    }
                }

                productsLrv.setState(1); //при любом применении фильтров - дисмиссим ошибку

                // A location-based filter needs coordinates. The location callbacks pass them to
                // filterManager.
                if (filterManager.getFilter().isLocationBased()) {
                    // юзер переключил на геолокационный фильтр
                    locationManager.requestLocation();
                }

                List<Baloon> baloons = filterManager.getBaloons();
                filterBaloonsView.updateBaloons(baloons);
            } else if (resultCode == -55) {
                filterManager.reset();
                locationManager.requestLocation();
            }
        } else if (requestCode == 543 &&
                resultCode == Activity.RESULT_OK) {
            // A copy of the current filter is modified, so only the category changes. Choosing the
            // default category instead posts filter change 5 with a null slug after 220 ms, on the
            // baloons view's queue.
            Field category = data.getParcelableExtra("intent_field_key");
            if (category != null) {
                Filter filter = new Filter(filterManager.getFilter());
                if (!category.isDefault()) {
                    filter.setCategory(category);
                    filterManager.setFilter(filter);
                    productsLrv.setState(1); //при смене категории - дисмиссим ошибку. Если категория не выбрана, поведение прежнее.
                    List<Baloon> baloons = filterManager.getBaloons();
                    filterBaloonsView.updateBaloons(baloons);

                    String categoryId = category.getEntityId();
                    Field subCategory = category.getSubCategory();
                    // Analytics get an empty subcategory id when no subcategory, or only the
                    // default one, is chosen.
                    String subCategoryId = subCategory != null && !subCategory.isDefault() ? subCategory.getEntityId() : "";
                    AnalyticsManager.visitAdFromMain().category(categoryId, subCategoryId, columnModeModel.getCurrentMode() == 1 ? ColumnMode.LIST : ColumnMode.TILE);
                } else {
                    filterBaloonsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterManager.applyFilterChange(5, null);
                        }
                    }, 220);
                }
            }
        }
    }

    /**
     * Shows the loading state first, then reloads from page 0 through onRefresh.
     */
    public void refreshProducts() {
        productsLrv.setState(1);
        onRefresh();
    }

    /**
     * The page size sent is always 60, whatever the slice argument is. "slice" is added only when
     * slice equals sliceId, as on the first request while pendingSync is set. target_user is sent
     * only for an authorized user.
     */
    private YParams buildParams(int pageNumber, int slice) {
        YParams params = filterManager.getParams(null, pageNumber, 60);
        if(sliceId==slice)
            params.put("slice", "" + sliceId);
        if (isAuthorized()) {
            params.put("target_user", userId);
        }
        return params;
    }

    /**
     * Clears ad analytics for the new result set. When the filter depends on location and
     * MainActivity reports a pending location result, it waits for a fresh location. Otherwise it
     * reloads at once with the current filter ids.
     */
    @Override
    public void onRefresh() {
        adClickHelper.reset();
        adShowAnalyticsHelper.reset();
        productsLrv.setState(1);
        if(filterManager.isLocationBased() && MainActivity.consumeLocationResultPending()) {
            locationManager.requestLocation();
        } else {
            onFilterIdsChanged(filterManager.getFilterIds());
        }
    }

    /**
     * Saves the LRV state in slot 0, the adapter state in slot 3 and the scroll position. It then
     * detaches the data listener, so cursor changes while stopped do not touch the views, and
     * onStart attaches it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        // сохраняем состояние списка и отключаем слушателя
        if (lrvStateSaver != null) {
            lrvStateSaver.saveIntState(0, productsLrv.getState());
            lrvStateSaver.saveIntState(3, productAdapter.getState());
            lrvStateSaver.saveParcelable(0, productsLrv.getLayoutManager().onSaveInstanceState());
            restoreLayoutPending = true;
        }
        productAdapter.setOnDataChangeListener((ProductCellAdapter.OnDataChangeListener) null);
    }

    /**
     * Closes the adapter and releases the behavior and the location manager. It also unregisters
     * from both managers so they stop calling into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productAdapter != null)
            productAdapter.close();

        if (catalogBehavior != null)
            catalogBehavior.release();

        locationManager.release();
        unregisterObservers();
        favoriteRequest = null;
    }

    /**
     * Always returns true, so the toolbar treats the click as handled. Item 301 opens the filters
     * screen with the current filter, and its result returns under code 342.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int menuItemId = item.getItemId();
        if (context != null) {
            if (menuItemId == 301) {
                startActivityForResult(new Intent(context, FiltersActivity.class)
                        .putExtra("SEARCH", false)
                        .putExtra("y_filter_key", filterManager.getFilter()), 342);
            }
            // If storage permission is missing, dumpLog does nothing here.
            // onRequestPermissionsResult calls it again once every requested permission is
            // granted.
            if (menuItemId == 302) {
                requestStoragePermission();
                dumpLog();
            }
        }
        return true;
    }

    /**
     * запрашиваем разрешения на запись и чтение на sd
     */
    private void requestStoragePermission() {
        // Runtime permission requests exist only from API 23 (M). Below that, permissions are
        // granted at install and nothing is requested.
        if (!hasStoragePermission() &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    213);
        }
    }

    /**
     * Runs logcat with -d, which dumps the current log and exits, writing "time" formatted lines
     * for the given tag filters into log.txt on external storage. Runtime.exec does not wait for
     * the process, so the toast means it was started. An IOException is only printed.
     */
    private void dumpLog() {
        String path = Environment.getExternalStorageDirectory().getPath() + "/log.txt";
        if (hasStoragePermission()) {
            String[] cmdArr = {"logcat", "-d", "-f", path, "-v", "time", "ActivityManager:W", "myapp:D"};
            try {
                Runtime.getRuntime().exec(cmdArr);
                Toast.makeText(context, "Лог успешно сохранен в " + path, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasStoragePermission() {
        Context context = getContext();
        if (context != null) {
            // Below API 23 this is true. From API 23 it needs both write and read access granted,
            // and it is false when the fragment has no context.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else {
            return false;
        }
    }

    /**
     * Only code 213 is handled. The log is written only if the result array is non-empty and every
     * entry is PERMISSION_GRANTED. An empty array, as when the request is interrupted, does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int permReqCode, String[] perm, int[] grantResult) {
        boolean granted = true;

        if (permReqCode == 213) {
            if (grantResult.length > 0) {
                for (int result : grantResult) {
                    granted = granted && result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    dumpLog();
                }
            }
        }
    }

    /**
     * Sets the label from the first completely visible item, and only when that position changed.
     * The text is set through post, so it runs on a later pass of the view's queue and not during
     * the scroll callback.
     */
    private void updateBaloonText() {
        if (gridLayoutManager != null) {
            final int position = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (position != lastBaloonPosition) {
                lastBaloonPosition = position;
                if (position == -1) {
                    baloonTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            baloonTextView.setText("");
                        }
                    });
                } else if (position == 0) {
                    baloonTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            baloonTextView.setText(getGroupText(productAdapter.getCursor(), 0));
                        }
                    });
                } else {
                    // In tile mode, a position in the left column (span index 0 out of 2) uses the
                    // item to its right when the cursor has one. For example, position 4 in column
                    // 0 with 10 rows reads the text from row 5.
                    baloonTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            int idx = position;
                            if (gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, 2) == 0 && productAdapter.getCursor().getCount() > idx + 1 && columnModeModel.getCurrentMode() != 1)
                                idx = position + 1;
                            baloonTextView.setText(getGroupText(productAdapter.getCursor(), idx));
                        }
                    });
                }
            }
        }
    }

    private void setBaloonTextFromCursor() {
        baloonTextView.setText(getGroupText(productAdapter.getCursor(), 0));
    }

    /**
     * Returns "" when the context is gone or the cursor cannot move to that position, for example
     * on an empty cursor.
     */
    private String getGroupText(YCursor cursor, int position) {
        return context != null && cursor.moveToPositionSafely(position) ? cursor.getString("group_text") : "";
    }

    /**
     * Runs when the adapter's data changes. The label is visible only on a non-search screen that
     * has rows, and opaque only once the list is scrolled past item 0. With exactly one row its
     * text is read directly. Otherwise lastBaloonPosition is reset so the text is recomputed.
     */
    @Override
    public void onProductsDataChangeListener() {
        baloonViewGroup.setVisibility(productAdapter.getCursor().getCount() > 0 && !filterManager.isSearch() ? View.VISIBLE : View.GONE);
        baloonViewGroup.setAlpha(gridLayoutManager.findFirstVisibleItemPosition() > 0 && productAdapter.getCursor().getCount() > 0 && !filterManager.isSearch() ? 1 : 0);
        if (productAdapter.getCursor().getCount() == 1) {
            setBaloonTextFromCursor();
        } else {
            lastBaloonPosition = -10;
            updateBaloonText();
        }
    }

    @Override
    public void onStart() {
        // Removed again in onPause.
        super.onStart();
        appBarLayout.addOnOffsetChangedListener(this);

        // читаем состояние фрагмента или дефолтное
        Parcelable recyclerState = null;
        // Placeholder used when no saver is attached. It is only passed on to isNotSpecialRequest
        // and setDummyState below.
        int position = 15465, dummyState = 15465;
        if (lrvStateSaver != null) {
            position = lrvStateSaver.restoreInt(0);
            dummyState = lrvStateSaver.restoreInt(3);
            recyclerState = lrvStateSaver.restoreParcelable(0);
        }

        productAdapter.setOnDataChangeListener(this);

        // Saved state is restored only when filters are unchanged and a page response or error has
        // already set searchActive. Otherwise the screen shows loading, clears its rows and clears
        // filtersChanged, because the page is being reloaded.
        if (!MainActivity.filtersChanged && MainActivity.searchActive) {
            if (isEmptyState()) { //возобновляем с пустого списка
                // isNotSpecialRequest decides whether the saved LRV state can be reapplied as it
                // is. If not, the adapter is set to state 0 and the list to state 2.
                if (isNotSpecialRequest(position)) {
                    productAdapter.setState(dummyState);
                    productsLrv.setState(position);
                } else {
                    productAdapter.setState(0);
                    productsLrv.setState(2);
                }
                // sessionFlag causes a single resetState and is cleared at once, so later restarts
                // keep their restored state.
                if (MainActivity.sessionFlag) {
                    productsLrv.resetState();
                    MainActivity.sessionFlag = false;
                }
            } else { //возобновляем без пустого списка
                productsLrv.showContent();
                // The scroll position is reapplied only if no new filter results arrived since
                // onStop. onFilterIdsChanged clears restoreLayoutPending when they do.
                if (recyclerState != null && restoreLayoutPending) {
                    productsLrv.getLayoutManager().onRestoreInstanceState(recyclerState);
                }
            }
        } else {
            productsLrv.setState(1);
            resetLocalPage();
            MainActivity.filtersChanged = false; //так как ресетим страницу
        }

        toolbar.m();
    }

    /**
     * Reads the local user on each resume. When payment options are available, it shows the
     * tap-target prompt and the fragment container screen, each only while its AppAlertConfig hint
     * flag is unset.
     */
    @Override
    public void onResume() {
        super.onResume();
        productAdapter.setResumed(true);
        YAccountManager accountManager = new YAccountManager(getContext());
        LocalUser localUser = accountManager.getLocalUser();

        if (localUser != null) {
            if (localUser.isPaymentOptionAvailable()) {
                if (!AppAlertConfig.getInstance().isPttHintShown()) {
                    showTapPrompt();
                }
                if (!AppAlertConfig.getInstance().isPfttHintShown()) {
                    openFragmentContainer();
                }
            }
        }
    }

    private void openFragmentContainer() {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        // The container screen receives a MainAction built with code 35 under the "maction" extra.
        intent.putExtra("maction", new MainAction(35));
        startActivity(intent);
    }


    /**
     * Sets one FAB color on the activity while the prompt is shown and another once it hides. The
     * color state list has a single spec matching the disabled state.
     */
    private void showTapPrompt() {
        int[][] enableState = {{-android.R.attr.state_enabled}};
        int[] white = {ContextCompat.getColor(getContext(), 2131623941)};
        final int fabColor = ContextCompat.getColor(getContext(), 2131624004);
        final int fabColorWhite = ContextCompat.getColor(getContext(), 2131624075);
        final YActivity activity = getYActivity();
        if (activity != null) {
            activity.setFabColor(fabColor);
        }

        ColorStateList fabColorStateList = new ColorStateList(enableState, white);
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity())
                .a(getString(2131296891))
                .a(2131362049)
                .b(2131296890)
                .c(2131362042)
                .a(new FastOutSlowInInterpolator())
                .a(true)
                .a(new MaterialTapTargetPrompt.OnHidePromptListener() {
                    @Override
                    public void onHidePrompt(MotionEvent event, boolean touchedCenter) {

                    }

                    @Override
                    public void onHidePromptComplete() {
                        if (activity != null) {
                            activity.setFabColor(fabColorWhite);
                        }

                    }
                })
                .d(2130837793)
                .a(fabColorStateList)
                .e(ContextCompat.getColor(getContext(), 2131624076));

        // The prompt targets the last child of the first ActionMenuView in the toolbar, which is
        // the rightmost action button. The loop stops at the first match.
        int count = toolbar.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = toolbar.getChildAt(i);
            if (view instanceof ActionMenuView) {
                ActionMenuView actionMenuView = (ActionMenuView) view;
                int actionButtonCount = actionMenuView.getChildCount();
                builder.setTarget(actionMenuView.getChildAt(actionButtonCount - 1));
                break;
            }
        }
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    private void setRefreshingEnabled(boolean enabled) {
        productsLrv.setRefreshingEnabled(enabled);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    /**
     * Empty means the list is not in the loading state (1) and the cursor has no rows.
     */
    private boolean isEmptyState() {
        return productsLrv.getState() != 1 && productAdapter.getCursor().getCount() == 0;
    }

    /**
     * The Selection keeps rows flagged for this page that are neither deleted nor blocked. The
     * state, step and stable-id settings here match the ones onFilterIdsChanged applies to a
     * rebuilt adapter.
     */
    private void setupAdapter() {

        createAdapter(new Selection().add(pageKey, OPERATOR.EQUAL, "1").add("is_deleted", OPERATOR.EQUAL, "0").add("is_blocked", OPERATOR.EQUAL, "0"));
        productAdapter.setUserId(userId);
        productAdapter.setOnDataChangeListener(this);
        productAdapter.setStep(60);
        productAdapter.setStableIdField("local_id");
        productAdapter.setOnClickListener(cellClickListener);
        productAdapter.setState(0);

        gridLayoutManager = createLayoutManager();
        // A visible footer spans the whole row. Every other cell takes one span. For example, with
        // 2 spans, 61 items and a footer showing, position 60 gets span 2 and positions 0 to 59
        // get 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return productAdapter.isFooterVisible() && position == productAdapter.getItemCount() - 1 ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        productsLrv.setOnLRVStateChangedListener(this);
        productsLrv.setLayoutManager(gridLayoutManager);
        productsLrv.setAdapter(productAdapter);
        productsLrv.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productsLrv.setState(1);
                onRefresh();
            }
        });
        productAdapter.setState(1);
        productAdapter.setOnLoadListener(onLoadListener);
        productsLrv.setOnRefreshListener(this);
    }

    /**
     * Subclasses choose the span count and orientation. It is called each time setupAdapter runs,
     * so a new layout manager replaces the old one.
     */
    protected abstract GridLayoutManager createLayoutManager();

    /**
     * Search uses its own sort order, and the feed uses the main one. Storing the current mode
     * here is what columnModeModel later compares against in isActual.
     */
    private void createAdapter(Selection selection) {
        SortOrder sortOrder;
        if (filterManager.isSearch()) {
            sortOrder = Product.searchSortOrder();
        } else {
            sortOrder = Product.mainSortOrder();
        }

        int mode = columnModeModel.getMode();
        columnModeModel.setCurrentMode(mode);

        if (productAdapter != null)
            productAdapter.close();
        // List-style cells have no side padding and 53dp top padding when baloons are shown, or
        // 0dp without them. Tiles get 2dp side padding and 50dp or 2dp top padding.
        if (filterManager.isSearch() || mode == 1) {
            productAdapter = new ProductSearchAdapter(getActivity(), productsUri, null, selection, sortOrder);
            productsLrv.setPadding(0, productsLrv.getPaddingTop(), 0, productsLrv.getPaddingBottom());
            if (!filterBaloonsView.hasBaloons()) {
                productsLrv.setRVpaddingTop(0);
            } else {
                productsLrv.setRVpaddingTop(ScreenUtils.dpToPx(53));
            }
        } else {
            productAdapter = new ProductCellAdapter(getActivity(), productsUri, null, selection, sortOrder);
            productsLrv.setPadding(ScreenUtils.dpToPx(2), productsLrv.getPaddingTop(), ScreenUtils.dpToPx(2), productsLrv.getPaddingBottom());
            if (!filterBaloonsView.hasBaloons()) {
                productsLrv.setRVpaddingTop(ScreenUtils.dpToPx(2));
            } else {
                productsLrv.setRVpaddingTop(ScreenUtils.dpToPx(50));
            }
        }
    }

    /**
     * The dismiss listener clears the field, so onSortChanged can open a new dialog after this one
     * closes.
     */
    private void showErrorDialog() {
        if (context != null) {
            dialog = new AlertDialog.Builder(context, 2131427787)
                    .setTitle(2131296481)
                    .setMessage(2131296414)
                    .setPositiveButton("OK", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            MainFragment.this.dialog = null;
                        }
                    })
                    .b();
            dialog.show();
        }
    }

    @Override
    public void onReselected() {
        super.onReselected();
    }

    /**
     * Marking the filter dirty makes onFilterIdsChanged clear this page's rows and rebuild the
     * adapter before it reloads.
     */
    @Override
    public void onForceUpdate() {
        super.onForceUpdate();
        filterManager.setDirty(true);
        onRefresh();
    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Called by the adapter when it needs more rows. The load is skipped while a request is
     * running or loads are not allowed. pageNumber rises before the params are built, so the first
     * call asks for page 1, the second page.
     */
    private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
        @Override
        public void onAdapterLoad(int page, int itemsPerPage) {
            if (loadAllowed && (productsRequest == null || !productsRequest.isRunning())) {
                pageNumber++;
                firstPage = false; //загрузка второй страницы - первая уже загружена
                productsRequest = new ProductsParsePaginationRequest(METHOD.GET, productsUri, filterManager.getFilter().isSearch() ? 3 : 0,
                        buildParams(pageNumber, itemsPerPage), productsResponseListener, productsErrorListener);
                productsLrv.setState(1);
                sendRequest(productsRequest);
            }
        }
    };

    /**
     * Runs after each successful page. When page 0 follows a filter change, it sends "filter
     * applied" with whether any rows arrived. Once page 1 arrives, it clears the product-view page
     * flags. The boolean result picks adapter state 1 or 0.
     */
    private YResponseListener<Boolean> productsResponseListener =
            new YResponseListener<Boolean>() {
                @Override
                public void onYResponse(Boolean result) {
                    if (adClickHelper != null) {
                        adClickHelper.startTiming(System.currentTimeMillis(), YRequestManager.getSearchId());
                    }
                    if (pageNumber == 0 && filterChanged) {
                        AnalyticsManager.Filter.sendApplied(productAdapter.getItemCount() > 0);
                        filterChanged = false;
                    }
                    if (pageNumber == 1) {
                        resetPage(context, "local_products_view_page", Product.URI.PRODUCTS);
                    }
                    loadAllowed = true;
                    MainActivity.searchActive = true;
                    if (result) {
                        productAdapter.setState(1);
                    } else {
                        productAdapter.setState(0);
                    }

                    // pendingSync is cleared before the resend, so the repeated first page is
                    // built with size 60 and no slice. Example: a slice-sized first request
                    // succeeds, the full first page is requested, and catalogLoadedAction is
                    // broadcast.
                    if (pendingSync) {
                        pendingSync = false;
                        onFilterIdsChanged(filterManager.getFilterIds());
                        if (context != null)
                            context.sendBroadcast(new Intent(MainActivity.catalogLoadedAction));
                    }
                }
            };

    /**
     * A failed first page clears this screen's row flags. A failed later page steps pageNumber
     * back so a retry asks for the same page. filtersChanged is set so the next onStart reloads.
     */
    private YErrorListener productsErrorListener =
            new YErrorListener() {
                @Override
                public void onYError(YError error) {
                    loadAllowed = true;
                    if (firstPage) {
                        resetLocalPage();
                    } else {
                        pageNumber--;
                    }
                    MainActivity.filtersChanged = true;
                    MainActivity.searchActive = true;
                    // With rows already shown, the list keeps them in state 0. With no rows, a
                    // network error gives state 4 and any other error gives 3. The adapter footer
                    // likewise gets 3 for a network error and 2 otherwise.
                    if (productAdapter.getCursor().getCount() > 0) {
                        productsLrv.setState(0);
                    } else {
                        productsLrv.setState(error.isNetworkError() ? 4 : 3);
                    }
                    productAdapter.setState(error.isNetworkError() ? 3 : 2);
                    // The catalogLoadedAction broadcast is also sent on failure, so whoever set
                    // alertPending is told that loading ended.
                    if (pendingSync) {
                        pendingSync = false;
                        if (context != null)
                            context.sendBroadcast(new Intent(MainActivity.catalogLoadedAction));
                    }
                }
            };

    /**
     * Only errors are handled. The favorite request is given no success listener.
     */
    private YErrorListener favoriteErrorListener = new YErrorListener() {
        @Override
        public void onYError(final YError error) {
            YActivity activity = getYActivity();
            if (activity != null) {
                activity.showError(error.getErrorMessage(activity));
            }
        }
    };

    /**
     * Opens the product with the current search id. The source is null in search, LIST in list
     * mode and TILE in tile mode. A filtered feed, the default feed and search each send different
     * analytics events.
     */
    private ProductCellAdapter.OnClickListener cellClickListener = new ProductCellAdapter.OnClickListener() {
        @Override
        public void onProductClick(String uid, String phone, String suggest) {
            if (adClickHelper != null) {
                adClickHelper.sendClickEvent(uid);
            }
            YActivity activity = getYActivity();
            if (activity != null) {
                boolean isList = columnModeModel.getCurrentMode() == 1;

                ProductSource sourceName = isSearch() ? null : isList ? ProductSource.LIST : ProductSource.TILE;
                activity.showProduct(uid, phone, null, null, YRequestManager.getSearchId(), sourceName, suggest);
                if (MainFragment.this instanceof SearchFragment) {
                    AnalyticsManager.visitAdFromMain().search();
                }
                else {
                    if (!filterManager.isDefault()) {
                        AnalyticsManager.VisitAdFromMain.sendFromFeed(!filterManager.isDefaultSort(), isList);
                        AnalyticsManager.visitAdFromMain().filter(filterManager.getFilter().isFiltered());
                    } else {
                        AnalyticsManager.visitAdFromMain().defaultVisit();
                    }
                }
            }
        }

        // isFavorite is the state before the tap, so true removes the favorite and false adds it.
        // Authorized users toggle it on the server with a one-id JSON body. Guests store it
        // locally through LocalFavorites.
        @Override
        public void onFavoriteClick(String productId, boolean isFavorite) {
            YActivity activity = getYActivity();
            if (activity != null) {
                boolean isSearchFragment = MainFragment.this instanceof SearchFragment;
                if (isAuthorized()) {
                    if (favoriteRequest == null || !favoriteRequest.isRunning()) {
                        favoriteRequest = new ParseRequest(isFavorite ?
                                METHOD.DELETE : METHOD.PUT, Product.URI.favorites(userId), new YParams()
                                .put("target_user", userId)
                                .put("search_id", YRequestManager.getSearchId()),
                                Product.FAVORITE_PARSER, null, favoriteErrorListener);
                        favoriteRequest.setBody("{\"favorite_ids\":[\"" + productId + "\"]}");
                        sendRequest(favoriteRequest);
                    }
                } else {
                    if (!isFavorite) {
                        LocalFavorites.add(activity, productId);
                    } else {
                        LocalFavorites.remove(activity, productId);
                    }
                }
                if (isFavorite) {
                    AnalyticsManager.Favourite.sendRemoved(isSearchFragment ? AnalyticsManager.Favourite.PAGE.SEARCH : AnalyticsManager.Favourite.PAGE.MAIN);
                } else  {
                    AnalyticsManager.Favourite.sendAdded(isSearchFragment ? AnalyticsManager.Favourite.PAGE.SEARCH : AnalyticsManager.Favourite.PAGE.MAIN);
                }
            }
        }
    };

    /**
     * Clears this screen's flag on every row and deletes rows that no screen flags any more.
     */
    private void resetLocalPage() {
        resetPage(context, pageKey, productsUri);
    }

    /**
     * Static, so it can be called without a fragment instance. It clears the search page flag on
     * all product rows.
     */
    public static void markSearchPage(Context context) {
        resetPage(context, "local_search_page", Product.URI.PRODUCTS);
    }

    /**
     * First sets pageName to false on every row of the URI. It then deletes rows whose seven page
     * flags are all 0, then notifies observers so open cursors requery. Example: a row flagged for
     * main and search survives a search reset because its main flag is still set. A null context
     * does nothing.
     */
    public static void resetPage(Context context, String pageName, Uri uri) {
        if (context != null) {
            YContentResolver contentResolver = new YContentResolver(context);
            ContentValues contentValues = new ContentValues();
            contentValues.put(pageName, false);
            contentResolver.update(uri, contentValues, null, null);

            Selection selection = new Selection();
            selection.add("local_main_page", OPERATOR.EQUAL, "0")
                    .add("local_search_page", OPERATOR.EQUAL, "0")
                    .add("local_favorite_page", OPERATOR.EQUAL, "0")
                    .add("local_my_products_page", OPERATOR.EQUAL, "0")
                    .add("local_subscribe_page", OPERATOR.EQUAL, "0")
                    .add("local_similar_page", OPERATOR.EQUAL, "0")
                    .add("local_products_view_page", OPERATOR.EQUAL, "0");
            contentResolver.delete(uri, Order.fromSelection(selection));
            contentResolver.notifyChange(uri, (ContentObserver) null);
            contentResolver.recycle();
        }
    }

    /**
     * Called when the filter baloons appear. The list moves up 6dp and the label and padding jump
     * to their positions without animation.
     */
    @Override
    public void onShow() {
        setProductsTopMargin(-ScreenUtils.dpToPx(6));
        setSearchTopOffset(false);
    }

    /**
     * Called when the filter baloons disappear. It restores a zero top margin and the layout
     * without baloons, also without animation.
     */
    @Override
    public void onHide() {
        setProductsTopMargin(0);
        setCatalogTopOffset(false);
    }

    /**
     * With animate set, only the label slides down. Without it, the label jumps, the top padding
     * becomes 53dp for list-style cells or 50dp for tiles, the list is scrolled to the top on a
     * posted run, and the refresh indicator moves to 48 to 114dp.
     */
    private void setSearchTopOffset(boolean animate) {
        animateBaloonOut(animate);
        if (!animate) {

            productsLrv.setRVpaddingTop(isSearch() || columnModeModel.getMode() == 1? ScreenUtils.dpToPx(53) : ScreenUtils.dpToPx(50));
            productsLrv.post(new Runnable() {
                @Override
                public void run() {
                    productsLrv.getRecyclerView().scrollTo(0, 0);
                }
            });
            // While a refresh is running, the offset goes through LRV's custom holder. Otherwise
            // it is applied to the progress view directly.
            if (productsLrv.isRefreshing()) {
                productsLrv.setCustomSwipeRefreshOffset(new LRV.CustomSwipeRefreshOffset(ScreenUtils.dpToPx(48), ScreenUtils.dpToPx(114)));
            } else {
                productsLrv.setProgressViewOffset(false, ScreenUtils.dpToPx(48), ScreenUtils.dpToPx(114));
            }
        }
    }

    /**
     * The counterpart of setSearchTopOffset. It brings the label back up, and without animation it
     * sets 0dp or 2dp top padding and a 0 to 64dp refresh indicator range.
     */
    private void setCatalogTopOffset(boolean animate) {
        animateBaloonIn(animate);
        if (!animate) {
            productsLrv.setRVpaddingTop(isSearch() || columnModeModel.getMode() == 1 ? ScreenUtils.dpToPx(0) : ScreenUtils.dpToPx(2));
            if (productsLrv.isRefreshing()) {
                productsLrv.setCustomSwipeRefreshOffset(new LRV.CustomSwipeRefreshOffset(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(64)));
            } else {
                productsLrv.setProgressViewOffset(false, ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(64));
            }
        }
    }

    /**
     * Animates only when the label sits at 58dp, from 58dp by -48dp to 10dp over 250 ms. Each
     * frame sets margin = start + dstY * t, so halfway it is 34dp worth of pixels. At the end the
     * alpha is recomputed from the first child. Otherwise the label jumps to 10dp.
     */
    private void animateBaloonIn(boolean animate) {
        ViewGroup.MarginLayoutParams baloonLayoutParams = (ViewGroup.MarginLayoutParams) baloonViewGroup.getLayoutParams();
        if (animate && baloonLayoutParams.topMargin == ScreenUtils.dpToPx(58)) {
            baloonViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    final int dstY = -ScreenUtils.dpToPx(48);
                    final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) baloonViewGroup.getLayoutParams();
                    final int initialTopMargin = layoutParams.topMargin;
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            layoutParams.topMargin = (int) (initialTopMargin + ((float) dstY) * interpolatedTime);
                            baloonViewGroup.setLayoutParams(layoutParams);
                        }
                    };
                    animation.setDuration(250);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            updateBaloonAlpha(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // Clears any running animation before starting the new one, so two margin
                    // animations never write the same params at once.
                    baloonViewGroup.clearAnimation();
                    baloonViewGroup.startAnimation(animation);
                }
            });
        } else {
            baloonViewGroup.clearAnimation();
            baloonLayoutParams.topMargin = ScreenUtils.dpToPx(10);
            baloonViewGroup.setLayoutParams(baloonLayoutParams);
            updateBaloonAlpha(false);
        }
    }

    /**
     * Mirror of animateBaloonIn. It animates only from 10dp, moving +48dp to end at 58dp, and
     * otherwise snaps to 58dp.
     */
    private void animateBaloonOut(boolean animate) {
        ViewGroup.MarginLayoutParams baloonLayoutParams = (ViewGroup.MarginLayoutParams) baloonViewGroup.getLayoutParams();
        if (animate && baloonLayoutParams.topMargin == ScreenUtils.dpToPx(10)) {
            baloonViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    final int dstY = ScreenUtils.dpToPx(48);
                    final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) baloonViewGroup.getLayoutParams();
                    final int initialTopMargin = layoutParams.topMargin;
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            layoutParams.topMargin = (int) (initialTopMargin + ((float) dstY) * interpolatedTime);
                            baloonViewGroup.setLayoutParams(layoutParams);
                        }
                    };
                    animation.setDuration(250);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            updateBaloonAlpha(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    baloonViewGroup.clearAnimation();
                    baloonViewGroup.startAnimation(animation);
                }
            });
        } else {
            baloonViewGroup.clearAnimation();
            baloonLayoutParams.topMargin = ScreenUtils.dpToPx(58);
            baloonViewGroup.setLayoutParams(baloonLayoutParams);
            updateBaloonAlpha(false);
        }
    }

    /**
     * setMargins replaces all four margins, so left, right and bottom are reset to 0 along with
     * the new top.
     */
    private void setProductsTopMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsLrv.getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        productsLrv.setLayoutParams(params);
    }

    /**
     * Closing the baloon with filterId 1 requests a new location instead of changing the filter.
     * Every other baloon removes its filter value through applyFilterChange with its slug.
     */
    @Override
    public void onBaloonCloseClick(Baloon baloon) {
        if (baloon.filterId == 1){
            locationManager.requestLocation();
        } else {
            filterManager.applyFilterChange(baloon.filterId, baloon.slug);
        }
    }

    //  YLocationListener methods
    @Override
    public void onLocationReceived(FeatureLocation featureLocation) {
        filterManager.setLocation(featureLocation);
    }

    @Override
    public void onLocationChanged(FeatureLocation oldFeatureLocation, FeatureLocation newFeatureLocation) {
        filterManager.updateLocationIfSame(oldFeatureLocation, newFeatureLocation);
    }

    @Override
    public void onLocationFailed() {
        filterManager.onLocationFailed();
    }

    @Override
    public void onLocationError() {

    }

    /**
     * Authorized users ask for location type 2, and guests for type 0.
     */
    @Override
    public int getLocationType() {
        return isAuthorized() ? 2 : 0;
    }
    //  end YLocationListener methods

    @Override
    public void onFilterIdsChanged(Set<Integer> filterIds) {
        restoreLayoutPending = false;
        if(getActivity() == null)
            return;
        if (adClickHelper != null) {
            adClickHelper.reset();
        }
        if (adShowAnalyticsHelper != null) {
            adShowAnalyticsHelper.reset();
        }
        filterBaloonsView.updateFilterIds(filterIds);

        emptyDummy.setupDummy(getDummyMode());
        // A dirty filter clears this page's rows and builds a fresh adapter with the same settings
        // as setupAdapter plus error and empty texts. The layout manager is kept, and its span
        // lookup reads the productAdapter field, so it follows the new adapter.
        if (filterManager.isDirty()) {
            resetLocalPage();
            filterManager.setDirty(false);
            if (productAdapter != null)
                productAdapter.close();
            createAdapter(new Selection().add(pageKey, OPERATOR.EQUAL, "1").add("is_deleted", OPERATOR.EQUAL, "0").add("is_blocked", OPERATOR.EQUAL, "0"));
            productAdapter.setErrorText(getString(2131296783));
            productAdapter.setEmptyText(getString(2131296743));
            productAdapter.setUserId(userId);
            productAdapter.setOnLoadListener(onLoadListener);
            productAdapter.setStep(60);
            productAdapter.setOnDataChangeListener(this);
            productAdapter.setState(1);
            productAdapter.setStableIdField("local_id");
            productAdapter.setOnClickListener(cellClickListener);
            productsLrv.setAdapter(productAdapter);
            productsLrv.setState(1);
        }

        if (productAdapter != null) {
            productsLrv.getLayoutManager().scrollToPosition(0);
        }
        // Cancels any page still loading, so its response cannot land on top of the results for
        // the new filter.
        if (productsRequest != null) {
            productsRequest.cancel();
        }

        firstPage = true; // загрузка как первой страницы, так и вновь примененных фильров или первой, если была синхронизация
        pageNumber = 0;
        // Page 0 uses the slice size while pendingSync is set, and 60 otherwise.
        productsRequest = new ProductsParsePaginationRequest(METHOD.GET, productsUri, filterManager.isSearch() ? 3 : 0,
                buildParams(pageNumber, pendingSync?sliceId:60), productsResponseListener, productsErrorListener);
        sendRequest(productsRequest);
    }

    /**
     * Priority is location unknown (3), then a search query (2), then any filter (1), else 0. For
     * example, a filtered search with a known location gives 2.
     */
    private int getDummyMode() {
        int mode = filterManager.isFiltered() ? 1 : 0;
        mode = filterManager.isLocationUnknown() ? 3 : (filterManager.hasSearchQuery() ? 2 : mode);
        return mode;
    }

    @Override
    public void onTabSelected() {
        // Refreshes when the host is not MainActivity or consumeFragmentInitPending returns true.
        // It also refreshes when filters changed, when no page has completed yet, or when the
        // filter is a search.
        if (!(getActivity() instanceof MainActivity && !((MainActivity) getActivity()).consumeFragmentInitPending()) || MainActivity.filtersChanged || !MainActivity.searchActive || filterManager.isSearch()) {//уходил из вкладки во время загрузки, нужно обновить
            onRefresh();
        }
    }

    @Override
    public void onSortChanged(FilterConstants.SORT_CHANGE_REASON reason, Baloon baloon) {
        // The error dialog opens only for NO_LOCATION_CHANGE and only when no dialog is already
        // open. The baloons are always refreshed from the current filter ids, and a given baloon
        // is updated in place.
        boolean hasLocation = reason == FilterConstants.SORT_CHANGE_REASON.FIRST_NO_LOCATION_CHANGE && !isActive();
        if (!hasLocation && dialog == null && reason == FilterConstants.SORT_CHANGE_REASON.NO_LOCATION_CHANGE) {
            showErrorDialog();
        }
        filterBaloonsView.updateFilterIds(filterManager.getFilterIds());
        if (baloon != null) {
            filterBaloonsView.updateBaloon(baloon);
        }
    }
}
