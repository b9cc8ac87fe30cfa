/*
 * Runs a playable ad in two stages inside a PlayableAdView: first an interactive web page, then a
 * post banner with an icon, a title and a call-to-action button. The state field moves from idle
 * to interactive in start, and to post in showPostView. Each stage starts its own impression and
 * viewability trackers, which are stopped before the next stage begins or on close. The load
 * timeout sends interactiveStarted when it fires or expires, and a load failure before that point
 * falls back to the post stage. The nested web view client reports page finish, main-frame errors
 * and link clicks back to the presenter.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.target.common.models.ImageData;

public final class PlayableAdPresenter implements InteractiveView.PlayableStartListener, InteractiveView.InteractiveEventListener, PlayableAdView.PlayableAdListener {

    /**
     * The state only moves forward. start leaves STATE_IDLE at most once, and STATE_POST is
     * reached only when a post banner exists.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_INTERACTIVE = 1;
    private static final int STATE_POST = 2;

    private final AdSlot2 adSlot;
    private final PlayableTimeout loadTimeout;
    private final PlayableTimeout postTimeout;
    private final PlayableAdView adView;
    private final AdEventListener eventListener;
    /**
     * Hold the trackers of the current stage. showPostView replaces them with post-view trackers,
     * so onClose stops whichever stage is active.
     */
    private ImpressionTracker interactiveStats;
    private ViewabilityTracker postStats;
    private AdMenu adChoicesMenu;

    private int state = 0;

    private PlayableAdPresenter(AdSlot2 adSlot, AdEventListener eventListener, Context context) {
        // A load failure before this timeout fires goes to reportFailure, which falls back to the
        // post stage. A failure after it has fired or expired is only logged as a warning through
        // logFailure.
        this.loadTimeout = new PlayableTimeout(() -> sendInteractiveStarted(),
                message -> reportFailure((String) message),
                message -> logFailure((String) message));
        this.postTimeout = new PlayableTimeout(() -> sendInteractionStarted());
        this.adSlot = adSlot;
        this.eventListener = eventListener;
        // The presenter itself acts as the start listener, event listener and playable listener
        // for the view it creates.
        this.adView = new PlayableAdView(context, this, this, new InteractiveWebViewClient(this, adSlot.getClickPolicy()));
    }

    private void setupAdChoices() {
        final PolylineSourceWriter adChoices = adSlot.getAdChoices();
        if (adChoices == null) {
            return;
        }

        View.OnClickListener listener = (view) -> {
            onAdChoicesTap(adChoices, view);
        };
        adView.getAdChoicesButton().setOnClickListener(listener);

        // The button is wired even when the item list is null; openAdChoices then opens the
        // ad-choices URL. A non-null but empty list still builds a menu.
        if (adChoices.getItems() == null) {
            return;
        }

        NativeBannerBinder.MenuDismissListener dismissHandler = () -> notifyClosed();
        adChoicesMenu = AdMenu.create(adChoices, new DefaultMenuFactory());
        adChoicesMenu.setDismissListener(dismissHandler);
    }

    private void notifyClosed() {
        eventListener.onClosed(adSlot);
    }

    private void startPlayable() {
        if (state != STATE_IDLE) {
            return;
        }
        // The state is set to interactive before any check, so a missing playable or empty content
        // still lets showPostView run.
        state = STATE_INTERACTIVE;
        final AdSlot2.PlayableData playable = adSlot.getInteractiveBanner();
        if (playable == null) {
            showPost();
        } else {
            adView.showInteractive();
            InteractiveView interactiveView = adView.getInteractiveView();
            interactiveView.setPlayableStartInteractiveListener(this);
            String html = playable.getHtml();
            String url = playable.getUrl();
            WebView webView = interactiveView.getWebView();
            // A URL takes precedence over inline HTML. With neither, the stage is skipped for the
            // post banner and no interactive trackers start.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            } else if (!TextUtils.isEmpty(html)) {
                webView.loadDataWithBaseURL("https://banner-host.example/", html, "text/html", "UTF-8", null);
            } else {
                showPost();
                return;
            }
            adView.startInteractive();
            // Interactive trackers start only after the page load has been requested.
            interactiveStats = ImpressionTracker.create(playable.getImpressionStats(), playable.getStats(), null);
            interactiveStats.start(interactiveView);
            postStats = ViewabilityTracker.create(playable.getStats(), null);
            postStats.register(interactiveView);
            postStats.start();
        }
    }

    private void showPostView() {
        // Runs only from the interactive stage, so a call made after reaching the post stage is
        // ignored.
        if (state != STATE_INTERACTIVE) {
            return;
        }

        // The interactive trackers are stopped even when there is no post banner. In that case the
        // state stays interactive, and isReady can report true.
        if (interactiveStats != null) {
            interactiveStats.stop();
        }

        if (postStats != null) {
            postStats.stop();
        }

        final PromoAd postSlot = adSlot.getPostBanner();
        if (postSlot == null) {
            return;
        }

        state = STATE_POST;
        // Cancelling here means a pending interactionStarted stat is not sent once the post banner
        // is on screen.
        postTimeout.cancelTimeout();
        adView.showPost();
        final PlayablePostView postView = adView.getPostView();
        final ImageView icon = postView.getIconView();
        final TextView title = postView.getTitleView();
        final Button ctaButton = postView.getCtaButton();
        ImageData imageData = postSlot.getImage();
        if (imageData != null) {
            ImageLoader2.display(imageData, icon);
        }
        title.setText(postSlot.getTitle());
        title.setMaxLines(5);
        title.setGravity(Gravity.CENTER);
        ctaButton.setText(postSlot.getCtaText());
        ctaButton.setOnClickListener((view) -> {
            onClickView(view);
        });

        adView.startPost();
        interactiveStats = ImpressionTracker.create(postSlot.getImpressionStats(), postSlot.getStats(), null);
        interactiveStats.start(postView);
        postStats = ViewabilityTracker.create(postSlot.getStats(), null);
        postStats.register(postView);
        postStats.start();
    }

    private void sendInteractiveStarted() {
        final PromoAd playable = adSlot.getInteractiveBanner();
        if (playable == null) {
            return;
        }
        StatsReporter.send(playable.getStats(), "interactiveStarted", 999);
    }

    private void sendInteractionStarted() {
        final PromoAd postBanner = adSlot.getInteractiveBanner();
        if (postBanner == null) {
            return;
        }
        StatsReporter.send(postBanner.getStats(), "interactionStarted", 999);
    }

    private void sendCtaClick() {
        PromoAd source = null;
        // The stage picks which stats to report: the interactive banner's in interactive state,
        // the post banner's in post state. Nothing is sent when idle or when the chosen banner is
        // missing.
        if (state == STATE_INTERACTIVE) {
            source = adSlot.getInteractiveBanner();
        } else if (state == STATE_POST) {
            source = adSlot.getPostBanner();
        }
        if (source == null) {
            return;
        }
        StatsReporter.sendClick(source.getStats(), "ctaClick", 2);
    }

    public boolean isReady() {
        // Ready means the view has loaded and either the post banner is showing, or there is no
        // post banner and the interactive stage is running. Example: loaded, state 1 and a null
        // post banner gives true. Loaded, state 1 and a post banner gives false until showPostView
        // moves the state to 2.
        return adView.isLoaded() && (state == STATE_POST || (state == STATE_INTERACTIVE && adSlot.getPostBanner() == null));
    }

    public boolean isInteractive() {
        return state == STATE_INTERACTIVE;
    }

    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        startPlayable();
        setupAdChoices();
    }

    public static PlayableAdPresenter create(AdSlot2 adSlot, AdEventListener eventListener, Context context) {
        return new PlayableAdPresenter(adSlot, eventListener, context);
    }

    @Override
    public void onPlayableReady() {
        // A ready signal ends the interactive stage and switches to the post banner.
        if (state != STATE_INTERACTIVE) {
            return;
        }

        showPostView();
    }

    @Override
    public void onAdClick() {
        // A stat is created only if the slot's stats logger is enabled. The event listener
        // receives it first, then the cta click is sent for the current stage's banner.
        AdStat stat = adSlot.getStatsLogger().isEnabled() ? StatFactory.create(64, ContextProvider.get()) : EmptyStat.create();
        eventListener.onStatEvent(2, StatWrapper.wrap(stat), adView.getContext());
        sendCtaClick();
    }

    @Override
    public void onClose() {
        // Stops the active stage's trackers before telling the listener the slot closed.
        if (interactiveStats != null) {
            interactiveStats.stop();
        }
        if (postStats != null) {
            postStats.stop();
        }
        eventListener.onClosed(adSlot);
    }

    @Override
    public void scheduleTimeout() {
        postTimeout.schedule();
    }

    @Override
    public void scheduleLoadTimeout() {
        loadTimeout.schedule();
    }

    @Override
    public void fireLoadTimeout() {
        loadTimeout.fire();
    }

    @Override
    public void firePostTimeout() {
        postTimeout.fire();
    }

    public View getAdView() {
        return adView;
    }

    private void onClickView(View view) {
        onAdClick();
    }

    private void openAdChoices(PolylineSourceWriter adChoices) {
        // An open menu swallows the tap, and without a menu the ad-choices URL is opened in the
        // view's context.
        if (adChoicesMenu != null && adChoicesMenu.isShowing()) {
            return;
        }
        if (adChoicesMenu == null) {
            UrlOpener.open(adChoices.getUrl(), adView.getContext());
            return;
        }
        adChoicesMenu.show(adView.getContext());
    }

    private void reportFailure(String message) {
        postTimeout.cancelTimeout();
        // A null message is replaced by a default text. The following showPost means a playable
        // that fails to load still leads to the post banner when one exists.
        adSlot.getStatsLogger().error(999, 5501,
                message == null ? "Playable interactive failed to load" : message);
        showPost();
    }

    private void forwardError(String message) {
        // Both web view errors and onLoadFailed end up in failWith, so the load timeout's state
        // decides between falling back and only warning.
        loadTimeout.failWith(message);
    }

    private void onAdChoicesTap(PolylineSourceWriter adChoices, View view) {
        openAdChoices(adChoices);
    }

    @Override
    public void onLoadFailed(String message) {
        loadTimeout.failWith(message);
    }

    @Override
    public void showPost() {
        showPostView();
    }

    private void logFailure(String message) {
        adSlot.getStatsLogger().warn(999, 5501,
                message == null ? "Playable interactive failed to load" : message);
    }

    @Override
    public void onCustomEvent2(String type, String data) {
        adSlot.getStatsLogger().info(999, 999000, "onCustomEvent(): type=" + type);
    }

    private static final class InteractiveWebViewClient extends SafeWebViewClient {

        private final ClickPolicy clickPolicy;

        private final PlayableAdPresenter owner;

        InteractiveWebViewClient(PlayableAdPresenter owner, ClickPolicy policy) {
            this.owner = owner;
            this.clickPolicy = policy;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            viewOf(owner).getInteractiveView().onPageReady();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reportError(owner, description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the click policy claims the navigation, it counts as an ad click and the web
            // view does not load the URL. Otherwise the base class decides.
            if (clickPolicy.shouldHandle()) {
                owner.onAdClick();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Only main-frame failures are reported; errors for subresources are ignored.
            if (request.isForMainFrame()) {
                reportError(owner, error.getDescription().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (clickPolicy.shouldHandle()) {
                owner.onAdClick();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    private static PlayableAdView viewOf(PlayableAdPresenter p) {
        return p.adView;
    }

    private static void reportError(PlayableAdPresenter p, String s) {
        p.forwardError(s);
    }

    // Runs the action once, either on demand or after a 3 second delay, unless it was cancelled or failed first.
    private static final class PlayableTimeout {

        /**
         * IDLE is the only state in which schedule, fire and expiry act. The only move out of
         * FIRED or TIMED_OUT is failWith, which sets CANCELLED.
         */
        private static final int IDLE = 0;
        private static final int TIMED_OUT = 1;
        private static final int FIRED = 2;
        private static final int CANCELLED = 3;

        private final Runnable action;
        private final MessageConsumer successCallback;
        private final MessageConsumer errorCallback;
        private int state = IDLE;
        private Runnable timer;

        PlayableTimeout(Runnable action) {
            this(action, null, null);
        }

        PlayableTimeout(Runnable action, MessageConsumer successCallback, MessageConsumer errorCallback) {
            this.action = action;
            // A missing callback becomes a no-op, so failWith can call either callback without
            // null checks.
            MessageConsumer noop = message -> ignore((String) message);
            this.successCallback = successCallback == null ? noop : successCallback;
            this.errorCallback = errorCallback == null ? noop : errorCallback;
        }

        private static void ignore(String message) {
        }

        void schedule() {
            // Scheduling twice, or after the timeout has ended, posts nothing more.
            if (state != IDLE) {
                return;
            }

            if (timer != null) {
                return;
            }

            timer = () -> expire();
            // The handler runs expire after 3000 ms unless removeTimer takes the runnable back
            // first.
            MainHandler.handler.postDelayed(timer, 3000);
        }

        void fire() {
            if (state != IDLE) {
                return;
            }
            // The state changes before the timer is removed and the action runs, so a late expire
            // finds FIRED and does nothing.
            state = FIRED;
            removeTimer();
            action.run();
        }

        void failWith(String message) {
            // Trace: after fire the state is FIRED, so failWith sets CANCELLED and calls the error
            // callback. Before fire or expiry, it removes the timer and calls the success callback
            // instead. Once CANCELLED, further failures are dropped.
            if (state == CANCELLED) {
                return;
            }

            if (state == FIRED || state == TIMED_OUT) {
                state = CANCELLED;
                errorCallback.accept(message);
                return;
            }

            state = CANCELLED;
            removeTimer();
            successCallback.accept(message);
        }

        void cancelTimeout() {
            // Only an idle timeout becomes CANCELLED. A fired or expired one keeps its state, so a
            // later failWith still reaches the error callback.
            if (state == IDLE) {
                state = CANCELLED;
            }

            removeTimer();
        }

        private void removeTimer() {
            if (timer != null) {
                MainHandler.handler.removeCallbacks(timer);
                timer = null;
            }
        }

        private void expire() {
            // The reference is cleared first because the posted runnable is already running and
            // must not be removed again.
            timer = null;
            if (state != IDLE) {
                return;
            }

            state = TIMED_OUT;
            action.run();
        }
    }
}
