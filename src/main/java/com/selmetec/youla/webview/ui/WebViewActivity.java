/*
 * Hosts one web page and turns messages from it into app behavior. onCreate reads the
 * WebViewInitialData extra, rewrites loyalty and cashback targets to fixed URLs, configures the
 * WebView, and wires the JavaScript bridge and client actions. It also subscribes to a view model
 * that takes UI events and answers with view states and service events. A Content state loads the
 * initial URL. Page messages arrive in handlePostMessage and pass to analytics, the auth
 * interactor and the loyalty provider, then to ActionFacade if the loyalty provider declines them.
 * onDestroy releases the auth interactor and the loyalty provider.
 */
package com.selmetec.youla.webview.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedAdUiEvent;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.base.action.api.ActionHandler;
import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.action.api.model.DefaultAction;
import com.selmetec.youla.base.action.api.model.OpenActivityAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.exceptions.BonusApplyException;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.delegate.SubscribersFabricProvider;
import com.selmetec.youla.presentation.events.Loading;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.events.Toast;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.webview.R;
import com.selmetec.youla.webview.action.WebAction;
import com.selmetec.youla.webview.action.WebViewAction;
import com.selmetec.youla.webview.action.WebViewActionListener;
import com.selmetec.youla.webview.client.WebViewClientProvider;
import com.selmetec.youla.webview.dependencies.WebViewAnalyticsDelegate;
import com.selmetec.youla.webview.domain.WebAppInterface;
import com.selmetec.youla.webview.domain.WebInterfaceListener;
import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.webview.domain.WebViewAuthInteractor;
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory;
import com.selmetec.youla.webview.domain.WebViewLoyaltyServiceProvider;

import dagger.android.HasAndroidInjector;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import timber.log.Timber;

