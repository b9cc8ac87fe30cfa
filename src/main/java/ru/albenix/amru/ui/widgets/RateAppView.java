/*
 * In-app rating prompt that stacks a star bar, a RevealCircleView and a later/never chooser.
 * Setting a whole number of stars below five logs a negative rating and opens feedback; five stars
 * logs a positive one and opens the store page; in both cases the interactor marks the app as
 * rated. Tapping close grows the reveal circle from the close button and then fades in the
 * chooser, whose buttons record the close reason and ask the interactor to show the prompt later
 * or never. Every rating change and chooser click ends by calling the hider.
 */
package ru.albenix.amru.ui.widgets;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ru.albenix.amru.R;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.utils.AndroidUtils;
import ru.albenix.amru.utils.analytics.Analytics;
import ru.albenix.amru.utils.analytics.AnalyticsRate;
import ru.albenix.amru.utils.rating.RatingInteractor;

public class RateAppView extends FrameLayout {

    /**
     * The three dummies are no-op defaults, so the callback fields are never null, whether or not
     * inject has been called.
     */
    private static final RatingHider DUMMY_HIDER = () -> {};

    private static final SendFeedbackNavigator DUMMY_NAVIGATOR = (starRated) -> {};

    private static final RatingInteractor DUMMY_INTERACTOR = new RatingInteractor() {
        @Override
        public void showRatingLater() {

        }

        @Override
        public void showRatingNever() {

        }

        @Override
        public void markRated() {

        }
    };

    private SendFeedbackNavigator navigator = DUMMY_NAVIGATOR;
    private RatingHider hider = DUMMY_HIDER;
    private RatingInteractor interactor = DUMMY_INTERACTOR;
    /**
     * Taken from the registry when the view is created.
     */
    private Analytics analytics = Registry.registry().getAnalytics();

    private RatingBar rating;
    private ImageView closeView;
    private TextView askLaterView;
    private TextView askNeverView;
    private RevealCircleView revealView;

    private View rateLayout;
    private View askLayout;

    public RateAppView(Context context) {
        super(context);
        init();
    }

    public RateAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RateAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RateAppView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The hide listeners copy the hider when they are built, so they are rebuilt here. The
     * navigator and interactor are read from their fields at event time and need no rebuild.
     */
    public void inject(RatingHider hider){
        this.hider = hider == null ? DUMMY_HIDER : hider;
        buildCommunications();
    }

    public void inject(SendFeedbackNavigator navigator){
        this.navigator = navigator == null ? DUMMY_NAVIGATOR : navigator;
    }

    public void inject(RatingInteractor interactor){
        this.interactor = interactor == null ? DUMMY_INTERACTOR : interactor;
    }

    private void init(){
        buildLayout();
        prepareInitState();
        buildCommunications();
    }

    private void buildLayout(){
        setBackgroundColor(AndroidUtils.color(getContext(), R.color.green));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rateLayout = inflater.inflate(R.layout.view_rate_app, null);
        rating = rateLayout.findViewById(R.id.rating);
        closeView = rateLayout.findViewById(R.id.close);

        revealView = new RevealCircleView(getContext());

        askLayout = inflater.inflate(R.layout.view_rate_app_chooser, null);
        askLaterView = askLayout.findViewById(R.id.notifyLater);
        askNeverView = askLayout.findViewById(R.id.notifyNever);

        // The views are added in this order so the chooser is drawn above the reveal circle, which
        // is drawn above the stars; -1 is MATCH_PARENT for both sides.
        addView(rateLayout, new LayoutParams(-1, -1));
        addView(revealView, new LayoutParams(-1, -1));
        addView(askLayout, new LayoutParams(-1, -1));
    }

    private void prepareInitState(){
        // The chooser starts hidden and fully transparent, so showAskLayout can fade it in from
        // zero.
        askLayout.setVisibility(GONE);
        askLayout.setAlpha(0f);
    }

    private void buildCommunications(){
        closeView.setOnClickListener(v->{
            // The circle grows from the close button's centre; for example, x 100 and width 40
            // give 120. showAskLayout runs when the reveal animation ends.
            revealView.reveal(v.getX() + v.getWidth() / 2,
                    v.getY() + v.getHeight() / 2,
                    this::showAskLayout);
        });

        rating.setOnRatingBarChangeListener(new HideRatingListener(hider, (ratingBar, value, fromUser) -> {
            // A value whose fractional part is above 0.05 is bumped to the next whole star, so 3.5
            // becomes 4. setRating calls this listener again with 4.0, which then takes the
            // negative branch, so hideRate runs for both calls.
            double frac = value - Math.floor(value);
            if (frac > 0.05) {
                ratingBar.setRating((float) Math.floor(value) + 1);
            } else if (value < 5) {
                int intValue = (int) value;
                analytics.getRate().negative(intValue);
                navigator.openFeedback(intValue);
                interactor.markRated();
            } else {
                analytics.getRate().positive();
                rateMe();
                interactor.markRated();
            }
        }));

        askLaterView.setOnClickListener(new HideClickListener(hider, v ->{
            analytics.getRate().close(AnalyticsRate.CloseRateReason.LATER);
            interactor.showRatingLater();
        }));

        askNeverView.setOnClickListener(new HideClickListener(hider, v -> {
            analytics.getRate().close(AnalyticsRate.CloseRateReason.NEVER);
            interactor.showRatingNever();
        }));
    }

    private void showAskLayout(){
        askLayout.setVisibility(VISIBLE);
        askLayout.animate().alpha(1f).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void rateMe() {
        String packageName = getContext().getPackageName();
        try {
            // The store app link is tried first; if no activity handles it, the same page is
            // opened as a web link.
            startViewIntent("market://details?id=" + packageName);
        } catch (ActivityNotFoundException exception) {
            startViewIntent("http://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    private void startViewIntent(String link) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public interface SendFeedbackNavigator{
        void openFeedback(int starRated);
    }

    public interface RatingHider{
        void hideRate();
    }

    /**
     * Runs the wrapped click action and then hides the prompt. HideRatingListener below does the
     * same for rating changes.
     */
    private static final class HideClickListener implements OnClickListener{
        private final RatingHider hider;
        private final OnClickListener origin;

        public HideClickListener(RatingHider hider, OnClickListener origin) {
            this.hider = hider;
            this.origin = origin;
        }

        @Override
        public void onClick(View v) {
            origin.onClick(v);
            hider.hideRate();
        }
    }

    private static final class HideRatingListener implements RatingBar.OnRatingBarChangeListener{
        private final RatingHider hider;
        private final RatingBar.OnRatingBarChangeListener origin;

        public HideRatingListener(RatingHider hider, RatingBar.OnRatingBarChangeListener origin) {
            this.hider = hider;
            this.origin = origin;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            origin.onRatingChanged(ratingBar, rating, fromUser);
            hider.hideRate();
        }
    }

}
