/*
 * Drives an order details screen. It takes an OrderEntity from the launching intent, hands it to
 * an OrderVm, and draws each OrderState the view model emits into the status, product and user
 * views and a list. Input from those views, the list adapter, bottom sheets, popups and dialogs
 * arrives as UIEvent objects, mostly LegacyYUIEvent ids, and handleStatusEvent and
 * handleClickEvent route it to view model calls or to other screens. Most order work runs as
 * RxJava Singles on the work scheduler, is observed on the main one and is kept via addDisposable.
 * Screens started for a result come back through onActivityResult, which branches on the request
 * code this class used when it started them.
 */
package com.selmetec.youla.features.order.presentation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analytics.BottomSheetPaySourceScreen;
import com.selmetec.youla.analytics.PressLastPayScreen;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.ktx.PackageManagerExtKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.ConfirmResponse;
import com.selmetec.youla.data.model.bank_cards.CreditCardItem;
import com.selmetec.youla.data.model.bank_cards.UserCard;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodBottomSheetProvider;
import com.selmetec.youla.delivery.api.OrderBottomSheerDialogProvider;
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs;
import com.selmetec.youla.delivery.api.model.DeliveryFlowResult;
import com.selmetec.youla.delivery.api.model.DeliveryMethodType;
import com.selmetec.youla.delivery.api.model.DeliveryServiceType;
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo;
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint;
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem;
import com.selmetec.youla.delivery.impl.intent.ChooseDeliveryPointIntentOld;
import com.selmetec.youla.delivery.impl.intent.DeliveryDataIntent;
import com.selmetec.youla.delivery.impl.intent.DeliveryFlowIntent;
import com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivityIntentKt;
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.legacy.bottomsheet.BaseBottomSheetDialog;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.disput.data.DisputeSettings;
import com.selmetec.youla.features.disput.presentation.reason.DisputeReasonsIntent;
import com.selmetec.youla.features.messenger.intent.ChatIntent;
import com.selmetec.youla.features.order.presentation.recycler.OrderScreenAdapter;
import com.selmetec.youla.features.order.presentation.view.OrderProductView;
import com.selmetec.youla.features.order.presentation.view.OrderStatusView;
import com.selmetec.youla.features.order.presentation.view.OrderUserView;
import com.selmetec.youla.features.product.details.presentation.ProductIntent;
import com.selmetec.youla.features.user_cards.presentation.CreditCardsBottomSheet;
import com.selmetec.youla.features.user_cards.presentation.CreditCardsBottomSheetData;
import com.selmetec.youla.location.geo.api.data.GeoObject;
import com.selmetec.youla.main.navigation.YRouteEvent;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.ui.chat.events.ViewEvent;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.presentation.intent.CopyIntent;
import com.selmetec.youla.presentation.intent.YIntent;
import com.selmetec.youla.presentation.model.AlertException;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.utils.FragmentContainerActivity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.UserEntityKt;
import com.selmetec.youla.webview.WebViewIntent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

/**
 * Implements OrderUserView.OrderUserClickListener so userView can call showOrderChat and
 * showOrderUser, and OnRefreshListener so a pull on swipeRefreshLayout reloads the order.
 */
