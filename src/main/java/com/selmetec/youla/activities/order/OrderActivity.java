/*
 * Runs the screen for a single order. It takes the OrderEntity from the launching intent and hands
 * it to OrderVm, then draws each OrderState the VM pushes into the status, product and user views
 * and the RecyclerView. Taps from the status view are routed by numeric event id through
 * consumeStateUiEvents, and list rows go through consumeAdapterUiEvents. Both of these either call
 * the VM, show a confirmation dialog or start a child screen for result, and those results come
 * back to onActivityResult keyed by request code. Most order-changing calls share
 * handleOrderSubscription for loading and result handling. The database order subscription lives
 * under the key "db_o_key" from onStart to onStop.
 */
package com.selmetec.youla.activities.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.DeliveryInfoActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.user.FragmentContainerActivity;
import com.selmetec.youla.adapters.OrderScreenAdapter;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.BottomSheetPaySourceScreen;
import com.selmetec.youla.analitycs.PressLastPayScreen;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.bottom_sheets.order.OrderBottomSheetDialog;
import com.selmetec.youla.bottom_sheets.order.OrderBottomSheetItem;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.model.AlertException;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.intent.ChatIntent;
import com.selmetec.youla.intent.ChooseDeliveryPointIntent;
import com.selmetec.youla.intent.CopyIntent;
import com.selmetec.youla.intent.DeliveryDataIntent;
import com.selmetec.youla.intent.DisputeReasonsIntent;
import com.selmetec.youla.intent.OrderPayIntent;
import com.selmetec.youla.intent.ProductIntent;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.ConfirmResponse;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.RouteEvent;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.bank_cards.CreditCardItem;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.models.order.OrderState;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.base.utils.ktx.PackageManagerExtKt;
import androidx.core.view.ViewKt;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.BindCardDialog;
import com.selmetec.youla.views.bottomsheet.CreditCardsBottomSheet;
import com.selmetec.youla.views.bottomsheet.CreditCardsBottomSheetData;
import com.selmetec.youla.views.bottomsheet.OrderCardsBottomSheet;
import com.selmetec.youla.views.bottomsheet.YBottomSheet;
import com.selmetec.youla.views.order.OrderProductView;
import com.selmetec.youla.views.order.OrderStatusView;
import com.selmetec.youla.views.order.OrderUserView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Acts as its own OrderUserView listener for user and chat taps, and as the swipe-to-refresh
 * listener. orderVm is assigned in initVm during onCreate, and every other method reads it without
 * a null check.
 */
public class OrderActivity extends YActivity implements OrderUserView.OrderUserClickListener, SwipeRefreshLayout.OnRefreshListener, HasAndroidInjector {
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	ImageLoaderProvider imageLoader;
	@Inject
	SupportLinkProvider supportLinkProvider;
	@Inject
	ActivityWatcher activityWatcher;


	/**
	 * Used only in initVm to obtain OrderVm through ViewModelProviders, so the same VM instance is
	 * returned again after a configuration change recreates the activity.
	 */
	@Inject
    ViewModelFactory<OrderVm> viewModelFactory;
    private OrderVm orderVm;
    /**
     * Created lazily by getSupportHelper for URL and payment help taps; initVm builds a separate
     * SupportHelper that it passes to the VM.
     */
    private SupportHelper supportHelper;