public final class WebViewActivity extends BaseActivity
        implements
            WebViewActionListener,
            ActionHandler,
            WebInterfaceListener,
            HasAndroidInjector {

    public static final int REQUEST_CODE = 4321;

    @Inject WebParamsProvider webParamsProvider;
    @Inject SubscribersFabricProvider subscribersFabricProvider;
    @Inject SchedulersFactory schedulersFactory;
    @Inject WebViewAnalyticsDelegate analyticsDelegate;
    @Inject YExecutors executors;
    @Inject AppRouter router;
    @Inject NightThemeWebViewDelegate nightThemeDelegate;
    @Inject WebViewLoyaltyServiceProvider loyaltyServiceProvider;
    @Inject WebViewClientProvider clientProvider;
    @Inject ViewModelFactory<WebViewActivityViewModel> viewModelFactory;
    @Inject ApiUrlProvider apiUrlProvider;

    Toolbar toolbar;
    WebView webView;
    CommonErrorDummy errorDummy;

    @Inject ActionFacade actionFacade;
    @Inject WebViewTitleProvider titleProvider;
    @Inject WebViewAuthInteractorFactory authInteractorFactory;

    private WebViewInitialData initialData;
    private WebViewAuthInteractor authInteractor;
    /**
     * Starts as DEFAULT and is replaced in onCreate by the source screen. It selects which
     * analytics events closing, back navigation and actionScreen send.
     */
    private Source.Screen screen = Source.Screen.DEFAULT;

    /**
     * Callbacks handed to the loyalty provider so it can apply bonuses, reload, go back or show an
     * error. They are assigned in onCreate before the JavaScript bridge is registered.
     */
    private Function0<Unit> goBackCallback;
    private Function0<Unit> applyCallback;
    private Function0<Unit> reloadCallback;
    private Function0<Unit> errorCallback;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static Intent createWebViewActivityIntent(Context context, WebViewInitialData data) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebViewInitialData_init_data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // The extra is required, since resolveInitialData dereferences it directly. This must run
        // first because the title, analytics and the Init event below all use the rewritten URL
        // and title.
        initialData = resolveInitialData(getIntent().getParcelableExtra("WebViewInitialData_init_data"));
        screen = initialData.getSource().getScreen();

        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webView);
        errorDummy = findViewById(R.id.dummy);

        // The toolbar takes top bar and cutout insets as padding, and the WebView takes bottom
        // ones as margin, so neither sits under system bars.
        WindowInsetsKt.applyInsets(
                toolbar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        WindowInsetsKt.applyInsets(
                webView,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.MARGIN,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setNavigationContentDescription(com.selmetec.youla.core.R.string.close_);
        titleProvider.setOriginalTitle(initialData.getTitle());
        // Uses the empty action name, the same fallback buildInitialAction uses.
        toolbar.setTitle(titleProvider.getTitleByActionName(""));

        applyCallback = this::requestApply;
        reloadCallback = this::reloadWebView;
        goBackCallback = this::goBackIfPossible;
        errorCallback = this::showErrorToast;

        // JavaScript must be on for the page to reach the bridge registered below. LOAD_NO_CACHE
        // makes every load fetch from the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        nightThemeDelegate.initialize(webView);
        // The client provider reports page actions to this listener and also emits Actions.
        // handleInteractorAction acts only on OpenActivityAction.
        clientProvider.attachWebActionListener(this);
        addDisposable(clientProvider.getActions()
                .subscribe(this::handleInteractorAction));
        webView.setWebViewClient(clientProvider.provideClient());
        // Bridge calls arrive off the main thread, which is why handlePostMessage posts its title
        // update to the main handler.
        webView.addJavascriptInterface(new WebAppInterface(this), WebAppInterface.NAME);

        setFullScreenLoadingCancelable(true);
        attachFullScreenLoadingCancelListener(this::onLoadCancelled);

        // Must follow the findViewById calls, because the auth interactor is built for the WebView
        // found there.
        attachDelegates();

        WebViewActivityViewModel vm = new ViewModelProvider(this, viewModelFactory).get(WebViewActivityViewModel.class);

        addDisposable(vm.getViewStates().subscribe(this::renderState));
        addDisposable(vm.getServiceEvents().subscribe(this::handleServiceEvent));
        // States and service events flow back here, while UI events, including Init below and
        // error-button actions, flow to the view model.
        addDisposable(getUiEvents().subscribe(vm));

        // Open analytics are sent only on a fresh start, not when the activity is recreated.
        if (!isActivityRestored()) {
            analyticsDelegate.open(
                    initialData.getUrl(),
                    initialData.getOrderStatus(),
                    initialData.getSource().getScreen()
            );
        }

        postEvent(new WebViewUiAction.Init(initialData));
    }

    /**
     * The new activity replaces this one, which finishes right after starting it. Other Action
     * types are ignored.
     */
    private void handleInteractorAction(Action action) throws Exception {
        if (action instanceof OpenActivityAction) {
            startActivity(((OpenActivityAction) action).getIntent());
            finish();
        }
    }

    private void renderState(WebViewViewState state) {
        // Every Content state hides the error dummy and triggers a fresh page load.
        if (state instanceof WebViewViewState.Content) {
            errorDummy.setVisibility(View.GONE);
            loadInitialUrl();
        } else if (state instanceof WebViewViewState.Error) {
            ErrorItem errorItem = ((WebViewViewState.Error) state).getErrorItem();
            errorDummy.fillDummy(
                    errorItem.getTitle(),
                    errorItem.getImageRes(),
                    errorItem.getDescription(),
                    errorItem.getButtonText()
            );
            // The listener is replaced on each Error state, so the button always posts the latest
            // error's action.
            errorDummy.dummyButton.setOnClickListener(view -> onErrorButtonClick(errorItem, view));
            errorDummy.setVisibility(View.VISIBLE);
        }
    }

    private void handleServiceEvent(ServiceEvent event) {
        if (event instanceof Loading) {
            showFullScreenLoading(((Loading) event).isLoading());
        } else if (event instanceof com.selmetec.youla.presentation.events.Error) {
            displayLoadingError(((com.selmetec.youla.presentation.events.Error) event).getThrowable());
        } else if (event instanceof Toast) {
            showToast(((Toast) event).getMessage());
        } else if (event instanceof WebViewServiceEvent.ReloadWebView) {
            webView.reload();
        } else if (event instanceof WebViewServiceEvent.SubscribeToLoyaltyEvents) {
            addDisposable(
                    loyaltyServiceProvider.getEvents()
                            .observeOn(schedulersFactory.getMain())
                            .subscribe(this::handleUiEvent)
            );
        }
    }

    private void attachDelegates() {
        subscribersFabricProvider.attachActivity(this);
        loyaltyServiceProvider.attachToActivity(this, screen);
        authInteractor = authInteractorFactory.get(webView);
    }

    /**
     * The loyalty and cashback flags override the URL and title, and all other fields are copied
     * unchanged. Cashback is checked second, so when both flags are set, cashback wins: the URL
     * becomes the raw REST host plus /webviews/bonus/cashback.html, with the give_bonuses title.
     */
    private WebViewInitialData resolveInitialData(WebViewInitialData initialData) {
        String finalUrl = initialData.getUrl();
        String finalTitle = initialData.getTitle();
        if (initialData.isLoyalty()) {
            finalUrl = apiUrlProvider.getValue() + "bonus/webview/list";
            finalTitle = getString(com.selmetec.youla.core.R.string.how_to_get_bonuses);
        }
        if (initialData.isCashback()) {
            finalUrl = apiUrlProvider.getRawRestHost() + "/webviews/bonus/cashback.html";
            finalTitle = getString(R.string.give_bonuses);
        }

        return initialData.copy(
                finalUrl,
                finalTitle,
                initialData.getSource(),
                initialData.getOrderStatus(),
                initialData.isLoyalty(),
                initialData.isCashback()
        );
    }

    /**
     * Matches the loyalty list path from resolveInitialData anywhere in the URL.
     */
    private boolean isLoyaltyUrl(@NonNull String url) {
        return url.contains("bonus/webview/list");
    }

    /**
     * The params provider returns the URL plus extra HTTP headers for loadUrl. Any exception while
     * preparing or loading closes the screen instead of showing an error.
     */
    private void loadInitialUrl() {
        try {
            Pair<String, Map<String, String>> preparedUrl = prepareUrl(initialData.getUrl());
            webView.loadUrl(preparedUrl.getFirst(), preparedUrl.getSecond());
        } catch (Exception e) {
            finish();
        }
    }

    private Pair<String, Map<String, String>> prepareUrl(String url) {
        return webParamsProvider.prepareLoadUrl(url, null);
    }

    /**
     * Called once per parsed bridge message. Analytics get the raw JSON and then the WebAction.
     * The auth interactor may finish the screen. Init actions retitle the toolbar on the main
     * thread. The loyalty provider gets the first chance; only if it returns false is the raw JSON
     * resolved through ActionFacade. The message is always reported as handled.
     */
    @Override
    public boolean handlePostMessage(@NonNull JSONObject message, @NonNull String script) {
        analyticsDelegate.handlePostMessage(message);

        // The fallback action is built from the current title and the y_extra_key_url extra.
        WebAction webAction = new WebAction(message, buildInitialAction());

        authInteractor.handlePostMessage(webAction, () -> {
            finishActivity();
            return Unit.INSTANCE;
        });
        analyticsDelegate.handlePostMessage(webAction);

        if (webAction.isInitAction()) {
            executors.getMainHandler().post(() -> updateTitle(webAction));
        }

        if (!loyaltyServiceProvider.handleWebAction(this, webAction, applyCallback, reloadCallback, goBackCallback, errorCallback)) {
            handlePostWebViewAction(message);
        }


        return true;
    }

    private Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    private void updateTitle(WebAction webAction) {
        toolbar.setTitle(titleProvider.getTitleByActionName(webAction.getName()));
    }

    /**
     * A non-blank y_extra_key_url extra gives a WebViewAction back to that URL, with the current
     * title and a WEBVIEW source. A missing, empty or whitespace-only extra gives DefaultAction.
     * Before the toolbar is found, the title comes from the provider.
     */
    private @NonNull
    Action buildInitialAction() {
        String title = toolbar != null ? toolbar.getTitle().toString() : titleProvider.getTitleByActionName("");
        String url = getIntent().getStringExtra("y_extra_key_url");
        if (url == null) {
            url = "";
        }
        return StringsKt.isBlank(url)
                ? new DefaultAction()
                : new WebViewAction(url, title, new Source(Source.Screen.WEBVIEW), false, null);
    }

    /**
     * The lookup runs on the work scheduler and its result is handled on the main one. Full-screen
     * loading shows from subscribe until termination. Errors are logged and become DefaultAction,
     * so a result is always delivered.
     */
    private void handlePostWebViewAction(JSONObject message) {
        addDisposable("key_post_message", actionFacade.getActionByPostWebView(message)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doAfterTerminate(this::hideFullScreenLoading)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return new DefaultAction();
                })
                .subscribe(this::handleActionResult));
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showFullScreenLoading();
    }

    /**
     * An id of 0 leaves the screen as it is. Any other action is routed and then treated as a back
     * press, which steps back in WebView history if it can, otherwise closes the screen.
     */
    private void handleActionResult(Action action) throws Exception {
        if (action.getId() != 0) {
            router.handleAction(action);
            onBackPressed();
        }
    }

    /**
     * Unparseable page messages are dropped without feedback.
     */
    @Override
    public void onHandleError() {
    }

    /**
     * ClickRewardedVideo becomes LoadVideo. The combined click passes its two limit flags to
     * LoadVideoAndStatic in the same order. Other events are ignored.
     */
    private void handleUiEvent(UIEvent event) throws Exception {
        if (event instanceof RewardedAdUiEvent.ClickRewardedVideo) {
            postEvent(new RewardedAdUiEvent.LoadVideo());
        } else if (event instanceof RewardedAdUiEvent.ClickRewardedVideoAndStatic) {
            RewardedAdUiEvent.ClickRewardedVideoAndStatic uiEvent = (RewardedAdUiEvent.ClickRewardedVideoAndStatic) event;
            boolean isVideoEnabled = uiEvent.isVideoLimitReached();
            boolean isStaticEnabled = uiEvent.isStaticLimitReached();
            postEvent(new RewardedAdUiEvent.LoadVideoAndStatic(isVideoEnabled, isStaticEnabled));
        }
    }

    private void onErrorButtonClick(ErrorItem errorItem, View view) {
        postEvent(errorItem.getAction());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        authInteractor.release();
        loyaltyServiceProvider.release();
    }

    /**
     * Every activity result is forwarded to the loyalty provider together with the apply callback
     * and a reload callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loyaltyServiceProvider.onActivityResult(
                this,
                requestCode,
                resultCode,
                data,
                applyCallback,
                this::reloadOnActivityResult
        );
    }

    /**
     * On success the result dialog is shown, and errors go to handleApplyError. The subscription
     * is kept with the activity's other disposables.
     */
    private Unit requestApply() {
        addDisposable(loyaltyServiceProvider.applyWithListener(
                this::showApplyResult,
                this::handleApplyError
        ));
        return null;
    }

    /**
     * Skipped while finishing so no dialog attaches to a closing window. Otherwise the page
     * reloads and the pair's first element becomes the dialog message.
     */
    private void showApplyResult(Pair pair) throws Exception {
        if (!isFinishing()) {
            webView.reload();
            new AlertDialog.Builder(this, com.selmetec.youla.base.design.R.style.YAlertDialog)
                    .setMessage((CharSequence) pair.component1())
                    .setPositiveButton(com.selmetec.youla.core.R.string.ok, (di, which) -> di.dismiss())
                    .create()
                    .show();
        }
    }

    /**
     * BonusApplyException is not displayed here; any other error uses the generic display.
     */
    private void handleApplyError(Throwable throwable) throws Exception {
        if (!(throwable instanceof BonusApplyException)) {
            displayError(throwable);
        }
    }

    private Unit reloadWebView() {
        webView.reload();
        return null;
    }

    /**
     * At the first history entry this does nothing.
     */
    private Unit goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
        return null;
    }

    private Unit showErrorToast() {
        showToast(R.string.error);
        return null;
    }

    private Unit reloadOnActivityResult() {
        webView.reload();
        return null;
    }

    @Override
    public void actionLate() {

    }

    /**
     * From the search screen, closing also sends the promo-screen analytics event.
     */
    @Override
    public void actionClose() {
        if (screen == Source.Screen.SEARCH) {
            analyticsDelegate.pressPromoClickBuyPromoteScreen();
        }
        finish();
    }

    @Override
    public void actionSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Infoblock sources record a promo click before routing.
     */
    @Override
    public void actionScreen(@NonNull Action action) {
        if (screen == Source.Screen.INFOBLOCK) {
            analyticsDelegate.sendPressPromoClick();
        }
        handleAction(action);
    }

    @Override
    public void actionBack() {

    }

    /**
     * Hides the soft keyboard before the screen closes on any finish() call.
     */
    @Override
    public void finish(){
        ActivityKt.hideSoftKeyboard(this);
        super.finish();
    }

    /**
     * Actions from a page whose original URL is the loyalty list also go to the loyalty provider.
     * The router always receives the action.
     */
    @Override
    public void handleAction(@NonNull Action action) {
        if (isLoyaltyUrl(webView.getOriginalUrl())) {
            loyaltyServiceProvider.handleAction(action);
        }
        router.handleAction(action);
    }

    /**
     * Back walks WebView history first. Close analytics are sent only when the screen is actually
     * left.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            sendCloseAnalytics();
            super.onBackPressed();
        }
    }

    private void sendCloseAnalytics() {
        switch (screen) {
            case INFOBLOCK:
                analyticsDelegate.sendCloseWebViewToProfile();
                break;
            case SEARCH:
                analyticsDelegate.closeWebViewToPayment();
                break;
            default:
                break;
        }
    }

    /**
     * The toolbar button skips WebView history and always closes the screen.
     */
    private void onNavigationClick(View view) {
        sendCloseAnalytics();
        finish();
    }

    private void onLoadCancelled(DialogInterface dialogInterface) {
        postEvent(new RewardedAdUiEvent.StopLoad());
    }

}
