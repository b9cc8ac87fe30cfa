/*
 * Shows one user's products for a single profile tab as a paged two-column grid, with pages loaded
 * through ProductsRepository and the adapter reading rows from a tab-specific content URI.
 * getInstance puts the tab and user id into the arguments. onActivityCreated reads them back,
 * configures the list and builds the adapter. Each onResume first rebuilds the adapter if the
 * login state changed, then initFragment loads the first page once. After that, the adapter's load
 * listener and retry button request more pages, but only while no request stored under requestKey
 * is alive. Tile taps open the product screen, and heart taps either start a login action or
 * toggle the favorite.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.UserProduct;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.model.GetProductsRequest;
import com.selmetec.youla.data.model.filters.ColumnMode;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.presentation.ProductIntent;
import com.selmetec.youla.features.user_profile.presentation.recycler.LegacyProductTileAdapter;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.presentation.lrv.LRV;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.dummy.LRVProfileEmptyDummy;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserProductsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Injectable
{
	// <editor-fold defaultstate="collapsed" desc="Fields">
	// DI.
	@Inject
	ImageLoader imageLoader;
	@Inject
	FavoriteService favoriteService;
	@Inject
	CurrentUserInfoProvider currentUserInfoProvider;
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	ProductsRepository productsRepository;
	@Inject
	ContentResolver contentResolver;
	@Inject
	AddToFavoriteInteractor addToFavoriteInteractor;
	@Inject
	AppRouter appRouter;
	@Inject
	ProductPageAnalytics productPageAnalytics;
	@Inject
	FavoriteAnalytics favoriteAnalytics;
	@Inject
	CostFormatter costFormatter;
	@Inject
	ViewedProductRepository viewedProductRepository;
	@Inject
	YExecutors executors;

	// Fields
	private AppBarLayout headerLayout;
	/**
	 * Holds the grid manager built in initAdapter; if it is still null, the scroll listener
	 * fetches it from the RecyclerView.
	 */
	private LinearLayoutManager layoutManager;
	private LRV listView;
	private LegacyProductTileAdapter adapter;
	/**
	 * Read in initAdapter from the signed-in user and sent twice in every GetProductsRequest.
	 */
	private String currentUserId;
	/**
	 * The host activity, captured in onAttach.
	 */
	private OnRVScrollEndListener scrollEndListener;
	/**
	 * Makes initFragment load the first page only once per instance, even though onResume calls it
	 * on every resume.
	 */
	private boolean initialized;
	private int tabId;
	private String userId;

	/**
	 * Key of the running page request; the load and retry listeners check isDisposed with it so
	 * that page loads never overlap, and clearRequest disposes it.
	 */
	private final String requestKey = "load_products";
	/**
	 * Replaced in onActivityCreated by the tab-specific URI before the first adapter is built.
	 */
	private Uri contentUri = Product.URI.PRODUCT_LIST;
	/**
	 * Counts pages, not rows: reset to 0 on init or refresh and raised by one per adapter load; at
	 * 0, a failed load also deletes cached rows.
	 */
	private int offset = 0;

	/**
	 * True only when the signed-in id is non-empty and equals the profile's userId.
	 */
	private boolean ownProfile;
	/**
	 * Login state at the last adapter build, compared on each resume to detect login or logout.
	 */
	private boolean lastAuthorised = false;
	// </editor-fold>

	public interface OnRVScrollEndListener
	{
		/**
		 * Fired when the user scrolls upward while the first item is fully visible.
		 */
		void onTopScroll();
	}

	/**
	 * Tab and user id go into the arguments so they can be read back later, while the header
	 * layout is kept only in a field.
	 */
	public static UserProductsListFragment getInstance(int tabId, String userId, AppBarLayout headerLayout)
	{
		UserProductsListFragment fragment = new UserProductsListFragment();
		fragment.setHeaderLayout(headerLayout);
		final Bundle args = new Bundle();
		args.putInt("tabid", tabId);
		args.putString("uid", userId);
		fragment.setArguments(args);
		return fragment;
	}

	// <editor-fold defaultstate="collapsed" desc="Clearable and initable">
	public void clearRequest()
	{
		// Disposing the request lets the next load or retry listener call start a new one.
		if(getActivity() != null)
			clearDisposable(requestKey);
	}

	public void initFragment()
	{
		// Needs adapter and listView, which are created in onActivityCreated; adapter state 1
		// matches what onProductsLoaded sets when data arrives.
		if(!initialized && getContext()!= null)
		{
			adapter.setState(1);
			listView.forceUpdateState();
			offset = 0;
			loadProducts();

			initialized = true;
		}
	}
	// </editor-fold>"Clearable and initable"

	// <editor-fold defaultstate="collapsed" desc="Fragment Interface">
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Records the starting login state so the first onResume does not rebuild the adapter.
		lastAuthorised = currentUserInfoProvider.isAuthorised();

		// Saved state wins; the arguments are read only if no non-empty user id was restored.
		if(savedInstanceState != null)
		{
			tabId = savedInstanceState.getInt("tabid");
			userId = savedInstanceState.getString("uid");
		}

		if(TextUtils.isEmpty(userId))
		{
			Bundle args = getArguments();
			if(args != null)
			{
				tabId = args.getInt("tabid");
				userId = args.getString("uid");
			}
		}

		// Without clipping, the bottom inset padding lets tiles scroll behind the system bars
		// while the last tile can still scroll fully into view.
		listView.getRecyclerView().setClipToPadding(false);
		WindowInsetsKt.applyInsets(
				listView.getRecyclerView(),
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);
		// Pull-to-refresh is off; onRefresh is still reached through the error button.
		listView.setRefreshingEnabled(false);

		listView.setHeaderLayout(headerLayout);
		listView.setEmptyDummy(new LRVProfileEmptyDummy(requireContext()));
		listView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				if(layoutManager == null)
					layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

				// Requires both an upward move (dy < 0) and position 0 fully visible, so scrolling
				// down from the top does not fire it.
				if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && dy < 0)
				{
					if(scrollEndListener != null)
						scrollEndListener.onTopScroll();
				}
			}
		});
		listView.setErrorButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				listView.setState(1);
				onRefresh();
			}
		});

		// Depends on the tabId and userId resolved above, and must be set before initAdapter
		// passes it to the adapter.
		if(getActivity() != null)
			contentUri = getContentUri(tabId);

		initAdapter();
	}

	@Override
	public void onAttach(@NotNull Context context)
	{
		super.onAttach(context);
		if(context instanceof OnRVScrollEndListener)
			scrollEndListener = (OnRVScrollEndListener) context;
		else
			throw new IllegalArgumentException(context.getClass().getSimpleName() + " must implement OnRVScrollEndListener");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(com.selmetec.youla.R.layout.fragment_list, container, false);
		listView = view.findViewById(com.selmetec.youla.R.id.recyclerView);
		return view;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Releases the adapter, which initAdapter also does before replacing it.
		if(adapter != null)
			adapter.close();
	}

	@Override
	public void onRefresh()
	{
		// Restarts from the first page; the adapter keeps reading the same content URI.
		offset = 0;
		loadProducts();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The login check runs first, so a rebuilt adapter is in place before initFragment loads
		// into it.
		onAuthorizeStatusChanged();
		initFragment();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putInt("tabid", tabId);
		outState.putString("uid", userId);
		super.onSaveInstanceState(outState);
	}
	// </editor-fold>"Fragment Interface"

	// <editor-fold defaultstate="collapsed" desc="Setters">

	private void setHeaderLayout(AppBarLayout headerLayout)
	{
		this.headerLayout = headerLayout;
	}

	// </editor-fold>"Setters"

	// <editor-fold defaultstate="collapsed" desc="Utils">
	private void onAuthorizeStatusChanged()
	{
		boolean currentlyAuthorised = currentUserInfoProvider.isAuthorised();
		if(currentlyAuthorised != lastAuthorised)
		{
			lastAuthorised = currentlyAuthorised;
			initAdapter();
		}
	}

	private void initAdapter()
	{
		currentUserId = currentUserInfoProvider.getUserId();
		// Example: signed-in id "a" with profile userId "a" gives true; an empty signed-in id
		// always gives false.
		ownProfile = !TextUtils.isEmpty(currentUserId) && currentUserId.equals(this.userId);
		LegacyVHConfig config = new LegacyVHConfig(requireContext(), ColumnMode.TILE, favoriteService, currentUserInfoProvider);
		// On one's own profile, expiring badges show and hearts are hidden; on other profiles, the
		// reverse.
		config.setShowExpiringBadge(ownProfile);
		config.setAllowBlocked(true);
		config.setShowDistanceBadge(false);
		config.setFavoritesEnabled(!ownProfile);
		if(adapter != null)
			adapter.close();
		adapter = new LegacyProductTileAdapter(
				requireContext(),
				contentUri,
				null, null,
				Product.getProfileProductsSortOrder(),
				retryClickListener,
				config,
				executors.getMainHandler(),
				imageLoader,
				costFormatter
		);
		// Step 40 matches the page size sent in loadProducts.
		adapter.setStep(40);
		adapter.setOnClickListener(tileClickListener);
		adapter.setStableIdField("local_id");
		final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
		{
			@Override
			public int getSpanSize(int position)
			{
				// In error state, the last position is the error tile and spans both columns; for
				// example, with 7 items, position 6 gets span 2 and every other position gets 1.
				if(adapter.isErrorState() && position == adapter.getItemCount() - 1)
					return layoutManager.getSpanCount();
				else
					return 1;
			}
		});
		listView.setLayoutManager(layoutManager);
		this.layoutManager = layoutManager;
		listView.setAdapter(adapter);
		adapter.setOnLoadListener(loadListener);
		// Viewed-product events refresh the adapter on the main scheduler.
		addDisposable(viewedProductRepository.getProductViewedEvents().observeOn(schedulersFactory.getMain()).subscribe(this::onProductIdViewed));
	}

	private Uri getContentUri(int tabId)
	{
		// Tab 0 and any unknown tab both use the active-products URI.
		switch (tabId)
		{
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
	// </editor-fold>"Utils"

	// <editor-fold defaultstate="collapsed" desc="Requests">
	private void loadProducts()
	{
		// Tab 0 sends false; other tabs send null.
		Boolean force = tabId == 0 ? false : null;
		// Page index offset with size 40; the repository call runs on the work scheduler and
		// results return on the main one.
		addDisposable(requestKey,
				productsRepository.loadProducts(
						new GetProductsRequest(
								offset,
								40,
								false,
								currentUserId,
								currentUserId,
								tabId,
								contentUri,
								force,
								Collections.emptyList(), Collections.emptyList(),
								Collections.emptyList()
						))
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(this::onProductsLoaded,
								this::onProductsLoadingError));
	}

	private void onProductsLoadingError(Throwable throwable)
	{
		// On a first-page failure, cached rows at this URI are deleted so the list does not show
		// stale data.
		if(offset == 0)
			contentResolver.delete(contentUri, null, null);

		// Network errors pick NETWORK_ERROR and adapter state 3, others ERROR and 2; if rows are
		// already shown, the list stays DEFAULT and only the adapter's error tile appears.
		ThrowableKt.doOnType(throwable, (errorType, throwable1) -> {
			boolean repeat = errorType == ErrorType.NETWORK;
			adapter.setIsError(true);
			if(adapter.getItemCount() > 0)
				listView.setState(LRV.STATE.DEFAULT);
			else
				listView.setState(!repeat ? LRV.STATE.ERROR : LRV.STATE.NETWORK_ERROR);
			adapter.setState(!repeat ?
					2 :
					3);
			return Unit.INSTANCE;
		});
	}

	private void onProductsLoaded(boolean hasData)
	{
		// Clears the error flag so the span lookup stops widening the last tile; hasData picks
		// adapter state 1, otherwise 0.
		adapter.setIsError(false);
		if(hasData)
		{
			adapter.setState(1);
		}
		else
			adapter.setState(0);
	}
	// </editor-fold>"Requests"

	// <editor-fold defaultstate="collapsed" desc="Listeners">
	/**
	 * Reloads products from the adapter's retry button when no request is running.
	 */
	private final View.OnClickListener retryClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Ignored while a request under requestKey is still running.
			if(isDisposed(requestKey))
			{
				listView.setState(1);
				loadProducts();
			}
		}
	};

	private final LRVCursorPaginatedAdapter.OnLoadListener loadListener = new LRVCursorPaginatedAdapter.OnLoadListener()
	{
		@Override
		public void onAdapterLoad(int page, int totalPages)
		{
			// The page arguments are unused; the next page comes from offset + 1, and concurrent
			// calls are dropped by the isDisposed check.
			if(isDisposed(requestKey))
			{
				offset += 1;
				listView.setState(1);
				loadProducts();
			}
		}
	};

	private final LegacyProductTileAdapter.OnClickListener tileClickListener = new LegacyProductTileAdapter.OnClickListener() {
		@Override
		public void onCellClicked(FavoriteModel favoriteModel) {
			FragmentActivity fragmentActivity = getActivity();
			if (fragmentActivity != null) {
				// Marks the profile as the source screen; a JSONException leaves the object empty.
				JSONObject analyticsIds = new JSONObject();
				try {
					analyticsIds.put("source_view",
							SourceScreen.PROFILE.getLabel());
				} catch (JSONException ignored) {

				}
				final ProductIntent builder = new ProductIntent().withProductId(favoriteModel.id)
						.withAnalyticsIds(analyticsIds)
						.withOwnerId(favoriteModel.ownerId)
						.withType(favoriteModel.type)
						.withProductEntity(FavoriteModel.createProductEntity(favoriteModel))
						.withOffset(favoriteModel.localOrder)
						.withLinkedId(favoriteModel.linkedId);

				// Tabs 0, 1 and 2 map to the active, sold and archive source screens; any other
				// tab sends no source.
				switch (tabId) {
					case 0:
						builder.withSource(new Source(Source.Screen.PRODUCT_ACTIVE, Source.Control.PRODUCT_CARD));
						break;
					case 1:
						builder.withSource(new Source(Source.Screen.PRODUCT_SOLD, Source.Control.PRODUCT_CARD));
						break;
					case 2:
						builder.withSource(new Source(Source.Screen.PRODUCT_ARCHIVE, Source.Control.PRODUCT_CARD));
						break;
				}
				builder.force().execute(fragmentActivity);
			}
		}

		@Override
		public void onHeartClicked(FavoriteModel favoriteModel) {
			// When login is needed, the login action carries a success action built for this
			// profile's userId, instead of toggling the favorite.
			if (addToFavoriteInteractor.isNeedLogin(favoriteModel.isFavorite)) {
				Action successAction = new YActionBuilder()
						.userAction(userId, -1)
						.build();
				Action loginAction = addToFavoriteInteractor
						.createLoginAction(favoriteModel.id, successAction);
				appRouter.handleAction(loginAction);
			} else {
				addOrRemoveFavorite(favoriteModel);
			}
		}
	};

	private void addOrRemoveFavorite(FavoriteModel product) {
		if (getActivity() == null) return;

		// Captured before the async calls so the success callbacks use the login state at tap
		// time.
		boolean authorised = currentUserInfoProvider.isAuthorised();
		// Runs alongside the favorite change and only feeds analytics; errors from the entity
		// lookup are dropped.
		addDisposable(productsRepository.getProductEntity(product.id)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(
						productEntity -> favoriteAction(product, productEntity),
						throwable -> {
						}
				));
		// The tile's isFavorite at tap time chooses remove or add, and the same flag chooses the
		// analytics event in favoriteAction.
		if (product.isFavorite) {
			addDisposable(favoriteService.remove(product.id)
					.subscribe(
							() -> onRemoveFromFavoritesSuccess(authorised),
							this::onRemoveFromFavoritesError));
		} else {
			addDisposable(favoriteService.add(product.id)
					.subscribe(
							() -> onAddToFavoritesSuccess(authorised),
							this::onAddToFavoritesError)
			);
			productPageAnalytics.pressAddFavourite(product.categoryId, product.subcategoryId);
		}
	}

	/**
	 * The product id is not used; any viewed event refreshes the whole adapter.
	 */
	private void onProductIdViewed(String productId) throws Exception {
		adapter.setOnChange();
	}

	private void onRemoveFromFavoritesSuccess(boolean authorised) throws Exception {
		// Redraws tiles only when the user was not logged in at tap time.
		if (!authorised && adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void onRemoveFromFavoritesError(Throwable throwable) throws Exception {
		displayError(YError.fromThrowable(throwable, ""));
	}

	private void onAddToFavoritesSuccess(boolean authorised) throws Exception {
		if (!authorised && adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void onAddToFavoritesError(Throwable throwable) throws Exception {
		displayError(YError.fromThrowable(throwable, ""));
	}

	/**
	 * Sends the entity's id, category and price with a remove or add event, mirroring the branch
	 * in addOrRemoveFavorite.
	 */
	private void favoriteAction(FavoriteModel product, ProductEntity productEntity) throws Exception {
		if (product.isFavorite) {
			favoriteAnalytics.removeItem(productEntity.getProductId(), productEntity.getCategory(), productEntity.getProductPrice());
		} else {
			favoriteAnalytics.addItem(productEntity.getProductId(), productEntity.getCategory(), productEntity.getProductPrice());
		}
	}
	// </editor-fold>"Listeners"
}
