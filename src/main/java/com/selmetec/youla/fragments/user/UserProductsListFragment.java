/*
 * Shows one user's products for a single profile tab as a two-column paginated grid backed by a
 * content URI, loading pages of 40 from ProductsRepository. onActivityCreated restores the tab and
 * user id, picks the URI for the tab and, if initFragment was called too early, runs it then.
 * initFragment builds the adapter in prepareInterface and requests page 0, and later pages are
 * requested when the adapter's load listener fires. Every request is registered under the key
 * load_products, and the retry and paging paths go ahead only once that request is disposed, so
 * one load runs at a time. Success and failure handlers set the adapter and list states, and cell
 * clicks open a product or toggle a favourite.
 */
package com.selmetec.youla.fragments.user;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.helper.AnalyticsScreens;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.UserProduct;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.filters.ColumnMode;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.product.GetProductsRequest;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVProfileEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import kotlin.Unit;

public final class UserProductsListFragment extends UserProfileListFragment implements Injectable {
	private Context context;
	@Inject FavoritesService favoritesService;
	private String userId;
	private String myUserId;
	private boolean isMyUserId;
	/**
	 * Zero-based page sent with each request; initFragment and onRefresh reset it to 0 and each
	 * adapter load callback advances it by one.
	 */
	private int currentPage = 0;
	/**
	 * Set when initFragment runs before onActivityCreated has stored a context, so that
	 * onActivityCreated can run it again.
	 */
	private boolean needRequestProducts;
	@Inject SchedulersFactory schedulersFactory;
	@Inject YExecutors executors;
	@Inject ImageLoaderProvider imageLoaderProvider;
	@Inject ProductsRepository productsRepository;
	@Inject ContentResolver cr;
	/**
	 * Starts as the general product list URI and is replaced by the tab's per-user URI in
	 * onActivityCreated when an activity is present; it must be set before prepareInterface,
	 * because the adapter is built on it.
	 */
	private Uri WORK_URI = Product.URI.PRODUCT_LIST;

	private LRV recyclerView;
	private LinearLayoutManager rvLayoutManager;
	private AppBarLayout appBarLayout;
	private ProductCellAdapter adapter;
	private GridLayoutManager layoutManager;
	private int tabId;