public class OrderActivity extends BaseActivity implements
        OrderUserView.OrderUserClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        HasAndroidInjector {
    /**
     * Key under which both subscriptions of the current delivery bottom sheet are stored, so
     * dismissBottomSheets can clear them in one call before a new sheet opens or the screen is
     * destroyed.
     */
    private static final String KEY_BOTTOM_SHEET_DIALOG = "key_bottom_sheet_dialog";

    /**
     * Builds the OrderVm in initViewModel.
     */
    @Inject ViewModelFactory<OrderVm> viewModelFactory;
    /**
     * Supplies the work and main schedulers that most Single chains here run on and are observed
     * on.
     */
    @Inject SchedulersFactory         schedulers;
    @Inject ImageLoader               imageLoader;
    @Inject SupportHelper             supportHelper;
    /**
     * Receives the id of each order emitted by orderObservable, in onOrderChanged.
     */
    @Inject ActivityWatcher           activityWatcher;

    @Inject OrderBottomSheerDialogProvider        orderBottomSheetProvider;
    @Inject ChooseDeliveryMethodBottomSheetProvider chooseDeliveryMethodProvider;

    /**
     * Assigned in initViewModel, which onCreate calls before any listener or subscription that
     * uses it is set up.
     */
    private OrderVm                viewModel;
    private OrderScreenAdapter     adapter;
    private OrderStatusView        statusView;
    private OrderProductView       productView;
    private OrderUserView          userView;
    private View                   cancelButtonWrapper;
    /**
     * bottomSheetDialog and bottomSheetComponent each hold at most one open delivery sheet;
     * dismissBottomSheets closes both and sets them to null.
     */
    private BottomSheetDialog      bottomSheetDialog;
    private BottomSheetComponent   bottomSheetComponent;
    /**
     * Created on the first event -14 and reused by every later one.
     */
    private OrderCardsBottomSheet  cardsBottomSheet;
    /**
     * The bind-card popup; onPopupCancel and onPopupDismiss set it back to null, so
     * showBindCardPopup can tell whether an old popup is still showing.
     */
    private PopupComponent         popup;
    private SwipeRefreshLayout     swipeRefreshLayout;

    /**
     * errorDummy and errorWrapper replace the content only when the first load fails; later errors
     * go through displayLoadingError instead.
     */
    private CommonErrorDummy errorDummy;
    private View             errorWrapper;

    @Inject YAdapterItemFactory adapterItemFactory;

    /**
     * Wires views, listeners and streams once per creation. The order stream is not subscribed
     * here but in onStart, so it follows the visible lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        Toolbar toolbar = findViewById(R.id.toolbar);
        statusView = findViewById(R.id.orderStatusView);
        productView = findViewById(R.id.orderProductView);
        RecyclerView recyclerView = findViewById(R.id.orderRV);
        userView = findViewById(R.id.orderUserView);
        cancelButtonWrapper = findViewById(R.id.cancelButtonWrapper);
        TextView cancelButton = findViewById(R.id.cancelButton);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Must come before the listeners and subscriptions below, which call viewModel. It also
        // throws when the intent lacks the order extra.
        initViewModel(savedInstanceState);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        productView.setProductClickListener(v -> loadProduct());
        cancelButton.setOnClickListener(v -> onCancelClick());
        swipeRefreshLayout.setColorSchemeResources(R.color.new_messenger_accent);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.new_background);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Content stays hidden until renderState gets a state that has both status view data and
        // an order.
        swipeRefreshLayout.setVisibility(View.GONE);

        errorWrapper = findViewById(R.id.error_wrapper_v);
        errorDummy = findViewById(R.id.error_dummy_v);

        // Retry from the full-screen error: the error view hides, the loading overlay shows, and
        // the next state from getUIState either fills the content or shows the error again.
        errorDummy.setButtonListener(v -> {
            showFullScreenLoading();
            errorWrapper.setVisibility(View.GONE);
            viewModel.loadData();
        });

        // The toolbar takes the top system-bar and cutout inset as padding and the root takes the
        // bottom one, so content clears both bars.
        WindowInsetsKt.applyInsets(toolbar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(findViewById(R.id.root),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY());
        addDisposable(statusView.observe().subscribe(this::handleStatusEvent));
        // Taps that carry an empty string are dropped; a non-empty one is copied to the clipboard
        // with a toast by copyTransferNumber.
        addDisposable(statusView.observeTaps().filter(s -> !TextUtils.isEmpty(s)).subscribe(this::copyTransferNumber));

        adapter = new OrderScreenAdapter(getLayoutInflater(), imageLoader);
        // The list does not take part in nested scrolling, so scroll gestures are handled by its
        // parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // Adapter clicks share handleClickEvent with the cards sheet and the delivery sheets.
        addDisposable(adapter.getClicks().subscribe(this::handleClickEvent));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        userView.setListener(this);

        // These streams are subscribed once per onCreate, while the order stream is bound to
        // onStart and onStop.
        addDisposable(viewModel.getYUIEvents().subscribe(this::handleYuiEvent));

        addDisposable(viewModel.getUIState().subscribe(this::onStateChanged));
        addDisposable(viewModel.getRouteEvents().subscribe(this::handleRouteEvent));
        // Only the subscription is kept; whatever resetOrderCounter emits is ignored.
        addDisposable(viewModel.resetOrderCounter().subscribe());
    }

    @Override
    protected void onDestroy() {
        // Closes any open delivery sheet and clears its subscriptions before the base class tears
        // the activity down.
        dismissBottomSheets();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The reload goes through performOrderAction, whose success and error handlers both stop
        // the refresh spinner.
        reloadOrder();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model writes its own state; initViewModel passes that bundle back on
        // recreation.
        viewModel.save(outState);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once: viewModel.close() runs on the work scheduler
        // first, and only on success does closeScreen perform the real back press. On failure an
        // AlertException is shown as an alert and the order reloads locally, and other errors go
        // to displayLoadingError, so the screen stays open. The toolbar's back button uses this
        // path as well.
        addDisposable(viewModel
                .close()
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::closeScreen, this::handleLoadError)
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The key db_o_key lets onStop clear exactly this subscription, and each start subscribes
        // again.
        observeOrder();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearDisposable("db_o_key");
    }

    @Override
    public void showOrderChat(ChatEntity chat) {
        // Marks the chat as opened from the order screen's write button.
        Source source = new Source(Source.Screen.ORDER, Source.Control.WRITE_BUTTON, null);
        ChatIntent.newBuilder()
                .setChatEntity(chat)
                .setSource(source)
                .build()
                .execute(this);
    }

    @Override
    public void showOrderUser(LegacyUserEntity user) {
        // Only the user's id is passed; the view model decides how to open that user.
        viewModel.openUser(user.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed here. Each case matches the request code that one
        // start call in this class used, and unknown codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case YIntent.RequestCodes.DELIVERY_USER_DATA_REQUEST_CODE:
                    changeDelivery(data);
                    break;
                // Result of the DeliveryFlowIntent from startDeliveryFlow. The overlay is shown
                // first and hidden again if the DeliveryFlowResult extra is missing. Otherwise the
                // chosen type, point id, service type and tariff go to changeDeliveryUpdateAndPay,
                // and the returned pay intent starts with code 122.
                case 230:
                    showFullScreenLoading();
                    DeliveryFlowResult deliveryFlowResult = data.getParcelableExtra(DeliveryFlowResult.class.getSimpleName());
                    if (deliveryFlowResult == null) {
                        hideFullScreenLoading();
                        return;
                    }
                    addDisposable(
                            viewModel.changeDeliveryUpdateAndPay(
                                    deliveryFlowResult.getType().getValue(),
                                    deliveryFlowResult.getDeliveryPointId(),
                                    deliveryFlowResult.getServiceType(),
                                    deliveryFlowResult.getTariffCode())
                                    .subscribeOn(schedulers.getWork())
                                    .observeOn(schedulers.getMain())
                                    .subscribe(this::onDeliveryFlowPayIntent, this::displayLoadingError)
                    );
                    break;
                // Result of the pay screen from onPaymentIntentLoaded. If the boolean extra is
                // true the order only reloads; otherwise, including when the extra is absent,
                // performPayment pays and then reloads.
                case 120:
                    if (data.getBooleanExtra("y_extra_key__RAR_", false)) {
                        reloadOrder();
                    } else {
                        performPayment();
                    }
                    break;
                // Return from the card-binding screen started by linkCard or openChangeCard.
                case 100:
                    viewModel.onBindCard();
                    break;
                // Return from the change-card screen started by event -9; a sell order is then
                // accepted, and any other order tries to send money.
                case 101:
                    acceptOrSendMoney();
                    break;
                // Dispute history, the pay screen after a delivery change (122) and the intent
                // from event -17 (8110) only need a reload.
                case YIntent.RequestCodes.DISPUTE_HISTORY_REQUEST_CODE:
                case 122:
                case 8110:
                    reloadOrder();
                    break;
                // Tells the user the dispute was opened, then reloads the order.
                case YIntent.RequestCodes.REQUEST_CODE_CREATE_DISPUTE:
                    showToast(R.string.dispute_opened);
                    reloadOrder();
                    break;
                default:
                    break;
            }
        }

        // Payment screen was cancelled: the chosen delivery is discarded
        if (122 == requestCode && resultCode == RESULT_CANCELED) {
            viewModel.discardDelivery();
        }
    }

    /**
     * Requires the order extra under order_entity_extra_key and stops creation with
     * IllegalArgumentException when it is missing. The ViewModelProvider returns the same OrderVm
     * across configuration changes, and initModel gets the saved bundle plus a flag that is true
     * when isActivityRestored() is false.
     */
    private void initViewModel(Bundle savedInstanceState) {
        OrderEntity initialData = getIntent().getParcelableExtra("order_entity_extra_key");
        if (initialData == null) {
            throw new IllegalArgumentException("Not valid initial data");
        }

        viewModel = new ViewModelProvider(this, viewModelFactory).get(OrderVm.class);
        viewModel.initModel(initialData, ActivityKt.getBundle(this, savedInstanceState), !isActivityRestored());

        // For a new order the caller receives RESULT_OK even if the user leaves at once.
        if (viewModel.isNewOrder()) {
            setResult(RESULT_OK);
        }
    }

    private void observeOrder() {
        // Each emitted order goes to onOrderChanged, which registers its id and reloads the screen
        // data.
        addDisposable("db_o_key", viewModel.orderObservable().subscribe(this::onOrderChanged));
    }

    /**
     * doOnSubscribe hook for the ChooseDelivery check: subscribing starts
     * viewModel.loadData(true), and the Disposable argument is not used.
     */
    private void reloadOnSubscribe(Disposable disposable) throws Exception {
        viewModel.loadData(true);
    }

    private void reloadOrder() {
        performOrderAction(viewModel.reloadOrder());
    }

    /**
     * Positive button of showConfirmDialog. It cancels through cancelOrderWithUpdateUserObservable
     * rather than cancelOrder, and performOrderAction shows the overlay itself.
     */
    private void cancelOrderWithUpdate(DialogInterface dialog, int which) {
        performOrderAction(viewModel.cancelOrderWithUpdateUserObservable());
        dialog.dismiss();
    }

    /**
     * Positive button of showCancelConfirmDialog; cancels through viewModel.cancelOrder().
     */
    private void confirmCancelOrder(DialogInterface dialog, int which) {
        showFullScreenLoading();
        performOrderAction(viewModel.cancelOrder());
        dialog.dismiss();
    }

    /**
     * Loads the user and the order first, so onConfirmParamsLoaded can choose between accepting at
     * once and asking the user to bind a card. On error the overlay is only hidden.
     */
    private void confirmAcceptOrder() {
        showFullScreenLoading();
        addDisposable("confirm_accept_order_param", viewModel.getConfirmAcceptOrderParams()
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::onConfirmParamsLoaded, this::onConfirmParamsError));
    }

    private void acceptOrder() {
        performOrderAction(viewModel.acceptOrder());
    }

    private void loadProduct() {
        // Stored under get_product. The emitted Triple of owner, product and flag goes to
        // openProduct.
        addDisposable("get_product", viewModel
                .getOrderProductWithSeller()
                .subscribe(this::openProduct));
    }

    /**
     * The returned entity is not read; the toast shows, and onOrderUpdated hides loading and marks
     * the result OK.
     */
    private void onMoneySent(OrderEntity entity) throws Exception {
        showToast(R.string.try_send_money_description);
        onOrderUpdated();
    }

    /**
     * Reached from result code 101. A sell order is accepted; any other order goes to
     * trySendMoney.
     */
    private void acceptOrSendMoney() {
        if (viewModel.getOrder().isSellOrder()) {
            acceptOrder();
        } else {
            trySendMoney();
        }
    }

    /**
     * The view model hears of every click first. A sell order asks the server through
     * cancelOrderConfirm whether a special confirmation is needed (see onCancelConfirmed). Any
     * other order goes straight to the plain yes/no dialog.
     */
    private void onCancelClick() {
        viewModel.onCancelClick();
        if (viewModel.getOrder().isSellOrder()) {
            showFullScreenLoading();
            addDisposable(viewModel
                    .cancelOrderConfirm()
                    .subscribeOn(schedulers.getWork())
                    .observeOn(schedulers.getMain())
                    .subscribe(this::onCancelConfirmed, this::displayLoadingError));
        } else {
            showCancelConfirmDialog();
        }
    }

    /**
     * Yes cancels through confirmCancelOrder; No only closes the dialog.
     */
    private void showCancelConfirmDialog() {
        provideAlertBuilder()
                .setMessage(R.string.are_you_sure_cancel_order)
                .setPositiveButton(R.string.yes, this::confirmCancelOrder)
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Title and text come from the server's ConfirmResponse; Yes cancels through
     * cancelOrderWithUpdate.
     */
    private void showConfirmDialog(String title, String message) {
        provideAlertBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, this::cancelOrderWithUpdate)
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * When getNeedConfirm() is true the server's title and text are shown; when false the generic
     * cancel question is shown. Either way nothing is cancelled until the user says yes.
     */
    private void onCancelConfirmed(ConfirmResponse response) {
        hideFullScreenLoading();
        if (response.getNeedConfirm()) {
            showConfirmDialog(response.getTitle(), response.getText());
        } else {
            showCancelConfirmDialog();
        }
    }

    /**
     * Opens the web view intent from addNewCard with the link-card title. It returns with code
     * 100, which calls viewModel.onBindCard.
     */
    private void linkCard(WebViewIntent intent) throws Exception {
        intent
                .withTitle(getString(R.string.link_card))
                .executeForResult(this, 100);
    }

    /**
     * Any popup still showing is dismissed first, so at most one exists at a time.
     */
    private void showBindCardPopup(OrderEntity order) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
        // The headline is the localized template filled with the order total, formatted with the
        // short rouble sign.
        String popupText = String.format(getString(R.string.get_n_roubles_on_card), TypeFormatter.CostFormatter
                .Builder(order.getTotalPrice())
                .withRoubleShort(getString(R.string.sign_rouble))
                .build());

        PopupComponent.Texts texts = new PopupComponent.Texts(
                popupText,
                getString(R.string.bind_card_popup_description),
                null,
                null);
        PopupComponent.Content.Resource content = new PopupComponent.Content.Resource(R.drawable.image_card);
        // The bind button opens the change-card screen through openChangeCard. The cancel button's
        // lambda only returns Unit, so a click there does nothing beyond what PopupComponent does
        // itself.
        popup = new PopupComponent.Builder(this)
                .setTexts(texts)
                .setContent(content)
                .addButton(new PopupComponent.Button(
                        getString(R.string.bind_card),
                        PopupComponent.Button.Type.PRIMARY, true,
                        view -> openChangeCard(order, view)))
                .addButton(new PopupComponent.Button(
                        getString(R.string.cancel),
                        PopupComponent.Button.Type.PRIMARY,
                        true,
                        view -> Unit.INSTANCE))
                .setOnCancelListener(this::onPopupCancel)
                .setOnDismissListener(this::onPopupDismiss)
                .build();
        popup.show();
    }

    /**
     * Builds a change-card action for the order screen and the order's current status and hosts it
     * in FragmentContainerActivity under the yaction extra; the result returns with code 100. It
     * returns Unit because it serves as a Kotlin click lambda.
     */
    private Unit openChangeCard(OrderEntity order, View v) {
        Action action = new YActionBuilder()
                .paymentChangeCardAction(SourceScreen.ORDER, order.getStatus())
                .build();
        startActivityForResult(
                new Intent(this, FragmentContainerActivity.class)
                .putExtra("yaction", action),
                100);
        return Unit.INSTANCE;
    }

    /**
     * On cancel or dismiss the reference is dropped, so the next showBindCardPopup builds a new
     * popup.
     */
    private void onPopupCancel(DialogInterface dialog) {
        popup = null;
    }

    private void onPopupDismiss(DialogInterface dialog) {
        popup = null;
    }

    /**
     * Only Close is handled; other route events are ignored.
     */
    private void handleRouteEvent(YRouteEvent it) {
        if (it instanceof YRouteEvent.Close) {
            finish();
        }
    }

    /**
     * Registers the current order id with activityWatcher before reloading the screen data for it.
     */
    private void onOrderChanged(OrderEntity o) throws Exception {
        activityWatcher.setWatchOrderId(o.getId());
        viewModel.loadData();
    }

    private void onStateChanged(OrderState orderState) {
        renderState(orderState);
    }

    /**
     * Stops the pull-to-refresh spinner, which onOrderUpdated stops on success.
     */
    private void onOrderActionError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        displayLoadingError(throwable);
    }

    /**
     * An AlertException is shown as an alert and the order reloads locally; any other error goes
     * to displayLoadingError.
     */
    private void handleLoadError(Throwable throwable) {
        if (throwable instanceof AlertException) {
            showAlert((AlertException) throwable);
            viewModel.localReloadOrder();
        } else {
            displayLoadingError(throwable);
        }
    }

    /**
     * Loading events draw themselves on this activity, and the two delivery events open their
     * bottom sheet. All other events are ignored.
     */
    private void handleYuiEvent(UIEvent it) {
        if (it instanceof LegacyYUIEvent.Loading) {
            LegacyYUIEvent.Loading loading = (LegacyYUIEvent.Loading) it;
            loading.show(this);
        } else if (it instanceof OrderEvent.OrderOpenDeliveryBottomSheet) {
            OrderEvent.OrderOpenDeliveryBottomSheet e = (OrderEvent.OrderOpenDeliveryBottomSheet) it;
            showDeliveryBottomSheet(e.getItems(), e.getDeliveries());
        } else if (it instanceof OrderEvent.ShowChooseDeliveryBottomSheet) {
            showChooseDeliveryMethod(((OrderEvent.ShowChooseDeliveryBottomSheet) it).getArgs());
        }
    }

    /**
     * Any open sheet is closed first, so only one delivery sheet exists at a time. The chosen
     * method comes back through onDeliveryMethodSelected.
     */
    private void showChooseDeliveryMethod(ChooseDeliveryMethodArgs args) {
        dismissBottomSheets();
        bottomSheetComponent = chooseDeliveryMethodProvider.provide(
                this,
                args,
                this::onDeliveryMethodSelected);
        bottomSheetComponent.show(getSupportFragmentManager(), null);
    }

    /**
     * Closes the sheet and reports the choice to the view model. SELF_PICKUP takes the same route
     * as event -2 and loads a pay intent at once. Any other type goes through the ChooseDelivery
     * branch, which checks the change first and may start the delivery flow. It returns Unit
     * because it serves as a Kotlin callback.
     */
    private Unit onDeliveryMethodSelected(DeliveryMethodType type) {
        bottomSheetComponent.back();
        viewModel.onDeliveryMethodClicked(type);
        if (type == DeliveryMethodType.SELF_PICKUP) {
            handleStatusEvent(new LegacyYUIEvent.Base(-2));
        } else {
            handleClickEvent(new OrderEvent.ChooseDelivery(type));
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles clicks from the adapter, the cards sheet and the delivery sheets. ChooseDelivery is
     * checked before the LegacyYUIEvent switch and returns early.
     */
    private void handleClickEvent(UIEvent it) {
        if (it instanceof OrderEvent.ChooseDelivery) {
            OrderEvent.ChooseDelivery delivery = (OrderEvent.ChooseDelivery) it;
            // The view model checks whether this delivery type may be set, and subscribing also
            // starts loadData(true). On success the emitted GeoObject goes to startDeliveryFlow.
            // On error the data reloads and the error is handled like a load error.
            addDisposable(viewModel.isDeliveryChangeAllowed(delivery.getType())
                    .doOnSubscribe(this::reloadOnSubscribe)
                    .subscribeOn(schedulers.getWork())
                    .observeOn(schedulers.getMain())
                    .subscribe(o -> startDeliveryFlow(delivery, o), this::onDeliveryMethodCheckError));
            return;
        }
        if (it instanceof LegacyYUIEvent) {
            switch (((LegacyYUIEvent) it).getId()) {
                case -22:
                    openDeliveryPoints();
                    break;
                // Tracking info loads behind the overlay, and openDeliveryInfo hides it again.
                case -21:
                    showFullScreenLoading();
                    addDisposable(viewModel.loadDeliveryTrackingInfo()
                            .subscribeOn(schedulers.getWork())
                            .observeOn(schedulers.getMain())
                            .subscribe(this::openDeliveryInfo, this::displayLoadingError));
                    break;
                // The same kind of check as ChooseDelivery, but for a Delivery object; success
                // yields the pair that openDeliveryChange reads. The cast needs id -19 to arrive
                // only as Click.ChooseDelivery.
                case -19: {
                    LegacyYUIEvent.Click.ChooseDelivery delivery = (LegacyYUIEvent.Click.ChooseDelivery) it;
                    addDisposable(viewModel.isDeliveryChangeAllowed(delivery.getDelivery())
                            .doOnSubscribe(this::onDeliveryCheckInfo)
                            .subscribeOn(schedulers.getWork())
                            .observeOn(schedulers.getMain())
                            .subscribe(this::openDeliveryChange, this::onDeliveryCheckError));
                    break;
                }
                // The add-new-card entry starts card linking; any other card becomes the default
                // by its id.
                case -15: {
                    CreditCardItem item = ((LegacyYUIEvent.Click.CreditCardClick) it).getCard();
                    if (item.isAddNewCard()) {
                        addNewCard();
                    } else {
                        viewModel.setDefaultCard(item.getCardId());
                    }
                    break;
                }
                // The sheet's clicks return through onCardsItemSelected, which hands them to this
                // method and closes the sheet.
                case -14:
                    if (cardsBottomSheet == null) cardsBottomSheet = new OrderCardsBottomSheet(this);
                    addDisposable("order_cards_click", cardsBottomSheet.observeClicks().subscribe(this::onCardsItemSelected));
                    cardsBottomSheet.show();
                    break;
                case -13:
                    addNewCard();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only PICKUP and COURIER start the flow, with code 230; other types do nothing. The GeoObject
     * from the check is not used.
     */
    private void startDeliveryFlow(OrderEvent.ChooseDelivery it, GeoObject geoObject) throws Exception {
        OrderEntity order = viewModel.getOrder();
        switch (it.getType()) {
            case PICKUP:
            case COURIER:
                new DeliveryFlowIntent(it.getType(), order.getId(), order.getProduct())
                        .executeForResult(this, 230);
                break;
            default:
                break;
        }
    }

    /**
     * Data reloads before the error is handled, so the screen shows the current order after a
     * refused change.
     */
    private void onDeliveryMethodCheckError(Throwable e) throws Exception {
        viewModel.loadData();
        handleLoadError(e);
    }

    /**
     * Handles status view events and the events built in this class. Ids -18 and -9 are cast to
     * BaseParam for their string parameter. For -9 that string must name a SourceScreen constant,
     * or valueOf throws IllegalArgumentException.
     */
    private void handleStatusEvent(UIEvent it) {
        if (it instanceof LegacyYUIEvent) {
            LegacyYUIEvent event = (LegacyYUIEvent) it;
            switch (event.getId()) {
                // Handed to viewModel.showDeliveries with no further work here.
                case -23:
                    viewModel.showDeliveries();
                    break;
                case -22:
                    openDeliveryPoints();
                    break;
                // The parameter is passed as a URL to supportHelper.openUrl.
                case -18: {
                    LegacyYUIEvent.BaseParam param = (LegacyYUIEvent.BaseParam) event;
                    supportHelper.openUrl(param.getParam());
                    break;
                }
                // The returned intent starts with code 8110, which reloads the order on return.
                case -17:
                    addDisposable(viewModel.getReviewIntent(this).subscribe(this::openReview, this::displayLoadingError));
                    break;
                // The alert text is shown in a dialog whose confirm button runs
                // confirmAcceptOrder. Errors are ignored, and this subscription is not kept via
                // addDisposable.
                case -11:
                    viewModel.getOrderAlertMessage().subscribe(this::showConfirmReceiveDialog, e -> {});
                    break;
                case -10:
                    supportHelper.openPaymentHelp();
                    break;
                // Without a system WebView only a toast shows. Otherwise the change-card screen
                // starts with code 101, and a successful return accepts or pays.
                case -9:
                    if (!PackageManagerExtKt.isWebViewExist(getPackageManager())) {
                        showToast(R.string.error_no_web_view);
                    } else {
                        LegacyYUIEvent.BaseParam param = (LegacyYUIEvent.BaseParam) event;
                        Action action = new YActionBuilder()
                                .paymentChangeCardAction(SourceScreen.valueOf(param.getParam()), viewModel.getOrder().getStatus())
                                .build();
                        startActivityForResult(
                                new Intent(this, FragmentContainerActivity.class)
                                        .putExtra("yaction", action),
                                101);
                    }
                    break;
                case -8:
                    trySendMoney();
                    break;
                // Started with the dispute history code, which reloads the order on return.
                case -7:
                    viewModel.getOpenDisputeIntent(this).subscribe(this::openDispute);
                    break;
                // Dispute reasons and settings load behind the overlay, and onDisputeReasonsLoaded
                // opens the reasons screen.
                case -6:
                    showFullScreenLoading();
                    addDisposable(viewModel.openDisputeReasons()
                            .subscribeOn(schedulers.getWork())
                            .observeOn(schedulers.getMain())
                            .subscribe(this::onDisputeReasonsLoaded, this::displayLoadingError));
                    break;
                // Next accepts receipt through acceptReceive; cancel only closes.
                case -5:
                    provideAlertBuilder()
                            .setMessage(R.string.accept_receive_alert_message)
                            .setPositiveButton(R.string.next, this::acceptReceive)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .create().show();
                    break;
                // The alert text is loaded, then the user is asked before prolongOrder runs.
                case -4:
                    viewModel.getOrderAlertMessage().subscribe(this::showProlongDialog, this::displayLoadingError);
                    break;
                // Next accepts the transfer through acceptTransfer; cancel only closes.
                case -3:
                    provideAlertBuilder()
                            .setMessage(R.string.accept_transfer_alert_message)
                            .setPositiveButton(R.string.next, this::acceptTransfer)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .create().show();
                    break;
                // Loads the pay intent together with the user's saved cards; onPaymentIntentLoaded
                // decides whether a card picker is needed.
                case -2:
                    addDisposable(viewModel.getPaymentIntent()
                            .subscribeOn(schedulers.getWork())
                            .observeOn(schedulers.getMain())
                            .subscribe(this::onPaymentIntentLoaded, this::displayLoadingError));
                    break;
                case -1:
                    reloadOrder();
                    break;
                default:
                    break;
            }
        }

        // Checked outside the LegacyYUIEvent switch, so a nested chat event opens the order chat.
        if (it instanceof ViewEvent.NestedChatEvent) {
            showOrderChat(((ViewEvent.NestedChatEvent) it).getChat());
        }
    }

    /**
     * Null events are ignored; any other event is handled as a click and then the sheet closes.
     */
    private void onCardsItemSelected(LegacyYUIEvent event) throws Exception {
        if (event != null) {
            handleClickEvent(event);
            cardsBottomSheet.dismiss();
        }
    }

    @SuppressLint("CheckResult")
    private void addNewCard() {
        // The web view intent from addNewCard goes to linkCard, which starts it with code 100.
        addDisposable("anck", viewModel.addNewCard()
                .subscribe(this::linkCard));
    }

    /**
     * Code 8110 reloads the order when the screen returns OK.
     */
    private void openReview(Intent it) throws Exception {
        startActivityForResult(it, 8110);
    }

    /**
     * Shared path for calls that emit an updated OrderEntity. It shows the overlay, runs the
     * Single on the work scheduler and ends in onOrderActionSuccess or onOrderActionError, and
     * both of these stop the refresh spinner.
     */
    private void performOrderAction(Single<OrderEntity> single) {
        showFullScreenLoading();
        addDisposable(single
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::onOrderActionSuccess, this::onOrderActionError)
        );
    }

    /**
     * The entity is not read here; onOrderUpdated only ends loading and sets the result.
     */
    private void onOrderActionSuccess(OrderEntity orderEntity) throws Exception {
        onOrderUpdated();
    }

    /**
     * An error wins over data. On the first load the full-screen error view is filled from the
     * adapter item factory; later errors go to displayLoadingError and leave the old content up.
     * Without an error, content is drawn only when status data and order are both present.
     */
    private void renderState(OrderState state) {
        if (state.getThrowable() != null) {
            if (state.isFirstLoad()) {
                EmptyDummyItem dummy = adapterItemFactory.getEmptyItem(state.getThrowable(), true);
                errorDummy.fillDummy(dummy.getTitle(), dummy.getImageRes(), dummy.getDescription(), dummy.getButtonText());
                errorWrapper.setVisibility(View.VISIBLE);
            } else {
                displayLoadingError(state.getThrowable());
            }
        } else if (state.getOrderStatusViewData() != null && state.getOrder() != null) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            statusView.update(state.getOrderStatusViewData());
            productView.update(state.getOrder(), imageLoader);
            // List items are replaced only when the state says they need an update.
            if (state.isNeedUpdateListItems()) {
                adapter.setData(state.getListItems());
            }
            userView.update(state.getOrder(), imageLoader);
            // The wrapper becomes VISIBLE or GONE by the state's flag.
            ViewKt.setVisible(cancelButtonWrapper, state.isShowCancelBtn());
        }
    }

    private void showConfirmReceiveDialog(String message) throws Exception {
        provideAlertBuilder()
                .setMessage(message)
                .setPositiveButton(R.string.confirm, this::onConfirmReceive)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Confirm starts the accept check in confirmAcceptOrder, which may turn into the bind-card
     * popup.
     */
    private void onConfirmReceive(DialogInterface dialog, int which) {
        confirmAcceptOrder();
        dialog.dismiss();
    }

    /**
     * The pair holds the order first and the dispute settings second. A created dispute returns
     * with REQUEST_CODE_CREATE_DISPUTE, which shows a toast and reloads.
     */
    private void onDisputeReasonsLoaded(Pair<OrderEntity, DisputeSettings> it) throws Exception {
        hideFullScreenLoading();
        new DisputeReasonsIntent()
                .withSettings(it.getSecond())
                .withOrderEntity(it.getFirst())
                .executeForResult(this, YIntent.RequestCodes.REQUEST_CODE_CREATE_DISPUTE);
    }

    private void openDispute(Intent it) throws Exception {
        startActivityForResult(it, YIntent.RequestCodes.DISPUTE_HISTORY_REQUEST_CODE);
    }

    private void showProlongDialog(String message) throws Exception {
        provideAlertBuilder()
                .setMessage(message)
                .setPositiveButton(R.string.next, this::prolongOrder)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Positive button of showProlongDialog.
     */
    private void prolongOrder(DialogInterface dialog, int which) {
        performOrderAction(viewModel.prolongOrder());
        dialog.dismiss();
    }

    /**
     * A non-hold payment, or a hold payment with no saved cards, starts the pay screen straight
     * away with code 120. With cards, a card sheet is shown and only its first event is taken. If
     * that event's item is a CreditCard its id is set on the intent before starting; otherwise the
     * intent starts without a card.
     */
    private void onPaymentIntentLoaded(Pair<OrderPayIntent, List<UserCard>> pair) throws Exception {
        OrderPayIntent orderPayIntent = pair.getFirst();
        if (orderPayIntent.isHold()) {
            List<UserCard> cardItems = pair.getSecond();
            if (cardItems.isEmpty()) {
                orderPayIntent.executeForResult(this, 120);
            } else {
                OrderEntity order = orderPayIntent.getOrder();
                CreditCardsBottomSheetData data = new CreditCardsBottomSheetData(
                        BottomSheetPaySourceScreen.CONFIRM_PAY,
                        order.getTotalPrice(),
                        order,
                        PressLastPayScreen.ORDER,
                        orderPayIntent.getFeedSource());
                CreditCardsBottomSheet bottomSheet = new CreditCardsBottomSheet(this, data);
                addDisposable(
                        "choose_card_click",
                        bottomSheet.observe().firstOrError()
                                .subscribe(event -> {
                                    if (event.getItem() instanceof CreditCardItem.CreditCard) {
                                        CreditCardItem.CreditCard creditCard =
                                                (CreditCardItem.CreditCard) event.getItem();
                                        orderPayIntent.withCard(creditCard.getId());
                                    }
                                    orderPayIntent.executeForResult(this, 120);
                                    bottomSheet.dismiss();
                                }));
                // The sheet is not shown once the activity is finishing.
                if (!isFinishing()) {
                    bottomSheet.show();
                }
            }
        } else {
            orderPayIntent.executeForResult(this, 120);
        }
    }

    /**
     * Positive button of the accept-transfer question from event -3.
     */
    private void acceptTransfer(DialogInterface dialog, int which) {
        performOrderAction(viewModel.acceptTransferOrder());
        dialog.dismiss();
    }

    /**
     * Positive button of the accept-receive question from event -5.
     */
    private void acceptReceive(DialogInterface dialog, int which) {
        performOrderAction(viewModel.acceptReceiveOrder());
        dialog.dismiss();
    }

    /**
     * Shows the overlay, and onMoneySent hides it again through onOrderUpdated.
     */
    private void trySendMoney() {
        showFullScreenLoading();
        addDisposable(viewModel.trySendMoney()
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::onMoneySent, this::displayLoadingError));
    }

    /**
     * The pair's first item is the order, whose service value picks the DeliveryServiceType; the
     * second item is the tracking info.
     */
    private void openDeliveryInfo(Pair<OrderEntity, DeliveryTrackingInfo> pair) throws Exception {
        hideFullScreenLoading();
        startActivity(DeliveryInfoActivityIntentKt.createDeliveryInfoActivity(this,
                DeliveryServiceType.Companion.fromValue(pair.component1().getService()),
                pair.component1(), pair.component2()));
    }

    /**
     * Pays, then chains reloadOrder, so the overlay stays until fresh order data arrives; both
     * steps share one error handler.
     */
    private void performPayment() {
        performOrderAction(viewModel.performPayment().flatMap(this::reloadAfterPayment));
    }

    @SuppressLint("CheckResult")
    private void openDeliveryPoints() {
        // Errors while the delivery points intent is prepared are ignored.
        addDisposable("dpk", viewModel.prepareDeliveryPointsIntent()
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::executeIntent, e -> {}));
    }

    private void executeIntent(YIntent it) throws Exception {
        it.execute(this);
    }

    /**
     * Sets RESULT_OK so the caller can tell that this order changed.
     */
    private void onOrderUpdated() {
        hideFullScreenLoading();
        swipeRefreshLayout.setRefreshing(false);
        setResult(RESULT_OK);
    }

    /**
     * Only hides the overlay; the error is not shown.
     */
    private void onConfirmParamsError(Throwable throwable) throws Exception {
        hideFullScreenLoading();
    }

    /**
     * Opens the product by owner, id, type and linked id, passing the entity too. When the
     * Triple's third value is true, this screen finishes after starting the product screen.
     */
    private void openProduct(Triple<LegacyUserEntity, ProductEntity, Boolean> it) throws Exception {
        new ProductIntent()
                .withOwnerId(it.getFirst().getId())
                .withProductId(it.getSecond().getId())
                .withType(it.getSecond().getType())
                .withLinkedId(it.getSecond().getLinkedId())
                .withProductEntity(it.getSecond())
                .withSource(new Source(Source.Screen.ORDER, Source.Control.PRODUCT_CARD))
                .force()
                .execute(this);
        if (it.getThird()) {
            finish();
        }
    }

    /**
     * Calls the base back handling directly, because calling this class's onBackPressed would
     * start viewModel.close() again.
     */
    private void closeScreen() throws Exception {
        super.onBackPressed();
    }

    private SingleSource<OrderEntity> reloadAfterPayment(OrderEntity o) throws Exception {
        return viewModel.reloadOrder();
    }

    /**
     * A user with a linked card accepts the order at once. Otherwise the bind-card popup offers
     * the order total, and after binding, result code 100 calls viewModel.onBindCard.
     */
    private void onConfirmParamsLoaded(Pair<UserEntity, OrderEntity> pair) throws Exception {
        hideFullScreenLoading();
        boolean hasCard = UserEntityKt.hasLinkedCard(pair.getFirst());
        if (hasCard) {
            acceptOrder();
        } else {
            showBindCardPopup(pair.getSecond());
        }
    }

    /**
     * items and deliveries are parallel lists: the index of the chosen item picks the Delivery.
     * The close and select subscriptions sit in one CompositeDisposable under
     * KEY_BOTTOM_SHEET_DIALOG, and a cancel by the user also runs dismissBottomSheets.
     */
    private void showDeliveryBottomSheet(List<OrderBottomSheetItem> items, List<Delivery> deliveries) {
        dismissBottomSheets();

        BaseBottomSheetDialog<OrderBottomSheetItem> dialog = orderBottomSheetProvider.provide(this, items);
        bottomSheetDialog = dialog;
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(dialog.getCloseObservable()
                .subscribe(this::onCloseBottomSheet));
        disposable.add(dialog.getSelectedObservable()
                .subscribe(deliveryService -> onDeliveryItemSelected(items, deliveries, deliveryService)));
        addDisposable(KEY_BOTTOM_SHEET_DIALOG, disposable);
        dialog.setTitle(R.string.delivery_type);
        dialog.show();
        dialog.setOnCancelListener(this::onBottomSheetCancel);
    }

    /**
     * Subscriptions are cleared before the dialogs close, so a close emitted while dismissing
     * cannot call back into this method.
     */
    private void dismissBottomSheets() {
        clearDisposable(KEY_BOTTOM_SHEET_DIALOG);
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }

        if (bottomSheetComponent != null) {
            bottomSheetComponent.back();
            bottomSheetComponent = null;
        }
    }

    private void onBottomSheetCancel(DialogInterface dialog) {
        dismissBottomSheets();
    }

    /**
     * Example: with items [A, B] and deliveries [d0, d1], picking B gives d1. Mode 1 takes the pay
     * route of event -2; any other mode takes the change check of event -19.
     */
    private void onDeliveryItemSelected(List<OrderBottomSheetItem> items, List<Delivery> deliveries, OrderBottomSheetItem selectedItem) throws Exception {
        dismissBottomSheets();
        Delivery delivery = deliveries.get(items.indexOf(selectedItem));
        if (delivery.getMode() == 1) {
            handleStatusEvent(new LegacyYUIEvent.Base(-2));
        } else {
            handleClickEvent(new LegacyYUIEvent.Click.ChooseDelivery(delivery));
        }
    }

    private void onCloseBottomSheet(Unit it) throws Exception {
        dismissBottomSheets();
    }

    /**
     * Result of the point picker or courier form opened by openDeliveryChange. Without a WebView
     * only a toast shows. A missing point extra gives a null pointId, and service type and tariff
     * are always null on this path.
     */
    private void changeDelivery(Intent data) {
        if (!PackageManagerExtKt.isWebViewExist(getPackageManager())) {
            Toast.makeText(this, R.string.error_no_web_view, Toast.LENGTH_SHORT).show();
            return;
        }
        Delivery delivery = data.getParcelableExtra("key_delivery");
        LegacyDeliveryPoint point = data.getParcelableExtra("delivery_point_extra_key");
        String pointId = point != null ? point.getId() : null;
        showFullScreenLoading();
        addDisposable(
                viewModel.changeDeliveryUpdateAndPay(delivery.getType(),
                        pointId, null, null)
                        .subscribeOn(schedulers.getWork())
                        .observeOn(schedulers.getMain())
                        .subscribe(this::onDeliveryPointPayIntent, this::displayLoadingError)
        );
    }

    /**
     * Code 122 reloads on OK and discards the chosen delivery on cancel.
     */
    private void onDeliveryFlowPayIntent(OrderPayIntent intent) throws Exception {
        hideFullScreenLoading();
        intent.executeForResult(this, 122);
    }

    /**
     * Same handling as onDeliveryFlowPayIntent, for changes made through changeDelivery.
     */
    private void onDeliveryPointPayIntent(OrderPayIntent intent) throws Exception {
        hideFullScreenLoading();
        intent.executeForResult(this, 122);
    }

    /**
     * Copies the tapped transfer number and shows a toast saying so.
     */
    private void copyTransferNumber(String it) throws Exception {
        new CopyIntent().withToastMessage(getString(R.string.transfer_number_copied))
                .withExtraText(it)
                .execute(this);
    }

    /**
     * Reloads data before handling the error, like onDeliveryMethodCheckError.
     */
    private void onDeliveryCheckError(Throwable throwable) throws Exception {
        viewModel.loadData();
        handleLoadError(throwable);
    }

    /**
     * doOnSubscribe hook for the -19 check: subscribing starts viewModel.loadData(true).
     */
    private void onDeliveryCheckInfo(Disposable disposable) throws Exception {
        viewModel.loadData(true);
    }

    // Delivery mode 3 opens the delivery point picker, mode 2 the courier data form
    private void openDeliveryChange(Pair pair) throws Exception {
        // The raw Pair holds the Delivery first and the GeoObject second. Both screens block going
        // back and return with DELIVERY_USER_DATA_REQUEST_CODE, which changeDelivery handles;
        // other modes do nothing.
        Delivery deliveryEntity = (Delivery) pair.getFirst();
        GeoObject addressEntity = (GeoObject) pair.getSecond();
        OrderEntity order = viewModel.getOrder();
        switch (deliveryEntity.getMode()) {
            case 3:
                new ChooseDeliveryPointIntentOld().blockGoBack()
                        .withCity(addressEntity)
                        .withProductId(order.getProduct().getId())
                        .withDelivery(deliveryEntity)
                        .withOrderId(order.getId())
                        .withOrder(order)
                        .executeForResult(this, YIntent.RequestCodes.DELIVERY_USER_DATA_REQUEST_CODE);
                break;
            case 2:
                new DeliveryDataIntent("courier")
                        .withDeliveryAndProductId(deliveryEntity, order.getProduct().getId())
                        .blockGoBack()
                        .withOrder(order)
                        .executeForResult(this, YIntent.RequestCodes.DELIVERY_USER_DATA_REQUEST_CODE);
                break;
            default:
                break;
        }
    }
}