	Toolbar toolbar;
	OrderStatusView orderStatusView;
	OrderProductView orderProductView;
	RecyclerView orderRv;
	private OrderScreenAdapter adapter;
	OrderUserView orderUserView;
	View cancelButtonWrapper;
	TextView cancelButton;
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Built once by prepareReasonsBottomSheet and reused for every later cancel with reasons.
	 */
	private YBottomSheet reasonsBottomSheet;
	/**
	 * Created on the first -14 list event and reused afterwards.
	 */
	private OrderCardsBottomSheet cardsDialog;
	/**
	 * Holds the delivery-type sheet currently on screen, or null when none is shown;
	 * closeBottomSheetDialog dismisses it and resets the field.
	 */
	private BottomSheetDialog bottomSheetDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order);
		toolbar = findViewById(R.id.toolbar);
		orderStatusView = findViewById(R.id.order_status_view);
		orderProductView = findViewById(R.id.product_view);
		orderRv = findViewById(R.id.order_rv);
		orderUserView = findViewById(R.id.order_user_view);
		cancelButtonWrapper = findViewById(R.id.cancel_button_wrapper);
		cancelButton = findViewById(R.id.cancel_button);
		swipeRefreshLayout = findViewById(R.id.swipe_container);

		// Must run before the VM subscriptions further down, which read orderVm; it throws if the
		// intent carries no order.
		initVm(savedInstanceState);
		//обработеи события
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		orderProductView.setProductClickListener(v -> openProduct());
		cancelButton.setOnClickListener(v -> handleCancelOrderButtonClick());
		swipeRefreshLayout.setColorSchemeResources(R.color.accent);
		swipeRefreshLayout.setOnRefreshListener(this);

		// Events from the status view carry numeric ids that consumeStateUiEvents switches on.
		addDisposable(orderStatusView.observe()
				.subscribe(this::consumeStateUiEvents)
		);
		// Each tap with non-empty text copies that text and shows a toast; null or empty taps are
		// dropped by the filter.
		addDisposable(orderStatusView.observeTaps()
				.filter(text -> !TextUtils.isEmpty(text))
				.subscribe(text -> {
					CopyIntent intent = new CopyIntent();
					intent.withToastMessage(getString(R.string.transfer_number_copied));
					intent.withExtraText(text);
					intent.execute(this);

				})
		);

		getYApplication();
		adapter = new OrderScreenAdapter(getLayoutInflater(), imageLoader);
        ViewCompat.setNestedScrollingEnabled(orderRv, false);
        // Row clicks go through consumeAdapterUiEvents, which first converts legacy events to
        // YUIEvent.
        addDisposable(adapter.getClicks()
                .subscribe(this::consumeAdapterUiEvents));
		orderRv.setLayoutManager(new LinearLayoutManager(this));
		orderRv.setAdapter(adapter);
		orderUserView.setListener(this);
        //обработка подписок ViewModel
        addDisposable(orderVm.getYUIEvents()
                .subscribe(this::handleYUIEvents));
        addDisposable(orderVm.getUIState()
                .subscribe(this::handleUIState));
        addDisposable(orderVm.getRouteEvents()
                .subscribe(this::handleRouteEvents));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Starts the database subscription each time the screen becomes visible; onStop clears the
		// same key, so at most one such subscription is active per start.
		observeOrder();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears only the order observation; the other keyed and unkeyed subscriptions stay alive
		// until the activity is destroyed.
		clearDisposable("db_o_key");
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The VM writes its own state here, and initVm passes it back through
		// getBundle(savedInstanceState) on recreation.
		orderVm.save(outState);
	}

	@Override
	protected void onDestroy() {
		// Dismisses any open delivery sheet and disposes its subscriptions before the activity
		// goes away.
		closeBottomSheetDialog();
		// Resets the VM's order counter on the work scheduler as the screen is destroyed.
		addDisposable(orderVm.resetOrderCounter()
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe());
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Goes through handleOrderSubscription, whose success and error paths both stop the
		// refresh spinner.
		reloadOrder();
	}

	@Override
	public void showOrderUser(LegacyUserEntity user) {
        // Only the user id is passed on; the VM decides how to open the user.
        orderVm.openUser(user.getId());
	}

	@Override
	public void showOrderChat(ChatEntity chat) {
        AnalyticsManager.ActionOrderPage.pressChat();

        // Marks the chat as opened from the order screen's write button.
        Source source = new Source(Source.Screen.ORDER, Source.Control.WRITE_BUTTON, null);
		ChatIntent.Builder builder = ChatIntent.newBuilder();
        builder.setChatEntity(chat);
        builder.setSource(source);
        builder.build().execute(this);
	}

	@Override
	public void onBackPressed() {
        // The real back navigation runs only after orderVm.close() completes. If close fails with
        // an AlertException, the alert is shown, the order is reloaded locally and the screen
        // stays open; other errors are shown as a loading error.
        addDisposable(orderVm.close()
                .compose(SchedulersTransformer.completable2())
                .subscribe(super::onBackPressed,
                        this::handleAlertException));

    }

	/**
	 * Reached from the -8 status event and from onSuccessCardBinding for orders that are not sell
	 * orders; a toast confirms success.
	 */
	private void trySendMoneyRequest(){
		showFullScreenLoading();
        addDisposable(orderVm.trySendMoney()
                .compose(SchedulersTransformer.single2())
                .subscribe(order -> {
                    showToast(R.string.try_send_money_description);
                    onOrderLoadSuccess();
				}, this::displayLoadingError));
	}

	/**
	 * Common success path: hides loading, stops the refresh spinner and sets RESULT_OK so the
	 * caller can tell the order changed.
	 */
	private void onOrderLoadSuccess() {
		hideFullScreenLoading();
		swipeRefreshLayout.setRefreshing(false);
		setResult(RESULT_OK);
	}

	/**
	 * Error path for order loads; the spinner must be stopped here because displayLoadingError
	 * does not touch it.
	 */
	private void onOrderLoadError(Throwable error) {
		swipeRefreshLayout.setRefreshing(false);
		displayLoadingError(error);
	}

	/**
	 * The VM is notified of the click first. For a sell order the server is asked whether
	 * cancelling needs an extra warning; any other order goes straight to the yes/no dialog.
	 */
	private void handleCancelOrderButtonClick() {
        orderVm.onCancelClick();
		OrderEntity order = orderVm.getOrder();
		if (order.isSellOrder()) {
			showFullScreenLoading();
            addDisposable(orderVm.cancelOrderConfirm()
                    .compose(SchedulersTransformer.single2())
                    .subscribe(this::handleCancelOrderConfirmResponse, this::displayLoadingError));
        } else {
			showOrderCancelDialog();
		}
	}

	/**
	 * When needConfirm is true, the server-provided title and text are shown and a yes cancels
	 * directly. Otherwise the usual dialog leads on to reason selection.
	 */
	private void handleCancelOrderConfirmResponse(ConfirmResponse confirmResponse) {
		hideFullScreenLoading();
		if (confirmResponse.getNeedConfirm()) {
			showWarningOfCancelOrderDialog(confirmResponse.getTitle(), confirmResponse.getText());
		} else {
			showOrderCancelDialog();
		}
	}

	private void showWarningOfCancelOrderDialog(String title, String message) {
		AlertDialog.Builder alertDialog = provideYoulaAlertBuilder();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton(R.string.yes, (dialog, which) -> {
            // This path skips reason selection and uses the cancel call that also updates the
            // user.
            handleOrderSubscription(orderVm.cancelOrderWithUpdateUserObservable());
			dialog.dismiss();
		});
		alertDialog.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

		alertDialog.create().show();
	}

	private void showOrderCancelDialog() {
		AlertDialog.Builder alertDialog = provideYoulaAlertBuilder();
		alertDialog.setMessage(R.string.are_you_sure_cancel_order);
		alertDialog.setPositiveButton(R.string.yes, (dialog, which) -> {
			loadReasonsOrCancel();
			dialog.dismiss();
		});
		alertDialog.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

		alertDialog.create().show();
	}

	// Shows the cancel reasons if there are any, otherwise cancels the order right away
	private void loadReasonsOrCancel() {
        // An empty reason list cancels at once with no reason. A non-empty list opens the reasons
        // sheet; an already open sheet is dismissed first so it is shown again with the new data.
        addDisposable(orderVm.loadCancelReasons()
                .subscribe(reasons -> {
                    if (reasons.isEmpty()) {
                        showFullScreenLoading();
						handleOrderSubscription(orderVm.cancelOrder());
                    } else {
                        prepareReasonsBottomSheet();
                        if (reasonsBottomSheet.isShowing()) {
                            reasonsBottomSheet.dismiss();
                        }
                        reasonsBottomSheet.showWithData(reasons);
                    }
                }, this::onOrderLoadError));
	}

	/**
	 * The sheet and its "bsd" subscription are created only on the first call. Only BaseParam
	 * events count as a selection, and their id and param become the reason pair passed to
	 * cancelOrder.
	 */
	private void prepareReasonsBottomSheet() {
		if (reasonsBottomSheet == null) {
			reasonsBottomSheet = new YBottomSheet(this);
			reasonsBottomSheet.setListTitle(R.string.set_order_cancel_reason);
			addDisposable(
					"bsd",
					reasonsBottomSheet.getEvents()
							.filter(event -> event instanceof YUIEvent.BaseParam)
							.subscribe(event -> {
								YUIEvent.BaseParam e = (YUIEvent.BaseParam) event;
								reasonsBottomSheet.dismiss();
								showFullScreenLoading();
								handleOrderSubscription(
										orderVm.cancelOrder(new Pair<>(e.getId(), e.getParam())));
							})
			);
		}
	}

    @SuppressLint("CheckResult")
    private void openProduct(){
        // The emitted triple holds the seller first, the product second and a flag third. When the
        // flag is true, this screen finishes after the product screen is launched.
        orderVm.getOrderProductWithSeller()
                .subscribe(productAndSellerAndPush -> {
                    ProductIntent intent = new ProductIntent();
                    intent.withOwnerId(productAndSellerAndPush.getFirst().getId());
                    intent.withProductId(productAndSellerAndPush.getSecond().getId());
                    intent.withType(productAndSellerAndPush.getSecond().getType());
                    intent.withLinkedId(productAndSellerAndPush.getSecond().getLinkedId());
                    intent.withProductEntity(productAndSellerAndPush.getSecond());
                    intent.withSource(new Source(Source.Screen.ORDER, Source.Control.PRODUCT_CARD, null));
                    intent.force();
                    intent.execute(this);
                    if(productAndSellerAndPush.getThird()){
                        finish();
                    }
        });

	}

	/**
	 * Redraws from a full OrderState. The adapter is replaced only when the state says the list
	 * items changed, so unchanged rows are not rebound. An error carried in the state is shown
	 * without dropping the rest of the render.
	 */
	private void updateUI(OrderState state) {
		orderStatusView.update(state.getOrderStatusViewData());
		orderProductView.update(state.getOrder());
		if (state.isNeedUpdateListItems()) {
			adapter.setData(state.getListItems());
		}
		orderUserView.update(state.getOrder());
		ViewKt.setVisible(cancelButtonWrapper, state.isShowCancelBtn());
		if (state.getThrowable() != null) {
			displayLoadingError(state.getThrowable());
		}
	}

	/**
	 * Called when a request-code-120 payment result arrives without the reload flag.
	 */
	private void orderPaidRequest() {
		handleOrderSubscription(orderVm.performPayment());
	}

	private void reloadOrder() {
		handleOrderSubscription(orderVm.reloadOrder());
	}

	/**
	 * Loads the local user together with a second value. A user with a linked card accepts the
	 * order at once; otherwise a BindCardDialog is shown with that second value. Errors only hide
	 * the loading indicator.
	 */
	@SuppressLint("CheckResult")
	private void confirmAcceptOrder() {
		showFullScreenLoading();
		orderVm.getConfirmAcceptOrderParams()
				.compose(SchedulersTransformer.single2())
				.subscribe(confirmPair -> {
					hideFullScreenLoading();
					LocalUser user = confirmPair.getFirst();
					if (user.hasLinkedCard()) {
						acceptOrder();
					} else {
						new BindCardDialog(this, confirmPair.getSecond(), SourceScreen.ORDER).show();
					}
				}, error -> hideFullScreenLoading());
	}

	private void acceptOrder() {
		handleOrderSubscription(orderVm.acceptOrder());
	}

	/**
	 * Shared runner for order-changing Singles. The emitted order itself is not used here, because
	 * the screen is redrawn from the VM's state stream through handleUIState.
	 */
	private void handleOrderSubscription(Single<OrderEntity> orderSingle) {
		showFullScreenLoading();
        addDisposable(orderSingle.compose(SchedulersTransformer.single2())
                .subscribe(order -> onOrderLoadSuccess(), this::onOrderLoadError));
	}

	/**
	 * On each order emission, the order id is given to activityWatcher and the VM reloads its
	 * data.
	 */
	private void observeOrder() {
        addDisposable("db_o_key", orderVm.orderObservable()
				.subscribe(order -> {
					activityWatcher.setWatchOrderId(order.getId());
                    orderVm.loadData();
                }));
	}

	/**
	 * An AlertException is shown as an alert and the order is reloaded from local data. Any other
	 * error goes to the generic loading error.
	 */
	private void handleAlertException(Throwable error) {
		if (error instanceof AlertException) {
			showAlert(((AlertException) error));
            orderVm.localReloadOrder();
		} else {
			displayLoadingError(error);
		}
	}

	/**
	 * After a card is bound (request 101), a sell order continues with accepting it and any other
	 * order retries sending money.
	 */
	private void onSuccessCardBinding() {
		if (orderVm.getOrder().isSellOrder()) {
			acceptOrder();
		} else {
			trySendMoneyRequest();
		}
	}

	/**
	 * The order extra is required, and its absence throws. The last argument is true only when the
	 * activity is created fresh rather than restored. A new order sets RESULT_OK right away, even
	 * if the user leaves without further action.
	 */
	private void initVm(Bundle savedInstanceState) {
		OrderEntity initialData = getIntent().getParcelableExtra("order_entity_extra_key");
		if(initialData == null) {
			throw new IllegalArgumentException("Not valid initial data");
		}

		orderVm = ViewModelProviders.of(this, viewModelFactory).get(OrderVm.class);
		orderVm.initModel(
				initialData,
				new SupportHelper(this, supportLinkProvider),
				getBundle(savedInstanceState),
                !isActivityRestored());
        if(orderVm.isNewOrder()) {
            setResult(RESULT_OK);
        }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results are dispatched. The codes are started elsewhere in this class:
		// 100 by addNewCard, 101 by the -9 event, 120 by the payment flows, 121 by the -7 event,
		// 122 as the follow-up of 224, 8110 by the review event, 227 by the dispute reasons event,
		// 224 by the -19 delivery choice and 2240 by the -20 event.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
				case 100:
                    orderVm.onBindCard();
					break;
				case 101:
					onSuccessCardBinding();
					break;
				case 120:
                    // A result flagged with this extra only reloads; an unflagged one goes on to
                    // performPayment.
                    if (data.getBooleanExtra("y_extra_key__RAR_", false)) {
                        reloadOrder();
                    } else {
                        orderPaidRequest();
                    }
					break;
				case 121:
                case 122:
                    reloadOrder();
					break;
				case 8110:
					reloadOrder();
					break;
				case 227:
					showToast(R.string.dispute_opened);
					reloadOrder();
					break;
				case 224:
					// Needs a WebView. The chosen delivery and point are sent to the VM, which
					// returns an intent that is started with 122; that result reloads the order.
					if(PackageManagerExtKt.isWebViewExist(getPackageManager())) {
						Delivery delivery = data.getParcelableExtra("key_delivery");
						DeliveryPoint deliveryPoint = data.getParcelableExtra("delivery_point_extra_key");
						showFullScreenLoading();
                        addDisposable(orderVm.changeDeliveryUpdateAndPay(delivery, deliveryPoint)
                                .compose(SchedulersTransformer.single2())
                                .subscribe(intent -> {
									hideFullScreenLoading();
									intent.executeForResult(this, 122);
								}, this::displayLoadingError));
					}
					else {
						Toast.makeText(this, R.string.error_open_link, Toast.LENGTH_SHORT).show();
					}
					break;
				// Only hides loading when the change completes; the order is not reloaded here.
				case 2240:
					Delivery delivery = data.getParcelableExtra("key_delivery");
					showFullScreenLoading();
					addDisposable(orderVm.changeDelivery(delivery)
							.compose(SchedulersTransformer.completable2())
							.subscribe(this::hideFullScreenLoading, this::displayLoadingError));
					break;
			}
		}

		// The chosen delivery is cleared when the 122 step returns with any result, or on any
		// cancelled result. This keeps the choice made in the 224 flow until its final payment
		// step comes back.
		if((122 == requestCode) ||
                RESULT_CANCELED == resultCode) {
			orderVm.setChoosedDelivery(null);
		}
	}

    /**
     * Only loading events and the delivery-sheet event are handled; any other event type is
     * ignored.
     */
    private void handleYUIEvents(YUIEvent yuiEvent) {
        if(yuiEvent instanceof YUIEvent.Loading) {
            ((YUIEvent.Loading) yuiEvent).show(this);
        } else if(yuiEvent instanceof YUIEvent.OrderOpenDeliveryBottomSheet) {
            YUIEvent.OrderOpenDeliveryBottomSheet openDeliveryBs = (YUIEvent.OrderOpenDeliveryBottomSheet) yuiEvent;
            showDeliveryBottomSheetDialog(openDeliveryBs.getItems(), openDeliveryBs.getDeliveries());
        }
    }

    /**
     * Every state pushed by the VM is rendered in full.
     */
    private void handleUIState(OrderState orderState) {
        updateUI(orderState);
    }

    /**
     * Any route event other than Close is ignored.
     */
    private void handleRouteEvents(RouteEvent routeEvent) {
        if(routeEvent instanceof RouteEvent.Close) {
            finish();
        }
    }

    /**
     * Dispatches on the event id; ids not listed are ignored. The delivery sheet also calls this
     * method with id -2 to start payment.
     */
    private void consumeStateUiEvents(YUIEvent uiEvent) {
        switch (uiEvent.getId()) {
            case -16:
                // This id is expected to carry a ChatEvent; any other type would fail the cast.
                YUIEvent.ChatEvent chatEvent = (YUIEvent.ChatEvent) uiEvent;
                showOrderChat(chatEvent.getChat());
                break;
            case -17:
                // The review screen returns with 8110, which reloads the order.
                addDisposable(orderVm.getReviewIntent(this)
                        .subscribe(intent -> startActivityForResult(intent, 8110), this::displayLoadingError));
                break;
            case -1:
                reloadOrder();
                break;
            case -2:
                // The pay intent is started for 120 directly unless it is a hold and the card list
                // is non-empty. In that case a card sheet is shown first: choosing a CreditCard
                // sets that card on the intent, while any other item pays without one.
                addDisposable(orderVm.getPaymentIntent()
                        .compose(SchedulersTransformer.single2())
                        .subscribe(data -> {
                            OrderPayIntent payIntent = data.component1();
                            if(payIntent.isHold()) {
                                if (data.component2().isEmpty()) {
                                    payIntent.executeForResult(this, 120);
                                } else {
                                    OrderEntity order = payIntent.getOrder();
                                    CreditCardsBottomSheetData sheetData =
                                            new CreditCardsBottomSheetData(BottomSheetPaySourceScreen.CONFIRM_PAY,
                                                    order.getProduct().getDiscountedPrice(), order,
                                                    PressLastPayScreen.ORDER, payIntent.getFeedSource());

                                    CreditCardsBottomSheet sheet = new CreditCardsBottomSheet(this, sheetData);
                                    // firstOrError takes only the first choice made in the sheet.
                                    addDisposable("choose_card_click", sheet.observe().firstOrError().subscribe(event -> {
                                        if(event.getItem() instanceof CreditCardItem.CreditCard) {
                                            CreditCardItem.CreditCard card = (CreditCardItem.CreditCard) event.getItem();
                                            payIntent.withCard(card.getId());
                                        }
                                        payIntent.executeForResult(this, 120);
                                        sheet.dismiss();
                                    }));
                                    // The Single can finish after the activity has started
                                    // finishing, so the sheet is shown only while it is still
                                    // active.
                                    if(!isFinishing()) {
                                        sheet.show();
                                    }
                                }
                            } else {
                                payIntent.executeForResult(this, 120);
                            }
                        }, this::displayLoadingError));
                break;
            case -11:
                // Shows the VM's alert text, and confirming leads to confirmAcceptOrder. An error
                // loading the message is silently dropped.
                orderVm.getOrderAlertMessage().subscribe(message -> {
                    AlertDialog.Builder acceptBuilder = provideYoulaAlertBuilder();
                    acceptBuilder.setMessage(message);
                    acceptBuilder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                        confirmAcceptOrder();
                        dialog.dismiss();
                    });
                    acceptBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                    acceptBuilder.create().show();
                }, tr -> {});
                break;
            case -23:
                orderVm.showDeliveries();
                break;
            case -22:
                showDeliveryPoints();
                break;
            case -18:
                // The event's param is opened as a URL.
                YUIEvent.BaseParam urlEvent = (YUIEvent.BaseParam) uiEvent;
                getSupportHelper().openUrl(urlEvent.getParam());
                break;
            case -10:
                getSupportHelper().openPaymentHelp();
                break;
            case -9:
                // Needs a WebView. The param names the SourceScreen, and the change-card screen
                // returns with 101, which goes to onSuccessCardBinding.
                if(PackageManagerExtKt.isWebViewExist(getPackageManager())) {
                    YUIEvent.BaseParam stringEvent = (YUIEvent.BaseParam) uiEvent;
                    YActionBuilder builder = new YActionBuilder();
                    builder.paymentChangeCardAction(SourceScreen.valueOf(stringEvent.getParam()), orderVm.getOrder().getStatus());
                    YAction action = builder.build();
                    Intent intent =
                            new Intent(this, FragmentContainerActivity.class).putExtra("yaction", action);
                    startActivityForResult(intent, 101);
                } else {
                    showToast(R.string.error_open_link);
                }
                break;
            case -8:
                trySendMoneyRequest();
                break;
            case -7:
                // The dispute screen returns with 121, which reloads the order.
                orderVm.getOpenDisputeIntent(this)
                        .subscribe(intent -> startActivityForResult(intent, 121));
                break;
            case -6:
                // The dispute reasons screen returns with 227, which shows a toast and reloads.
                showFullScreenLoading();
                addDisposable(orderVm.openDisputeReasons()
                        .compose(SchedulersTransformer.single2())
                        .subscribe(pair -> {
                            hideFullScreenLoading();
                            DisputeReasonsIntent intent = new DisputeReasonsIntent();
                            intent.withSettings(pair.getSecond());
                            intent.withOrderEntity(pair.getFirst());
                            intent.executeForResult(OrderActivity.this, 227);
                        }, this::displayLoadingError));
                break;
            case -5:
                // The -5, -4 and -3 events each confirm in a dialog before sending their order
                // call through handleOrderSubscription.
                AlertDialog.Builder receiveBuilder = provideYoulaAlertBuilder();
                receiveBuilder.setMessage(R.string.accept_receive_alert_message);
                receiveBuilder.setPositiveButton(R.string.next, (dialog, which) -> {
                    handleOrderSubscription(orderVm.acceptReceiveOrder());
                    dialog.dismiss();
                });
                receiveBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                receiveBuilder.create().show();
                break;
            case -4:
                orderVm.getOrderAlertMessage().subscribe(message -> {
                    AlertDialog.Builder extendBuilder = provideYoulaAlertBuilder();
                    extendBuilder.setMessage(message);
                    extendBuilder.setPositiveButton(R.string.next, (dialog, which) -> {
                        handleOrderSubscription(orderVm.prolongOrder());
                        dialog.dismiss();
                    });
                    extendBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                    extendBuilder.create().show();
                }, this::displayLoadingError);
                break;
            case -3:
                AlertDialog.Builder accBuilder = provideYoulaAlertBuilder();
                accBuilder.setMessage(R.string.accept_transfer_alert_message);
                accBuilder.setPositiveButton(R.string.next, (dialog, which) -> {
                    handleOrderSubscription(orderVm.acceptTransferOrder());
                    dialog.dismiss();
                });
                accBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

                accBuilder.create().show();
                break;
        }
    }
    /**
     * Legacy events are reduced to a YUIEvent.Base with the same id, and any other non-YUIEvent is
     * ignored.
     */
    private void consumeAdapterUiEvents(UIEvent uiEvent) {
        // Rows of the shared list model (YAdapterItem) carry their id as a LegacyYUIEvent.Base.
        if (uiEvent instanceof LegacyYUIEvent.Base) {
            uiEvent = new YUIEvent.Base(((LegacyYUIEvent.Base) uiEvent).getId());
        }
        if(!(uiEvent instanceof YUIEvent)) {
            return;
        }
        YUIEvent yuiEvent = (YUIEvent) uiEvent;
        switch (yuiEvent.getId()) {
            case -13:
                addNewCard();
                break;
            case -14:
                // The dialog is created once, but its click subscription is made again on every
                // -14. Each non-null click is fed back into this method, for example as a -15 card
                // click, and the dialog is then dismissed.
                if(cardsDialog == null) {
                    cardsDialog = new OrderCardsBottomSheet(this);
                }
                addDisposable("order_cards_click", cardsDialog.observeClicks().subscribe(event -> {
                    if(event != null) {
                        consumeAdapterUiEvents(event);
                        cardsDialog.dismiss();
                    }
                }));
                cardsDialog.show();
                break;
            case -15:
                // The add-new-card item starts card binding; any other card becomes the order's
                // default card.
                YUIEvent.Click.CreditCardClick cardClick = (YUIEvent.Click.CreditCardClick) yuiEvent;
                CreditCardItem card = cardClick.getCard();
                if(card.isAddNewCard()) {
                    addNewCard();
                } else {
                    orderVm.setDefaultCard(card.getCardId());
                }
                break;
            case -19:
                // When subscribed, the VM first loads data for the chosen delivery, then checks
                // whether the change is allowed. The result pairs the delivery with a city.
                YUIEvent.Click.ChooseDelivery deliveryType = (YUIEvent.Click.ChooseDelivery) uiEvent;
                addDisposable(orderVm.isDeliveryChangeAllowed(deliveryType.getDelivery())
                        .doOnSubscribe(dis -> orderVm.loadData(deliveryType.getDelivery()))
                        .compose(SchedulersTransformer.single2())
                        .subscribe(pair -> {
                            Delivery delivery = pair.getFirst();
                            GeoObject city = pair.getSecond();
                            OrderEntity order = orderVm.getOrder();
                            // Mode 2 opens courier data entry, mode 3 opens the delivery point
                            // chooser with the city, and any other mode opens nothing. Both
                            // screens report back with 224.
                            switch (delivery.getMode()) {
                                case 2:
                                    DeliveryDataIntent intent = new DeliveryDataIntent("courier");
                                    intent.withDeliveryAndProductId(delivery, order.getProduct().getId());
                                    intent.blockGoBack();
                                    intent.withOrder(order);
                                    intent.executeForResult(OrderActivity.this, 224);
                                    break;
                                case 3:
                                    ChooseDeliveryPointIntent addressIntent = new ChooseDeliveryPointIntent();
                                    addressIntent.blockGoBack();
                                    addressIntent.withCity(city);
                                    addressIntent.withProductId(order.getProduct().getId());
                                    addressIntent.withDelivery(delivery);
                                    addressIntent.withOrderId(order.getId());
                                    addressIntent.withOrder(order);
                                    addressIntent.executeForResult(OrderActivity.this, 224);
                                    break;
                            }
                        }, error -> {
                            // On failure, the data is reloaded without the chosen delivery before
                            // the error is shown.
                            orderVm.loadData();
                            handleAlertException(error);
                        }));
                break;
            case -22:
                showDeliveryPoints();
                break;
            case -21:
                showFullScreenLoading();
                // Opens the tracking screen with the order and tracking info as parcelable extras.
                addDisposable(orderVm.loadDeliveryTrackingInfo()
                        .compose(SchedulersTransformer.single2())
                        .subscribe(pair -> {
                            hideFullScreenLoading();
                            Intent intent = new Intent(this, DeliveryInfoActivity.class);
                            intent.putExtra("order_entity_extra_key", (Parcelable) pair.component1());
                            intent.putExtra("extra_key_delivery_tracking_info", (Parcelable) pair.component2());
                            startActivity(intent);
                        }, this::displayLoadingError));
                break;
            case -20:
                // The VM is told first; the data screen reports back with 2240.
                orderVm.onChangeDelivery();
                // The change-data row is built from this order's delivery and product id.
                OrderEntity updateOrder = orderVm.getOrder();
                DeliveryDataIntent intent = new DeliveryDataIntent("china");
                intent.withDeliveryAndProductId(updateOrder.getDelivery(), updateOrder.getProduct().getId());
                intent.blockGoBack();
                intent.withOrder(orderVm.getOrder());
                intent.executeForResult(this, 2240);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void addNewCard() {
        // The returned intent is titled and started for 100, whose result calls
        // orderVm.onBindCard.
        addDisposable("anck", orderVm.addNewCard().subscribe(intent -> {
            intent.withTitle(getString(R.string.link_card));
            intent.executeForResult(OrderActivity.this, 100);
        }));
    }

    @SuppressLint("CheckResult")
    private void showDeliveryPoints() {
        // An empty Maybe opens nothing, and errors are ignored.
        addDisposable("dpk", orderVm.prepareDeliveryPointsIntent()
                .compose(SchedulersTransformer.maybe2())
                .subscribe(intent -> intent.execute(this),
                        e -> {}));
    }

    /**
     * Synchronized lazy creation, so at most one helper is built even with concurrent callers.
     */
    private synchronized SupportHelper getSupportHelper() {
        if (supportHelper == null) {
            supportHelper = new SupportHelper(this, supportLinkProvider);
        }
        return supportHelper;
    }

    /**
     * Any previous sheet is closed first, so only one delivery sheet is open at a time. Both sheet
     * subscriptions share one CompositeDisposable under a single key, so closeBottomSheetDialog
     * disposes them together.
     */
    private void showDeliveryBottomSheetDialog(List<OrderBottomSheetItem> items,
                                               List<Delivery> deliveries) {
        closeBottomSheetDialog();

        OrderBottomSheetDialog bottomSheetDialog = new OrderBottomSheetDialog(this);
        this.bottomSheetDialog = bottomSheetDialog;

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(bottomSheetDialog.getCloseObservable().subscribe(o -> closeBottomSheetDialog()));
        compositeDisposable.add(bottomSheetDialog.getSelectedObservable().subscribe(bottomSheetItem -> {
            closeBottomSheetDialog();

            // The items and deliveries lists are matched by position: picking the third item uses
            // deliveries.get(2). Mode 1 starts the -2 payment flow, and every other mode goes
            // through the -19 delivery choice.
            int ind = items.indexOf(bottomSheetItem);
            Delivery delivery = deliveries.get(ind);
            if (delivery.getMode() == 1) {
                consumeStateUiEvents(new YUIEvent.Base(-2));
            } else {
                consumeAdapterUiEvents(new YUIEvent.Click.ChooseDelivery(delivery));
            }
        }));
        addDisposable("key_bottom_sheet_dialog", compositeDisposable);

        bottomSheetDialog.setItems(items);
        bottomSheetDialog.setTitle(R.string.delivery_type);
        bottomSheetDialog.show();
        // Cancelling the sheet also clears its subscriptions and the field.
        bottomSheetDialog.setOnCancelListener(dialog -> closeBottomSheetDialog());
    }

    /**
     * When no sheet is shown, this only clears the subscription key.
     */
    private void closeBottomSheetDialog() {
        clearDisposable("key_bottom_sheet_dialog");

        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }
}