	private View.OnClickListener retryListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Reloads only when the previous load_products request is disposed, so a tap during a
			// running request does nothing; the page number is left as it is, so the same page is
			// fetched again.
			if (getYActivity() != null && getYActivity().isDisposed("load_products")) {
				recyclerView.setState(1);
				loadCurrentPageProducts();
			}
		}
	};
	private OnRVScrollEndListener onRVScrollEndListener;

	/**
	 * The tab and user id go into the arguments bundle, but the app bar layout is kept only in a
	 * field and is not part of the arguments.
	 */
	public static UserProductsListFragment getInstance(int tabId, String userId, AppBarLayout appBarLayout) {
		UserProductsListFragment fragment = new UserProductsListFragment();
		fragment.setAppBarLayout(appBarLayout);
		Bundle bundle = new Bundle();
		bundle.putInt("tabid", tabId);
		bundle.putString("uid", userId);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void setAppBarLayout(AppBarLayout appBarLayout) {
		this.appBarLayout = appBarLayout;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		recyclerView = view.findViewById(R.id.recycler_view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Saved state takes priority; the arguments are read only when it gave no non-empty user
		// id, as on first creation.
		if (savedInstanceState != null) {
			tabId = savedInstanceState.getInt("tabid");
			userId = savedInstanceState.getString("uid");
		}

		if (TextUtils.isEmpty(userId) &&
				getArguments() != null) {
			tabId = getArguments().getInt("tabid");
			userId = getArguments().getString("uid");
		}

		context = getContext();
		YApplication application = YApplication.getApplication(context);
		application.getAccountManager();

		recyclerView.setRefreshingEnabled(false);
		recyclerView.setHeaderLayout(appBarLayout);
		recyclerView.setEmptyDummy(new LRVProfileEmptyDummy(context));
		recyclerView.addOnScrollListener(
				new RecyclerView.OnScrollListener() {
					@Override
					public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);

						// The layout manager is cached on the first scroll and cast to
						// LinearLayoutManager, which the GridLayoutManager set in prepareInterface
						// extends.
						if (rvLayoutManager == null) {
							rvLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
						}
						// Fires only when the first item is fully visible and the gesture moves
						// upward (negative dy), and only if the host activity implements
						// OnRVScrollEndListener.
						if (rvLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
								&& dy < 0
								&& onRVScrollEndListener != null) {

							onRVScrollEndListener.onTopScroll();
						}
					}
				});
		recyclerView.setErrorButtonClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recyclerView.setState(1);
						onRefresh();
					}
				});

		if (getYActivity() != null) {
			WORK_URI = getWorkUriByTab(tabId);
		}

		if (needRequestProducts) {
			initFragment();
		}
	}

	@Override
	public void initFragment() {
		// context is assigned only in onActivityCreated, so a call made before that just records
		// the request.
		if (context != null) {
			prepareInterface();
			adapter.setState(1);
			recyclerView.forceUpdateState();
			currentPage = 0;
			loadCurrentPageProducts();
		} else {
			needRequestProducts = true;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement OnRVScrollEndListener leaves the listener null, and the
		// scroll handler checks for that.
		try {
			onRVScrollEndListener = (OnRVScrollEndListener) context;
		} catch (ClassCastException ignored) {}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("tabid", tabId);
		outState.putString("uid", userId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onAuthStatusChanged(boolean authorised) {
		super.onAuthStatusChanged(authorised);

		// Rebuilds the adapter so the owner badge and favourite settings follow the new login
		// state.
		prepareInterface();
	}

	private void prepareInterface() {
		YApplication application = YApplication.getApplication(context);
		myUserId = application.getAccountManager().getUserId();
		// An empty or missing logged-in id never counts as the owner, so a signed-out viewer gets
		// favourites enabled and no expiring badge.
		isMyUserId = !TextUtils.isEmpty(myUserId) && myUserId.equals(userId);

		VHConfig vhConfig = new VHConfig(context, ColumnMode.TILE, favoritesService, "", new AnalyticsScreens());
		vhConfig.setShowExpiringBadge(isMyUserId);
		vhConfig.setAllowBlocked(true);
		vhConfig.setShowDistanceBadge(false);
		vhConfig.setFavoritesEnabled(!isMyUserId);
		// The list is switched to the new adapter before the old one is closed.
		ProductCellAdapter previousAdapter = adapter;
		adapter = new ProductCellAdapter(
				context,
				WORK_URI,
				null,
				null,
				Product.getProfileProductsSortOrder(),
				retryListener,
				vhConfig,
				executors.getMainHandler(),
				imageLoaderProvider
		);
		// Step 40 matches the page size passed in loadCurrentPageProducts.
		adapter.setStep(40);
		adapter.setOnClickListener(onProductClickListener);
		adapter.setStableIdField("local_id");

		layoutManager = new GridLayoutManager(context, 2);
		layoutManager.setSpanSizeLookup(
				new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// Only the last cell in error state spans both columns: with 5 items in
						// error state, position 4 gets span 2 and positions 0 to 3 get span 1.
						return (adapter.isErrorState() && position == adapter.getItemCount() - 1) ? 2 : 1;
					}
				});
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		if (previousAdapter != null) {
			previousAdapter.close();
		}
		adapter.setOnLoadListener(onLoadListener);
	}

	/**
	 * Tab 0 maps to the user's products, 1 to sold and 2 to inactive, and any other id falls back
	 * to the tab 0 URI.
	 */
	private Uri getWorkUriByTab(int tabId) {
		switch (tabId){
			case 0:
				return UserProduct.URI.PRODUCTS(userId);
			case 1:
				return UserProduct.URI.SOLD_PRODUCTS(userId);
			case 2:
				return UserProduct.URI.INACTIVE_PRODUCTS(userId);
			default:
				return UserProduct.URI.PRODUCTS(userId);
		}
	}

	private LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
		@Override
		public void onAdapterLoad(final int offset, final int step) {
			// The adapter's offset and step are ignored because the page counter drives the
			// request, and nothing happens while a load_products request is still live.
			if (getYActivity() == null || !getYActivity().isDisposed("load_products"))
				return;
			currentPage++;

			recyclerView.setState(1);
			loadCurrentPageProducts();
		}
	};

	private Boolean activeOnly() {
		// Tab 0 sends FALSE and every other tab sends null.
		return tabId == 0 ? Boolean.FALSE : null;
	}

	private void loadCurrentPageProducts() {
		GetProductsRequest data = new GetProductsRequest(
				currentPage,
				40,
				false,
				myUserId,
				myUserId,
				tabId,
				WORK_URI,
				activeOnly()
		);

		// Registering under load_products lets the retry and paging callbacks test isDisposed; the
		// repository call runs on the work scheduler and its result is handled on the main one.
		addDisposable(
				"load_products",
				productsRepository.loadProducts(data)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(
								this::onLoadProductsSuccess,
								this::onLoadProductsFailed
						)
		);
	}

	private void onLoadProductsSuccess(boolean hasMore) {
		adapter.setIsError(false);
		// The adapter state is 1 when the repository reports more pages and 0 when it does not.
		if (hasMore) {
			adapter.setState(1);
		} else {
			adapter.setState(0);
		}
	}

	private void onLoadProductsFailed(Throwable throwable) {
		// a failed first page drops the cached rows for this list
		if (currentPage == 0) {
			cr.delete(WORK_URI, null, null);
		}
		// The error type picks the states: a network error gives list state 4 when the list is
		// empty and adapter state 3, and other errors give 3 and 2.
		ThrowableKt.doOnType(throwable, (type, cause) -> {
			boolean isNetworkError = (type == ErrorType.NETWORK);

			adapter.setIsError(true);
			// When rows are already shown, the list state is 0 and the adapter shows the failure;
			// only an empty list gets a list-wide error state.
			if (adapter.getItemCount() > 0) {
				recyclerView.setState(0);
			} else {
				recyclerView.setState(isNetworkError ? 4 : 3);
			}
			adapter.setState(isNetworkError ? 3 : 2);

			return Unit.INSTANCE;
		});
	}

	@Override
	public void clearRequest() {
		if (getYActivity() != null) {
			// Clears the load_products entry on the activity; with no activity there is nothing to
			// clear.
			getYActivity().clearDisposable("load_products");
		}
	}

	@Override
	public void onRefresh() {
		// Unlike initFragment, this keeps the current adapter and only restarts from page 0.
		currentPage = 0;
		loadCurrentPageProducts();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adapter != null) {
			// The null check covers a fragment destroyed before prepareInterface ever ran.
			adapter.close();
		}
	}

	private ProductCellAdapter.OnClickListener onProductClickListener = new ProductCellAdapter.OnClickListener() {
		@Override
		public void onCellClicked(FavoriteModel entity) {
			YActivity activity = getYActivity();

			if (activity != null) {
				AnalyticsManager.VisitAdFromAll.profile(isMyUserId);
				ProductIntent intent = new ProductIntent();
				intent.withProductId(entity.id);
				intent.withOwnerId(entity.ownerId);
				intent.withType(entity.type);
				intent.withProductEntity(ProductEntity.fromFavoriteModel(entity));
				intent.withOffset(entity.localOrder);
				intent.withLinkedId(entity.linkedId);

				// The referrer code follows the tab; an unknown tab id sends the intent without
				// one.
				switch (tabId) {
					case 0: {
						intent.withReferrerCodeOtherActive();
						break;
					}
					case 1: {
						intent.withReferrerCodeOtherSold();
						break;
					}
					case 2: {
						intent.withReferrerCodeBlockArchive();
						break;
					}
					default: {
						break;
					}
				}
				intent.force();

				intent.execute(activity);
			}
		}

		@Override
		public void onHeartClicked(FavoriteModel entity) {
			if (getYActivity() != null) {
				// authorised is read once before the request, and the adapter is refreshed on
				// completion only for a signed-out user; errors are ignored.
				boolean authorised = isAuthorised();
				if (entity.isFavorite) {
					addDisposable(favoritesService.remove(entity.id)
							.subscribe(
									() -> {
										if (!authorised && adapter != null) adapter.notifyDataSetChanged();
									},
									e -> {}
							)

					);

					// Analytics are sent right away, before the remove call finishes and whether
					// or not it later succeeds.
					AnalyticsManager.Favourite.removeItem(AnalyticsManager.Favourite.PAGE.SELLER.name(), authorised);
				} else {
					addDisposable(favoritesService.add(entity.id)
							.subscribe(
									() -> {
										if (!authorised && adapter != null) adapter.notifyDataSetChanged();
									},
									e -> {}
							)

					);

					AnalyticsManager.Favourite.addItem(AnalyticsManager.Favourite.PAGE.SELLER.name(), authorised);
					AnalyticsManager.ActionAdPage.PressAddFavourite(getContext(), isAuthorised(),
							entity.categoryId, entity.subcategoryId);
				}
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Implemented by the host activity and called by the scroll listener when the user scrolls up
	 * at the top of the list.
	 */
	public interface OnRVScrollEndListener {
		void onTopScroll();
	}
}
