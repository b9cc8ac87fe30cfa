/*
 * Hosts a web page in a WebView and connects it to native loyalty, sharing, rewarded video,
 * routing and analytics features. onCreate builds the pieces in a fixed order: the action factory
 * and view model, the title and analytics helpers, the sharer, the loyalty service, the WebView
 * client and JS interface, the stream subscriptions and the four callbacks, and only then loads
 * the page. Messages posted by the page go through analytics and auth handling first, then to the
 * loyalty service, and only if it declines, to a routed action built by the factory. Page actions
 * and close paths can end the screen with analytics tied to the integer "key_from" extra.
 */
package com.selmetec.youla.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.ExternalPromocodesActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.ActionHandler;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.LoyaltyAnalytics;
import com.selmetec.youla.analitycs.WebViewAnalyticsProxy;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.exceptions.BonusApplyException;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.interactor.OAuthInteractor;
import com.selmetec.youla.interactor.WebViewAuthInteractor;
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory;
import com.selmetec.youla.loalty.SpLoyaltyPreferencesManager;
import com.selmetec.youla.models.action.WebAction;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.WebViewAnalyticsDelegate;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.rewarded.RewardedVideoEvent;
import com.selmetec.youla.rewarded.RewardedVideoViewModel;
import com.selmetec.youla.services.LoyaltyService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.social.share.InstagramSharer;
import com.selmetec.youla.social.share.OKSharer;
import com.selmetec.youla.social.share.VKSharer;
import com.selmetec.youla.social.subscribe.SubscribersCacheFabric;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.utils.yaction.MainActionFactory;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.web.WebAppInterface;
import com.selmetec.youla.web.WebInterfaceListener;
import com.selmetec.youla.web.WebViewActionListener;
import com.selmetec.youla.web.YWebViewClient;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import dagger.android.HasAndroidInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewActivity extends YActivity implements
        WebViewActionListener, ActionHandler, WebInterfaceListener, HasAndroidInjector {
    /**
     * Package-private so the static setters in WebViewActivity_MembersInjector, in the same
     * package, can assign these injected fields.
     */
    @Inject WebViewTitleProvider webViewTitleProvider;
    @Inject WebViewAuthInteractorFactory webViewAuthFactory;
    @Inject WebParamsProvider webParamsProvider;
    @Inject SubscribersCacheFabric subscribersCacheFabric;
    @Inject VKApi vkApi;
    @Inject SchedulersFactory schedulersFactory;
    @Inject LoyaltyAnalytics loyaltyAnalytics;
    @Inject ViewModelFactory<RewardedVideoViewModel> viewModelFactory;
    @Inject UserService userService;
    @Inject OAuthInteractor oAuthInteractor;
    @Inject WebViewAnalyticsDelegate analyticsDelegate;
    @Inject SupportLinkProvider supportLinkProvider;
    @Inject FilterCreator filterCreator;

    TintToolbar toolbar;
    WebView webView;
    private LoyaltyService loyaltyService;
    /**
     * Bundle from the intent that actionSuccess hands back unchanged in the result, or leaves out
     * when it was not supplied.
     */
    private Bundle baseData;
    private InstagramSharer instagramSharer;
    private RewardedVideoViewModel rewardedVideoViewModel;
    private WebViewAnalyticsProxy analyticsProxy;

    /**
     * Origin code from the "key_from" extra, 0 when absent; only 2 and 3 change which analytics
     * events close and page actions send.
     */
    private int from;
    private String analyticsParam;
    private WebViewAuthInteractor webViewAuthInteractor;
    private MainActionFactory yActionFactory;
    /**
     * Callbacks handed to the loyalty service so it can apply a bonus, reload the page, step back
     * in page history or show a generic error without holding this activity's views.
     */
    private Function0<Unit> applyUnit;
    private Function0<Unit> reloadUnit;
    private Function0<Unit> backUnit;
    private Function0<Unit> errorUnit;

    /**
     * Opens the page with the extras onCreate reads: url, title and the analytics parameter.
     */
    public static void start(Context context, String url, String title, String analyticsParam) {
        // No "key_from" or base data extra is set here, so a screen opened this way reads from as
        // 0 and returns no base data.
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("y_extra_key_url", url)
                .putExtra("y_extra_key_title", title)
                .putExtra("key_analytics_param", analyticsParam));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        toolbar = findViewById(R.id.withoutNavigationToolbarContainer);
        webView = findViewById(R.id.webview);

        // Must run before subscribeRewardedVideo, which observes the view model this creates.
        initFactory();

        // The toolbar's close button skips page history and always leaves, sending close analytics
        // first.
        toolbar.setNavigationOnClickListener(view -> {
            sendCloseAnalytics();
            finish();
        });

        Intent intent = getIntent();
        YApplication yApplication = getYApplication();
        analyticsProxy = new WebViewAnalyticsProxy(
                YTracker.getInstance(),
                yApplication.getAccountManager(),
                yApplication.getExecutors(),
                intent.getExtras()
        );
        webViewTitleProvider.setOriginalTitle(intent.getStringExtra("y_extra_key_title"));
        toolbar.setNavigationContentDescription(R.string.close);

        String url = intent.getStringExtra("y_extra_key_url");
        from = intent.getIntExtra("key_from", 0);
        analyticsParam = intent.getStringExtra("key_analytics_param");
        baseData = intent.getBundleExtra("y_extra_key_key_base_data");

        // Created before initService because the same instance goes into the sharer map and is
        // also used by prepareUrl, onStart and onSaveInstanceState; savedInstanceState lets it
        // restore what saveState stored.
        instagramSharer = new InstagramSharer(savedInstanceState, schedulersFactory);

        // Must precede subscribeRewardedVideo, which subscribes to loyaltyService events.
        initService(yApplication);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        YWebViewClient webViewClient = new YWebViewClient(webParamsProvider, this.filterCreator);
        webViewClient.setWebViewActionListener(this);
        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(new WebAppInterface(this), "youlaAppInterface");
        // The interactor is bound to this WebView and released in onDestroy.
        webViewAuthInteractor = webViewAuthFactory.get(webView);

        //setup toolbar title
        toolbar.setTitle(webViewTitleProvider.getTitleByActionName(""));

        subscribeRewardedVideo();

        // On success the page is reloaded and the first component of the result is shown as a
        // dialog, but only while the activity is not finishing. BonusApplyException failures show
        // nothing; every other error goes to displayError.
        applyUnit = () -> {
            addDisposable(loyaltyService.applyWithListener(
                    (result) -> {
                        if (!isFinishing()){
                            webView.reload();
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
                            builder.setMessage(result.component1());
                            builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    },
                    (error) -> {
                        if (!(error instanceof BonusApplyException)) {
                            displayError(YError.fromThrowable(error, null));
                        }
                    })
            );
            return null;
        };

        reloadUnit = () -> {
            webView.reload();
            return null;
        };

        backUnit = () -> {
            // With no page history this does nothing and the screen stays open, unlike
            // onBackPressed.
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return null;
        };

        errorUnit = () -> {
            showToast(R.string.error);
            return null;
        };

        // Any exception while preparing or loading the URL closes the screen; a missing url extra
        // ends here too, because isLoayaltyUrl calls contains on it.
        try {
            Pair<String, Map<String, String>> urlPair = prepareUrl(url);
            webView.loadUrl(urlPair.getFirst(), urlPair.getSecond());

            // Open analytics is sent only on a fresh start, so recreating the activity after a
            // configuration change does not count a second open.
            if (!isActivityRestored()) {
                analyticsProxy.open();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        instagramSharer.onStart();
    }

    /**
     * Every close path in this class goes through here, so the keyboard is always hidden before
     * the screen ends.
     */
    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * Plain substring test: any URL containing "bonus/webview/list", whatever its host or query,
     * counts as the loyalty page.
     */
    private boolean isLoayaltyUrl(String url) {
        return url.contains("bonus/webview/list");
    }

    private void initService(YApplication application) {
        //create resource provider
        new ResourceProvider(getApplicationContext());

        //create loyalty preference
        SpLoyaltyPreferencesManager loyaltyPreferencesManager = new SpLoyaltyPreferencesManager(application);

        // Sharers keyed by "vk", "ok" and "instagram"; the loyalty service receives the map and
        // looks sharers up by these keys.
        Map socialSharerMap = new HashMap<>();
        socialSharerMap.put("vk", new VKSharer(vkApi, schedulersFactory, getApplicationContext()));
        socialSharerMap.put("ok", new OKSharer());
        socialSharerMap.put("instagram", instagramSharer);

        Bundle extras = getIntent().getExtras();
        //create service
        loyaltyService = new LoyaltyService(
                application.requestManager,
                AppAlertManager.get().getRater(),
                loyaltyPreferencesManager,
                new SupportHelper(this, this.supportLinkProvider),
                application.textRepository,
                this.userService,
                socialSharerMap,
                application.bonusRepository,
                this.schedulersFactory,
                this.subscribersCacheFabric,
                application.getExecutors().getMainHandler(),
                application.dailyBonusAnalytics,
                this.loyaltyAnalytics,
                extras
        );
    }

    private void initFactory() {
        yActionFactory = new MainActionFactory(filterCreator);
        // The view model is scoped to this activity through the injected factory, so it outlives
        // configuration changes.
        rewardedVideoViewModel = ViewModelProviders.of(this, viewModelFactory).get(RewardedVideoViewModel.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        instagramSharer.saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the loyalty service with applyUnit and a reload callback, so a
        // returning flow can apply a bonus or refresh the page.
        loyaltyService.onActivityResult(this, requestCode, resultCode, data, applyUnit, () -> {
            webView.reload();
            return null;
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks page history; close analytics fire only when back actually leaves the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            sendCloseAnalytics();
            super.onBackPressed();
        }
    }

    @Override
    public void actionBack() {
    }

    @Override
    public void actionClose() {
        // from == 2 sends the buy-promote press event with empty data; other origins close with no
        // event from this method.
        if (from == 2) {
            AnalyticsManager.BuyPromote.pressPromoClickBuyPromoteScreen(analyticsParam, new JSONObject());
        }
        finish();
    }

    @Override
    public void actionLate() {
    }

    @Override
    public void actionScreen(Action action) {
        JSONObject analyticsData = new JSONObject();

        // For from == 3 the event carries infoblock_type "profile_infoblock"; a JSONException from
        // put is ignored and the event is sent anyway.
        if (from == 3) {
            try {
                analyticsData.put("infoblock_type", "profile_infoblock");
            } catch (JSONException e) {
                //do nothing
            }
            AnalyticsManager.ProfileWhatsNewBanner.pressPromoClick(analyticsData);
        }

        // The cast requires the page to deliver a YAction; handleAction then also finishes this
        // screen.
        handleAction((YAction) action);
    }

    @Override
    public void actionSuccess() {
        Intent intent = new Intent();
        // For example, a screen started with base data returns RESULT_OK with that bundle under
        // the same key; without it the result intent is empty.
        if (baseData != null) {
            intent.putExtra("y_extra_key_key_base_data", baseData);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onHandleError() {
    }


    @Override
    public void handleAction(YAction action) {
        // The loyalty service sees the action only while the page that loaded started as the
        // loyalty list; the app router always gets it, and the screen then closes.
        if (isLoayaltyUrl(webView.getOriginalUrl())) {
            loyaltyService.handleAction(action);
        }

        getYApplication().getAppRouter().handleAction(action);
        finish();
    }

    private void sendCloseAnalytics() {
        JSONObject analyticsData = new JSONObject();

        // Only origins 3 and 2 send a close event; 3 adds the profile infoblock type, 2 sends
        // empty data, and other values send nothing.
        switch (from) {
            case 3:
                try {
                    analyticsData.put("infoblock_type", "profile_infoblock");
                } catch (JSONException e) {
                    //do nothing
                }
                AnalyticsManager.ProfileWhatsNewBanner.closeWebviewToProfile(analyticsData);
                break;
            case 2:
                AnalyticsManager.BuyPromote.closeWebviewToPayment(analyticsData);
                break;
        }
    }

    private Action buildOriginalWebViewAction() {
        // Prefers the title currently in the toolbar, which may have been changed by an init
        // message, over the provider's default title.
        String title = toolbar != null ? toolbar.getTitle().toString() : webViewTitleProvider.getTitleByActionName("");
        String url = getIntent().getStringExtra("y_extra_key_url");
        String finalUrl = url != null ? url : "";

        YActionBuilder actionBuilder = new YActionBuilder();
        actionBuilder.webViewAction(finalUrl, title, 20);
        return actionBuilder.build();
    }

    @Override
    public boolean handlePostMessage(JSONObject json, String screenName) {
        analyticsProxy.onPostMessage(json);

        // Every message is wrapped together with an action that reopens this page, using the
        // launch URL or "" when it is missing.
        WebAction action = new WebAction(json, buildOriginalWebViewAction());
        // The auth interactor may close the screen through this callback; the remaining handlers
        // still run afterwards on the same message.
        webViewAuthInteractor.handlePostMessage(action, () -> {
            finish();
            return Unit.INSTANCE;
        });
        analyticsDelegate.handlePostMessage(action);

        if (action.isInitAction()) {
            // Posted to the main handler so the toolbar is changed on the UI thread whatever
            // thread delivered the message.
            getMainHandler().post(
                    () -> toolbar.setTitle(webViewTitleProvider.getTitleByActionName(action.getName()))
            );
        }

        boolean isHandledByService = loyaltyService.handleWebAction(this, action, applyUnit, reloadUnit, backUnit, errorUnit);
        // The && short-circuits, so the action factory is consulted only when the loyalty service
        // declined the message; the result is true if either handled it.
        boolean isHandledByAction = !isHandledByService && handlePostYAction(13, json, screenName);

        return isHandledByService || isHandledByAction;
    }

    private boolean handlePostYAction(int actionId, JSONObject json, String screenName) {
        YAction action = yActionFactory.getActionByPostWebview(actionId, json, screenName);

        // An id of 0 from the factory means no action matched the message, so nothing is routed
        // and false lets the caller report it unhandled.
        if (action.getId() != 0) {
            getYApplication().getAppRouter().handleAction(action);

            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webViewAuthInteractor.release();

        // Null when onCreate stopped before initService ran, so release is skipped in that case.
        if (loyaltyService != null) {
            loyaltyService.release();
        }
    }

    private Pair<String, Map<String, String>> prepareUrl(String url) {
        // Only the loyalty page, and only when stories sharing is available, gets the extra header
        // instagram_available = "true"; every other load passes null extra headers.
        if (isLoayaltyUrl(url) && instagramSharer.isStoriesSharingAvailable(this)) {
            Map<String, String> additionalHeaders = new HashMap<>();
            additionalHeaders.put("instagram_available", String.valueOf(true));
            return webParamsProvider.prepareLoadUrl(url, additionalHeaders);
        } else {
            return webParamsProvider.prepareLoadUrl(url, null);
        }
    }

    private void subscribeRewardedVideo() {
        // Cancelling the full-screen loader tells the view model to stop loading the video.
        setFullScreenLoadingCancelable(true);
        attachFullScreenLoadingCancelListener((dialogInterface) -> {
            this.rewardedVideoViewModel.handleEvent(new RewardedVideoEvent.StopLoad());
        });

        addDisposable(
                this.rewardedVideoViewModel.getStates()
                        .observeOn(this.schedulersFactory.getMain())
                        .subscribe((rewardedVideoState) -> {
                            // Each state drives the loader, shows any error and shows a ready ad
                            // with rewardedListener; all three subscriptions deliver on the main
                            // scheduler and are disposed through addDisposable.
                            showFullScreenLoading(rewardedVideoState.isLoading());
                            if (rewardedVideoState.getThrowable() != null) {
                                displayLoadingError(rewardedVideoState.getThrowable());
                            }
                            if (rewardedVideoState.getRewardedAd() != null) {
                                rewardedVideoState.getRewardedAd().show(this, rewardedListener);
                            }
                        })
        );

        addDisposable(
                rewardedVideoViewModel.getEvents()
                        .observeOn(schedulersFactory.getMain())
                        .subscribe((event) -> {
                            // After a successful bonus apply the page is reloaded so it shows the
                            // new bonus balance.
                            if (event instanceof RewardedVideoEvent.SuccessBonusApply) {
                                showToast(R.string.bonuses_are_added);
                                webView.reload();
                            }
                        })
        );

        addDisposable(
                loyaltyService.getEvents()
                        .observeOn(schedulersFactory.getMain())
                        .subscribe((event) -> {
                            // A rewarded click from the page starts video loading through the view
                            // model; an external promocodes event opens
                            // ExternalPromocodesActivity; other events are ignored.
                            if (event instanceof RewardedVideoEvent.ClickRewarded) {
                                getMainHandler()
                                        .post(() -> rewardedVideoViewModel.handleEvent(new RewardedVideoEvent.LoadVideo()));
                            } else if (event instanceof YUIEvent
                                    && ((YUIEvent) event).getId() == YUIEvent.EXTERNAL_PROMOCODES_OPEN) {
                                startActivity(new Intent(this, ExternalPromocodesActivity.class));
                            }
                        })
        );
    }

    /**
     * Assigned in a field initializer, so it already exists when onCreate subscribes. Each ad
     * callback except opening becomes a view model event, and the view model's state and event
     * streams report the outcome.
     */
    private RewardedAdCallback rewardedListener = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
        }

        @Override
        public void onRewardedAdClosed() {
            rewardedVideoViewModel.handleEvent(new RewardedVideoEvent.CloseVideo());
        }

        @Override
        public void onUserEarnedReward(RewardItem reward) {
            rewardedVideoViewModel.handleEvent(new RewardedVideoEvent.SuccessWatchVideo());
        }

        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
            rewardedVideoViewModel.handleEvent(new RewardedVideoEvent.ErrorShowVideo());
        }
    };
}
