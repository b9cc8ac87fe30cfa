/*
 * Shows the current user's favorite products in a paginated grid fed by a cursor adapter over the
 * favorites URI, with swipe-refresh, the retry button and adapter paging all ending in
 * makeParamsAndLoad, which requests pages of 40 from FavoritesService. The load callback only
 * updates adapter and list states and analytics, while the adapter reads the rows themselves from
 * the cursor. Heart taps do not call the server at once; they toggle ids in the config's remove
 * set, which favoritesService.remove flushes on refresh, pause and tab unselection. The header
 * view must be set before onActivityCreated runs.
 */
package com.selmetec.youla.fragments.catalog;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.helper.AdShowAnalyticsHelper;
import com.selmetec.youla.analitycs.helper.AnalyticsScreens;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.fragments.FragmentAction;
import com.selmetec.youla.fragments.PageActionFragment;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.filters.ColumnMode;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.ktx.UserKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVFavoritesEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.Unit;

public final class FavoritesFragment extends YFragment
		implements PageActionFragment, SwipeRefreshLayout.OnRefreshListener, Injectable {
	
	/**
	 * Sets both the layout manager's column count and the span of the full-width error cell; the
	 * VHConfig is given ColumnMode.TILE directly instead.
	 */
	private static final ColumnMode FRAGMENT_COLUMN_MODE = ColumnMode.TILE;
	
	private ProductCellAdapter adapter;
	private GridLayoutManager layoutManager;
	private LRV recyclerView;
	/**
	 * Supplied through setHeaderView and handed to the list only in onActivityCreated, so it has
	 * to be set before that callback.
	 */
	private View headerView;
	
	private String myUserId;
	
	/**
	 * Favorites URI for myUserId, built in onActivityCreated; the adapter's cursor and clearCache
	 * both work on this same URI.
	 */
	private Uri WORK_URI;
	private AdShowAnalyticsHelper adShowAnalyticsHelper;
	
	@Inject SchedulersFactory schedulersFactory;
	@Inject ImageLoaderProvider imageLoaderProvider;
	private FavoritesService favoritesService;
	/**
	 * Page index for the next load; onAdapterLoad derives it from the adapter's count, while
	 * refresh and an owner change reset it to 0.
	 */
	private int page;

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup containner, Bundle savedInstanceState) {
		
		View root = inflater.inflate(R.layout.fragment_preferences_list, containner, false);
		recyclerView = root.findViewById(R.id.recycler_view);

		return root;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When no load subscription is active under "key_load_favorite", the rebuilt list is put
		// into state 1 before anything else is configured.
		if (isDisposed("key_load_favorite")){
			recyclerView.setState(1);
		}
		recyclerView.setHeaderLayout(headerView);
		recyclerView.setBottomNavigationHeight(2 * getContext().getResources().getDimensionPixelSize(R.dimen.app_bar_height));

		LRVFavoritesEmptyDummy dummy = new LRVFavoritesEmptyDummy(getContext());
		recyclerView.setEmptyDummy(dummy);

		recyclerView.setErrorButtonClickListener(v -> onRefresh());

		this.adShowAnalyticsHelper =
				new AdShowAnalyticsHelper(YTracker.getInstance(), "favorites", "FAVORITE_LIST_ID");

		YApplication application = YApplication.getApplication(getActivity());
		
		// Read once per view creation; the URI and every later load use this value.
		myUserId = application.getAccountManager().getUserId();

		this.favoritesService = application.getFavoritesService();
		application.getAccountManager();

		WORK_URI = Product.URI.FAVORITE(myUserId);
		
		// Создаём условия выборки
		Selection selection = favoritesService.provideSelection();

		// Config passed to the adapter; the remove-id set that heart taps toggle and that each
		// remove call flushes is read later through adapter.getVhConfig().
		VHConfig vhConfig = new VHConfig(getActivity(), ColumnMode.TILE, favoritesService, "FAVORITE_LIST_ID", new AnalyticsScreens());
		vhConfig.setShowExpiringBadge(true);
		vhConfig.setShowDistanceBadge(false);
		vhConfig.setAllFavoritesEnabled(true);
		vhConfig.setListenLocalFavorites(true);

		adapter = new ProductCellAdapter(
				getActivity(),
				WORK_URI,
				null,
				selection,
				Product.getFavoritesSortOrder(),
				retryListener,
				vhConfig, application.getExecutors().getMainHandler(),
				imageLoaderProvider);
		adapter.setOnClickListener(onProductClickListener);
		// A step of 40 matches the page size requested in makeParamsAndLoad and the divisor in
		// onAdapterLoad; changing one without the others misaligns page numbers.
		adapter.setStep(40);


		adapter.setStableIdField("local_id");
		final ColumnMode columnMode = FRAGMENT_COLUMN_MODE;
		layoutManager = new GridLayoutManager(getActivity(), columnMode.getColumnsCount());
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Only the last cell, and only while the adapter is in its error state, spans
				// every column; every other cell takes one column.
				if (adapter.isErrorState() && position == adapter.getItemCount()-1) return columnMode.getColumnsCount();
				return 1;
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setOnLoadListener(onLoadListener);
		recyclerView.setOnRefreshListener(this);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				int firstVisible = 0;
				// A position of -1 (nothing completely visible) or 0 enables swipe-refresh, so
				// pulling down works only at the top of the list.
				if (layoutManager != null){
					firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
				}
				setRefreshingEnabled(firstVisible <= 0);

				adShowAnalyticsHelper.onScroll(
						(GridLayoutManager) recyclerView.getLayoutManager(),
						adapter,
						null);
			}
		});

		adapter.setState(1);

	}

	private void setRefreshingEnabled(boolean enabled){
		recyclerView.setRefreshingEnabled(enabled);
	}

	/**
	 * Loads the current page: builds the ids parameter, asks the service for that page of 40, and
	 * maps the outcome onto adapter and list states. It is registered under "key_load_favorite" so
	 * retry and paging can check whether a load is running. allowLocalRemove lets a failed load
	 * wipe cached favorites through clearCache; refresh and owner changes pass true, paging and
	 * retry pass false.
	 */
	private void makeParamsAndLoad(final boolean allowLocalRemove){
		recyclerView.setState(1);
		addDisposable("key_load_favorite",
				makeParams().flatMap(params -> {
					// Local favorites are included on every page for an anonymous user, but for a
					// signed-in user only on page 0.
					boolean showLocalFavorites = UserKt.isAnonUser(myUserId) || page == 0;
					return favoritesService.getFavoriteProducts(showLocalFavorites, myUserId, page, 40, params);})
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(result -> {
								AnalyticsManager.visitAdFromMain().afViewList(result.getViewParams().getCategory(), result.getViewParams().getProductIds());
								// Further paging stays enabled only when the user is authorised
								// and the service result allows loading.
								boolean allowLoading = isAuthorised() && result.getAllowLoading();
								LRVCursorPaginatedAdapter.STATE.get(allowLoading);
								adapter.setState(allowLoading ? 1 : 0);
							}, error -> {
							// Only refresh-type loads clear the cache on failure; the cursor count
							// checked below then decides how the error is shown.
							if (allowLocalRemove){
								clearCache();
							}
								ThrowableKt.doOnType(error, (type, throwable) -> {
									boolean networkError = ErrorType.NETWORK == type;
									// With cached rows the list takes state 0 and only the adapter
									// state records the error (3 for network, 2 otherwise); with
									// no rows the list itself takes 4 for a network error or 3 for
									// any other.
									if (adapter.getCursor().getCount() > 0){
										recyclerView.setState(0);
									} else {
										recyclerView.setState(networkError ? 4 : 3);
									}

									adapter.setState(networkError ? 3 : 2);
									return Unit.INSTANCE;
								});
				}));
	}

	/**
	 * For an anonymous user, joins the locally stored favorite ids with commas, e.g. ids 12, 34,
	 * 56 give "12,34,56", with a comma only before each id after the first; an authorised user
	 * skips the local lookup.
	 */
	private Single<String> makeParams(){
		return isAuthorised() ? Single.just("") : favoritesService.localFavoritesIds().map(ids -> {
			StringBuilder result = new StringBuilder();
			for (String id : ids) {
				if (result.length() > 0){
					result.append(",");
				}
				result.append(id);
			}
			return result.toString();
		});
	}

	/**
	 * Drops cached favorites after a failed reload. First every row under the favorites URI gets
	 * local_favorite_page false, then rows whose five page flags all equal "0" and that meet
	 * Order's clear condition are deleted, so a product still held by the main, search,
	 * my-products or similar page survives. The update has to come before the delete, or
	 * favorite-only rows would not match the selection. Nothing happens when the fragment has no
	 * context.
	 */
	private void clearCache(){
		Context context = getContext();
		if (context != null) {
			YContentResolver resolver = new YContentResolver(context);
			Selection selection = new Selection();
			selection.addCondition("local_main_page", OPERATOR.EQUAL, "0");
			selection.addCondition("local_search_page", OPERATOR.EQUAL, "0");
			selection.addCondition("local_favorite_page", OPERATOR.EQUAL, "0");
			selection.addCondition("local_my_products_page", OPERATOR.EQUAL, "0");
			selection.addCondition("local_similar_page", OPERATOR.EQUAL, "0");

			ContentValues values = new ContentValues();
			values.put("local_favorite_page", false);
			resolver.update(WORK_URI, values, null, null);
			Order.addClearCondition(selection);
			resolver.delete(WORK_URI, selection);
			resolver.notifyChange(WORK_URI, null);
			resolver.recycle();
		}
	}

	/**
	 * Reloads the current page without clearing the cache, and only when no load is running.
	 */
	private View.OnClickListener retryListener = v -> {
		if (isDisposed("key_load_favorite")){
			makeParamsAndLoad(false);
		}
	};

	/**
	 * Turns the adapter's first argument into a page index: 80 gives 80 / 40 = page 2; 45 gives 1,
	 * then 2 for the partial page, then 3 when the cursor already has rows; 0 gives page 0. Calls
	 * arriving while a load runs are ignored.
	 */
	private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {

		@Override
		public void onAdapterLoad(int page, int totalCount) {
			if(isDisposed("key_load_favorite")) {
				int pageToLoad = page / 40;
				if (page % 40 > 0) {
					pageToLoad++;

					// Первая страница загружена но это не последняя
					if (adapter.getCursor().getCount() > 0) pageToLoad++;
				}
				FavoritesFragment.this.page = pageToLoad;
				makeParamsAndLoad(false);
			}
		}
	};

	private ProductCellAdapter.OnClickListener onProductClickListener = new ProductCellAdapter.OnClickListener() {
		
		// Opens the product screen with the favorite's id, entity, owner, type and linked id;
		// nothing happens when the fragment has no activity.
		@Override
		public void onCellClicked(FavoriteModel model) {
			YActivity activity = getYActivity();
			
			if (activity == null) {
				return;
			}

			AnalyticsManager.VisitAdFromAll.favourite();
			ProductIntent intent = new ProductIntent();
			intent.withProductId(model.id);
			intent.withProductEntity(ProductEntity.fromFavoriteModel(model));
			intent.withOwnerId(model.ownerId);
			intent.withType(model.type);
			intent.withLinkedId(model.linkedId);
			intent.withReferrerCodeFavorite();
			intent.execute(activity);
		}
		
		@Override
		public void onHeartClicked(FavoriteModel model) {
			boolean isAuthorised = isAuthorised();
			if (adapter.getVhConfig().getRemoveIds().contains(model.id)) {
				adapter.getVhConfig().getRemoveIds().remove(model.id);

				AnalyticsManager.ActionAdPage.PressAddFavourite(
						getContext(),
						isAuthorised(),
						model.categoryId,
						model.subcategoryId);

				AnalyticsManager.Favourite.addItem(AnalyticsManager.Favourite.PAGE.FAVOURITE.name(), isAuthorised);
			} else {
				adapter.getVhConfig().getRemoveIds().add(model.id);
				AnalyticsManager.Favourite.removeItem(AnalyticsManager.Favourite.PAGE.FAVOURITE.name(), isAuthorised);
			}
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onRefresh() {
		// Pending removals are sent before reloading; on failure the error is shown as a toast and
		// the reload still happens. Ad impression tracking is reset for the new list.
		recyclerView.setState(1);
		addDisposable(favoritesService.remove(adapter.getVhConfig().getRemoveIds())
				.subscribe(ok -> {
					adapter.getVhConfig().getRemoveIds().clear();
					refresh();
				}, throwable -> {
					toastErrorListener.onYError(YError.fromThrowable(throwable, null));
					refresh();
				}));
		adShowAnalyticsHelper.clear();
	}

	/**
	 * Resets to page 0 and sends the remaining removals again, then loads with cache clearing
	 * allowed whether or not the removal succeeded.
	 */
	private void refresh(){
		page = 0;
		addDisposable(favoritesService.remove(adapter.getVhConfig().getRemoveIds())
				.subscribe(ok -> { adapter.getVhConfig().getRemoveIds().clear(); makeParamsAndLoad(true);},
						throwable -> makeParamsAndLoad(true)));
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops a running load so its callbacks do not reach the destroyed views.
		clearDisposable("key_load_favorite");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter.close();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Leaving the screen flushes pending removals; on failure the error is shown and the ids
		// stay in the set for the next flush.
		addDisposable(favoritesService.remove(adapter.getVhConfig().getRemoveIds())
				.subscribe(
						ok -> adapter.getVhConfig().getRemoveIds().clear(),
						throwable -> displayError(YError.fromThrowable(throwable, null))));
	}
	
	@SuppressLint("CheckResult")
	@Override
	public void onResume() {
		super.onResume();

		// An owner change reloads from page 0 with cache clearing allowed; otherwise, if the list
		// is not in state 1 and the cursor is empty, the adapter and list are set to states 0 and
		// 2 before forceUpdateState.
		addDisposable("fs_upd_key_fav_frgmnt",
				favoritesService.waitingUpdates().subscribe(isOwnerChanged -> {
					if (isOwnerChanged) {
						page = 0;
						makeParamsAndLoad(true);
					} else {
						if (recyclerView.getState() != 1 && adapter.getCursor().getCount() == 0){
							adapter.setState(0);
							recyclerView.setState(2);
						}

						recyclerView.forceUpdateState();
					}
				}));
	}
	
	@Override
	public void handleAction(FragmentAction action) {
		switch (action.getActionType()) {
			// FRAGMENT_UNSELECTED sends pending removals; FRAGMENT_SELECTED scrolls to the top only when the list has
			// items.
			case FRAGMENT_UNSELECTED: {
				addDisposable(favoritesService.remove(adapter.getVhConfig().getRemoveIds())
						.subscribe(ok -> adapter.getVhConfig().getRemoveIds().clear(),
								throwable -> displayError(YError.fromThrowable(throwable, null))));
				break;
			}
			case FRAGMENT_SELECTED: {
				if (adapter.getItemCount() > 0) {
					recyclerView.getRecyclerView().smoothScrollToPosition(0);
				}
				break;
			}
		}
	}
	
	/**
	 * Must be called before onActivityCreated, which hands the view to the list; a later call only
	 * takes effect at the next onActivityCreated.
	 */
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}


	/**
	 * Shows errors from the removal in onRefresh through displayError.
	 */
	private YErrorListener toastErrorListener = this::displayError;
}
