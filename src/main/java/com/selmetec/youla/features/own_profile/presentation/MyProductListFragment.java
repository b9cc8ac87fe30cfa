/*
 * Shows the signed-in user's sold or archived products as a paginated list read from a
 * content-provider cursor, and passes selection and group-publish actions to a view model.
 * onCreate creates the view model and sends Init with the archive flag. onCreateView wires the
 * views and insets, and subscribes to UI events, view states, service events and route events.
 * onActivityCreated picks the action, derives the URI, group id and status code from its id,
 * builds the adapter and loads page 0. Each load runs on the work scheduler: success reads
 * promotions into the adapter, and failure clears cached first-page rows before the error is shown
 * on main.
 */
package com.selmetec.youla.features.own_profile.presentation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.Promotion;
import com.selmetec.youla.base.database.api.model.UserProduct;
import com.selmetec.youla.utils.CursorsKt;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.GetProductsRequest;
import com.selmetec.youla.data.model.ext.PromotionEntityExtKt;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.own_profile.product_list.MyProductListInitData;
import com.selmetec.youla.features.own_profile.product_list.MyProductListRouter;
import com.selmetec.youla.features.own_profile.product_list.MyProductListUiEvent;
import com.selmetec.youla.features.own_profile.product_list.MyProductListViewModel;
import com.selmetec.youla.features.own_profile.product_list.MyProductListViewState;
import com.selmetec.youla.features.own_profile.product_list.MyProductsListServiceEvent;
import com.selmetec.youla.features.own_profile.product_list.MyProductsMultiSelectProvider;
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishPopupsKt;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.analytics.RepublishProductAnalytics;
import com.selmetec.youla.features.product.details.presentation.ProductIntent;
import com.selmetec.youla.features.user_profile.presentation.FavoriteModel;
import com.selmetec.youla.presentation.events.BaseUiEvent;
import com.selmetec.youla.presentation.events.Loading;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.events.Toast;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.presentation.lrv.LRV;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.dummy.LRVProfileEmptyDummy;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProductListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Injectable {

	/**
	 * Key for the in-flight product load's disposable; onLoadMore checks it with isDisposed before
	 * starting the next page.
	 */
	private static final String LOAD_PRODUCTS = "load_products";
	/**
	 * Bundle key used both in the fragment arguments and in saved state to hold the YAction.
	 */
	private static final String ACTION = "yaction";

	/**
	 * Action ids that select the list; any other id falls back to the full product URI, group 1
	 * and status code 1.
	 */
	private static final int ACTION_ID_SOLD = 14;
	private static final int ACTION_ID_ARCHIVE = 15;
	/**
	 * Page size sent with every request, also given to the adapter via setStep and to
	 * SelectAllClick.
	 */
	private static final int PRODUCTS_STEP = 40;

	@Inject
	ImageLoader imageLoader;
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	ProductsRepository productsRepository;
	@Inject
	ContentResolver contentResolver;
	@Inject
	AbConfigProvider abConfigProvider;
	@Inject
	CostFormatter costFormatter;
	@Inject
	RepublishProductAnalytics republishProductAnalytics;
	@Inject
	CurrentUserInfoProvider currentUserInfoProvider;

	@Inject
	ViewModelFactory<MyProductListViewModel> viewModelFactory;
	@Inject
	MyProductsMultiSelectProvider multiSelectProvider;
	@Inject
	MyProductListRouter router;

	private MyProductListViewModel viewModel;

	private MyUserProductsAdapter adapter;
	private LRV recyclerView;
	private FooterButtonComponent publishButton;
	private CoordinatorLayout rootLayout;

	private TintToolbar toolbar;

	/**
	 * Page index sent as "from" in GetProductsRequest; reset to 0 on refresh and raised by one in
	 * onLoadMore.
	 */
	private int page;
	private String userId;
	/**
	 * Replaced by getStateForAction in onActivityCreated; read only by deleteLocalProducts to
	 * scope which cached rows it removes.
	 */
	private int groupId = 1;
	private Uri productsUri = Product.URI.PRODUCT_LIST;
	/**
	 * Starts false, so the first onResume with a signed-in user sees a change and rebuilds the
	 * adapter once more.
	 */
	private boolean authorised = false;

	private Context context;
	private YAction action;
	/**
	 * Null until the first insets dispatch; renderState then counts the bottom inset as 0.
	 */
	private Insets systemInsets;

	private final Fade fade = new Fade();
	/**
	 * At most one popup is tracked; every path that opens one calls dismissPopup first, and its
	 * dismiss and cancel listeners clear the field.
	 */
	@Nullable
	private PopupComponent popup = null;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saved so a recreated fragment restores the same action; onActivityCreated prefers this
		// copy over the arguments.
		outState.putParcelable(ACTION, action);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Saved state wins; arguments are read only when no action was restored.
		if (savedInstanceState != null) {
			action = savedInstanceState.getParcelable(ACTION);
		}

		if (action == null) {
			Bundle arguments = getArguments();
			if (arguments != null) {
				action = arguments.getParcelable(ACTION);
			}
		}

		// Cached for setupAdapter and updateAuthorisation; while it is null, updateAuthorisation
		// does nothing.
		context = getContext();
		userId = currentUserInfoProvider.getUserId();
		toolbar.setTitle(getTitleRes(action));
		// setupAdapter, called further down, replaces this listener with onNavigationBack.
		toolbar.setNavigationOnClickListener(this::onBackClick);

		toolbar.setOnMenuItemClickListener(menuItemClickListener);

		// Kept off until setupAdapter installs the adapter and turns refreshing on.
		recyclerView.setRefreshingEnabled(false);
		recyclerView.setEmptyDummy(new LRVProfileEmptyDummy(getContext(), true, R.drawable.no_advertisements,
				getEmptyTitleRes(), getEmptyMessageRes()));
		recyclerView.setErrorButtonClickListener(this::onRetryClick);
		// With clipping off, rows can scroll through the bottom padding that renderState sets for
		// the insets and the publish button.
		recyclerView.getRecyclerView().setClipToPadding(false);

		// Both values must be set before setupAdapter, because the adapter is built over
		// productsUri; getProductsUri relies on the userId read above.
		if (getActivity() != null) {
			productsUri = getProductsUri(action);
			groupId = getStateForAction(action);
		}
		setupAdapter();
		// Gives the adapter the same state that onLoadProductsSuccess uses when more pages remain,
		// before the first request answers.
		adapter.setState(1);
		recyclerView.forceUpdateState();
		// The first request is page 0; deleteLocalProducts acts only for that page.
		page = 0;
		loadProducts();
		showArchiveListIfNeeded(action);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the arguments directly because the action field is assigned later, in
		// onActivityCreated; a missing action gives -1, so showArchive is false.
		boolean showArchive = readActionId() == ACTION_ID_ARCHIVE;
		viewModel = new ViewModelProvider(this, viewModelFactory)
				.get(MyProductListViewModel.class);

		Bundle viewModelBundle = new Bundle();
		// The init data is keyed by the simple class name of MyProductListInitData.
		viewModelBundle.putParcelable(MyProductListInitData.class.getSimpleName(), new MyProductListInitData(showArchive));
		viewModel.accept(new BaseUiEvent.Init(viewModelBundle));
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_products_fragment_list, container, false);
		toolbar = view.findViewById(R.id.profile_list_toolbar);
		recyclerView = view.findViewById(R.id.recyclerView);
		publishButton = view.findViewById(R.id.publish_bc);
		publishButton.getButton().setOnClickListener(this::onPublishClick);
		rootLayout = view.findViewById(R.id.root_cl);

		// A 150 ms fade aimed only at the publish button, so renderState's delayed transition
		// animates its visibility and nothing else.
		fade.setDuration(150);
		fade.addTarget(publishButton);

		View appbar = view.findViewById(R.id.appBarLayout);
		// The app bar takes the top system-bar and cutout inset as padding, the publish button
		// takes the bottom one as margin, and the recycler takes it as padding.
		WindowInsetsKt.applyInsets(
				appbar,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getTOP_ONLY()
		);
		WindowInsetsKt.applyInsets(
				publishButton,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.MARGIN,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);
		WindowInsetsKt.applyInsets(
				recyclerView.getRecyclerView(),
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);
		// Stores the insets so renderState can add the bottom inset to the recycler padding.
		WindowInsetsKt.doOnApplyWindowSystemBarsInsets(view, this::onInsetsApplied);

		// UI events from the base class go to the view model unchanged via handleUiEvent; view
		// states are moved to main because renderState touches views.
		addDisposable(getUiEvents().subscribe(this::handleUiEvent));
		addDisposable(viewModel.getViewStates().observeOn(schedulersFactory.getMain()).subscribe(this::renderState));
		addDisposable(viewModel.getServiceEvents().subscribe(this::handleServiceEvent));
		addDisposable(viewModel.getRouteEvents().subscribe(router::handleEvent));

		// Attached here and detached in onDestroyView, so the router holds the activity only while
		// the view exists.
		router.attachActivity(getActivity());

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter exists only after onActivityCreated or updateAuthorisation has run
		// setupAdapter.
		if (adapter != null) {
			adapter.close();
		}
	}

	@Override
	public void onDestroyView() {
		// Dismissed before the view goes so no popup outlives it; the router lets go of the
		// activity in the same step.
		dismissPopup();
		router.detachActivity();
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		// Tells the view model first, then reloads from page 0; onRetryClick and a publish result
		// come through here too.
		viewModel.accept(new MyProductListUiEvent.Refresh());
		page = 0;
		loadProducts();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateAuthorisation();
	}

	private void updateAuthorisation() {
		if (context != null) {
			boolean isAuthorised = currentUserInfoProvider.isAuthorised();
			// The adapter is rebuilt only when the authorised flag changes, not on every resume.
			if (isAuthorised != authorised) {
				authorised = isAuthorised;
				setupAdapter();
			}
		}
	}

	private void deleteLocalProducts() {
		// Only a failed first page clears the cache: the rows on local page 0 for this owner and
		// group are deleted from productsUri.
		if (page == 0) {
			Selection additionalSelection = new Selection()
					.addCondition("local_my_products_page", OPERATOR.EQUAL, String.valueOf(0))
					.addCondition(Product.FIELDS.OWNER_ID, OPERATOR.EQUAL, userId)
					.addCondition("group_id", OPERATOR.EQUAL, String.valueOf(groupId));
			contentResolver.delete
					(
							UriKt.buildContentUri(productsUri),
							additionalSelection.selection(),
							additionalSelection.selectionArgs()
					);
		}
	}

	private void dismissPopup() {
		if (popup != null) {
			popup.dismiss();
		}
		popup = null;
	}

	/**
	 * Returns -1 when there are no arguments or no ACTION key; -1 matches neither sold nor
	 * archive.
	 */
	private int readActionId() {
		if (getArguments() != null && getArguments().containsKey(ACTION)) {
			YAction action = getArguments().getParcelable(ACTION);
			return action.getId();
		}
		return -1;
	}

	private int getEmptyMessageRes() {
		// Any id other than archive gets the sold texts.
		if (action.getId() == ACTION_ID_ARCHIVE) {
			return R.string.archived_products_will_be_here;
		}
		return R.string.sold_products_will_be_here;
	}

	private int getEmptyTitleRes() {
		if (action.getId() == ACTION_ID_ARCHIVE) {
			return R.string.no_archive;
		}
		return R.string.no_sold;
	}

	/**
	 * Example: archive id 15 gives group 4, sold id 14 gives 2, any other id gives 1.
	 */
	private int getStateForAction(YAction action) {
		switch (action.getId()) {
			case ACTION_ID_ARCHIVE:
				return 4;
			case ACTION_ID_SOLD:
				return 2;
			default:
				return 1;
		}
	}

	/**
	 * Archive requests status code 2; sold and every other id request 1.
	 */
	private int getStatusCode() {
		return action.getId() == ACTION_ID_ARCHIVE
				? 2
				: 1;
	}

	private int getTitleRes(YAction action) {
		return action.getId() == ACTION_ID_ARCHIVE ? R.string.archive : com.selmetec.youla.core.R.string.sold;
	}

	/**
	 * Each URI is built from userId, so userId must be read before this runs.
	 */
	private Uri getProductsUri(YAction action) {
		switch (action.getId()) {
			case ACTION_ID_ARCHIVE:
				return UserProduct.URI.INACTIVE_PRODUCTS(userId);
			case ACTION_ID_SOLD:
				return UserProduct.URI.SOLD_PRODUCTS(userId);
			default:
				return UserProduct.URI.PRODUCTS(userId);
		}
	}

	/**
	 * Dispatches on the event's concrete type; event types not listed here are ignored.
	 */
	private void handleServiceEvent(ServiceEvent serviceEvent) {
		if (serviceEvent instanceof Loading) {
			if (((Loading) serviceEvent).isLoading()) {
				showFullScreenLoading();
			} else {
				hideFullScreenLoading();
			}
		} else if (serviceEvent instanceof Toast) {
			showToast(((Toast) serviceEvent).getMessage());
		} else if (serviceEvent instanceof com.selmetec.youla.presentation.events.Error) {
			displayLoadingError(((com.selmetec.youla.presentation.events.Error) serviceEvent).getThrowable());
		} else if (serviceEvent instanceof MyProductsListServiceEvent.SelectProductsList) {
			MyProductsListServiceEvent.SelectProductsList event = (MyProductsListServiceEvent.SelectProductsList) serviceEvent;
			// Checks the given product ids in the adapter.
			adapter.selectAll(event.getProductIds());
		} else if (serviceEvent instanceof MyProductsListServiceEvent.ShowMaxPublishProductsList) {
			MyProductsListServiceEvent.ShowMaxPublishProductsList event = (MyProductsListServiceEvent.ShowMaxPublishProductsList) serviceEvent;

			// The old popup is closed first so the single popup field never loses track of an open
			// one.
			dismissPopup();
			popup = GroupPublishPopupsKt.createMaxPublishProductsCountPopup(
					requireContext(),
					event.getCurrentProductsCount(),
					event.getMaxPublishProductsCount(),
					v -> onPublishMaxClick(event, v)
			);
			popup.setOnDismissListener(this::onMaxPublishDismiss);
			popup.setOnCancelListener(this::onMaxPublishCancel);
			popup.show();

		} else if (serviceEvent instanceof MyProductsListServiceEvent.ShowPublishResult) {
			MyProductsListServiceEvent.ShowPublishResult event = (MyProductsListServiceEvent.ShowPublishResult) serviceEvent;
			// Success shows only a toast; failure opens a popup whose button sends the event's
			// action and product ids back to the view model.
			if (event.isSuccessResult()) {
				showToast(event.getDescription());
			} else {
				dismissPopup();
				popup = GroupPublishPopupsKt.createActionPublishProductsPopup(requireContext(), event.getTitle(), event.getDescription(), event.getButtonTitle(), v -> onPublishActionClick(event, v));
				popup.setOnCancelListener(this::onPublishCancel);
				popup.setOnDismissListener(this::onPublishDismiss);
				popup.show();
			}
			// After either result the selection is cleared, the list reloads from page 0 and the
			// activity result is set to OK.
			adapter.selectAll(Collections.emptyList());
			onRefresh();
			requireActivity().setResult(Activity.RESULT_OK);
		}
	}

	private void renderState(MyProductListViewState state) {
		// Must run before the visibility change below so the fade can record the start state and
		// animate it.
		TransitionManager.beginDelayedTransition(rootLayout, fade);
		ViewKt.setVisible(publishButton, state.getHasSelectedProduct());
		TextViewsKt.updateText(publishButton.getButton(), context.getString(R.string.products_list_group_publish_button_text, state.getSelectedProductsCount()));
		// Example: with a selection and a bottom inset of 48 px, the padding is dpToPx(72) + 48;
		// with no selection and no insets yet, it is 0.
		int rvPaddingBottom = state.getHasSelectedProduct() ? ScreenUtils.dpToPx(72) : 0;
		int bottomNavHeight = 0;

		if (systemInsets != null) {
			bottomNavHeight = systemInsets.bottom;
		}
		int appliedInset = rvPaddingBottom + bottomNavHeight;
		recyclerView.setRVPaddingBottom(appliedInset);
	}

	/**
	 * Returns Unit because the popup helper takes a Kotlin function.
	 */
	private Unit onPublishActionClick(MyProductsListServiceEvent.ShowPublishResult event, View view) {
		viewModel.accept(new MyProductListUiEvent.PopupActionButtonClick(event.getAction(), event.getPublishProductIds()));
		return Unit.INSTANCE;
	}

	private void onPublishCancel(DialogInterface dialogInterface) {
		popup = null;
	}

	private void onPublishDismiss(DialogInterface dialogInterface) {
		popup = null;
	}

	/**
	 * Sends the maximum publishable count from the event so the view model can act on that limit.
	 */
	private Unit onPublishMaxClick(MyProductsListServiceEvent.ShowMaxPublishProductsList event, View view) {
		viewModel.accept(new MyProductListUiEvent.PublishMaxCountClick(event.getMaxPublishProductsCount()));
		return Unit.INSTANCE;
	}

	private void onMaxPublishDismiss(DialogInterface dialogInterface) {
		popup = null;
	}

	private void onMaxPublishCancel(DialogInterface dialogInterface) {
		popup = null;
	}


	/**
	 * Runs in doOnError, which comes before observeOn, so the delete happens on the emitting
	 * thread before onLoadProductsError runs on main.
	 */
	private void onLoadError(Throwable throwable) throws Exception {
		deleteLocalProducts();
	}

	/**
	 * Groups every promotion row by product_id, so rows for A, A and B become {A: [p1, p2], B:
	 * [p3]}. It runs off main in doOnSuccess, so the map is handed to the adapter through the main
	 * scheduler; a null cursor leaves the adapter's promotions unchanged.
	 */
	private void loadPromotions(Boolean hasNext) throws Exception {
		Map<String, List<PromotionEntity>> map = new HashMap<>();
		Cursor promotions = contentResolver.query(UriKt.buildContentUri(Promotion.URI.PROMOTION), null, null, null, null);
		if (promotions == null) {
			return;
		}

		while (promotions.moveToNext()) {
			String productId = CursorsKt.getString(promotions, "product_id");
			if (!map.containsKey(productId)) {
				map.put(productId, new ArrayList<>());
			}
			List<PromotionEntity> promotionEntities = map.get(productId);
			if (promotionEntities == null) {
				continue;
			}
			promotionEntities.add(PromotionEntityExtKt.createPromotionEntity(promotions));
		}
		promotions.close();

		schedulersFactory.getMain().scheduleDirect(() -> adapter.setPromotions(map));
	}

	private void onProductChecked(boolean checked, String productId) {
		postEvent(new MyProductListUiEvent.ProductCheckedChange(checked, productId));
	}

	/**
	 * Kept as fields so each adapter that setupAdapter builds gets the same listener instances.
	 */
	private final MyUserProductsAdapter.ProductCheckListener productCheckListener = this::onProductChecked;
	private final Toolbar.OnMenuItemClickListener menuItemClickListener = this::onMenuItemClick;
	private final LRVCursorPaginatedAdapter.OnLoadListener loadListener = this::onLoadMore;

	private boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.select_all) {
			// page + 1 is the number of pages requested so far; for example, page 2 sends step 40
			// with 3 pages.
			viewModel.accept(new MyProductListUiEvent.SelectAllClick(PRODUCTS_STEP, page + 1));
			return true;
		}
		return false;
	}

	private void onLoadMore(int step, int loadedCount) {
		// A new page is requested only when the LOAD_PRODUCTS subscription reports disposed, so
		// scroll callbacks during a load don't advance page twice.
		if (isDisposed(LOAD_PRODUCTS)) {
			page++;
			loadProducts();
		}
	}

	private void onBackClick(View v) {
		requireActivity().onBackPressed();
	}

	private void onRetryClick(View v) {
		onRefresh();
	}

	private void onPublishClick(View v) {
		postEvent(new MyProductListUiEvent.PublishClick());
	}

	/**
	 * Puts the action under ACTION in the arguments, where onCreate and onActivityCreated read it.
	 */
	public static MyProductListFragment getInstance(Action action) {
		MyProductListFragment productListFragment = new MyProductListFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(ACTION, action);
		productListFragment.setArguments(bundle);
		return productListFragment;
	}

	private Unit onInsetsApplied(Insets insets) {
		systemInsets = insets;
		return Unit.INSTANCE;
	}

	private void handleUiEvent(UIEvent uiEvent) throws Exception {
		viewModel.accept(uiEvent);
	}

	/**
	 * NETWORK errors use the network error states, and every other type uses the generic ones.
	 * When rows are already shown the list stays in DEFAULT, and only the adapter footer state (4
	 * or 3) reflects the error.
	 */
	private Unit onErrorType(ErrorType type, Throwable throwable) {
		boolean isError = type == ErrorType.NETWORK;
		adapter.setIsError(true);
		if (adapter.getItemCount() > 0) {
			recyclerView.setState(LRV.STATE.DEFAULT);
		} else {
			recyclerView.setState(isError ? LRV.STATE.NETWORK_ERROR : LRV.STATE.ERROR);
		}
		adapter.setState(isError ? 4 : 3);
		return Unit.INSTANCE;
	}

	private void onNavigationBack(View v) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.onBackPressed();
		}
	}

	private void loadProducts() {
		// Switches the list to its loading state before each request, whatever the page.
		recyclerView.setState(1);
		final GetProductsRequest request
				= new GetProductsRequest(
				/* from */ page,

				/* step */ PRODUCTS_STEP,

				/* ignore */ false,

				/* user_id */userId,

				/* owner_id */userId,

				/* status_code */ getStatusCode(),

				/* content_uri */ productsUri,

				/* extra_category */ null,

				/* banners_positions */ Collections.emptyList(),

				/* bundles */ Collections.emptyList(),

				/* feedExtraItems */ Collections.emptyList());


		// Registered under LOAD_PRODUCTS for onLoadMore's in-flight check. doOnError and
		// doOnSuccess come before observeOn, so the cache delete and the promotion query stay off
		// main, and only the final callbacks run on main.
		addDisposable(LOAD_PRODUCTS,
				productsRepository.loadProducts(request)
						.doOnError(this::onLoadError)
						.doOnSuccess(this::loadPromotions)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(this::onLoadProductsSuccess, this::onLoadProductsError));
	}

	private void onLoadProductsError(Throwable throwable) {
		// The load can end before setupAdapter has run; in that case the error is dropped.
		if (adapter == null || recyclerView == null) {
			return;
		}
		ThrowableKt.doOnType(throwable, this::onErrorType);
	}

	private void onLoadProductsSuccess(boolean hasNext) {
		adapter.setIsError(false);
		// State 1 keeps pagination open for more pages; state 0 marks the end of the list.
		if (hasNext) {
			adapter.setState(1);
		} else {
			adapter.setState(0);
		}
	}

	/**
	 * Rebuilds the toolbar menu and the adapter from scratch; called from onActivityCreated and
	 * whenever authorisation changes.
	 */
	private void setupAdapter() {
		if (getContext() != null) {
			userId = currentUserInfoProvider.getUserId();
		}
		toolbar.setNavigationOnClickListener(this::onNavigationBack);
		toolbar.tint();

		// The menu is cleared before inflating so repeated calls don't duplicate the select-all
		// item; the same flag switches the adapter's multi-select mode.
		boolean hasMultiSelect = multiSelectProvider.hasMultiSelect(action);
		toolbar.getMenu().clear();
		if (hasMultiSelect) {
			toolbar.inflateMenu(R.menu.menu_products_list);
		}
		// The previous adapter is closed before it is replaced.
		if (adapter != null) {
			adapter.close();
		}
		adapter = new MyUserProductsAdapter(context, productsUri, null, null, Product.getProfileProductsSortOrder(),
				imageLoader, costFormatter, hasMultiSelect);
		adapter.setStep(PRODUCTS_STEP);
		adapter.setOnClickListener(productClickListener);
		adapter.setProductCheckListener(productCheckListener);
		// Stable ids come from the local_id column, so rows keep their identity across cursor
		// reloads.
		adapter.setStableIdField("local_id");
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setHeaderLayout(toolbar);
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshingEnabled(true);
		recyclerView.setOnRefreshListener(this);
		recyclerView.setRVpaddingTop(ScreenUtils.dpToPx(4));
		adapter.setOnLoadListener(loadListener);
	}

	private void showArchiveListIfNeeded(YAction action) {
		// The archive-list analytics event fires only for the archive action, once per
		// onActivityCreated.
		if (action.getId() == ACTION_ID_ARCHIVE) {
			republishProductAnalytics.showArchiveList();
		}
	}

	/**
	 * Opens the product screen with the tapped model's id, type, linked id, offset and entity,
	 * with PROFILE as source_view in the analytics ids.
	 */
	private final MyUserProductsAdapter.OnProductClickListener productClickListener = new MyUserProductsAdapter.OnProductClickListener() {
		@Override
		public void onProductClick(FavoriteModel model) {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				JSONObject analyticIds = new JSONObject();
				try {
					// If put throws JSONException, the object goes on without source_view.
					analyticIds.put("source_view", SourceScreen.PROFILE.getLabel());
				} catch (JSONException e) {
				}
				ProductIntent productIntent =
						new ProductIntent()
								.withOwnerId(userId)
								.withProductId(model.id)
								.withType(model.type)
								.withLinkedId(model.linkedId)
								.withOffset(model.localOrder)
								.withAnalyticsIds(analyticIds)
								.withProductEntity(FavoriteModel.createProductEntity(model));

				// Any id other than archive is reported with the sold screen as its source.
				if (action.getId() != ACTION_ID_ARCHIVE) {
					productIntent.withSource(new Source(Source.Screen.PRODUCT_SOLD, Source.Control.PRODUCT_CARD));
				} else {
					productIntent.withSource(new Source(Source.Screen.PRODUCT_ARCHIVE, Source.Control.PRODUCT_CARD));
				}
				productIntent.execute(activity);
			}
		}
	};

}
