/*
 * Shows the signed-in user's own profile: a paged list of their products, counters, an optional
 * info block, and a toolbar menu that opens a bottom sheet for settings, sharing and copying the
 * profile link. onActivityCreated calls initFragment. initFragment calls prepareInterface, which
 * builds the adapter over a per-user WORK_URI, and then onRefresh, which loads the profile through
 * MyProfileVm. On success, onUserProfileLoaded fills the adapter and requests page 0 of products,
 * 40 at a time. Later pages come from the adapter's load listener, which shares currentPage and
 * allDataLoad with the load callbacks. The fragment also routes incoming YActions to other
 * screens, toggles express deals with a one-time popup, and rechecks permissions when GPS
 * providers change.
 */
package com.selmetec.youla.fragments.user;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.DiscountManagementAction;
import com.selmetec.youla.actions.PromocodeAction;
import com.selmetec.youla.actions.SettingsAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.ActionHandler;
import com.selmetec.youla.activities.settings.SettingsActivity;
import com.selmetec.youla.activities.user.FragmentContainerActivity;
import com.selmetec.youla.adapters.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.adapters.lrv.MyUserProfileAdapter;
import com.selmetec.youla.adapters.viewholders.InfoBlockViewHolder;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.UserProduct;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.intent.CopyIntent;
import com.selmetec.youla.intent.DiscountManagementIntent;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.intent.PromocodeIntent;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.vm.UserProfileResult;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.ab_config.AbTestConfig;
import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.texts.FirePromoTexts;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.NetworkConstants;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.performance.MyProfileTracker;
import com.selmetec.youla.product.GetProductsRequest;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.providers.AlertManagerProvider;
import com.selmetec.youla.receiver.GpsBroadcastReceiver;
import com.selmetec.youla.receiver.GpsProviderListener;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.social.share.Sharer;
import com.selmetec.youla.social.share.SystemSharer;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.intent.ChargedServicesIntent;
import com.selmetec.youla.presentation.utils.ExpressDealPopupHelperKt;
import com.selmetec.youla.utils.SettingsPermissionsManager;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.ProfileBottomSheetView;
import com.selmetec.youla.views.RoundedDialog;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.behaviour.YBehavior;
import com.selmetec.youla.views.behaviour.YDependViewWrapper;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.selmetec.youla.vm.CountersVm;
import com.selmetec.youla.vm.MyProfileVm;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUserProfileFragment extends YFragment implements
		SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener,
		Toolbar.OnMenuItemClickListener,
		ActionHandler,
        InfoBlockViewHolder.InfoBlockListener,
        Injectable,
		GpsProviderListener {
    /**
     * Filled by dependency injection, since the class implements Injectable; this class never
     * assigns these fields itself.
     */
    @Inject ViewModelFactory<MyProfileVm> profileViewModelFactory;
    @Inject ImageLoaderProvider imageLoaderProvider;
    @Inject ViewModelFactory<CountersVm> countersViewModelFactory;
	@Inject FirePromoAnalytics firePromoAnalytics;
	@Inject ProductsRepository productsRepository;
	@Inject AbConfigProvider abConfigProvider;
	@Inject SettingsPermissionsManager permissionsManager;
	@Inject AlertManagerProvider alertManagerProvider;
	@Inject TextRepository textRepository;
	@Inject ChargedServicesInteractor chargedServicesInteractor;
    @Inject SchedulersFactory schedulersFactory;
	@Inject SharingAnalytics sharingAnalytics;
	@Inject YAppRouter appRouter;
	@Inject ContentResolver cr;
	@Inject YExecutors executors;
	@Inject MyProfileTracker tracker;

	/**
	 * Looked up in onCreateView and used by every later lifecycle step, so onCreateView must run
	 * before onActivityCreated touches them.
	 */
	TintToolbar toolbar;
	LRV productsRv;

	private MyProfileVm profileVm;
    private CountersVm countersVm;

	/**
	 * Holds the profile load started by onRefresh; it is disposed before each new load and in
	 * onDestroyView, so at most one profile request is live.
	 */
	private Disposable subscription;

	private MyUserProfileAdapter adapter;
	private BottomSheetDialog bottomSheetDialog;
	private SystemSharer systemSharer;
	/**
	 * Share gate: shareUser clears it, and either the 1000 ms delayed reset or the share dialog's
	 * dismissal sets it again, so repeated taps are dropped.
	 */
	private AtomicBoolean canShare;

	private String myUserId;
	private Context context;
	private YBehavior behavior;
	private GpsBroadcastReceiver gpsBroadcastReceiver;
	@Inject YAccountManager yAccountManager;
	private Disposable userDisposable;

	/**
	 * prepareInterface replaces this with the per-user products URI before any load; the adapter
	 * reads from it and the first-page failure path deletes from it.
	 */
	private Uri WORK_URI = Product.URI.PRODUCT_LIST;

	/**
	 * Set once a page reports no more items; it stops onLoadListener from paging further until
	 * onRefresh resets it.
	 */
	private boolean allDataLoad = false;
	/**
	 * Zero-based page index sent with each product request; page 0 is special: it attaches the
	 * load listener on success and clears stored rows on failure.
	 */
	private int currentPage = 0;
	/**
	 * Read from the AB test config in prepareInterface and passed to the express deal popup.
	 */
	private int expressDealBonusCost = 0;

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for building the adapter, dialogs and intents later; onAttach runs before
		// onActivityCreated, which depends on it.
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_user_profile, container, false);

		toolbar = view.findViewById(R.id.toolbar);
		productsRv = view.findViewById(R.id.rv_profile);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // The trace is stopped by doOnEvent in onRefresh once the profile load succeeds or fails.
        tracker.startTrace(false);
		// Recreation with saved state passes false, so the view event is sent only on first
		// creation.
		sendShowAnalyticsIfNeeded(savedInstanceState == null);

		toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
		profileVm = ViewModelProviders.of(this, profileViewModelFactory).get(MyProfileVm.class);
		// Scoped to the activity rather than the fragment, so the counters instance is shared with
		// anything else in the same activity.
		countersVm = ViewModelProviders.of(getActivity(), countersViewModelFactory).get(CountersVm.class);

		toolbar.setTitle(R.string.my_profile);
		toolbar.inflateMenu(R.menu.user_profile);
		toolbar.setOnMenuItemClickListener(this);
		toolbar.tint();

		systemSharer = new SystemSharer();
		canShare = new AtomicBoolean(true);

		initBottomSheetDialog();

		// Later user changes from the account manager update the adapter through onUserUpdate;
		// errors are ignored, so the stream simply ends on failure.
		userDisposable = yAccountManager.getUserObservable(null)
				.compose(SchedulersTransformer.flowable())
				.skip(1) //skip first emission, the user is loaded in onRefresh
				.subscribe(
                        (user) -> onUserUpdate(user, false),
                        (error) -> {/*do nothing*/});

		// Must come before the subscriptions below: adapter::updatePermission reads the adapter
		// field when the reference is created, and prepareInterface is what creates the adapter.
		initFragment(savedInstanceState);

		addDisposable(countersVm.observeCounters()
                .map(CounterEntity::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCounters));
		addDisposable(permissionsManager.getState().subscribe(adapter::updatePermission));
		// Reacts to location provider changes by calling onGpsUpdate; the receiver is unregistered
		// in onDestroyView.
		gpsBroadcastReceiver = new GpsBroadcastReceiver(this);
		getContext().registerReceiver(gpsBroadcastReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getActivity() != null) {
			// Permission state is rechecked on every start; the result reaches the adapter through
			// the getState subscription.
			permissionsManager.checkPermissions(getActivity());
		}
	}

	private void initBottomSheetDialog() {
	    // Built once per onActivityCreated; each listener returns null only to satisfy the
	    // Function0<Unit> signature.
	    bottomSheetDialog = new BottomSheetDialog(context);
	    ProfileBottomSheetView profileBottomSheetView = new ProfileBottomSheetView(context);

	    Function0<Unit> settingsListener = () -> {
	    	showSettings();
	    	return null;
		};
        Function0<Unit> shareListener = () -> {
        	shareUser();
        	return null;
		};
        Function0<Unit> copyLinkListener = () -> {
	    	sharingAnalytics.clickMyProfileCopyLink();
	    	LocalUser user = yAccountManager.getUser();
	    	// Without a loaded user there is no link to copy, although the click analytics above
	    	// were already sent.
	    	if (user == null) {
	    		return null;
			}

            // The link gets the three UTM values client, viral and android_profile_sharing added
            // before it is copied and the toast is shown.
            String shareLink = TypeFormatter.addUrlUtm(user.shareLink, "client", "viral", "android_profile_sharing");
            new CopyIntent().withExtraText(shareLink)
					.withToastMessage(getString(R.string.user_copied))
					.execute(context);
	    	return null;
		};
	    profileBottomSheetView.withSettingsListener(settingsListener)
				.withShareListener(shareListener)
				.withCopyLinkListener(copyLinkListener)
				.update();
	    bottomSheetDialog.setContentView(profileBottomSheetView);
	    bottomSheetDialog.setCanceledOnTouchOutside(true);
    }

    private void sendShowAnalyticsIfNeeded(Boolean firstLoad) {
        if (firstLoad) AnalyticsManager.Auth.usrViewMine();
    }

    /**
     * Requests page currentPage with 40 items, the same step given to the adapter, for this user,
     * storing results under WORK_URI.
     */
    private void loadCurrentPageProducts() {
	    GetProductsRequest getProductsRequest = new GetProductsRequest(
                currentPage,
                40,
                true,
                myUserId,
                myUserId,
                0,
				WORK_URI,
                false);
	    // The "load_products" key is what onLoadListener checks through the activity to avoid
	    // starting a second page while one is running.
	    addDisposable("load_products",
				productsRepository.loadProducts(getProductsRequest)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::onLoadProductsSuccess,
                                throwable -> {
                                    // A failed first page removes whatever rows were stored under
                                    // WORK_URI before the error state is shown.
                                    if (currentPage == 0) {
                                        cr.delete(WORK_URI, null, null);
                                    }
                                    ThrowableKt.doOnType(throwable, (type, t) -> {
                                        boolean noNetwork = type == ErrorType.NETWORK;

                                        if (adapter != null && productsRv != null) {
                                            adapter.setIsError(true);
                                            // A list that already has items keeps showing them; an
                                            // empty list gets a full error state, chosen by
                                            // whether the error was a network one.
                                            if (adapter.getItemCount() > 0) {
                                                productsRv.setState(0);
                                            } else {
                                                productsRv.setState(noNetwork ? 4 : 3);
                                            }
                                            adapter.setState(noNetwork ? 3 : 2);
                                        }
                                        return Unit.INSTANCE;
                                    });
                                }));
    }

    /**
     * hasMore comes from the repository. The load listener is attached only after page 0 succeeds,
     * so scrolling cannot request page 1 first. Example: page 2 returns hasMore false, allDataLoad
     * becomes true, and later scrolls do nothing until onRefresh.
     */
    private void onLoadProductsSuccess(boolean hasMore) {
        if (adapter != null) {
            if (currentPage == 0) {
                adapter.setOnLoadListener(onLoadListener);
            }
            adapter.setIsError(false);
            if (hasMore) {
                adapter.setState(1);
            } else {
                adapter.setState(0);
                allDataLoad = true;
            }
        }
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(adapter != null) {
			// Releases the adapter, resets the views moved by the scroll behavior, stops both
			// subscriptions and unregisters the GPS receiver, matching what onActivityCreated set
			// up.
			adapter.close();
		}
		if (behavior != null) {
			behavior.setViewsToInitPosition();
		}
		if(subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
		if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
		if (getContext() != null)
			getContext().unregisterReceiver(gpsBroadcastReceiver);
	}

	@Override
	public void onGpsUpdate() {
		// Called by GpsBroadcastReceiver when providers change, so the permission row reflects the
		// new location state.
		if (getActivity() != null) {
			permissionsManager.checkPermissions(getActivity());
		}
	}

	/**
	 * Builds the interface first so the adapter exists. It replays the "yaction" argument only
	 * when there is no saved state, so a restore does not reopen the target screen, and then
	 * starts the load.
	 */
	public void initFragment(Bundle savedInstanceState) {
		prepareInterface();

		Bundle args = getArguments();
		if (savedInstanceState == null && args != null && args.containsKey("yaction")) {
			handleAction((YAction) args.getParcelable("yaction"));
		}
		onRefresh();
	}

	private void prepareInterface() {

		YApplication application = YApplication.getApplication(context);
		// WORK_URI is derived from the user id, so the adapter's cursor and the failure delete
		// both target this user's products.
		myUserId = application.getAccountManager().getUserId();
		WORK_URI = UserProduct.URI.PRODUCTS(myUserId);

		LocalUser localUser = yAccountManager.getUser();

		AbTestConfig abTestConfig = abConfigProvider.provideAbTestConfig();
		expressDealBonusCost = abTestConfig.getTests().getProductFirePromoCost();
		boolean expressDealEnabled = abTestConfig.isExpressDealEnabled();
		// Counters start empty from getCounters; real values arrive later through the countersVm
		// subscription.
		adapter = new MyUserProfileAdapter(context, WORK_URI, localUser, getCounters(), expressDealEnabled, imageLoaderProvider);
		adapter.setStep(40);
		adapter.setOnRowClickListener(this);
		adapter.setOnPermissionClickListener(permissionClickListener);
		adapter.setOnClickListener(onProductClickListener);
		adapter.setOnExpressClickListener(onExpressClickListener);
		// Row ids come from the "local_id" column, keeping item identity stable across cursor
		// reloads.
		adapter.setStableIdField("local_id");
		adapter.setOnDummyClickListener(v -> onRefresh());
		adapter.setInfoBlockListener(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		productsRv.setLayoutManager(linearLayoutManager);
		productsRv.setAdapter(adapter);
		productsRv.setOnRefreshListener(this);
		// Retry shows the loading state, then reloads the profile and page 0.
		productsRv.setErrorButtonClickListener(v -> {
			productsRv.setState(1);
			onRefresh();
		});
		initBehavior();
		// Opens a separate activity with the payment promo action when all conditions in
		// isNeedToShowPaymentPromo hold.
		if (localUser != null && isNeedToShowPaymentPromo(localUser)) {
			showPaymentPromo();
		}
	}

	/**
	 * The adapter calls this near the end of the list. Example: page 0 returns hasMore true, the
	 * user scrolls to the end, "load_products" is reported disposed, currentPage becomes 1, and
	 * page 1 is requested.
	 */
	private final LRVCursorPaginatedAdapter.OnLoadListener onLoadListener = new LRVCursorPaginatedAdapter.OnLoadListener() {
		@Override
		public void onAdapterLoad(int lastPosition, int adapterCount) {
			if (!allDataLoad && getYActivity()!=null && getYActivity().isDisposed("load_products")) {
				currentPage++;
				productsRv.setState(1);
				loadCurrentPageProducts();
			}
		}
	};

    private final MyUserProfileAdapter.OnProductClickListener onProductClickListener
            = (product, offset) -> {
        YActivity activity = getYActivity();
        if (activity != null) {
            AnalyticsManager.VisitAdFromAll.profile(true);
            new ProductIntent()
                    .withOwnerId(myUserId)
                    .withProductId(product.getId())
                    .withProductEntity(product)
                    .withLinkedId(product.getLinkedId())
                    .withOffset(offset)
                    .withType(product.getType())
                    .withReferrerCodeActive()
                    .execute(activity);
        }
    };

    private final MyUserProfileAdapter.OnExpressClickListener onExpressClickListener
		= product -> {
        // Only products whose fire promo state equals 1 react; the adapter sends every other click
        // here too, and they are ignored.
        if (product.getFirePromoState() == 1) {
            firePromoAnalytics.profileProductExpressSwitchClick(product.getId());
            enableExpressDealForProduct(product);
        }
    };


	private void enableExpressDealForProduct(ProductEntity product) {

		// On the first use, texts are loaded for a popup; only the activate button marks the popup
		// as shown and switches the deal. Closing it leaves the flag unset, so the popup appears
		// again. Once the flag is set, clicks switch directly.
		if (!alertManagerProvider.isExpressDealPopupShown()) {

			getYActivity().showFullScreenLoading();
			addDisposable(textRepository.getTexts(FirePromoTexts.class).subscribeOn(schedulersFactory.getWork())
					.observeOn(schedulersFactory.getMain())
					.subscribe(firePromoTexts -> {
								getYActivity().hideFullScreenLoading();
								ExpressDealPopupHelperKt.createExpressDealPopupDialog(requireContext(),
										firePromoTexts.getTitle(),
										firePromoTexts.getDescription(),
										expressDealBonusCost,
										v -> {
											firePromoAnalytics.expressPopupActivateClick(product.getId());
											alertManagerProvider.setExpressDealPopupShown();
											switchExpressDeal(product.getId());
											return Unit.INSTANCE;
										},
										v -> {
											firePromoAnalytics.expressPopupCloseButton(product.getId());
											return Unit.INSTANCE;
										},
										() -> Unit.INSTANCE).show();
							},
							getYActivity()::displayLoadingError));

		} else {
			switchExpressDeal(product.getId());
		}
	}

	/**
	 * On success, the repository's returned text is shown as a toast.
	 */
	private void switchExpressDeal(String productId) {
		getYActivity().showFullScreenLoading();
		addDisposable(productsRepository.setProductExpress(productId)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(successText -> {
					getYActivity().hideFullScreenLoading();
					getYActivity().showToast(successText);
				}, throwable ->
						ThrowableKt.handleSdeOrOther(throwable,
								(code, title, message) -> {
									// Not enough bonuses gets its own dialog using the server's
									// title and message; every other structured or unstructured
									// error goes to displayLoadingError.
									if (NetworkConstants.ResponseCodes.isNotEnoughBonus(code)) {
										getYActivity().hideFullScreenLoading();
										showInsufficientBonusDialog(title, message, productId);
										firePromoAnalytics.expressErrorMessageShown(productId);
									} else {
										getYActivity().displayLoadingError(throwable);
									}
									return null;
							},
								() -> {
							getYActivity().displayLoadingError(throwable);
							return null;
						})
			)
		);

	}

	/**
	 * Both buttons send analytics, and each is passed true as the builder's third argument. Get
	 * bonuses opens the loyalty web page with a source screen built by LPAnalytics.
	 */
	private void showInsufficientBonusDialog(String title, String message, String productId) {
		RoundedDialog.Builder builder = new RoundedDialog.Builder(getYActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.get_bonuses, v -> {
			firePromoAnalytics.expressErrorObtainBonusButton(productId);
			new WebViewIntent()
					.asLoyalty()
					.withSourceScreen(AnalyticsManager.LPAnalytics.getScreenSource(2207))
					.execute(getYActivity());
		}, true);
		builder.setNegativeButton(R.string.close, v -> firePromoAnalytics.expressErrorCloseButton(productId), true);
		builder.show();
	}


	private final View.OnClickListener permissionClickListener
			= view -> permissionsManager.requestPermission(MyUserProfileFragment.this);

	/**
	 * All three must hold: payments not enabled, promo not shown before, and saving payment not
	 * blocked.
	 */
	private boolean isNeedToShowPaymentPromo(LocalUser localUser) {
		return !localUser.isPaymentEnabled() &&
				!AppAlertManager.get().paymentProfilePromoBeenShown() &&
                !localUser.isSavePaymentBlocked;
	}

	private void showPaymentPromo() {
		startActivity(new Intent(context, FragmentContainerActivity.class)
				.putExtra("yaction", new YActionBuilder().paymentProfilePromo().build()));
	}

	/**
	 * Always a new empty CounterEntity; updateCounters replaces it once the view model emits.
	 */
	private CounterEntity getCounters() {
		return new CounterEntity();
	}

	/**
	 * Attaches a YBehavior that depends on R.id.profile_toolbar to the list. The cast requires
	 * productsRv to sit directly in a CoordinatorLayout, or it throws ClassCastException.
	 */
	private void initBehavior() {
		behavior = new YBehavior(getContext(), null);
		YDependViewWrapper wrapper = new YDependViewWrapper(1.0F, R.id.profile_toolbar);
		behavior.addDependView(wrapper);
		behavior.setChangeMode(2);
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) productsRv.getLayoutParams();
		layoutParams.setBehavior(behavior);
	}

	public void updateCounters(CounterEntity counters){
		if(adapter != null) {
			adapter.setCounters(counters);
		}
	}

	/**
	 * The action stored under "yaction" is read back by initFragment on first creation.
	 */
	public static MyUserProfileFragment getInstance(YAction action) {
		MyUserProfileFragment fragment = new MyUserProfileFragment();
		Bundle bundle= new Bundle();
		bundle.putParcelable("yaction", action);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onRefresh() {
		productsRv.forceUpdateState();
		allDataLoad = false;
		currentPage = 0;

		if (subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
        subscription = profileVm.getUserProfileResult()
				.compose(SchedulersTransformer.single2())
				.doOnEvent((result, throwable) -> tracker.stopTrace())
				.subscribe(
						this::onUserProfileLoaded,
				throwable -> ThrowableKt.doOnType(throwable, (type, t) -> {
					boolean noNetwork = type == ErrorType.NETWORK;
					if (adapter != null && productsRv != null) {
						adapter.setIsError(true);
						if (adapter.getItemCount() > 0) {
							productsRv.setState(0);
						} else {
							productsRv.setState(noNetwork ? 4 : 3);
						}
						adapter.setState(noNetwork ? 3 : 2);
					}
					return Unit.INSTANCE;
				}));
	}

    /**
     * Sends banner analytics only when an info block exists, sets it (null clears it), applies the
     * user, then restarts products from page 0.
     */
    private void onUserProfileLoaded(UserProfileResult userProfileResult) {
        InfoBlockEntity infoBlock = userProfileResult.getInfoBlockEntity();
        if (infoBlock != null) {
            AnalyticsManager.ProfileWhatsNewBanner.show(getParamsWithInfoblockId(infoBlock));
        }

        adapter.setInfoBlockEntity(infoBlock);
        onUserUpdate(userProfileResult.getLocalUser(), false);
        currentPage = 0;
        loadCurrentPageProducts();
    }

    /**
     * Applies the user only when its non-empty id equals the activity's user id; with no activity
     * getMyUserId gives "", so the update is dropped.
     */
    private void onUserUpdate(LocalUser localUser, boolean shouldLoadFromDb) {
        String myUserId = getMyUserId();
        if (!TextUtils.isEmpty(localUser.getId()) && localUser.getId().equals(myUserId)) {
            if(adapter != null) {
                adapter.setLocalUser(localUser);
            }
        }
    }

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Returns "" while detached, which makes onUserUpdate ignore every user.
	 */
	private String getMyUserId() {
		YActivity activity = getYActivity();
		return activity != null ? activity.getMyUserId() : "";
	}
	
	@Override
	public void onClick(View v) {
		// Adapter rows carry a YAction as their tag, since this fragment is their row click
		// listener; untagged views do nothing.
		if (context == null || v == null) return;
		if (v.getTag() instanceof YAction) {
			handleAction((YAction) v.getTag());
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Always returns false, including after opening the bottom sheet.
		switch (item.getItemId()) {
			case R.id.action_settings:
				showBottomSheet();
                break;
		}
		return false;
	}

	private void showBottomSheet() {
		bottomSheetDialog.show();
	}

	private void dismissBottomSheet() {
		if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
			bottomSheetDialog.dismiss();
		}
	}

    private void showSettings() {
		// The sheet is dismissed before leaving so it is not still open on return.
		dismissBottomSheet();
		startActivity(new Intent(context, SettingsActivity.class));
    }

	private void shareUser() {
		dismissBottomSheet();
		// getAndSet checks and clears in one step. Example: a tap at 0 ms starts sharing, a tap at
		// 500 ms returns here, and taps after the 1000 ms reset or a dismissal work again.
		if (!canShare.getAndSet(false)) {
		    return;
        }

		if (systemSharer == null) {
            systemSharer = new SystemSharer();
        }
		YActivity activity = getYActivity();
		LocalUser user = yAccountManager.getUser();
		// Nothing is shared without an activity, a user id and a loaded user, but the delayed
		// reset below still reopens the gate.
		if (activity != null && !TextUtils.isEmpty(myUserId) && user != null) {
			systemSharer.shareUserProfile(getYActivity(), user.shareLink, user.shareText, true, myUserId,
					new Sharer.SocialTaskCallbacks() {
                        @Override
                        public void onSocialTaskSuccess(Sharer.SOCIAL social) {
                            AnalyticsManager.Share.profile(AnalyticsManager.Share.SOCIAL.ETC, true);
                            hideFullScreenDialog();
                        }

                        @Override
                        public void onSocialTaskFail(Sharer.SOCIAL social) {
                            showToast(R.string.fail_social_publishing);
                            hideFullScreenDialog();
                        }

                        @Override
                        public void onDialogDismiss(Sharer.SOCIAL social) {
                            canShare.set(true);
                        }
					});
		}
		// Reopens the gate even if no share callback runs, such as when the guard above skipped
		// sharing.
		executors.getMainHandler().postDelayed(() -> canShare.set(true), 1000);
	}

	@Override
	public void handleAction(YAction yAction) {
		// Ignored while detached or for a null action. Routing is by action id; id 13 wraps a
		// nested action routed by its own id. Each cast relies on the id matching that subclass,
		// and unknown ids fall through silently.
		if (context != null) {
			if (yAction == null) return;
			switch (yAction.getId()) {
				case 13:
					YAction settingsAction = yAction.getAction();
					if (settingsAction != null) {
						switch (settingsAction.getId()) {
							case 14:
							case 15:
							case 16:
							case 17:
							case 40:
								startActivity(new Intent(context, FragmentContainerActivity.class).putExtra("yaction", settingsAction));
								break;
							case 11:
								handleSettingsAction((SettingsAction) settingsAction);
								break;
							case 46:
								handlePromocodeAction((PromocodeAction) settingsAction);
								break;
						}
					}
					break;
                case 58:
                    appRouter.handleAction(yAction);
                    break;
                case 41:
                    // Request code 226 is what onActivityResult checks to refresh the profile.
                    new DiscountManagementIntent(((DiscountManagementAction) yAction).getSource()).executeForResult(this, 226);
                    break;
				case 46:
					handlePromocodeAction((PromocodeAction) yAction);
					break;
				case 11:
					handleSettingsAction((SettingsAction) yAction);
					break;
                case 37:
                    openProductLimits();
                    break;
			}
		}
	}


	private void handlePromocodeAction(PromocodeAction action){
		new PromocodeIntent()
				.withAction(action.getAction())
				.withSourceScreen(action.getSourceScreen())
				.withPromocode(action.getPromocode())
				.execute(context);
	}

	private void handleSettingsAction(SettingsAction action){
		startActivity(new Intent(context, SettingsActivity.class).putExtra("yaction", action.getAction()));
	}

	@Override
	public void close(InfoBlockEntity infoBlockEntity) {
		// Closing is saved on a new thread while the block is removed from the adapter at once,
		// without waiting for the save.
		addDisposable(Completable.fromAction(() -> profileVm.closeInfoblock(infoBlockEntity))
				.subscribeOn(Schedulers.newThread())
				.subscribe());
		if (adapter != null) {
			adapter.setInfoBlockEntity(null);
		}
	}

	@Override
	public void openUrl(boolean clickToOpen, InfoBlockEntity infoBlockEntity) {
		YActivity activity = getYActivity();
		if (activity != null) {
			AnalyticsManager.ProfileWhatsNewBanner.open(clickToOpen, getParamsWithInfoblockId(infoBlockEntity));
            // The URL is the "url" key of the action JSON; optString returns "" when the key is
            // absent.
            new WebViewIntent()
					.withURL(infoBlockEntity.getAction().optString("url"))
					.withKeyFrom(3)
					.withTitle(infoBlockEntity.getTitle())
					.execute(activity);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful return from the discount screen opened with code 226 reloads the profile
		// and products.
		if (requestCode == 226 && resultCode == Activity.RESULT_OK) {
			onRefresh();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (getActivity() != null) {
			// Forwards the result to the permissions manager, whose state stream updates the
			// adapter's permission row.
			permissionsManager.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
		}
	}

	/**
	 * Builds {"infoblock_id": id} for banner analytics; if put throws, the empty object is
	 * returned.
	 */
	private JSONObject getParamsWithInfoblockId(InfoBlockEntity infoBlockEntity) {
        JSONObject params = new JSONObject();
        try {
                params.put("infoblock_id", infoBlockEntity.getId());
        } catch (JSONException ignored) { /*do nothing*/ }
        return params;
    }

    /**
     * Preloads charged services data behind the loading overlay, then opens that screen; a failure
     * goes to displayLoadingError.
     */
    public void openProductLimits() {
        getYActivity().showFullScreenLoading();
        addDisposable(chargedServicesInteractor.preloadChargedServicesData(false)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(
                        () -> {
                            getYActivity().hideFullScreenLoading();
                            new ChargedServicesIntent().execute(getActivity());
                        },
                        this::displayLoadingError
                ));
    }

}
