/*
 * Shows an order's status card: status text and date, a row of action buttons, a payment block, a
 * dispute resolution, a tracking number, a rating block and a countdown timer. update asks
 * OrderStatusViewHelperFactory for a helper built from the order. It then maps each of the
 * helper's item models onto the inflated child views in a fixed order, ending with a pass that
 * hides bottomWrapper when none of its children are visible. Button clicks, the support link, the
 * rate button and timer expiry are all pushed as UIEvent values into one PublishSubject that
 * observe exposes. The countdown keeps an absolute end time, and a Handler reposts a runnable
 * every second while time remains and the view is attached.
 */
package com.selmetec.youla.features.order.presentation.view;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.datetime.YTimeHelper;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.features.order.presentation.OrderStatusViewData;
import com.selmetec.youla.presentation.events.LegacyYUIEvent;
import com.selmetec.youla.presentation.events.UIEvent;
import com.selmetec.youla.presentation.model.YAdapterItem;
import com.selmetec.youla.utils.YDateFormatter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class OrderStatusView extends LinearLayout {

    /**
     * A hot subject: a subscriber gets only the events emitted after it subscribes, so clicks made
     * before any subscription are not delivered to it.
     */
    private final PublishSubject<UIEvent> eventSubject = PublishSubject.create();
    private TextView statusTextView;
    private TextView statusDateTextView;
    private TextView statusDescTextView;
    private TextView statusSecondaryTextView;
    private TextView timerTextView;
    private ViewGroup bottomWrapper;
    private View buttonsWrapper;
    private View paymentWrapper;
    private TextView paymentHelpTextView;
    private ButtonComponent paymentFilledButton;
    private ButtonComponent paymentOutlineAccentButton;
    private View disputeWrapper;
    private TextView disputeResolutionTextView;
    private TapToCopyDataView trackTapView;
    private ButtonComponent bottomButton;
    private View ratingWrapper;
    private RatingBar ownerRatingBar;
    private TextView rateMessageTextView;
    private Button rateButton;

    /**
     * Keyed by the layout id of each button view. bindButtons looks up the helper's button map
     * with the same ids, so a model entry under any other key is never shown.
     */
    private final Map<Integer, TextView> buttonViews = new HashMap<>();
    /**
     * Same scheme as buttonViews, for the two buttons inside the payment block.
     */
    private final Map<Integer, TextView> paymentButtonViews = new HashMap<>();

    private View ratingTopSeparator;

    private Handler handler;
    private Runnable timerRunnable;
    /**
     * End of the countdown in seconds on the YTimeHelper clock. Each tick recomputes the remaining
     * time from it, so a late or paused runnable does not drift.
     */
    private long timerEndSeconds;
    private long remainingSeconds;
    /**
     * Delta of the last started timer. bindTimer compares it to skip restarting an unchanged
     * countdown, and it is reset to 0 when the timer is disabled.
     */
    private long lastTimeoutDelta;

    /**
     * Order status from the previous update. bindTimer reads it before update overwrites it.
     */
    private int orderStatus;

    private OrderStatusViewHelperFactory helperFactory;

    public OrderStatusView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void createTimerRunnable() {
        // Built with the no-argument constructor, so it posts to the looper of the thread that
        // constructs the view.
        handler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                remainingSeconds = computeRemainingSeconds();
                // Example: with an end of 1090 and a current time of 1030 this gives 60, so the
                // text is refreshed and the runnable reposts itself one second later.
                if (remainingSeconds > 0) {
                    if (timerTextView.getVisibility() != VISIBLE) {
                        timerTextView.setVisibility(VISIBLE);
                    }
                    timerTextView.setText(YDateFormatter.remainTime(getContext(), remainingSeconds));
                    handler.postDelayed(this, 1000);
                } else {
                    // Expired: nothing is reposted and the event is emitted once for this expiry.
                    // Hiding the timer row may leave bottomWrapper with no visible child, hence
                    // the recheck.
                    handler.removeCallbacks(timerRunnable);
                    eventSubject.onNext(new LegacyYUIEvent.Base(-1));
                    timerTextView.setVisibility(GONE);
                    updateBottomVisibility();
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps at most one pending runnable if the view is reattached. The
        // countdown resumes only when the stored end time is still ahead.
        handler.removeCallbacks(timerRunnable);
        if (computeRemainingSeconds() > 0) {
            handler.post(timerRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while detached. The end time is kept, so onAttachedToWindow can resume the
        // countdown from it.
        handler.removeCallbacks(timerRunnable);
        super.onDetachedFromWindow();
    }

    private long computeRemainingSeconds() {
        long currentDateSeconds = YTimeHelper.getCurrentTimeSeconds();
        long difference = timerEndSeconds - currentDateSeconds;
        // Clamped at zero, so an end time in the past, or the 0 set when the timer is disabled,
        // reads as expired.
        return difference > 0 ? difference : 0;
    }

    private void updateRatingVisibility(OrderEntity order) {
        // For the listed statuses the rating shows only if the payment test passes. Otherwise the
        // case falls through to default and the block is hidden, as it is for every other status.
        switch (order.getStatus()) {
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 4006:
                // rating is shown only when there is no active payment
                if(order.getPayment() == null
                        || order.getPayment().getStatus() == -1
                        || order.getPayment().getStatus() == 2) {
                    showRating(order);
                    break;
                }
            default:
                ratingWrapper.setVisibility(View.GONE);
        }

    }

    private void updateBottomVisibility() {
        // bottomWrapper is shown when at least one child is visible. With no children, or all of
        // them hidden, it becomes GONE.
        int count = bottomWrapper.getChildCount();
        boolean visible = false;
        for (int i = 0; i < count; i++) {
            if (bottomWrapper.getChildAt(i).getVisibility() == VISIBLE) {
                visible = true;
                break;
            }
        }

        bottomWrapper.setVisibility(visible ? VISIBLE : GONE);
    }

    private void initViews(Context context) {

        helperFactory = new OrderStatusViewHelperFactory();

        // Inflates into this layout itself, so every findViewById below searches the new children.
        View view = inflate(context, R.layout.view_order_status, this);

        statusTextView = view.findViewById(R.id.statusTextView);
        statusDateTextView = view.findViewById(R.id.statusDateTextView);
        statusDescTextView = view.findViewById(R.id.statusDescTextView);
        statusSecondaryTextView = view.findViewById(R.id.statusSecondaryDescriptionTextView);
        timerTextView = view.findViewById(R.id.statusTimerTextView);

        bottomWrapper = view.findViewById(R.id.bottomWrapper);

        buttonsWrapper = view.findViewById(R.id.buttonsWrapper);
        ButtonComponent outlineAccentButton = view.findViewById(R.id.outlineAccentButton);
        ButtonComponent filledButton = view.findViewById(R.id.filledButton);
        ButtonComponent outlineGrayButton = view.findViewById(R.id.outlineGrayButton);

        paymentWrapper = view.findViewById(R.id.paymentWrapper);
        paymentHelpTextView = view.findViewById(R.id.paymentHelpTextView);
        paymentFilledButton = view.findViewById(R.id.paymentFilledButton);
        paymentOutlineAccentButton = view.findViewById(R.id.paymentOutlineAccentButton);

        disputeWrapper = view.findViewById(R.id.disputeWrapper);
        disputeResolutionTextView = view.findViewById(R.id.disputeResolutionTextView);

        trackTapView = view.findViewById(R.id.track_tap_view);

        bottomButton = view.findViewById(R.id.bottom_button_tv);

        ratingWrapper = view.findViewById(R.id.ratingWrapper);
        ownerRatingBar = view.findViewById(R.id.owner_rating_bar);
        rateMessageTextView = view.findViewById(R.id.rateMessageTextView);
        rateButton = view.findViewById(R.id.rateButton);
        ratingTopSeparator = view.findViewById(R.id.rating_top_separator);

        // The three action buttons are registered under their own ids, which are the keys the
        // helper's button map has to use.
        buttonViews.put(outlineGrayButton.getId(), outlineGrayButton);
        buttonViews.put(filledButton.getId(), filledButton);
        buttonViews.put(outlineAccentButton.getId(), outlineAccentButton);

        paymentButtonViews.put(paymentFilledButton.getId(), paymentFilledButton);
        paymentButtonViews.put(paymentOutlineAccentButton.getId(), paymentOutlineAccentButton);
        // Runs inside initViews so that handler and timerRunnable exist before onAttachedToWindow
        // or any bind uses them.
        createTimerRunnable();
    }

    private void showRating(OrderEntity order) {
        ratingWrapper.setVisibility(VISIBLE);
        float ratingMark = order.getRatingMark();
        // A mark above zero shows the given rating with its message and separator. A mark of zero
        // shows only the rate button instead.
        ViewKt.setVisible(ratingTopSeparator, ratingMark > 0);
        ViewKt.setVisible(rateMessageTextView, ratingMark > 0);
        ViewKt.setVisible(ownerRatingBar, ratingMark > 0);
        ViewKt.setVisible(rateButton, ratingMark == 0);
        ownerRatingBar.setRating(ratingMark);

        // The listener is replaced on each call, so repeated updates do not stack listeners.
        rateButton.setOnClickListener(this::onRateClicked);
        rateButton.setText(order.isSellOrder() ? R.string.rate_buyer : R.string.rate_seller);
    }

    private void startTimer(long delta) {
        lastTimeoutDelta = delta;
        handler.removeCallbacks(timerRunnable);
        remainingSeconds = delta;
        // Example: a delta of 90 at current time 1000 stores an end of 1090. A delta of 0 or less
        // hides the timer and posts nothing.
        timerEndSeconds = YTimeHelper.getCurrentTimeSeconds() + remainingSeconds;
        if (remainingSeconds > 0) {
            handler.postDelayed(timerRunnable, 0);
        } else {
            timerTextView.setVisibility(GONE);
        }
    }

    private void bindStatus(YAdapterItem.OrderStatus statusItem) {
        statusTextView.setText(statusItem.getText());
        statusTextView.setTextColor(statusItem.getColor());
        statusTextView.setTypeface(statusItem.getTypeFace());
        statusDateTextView.setText(statusItem.getDate());
        ViewKt.setVisible(statusDescTextView, statusItem.getShowStatusDesc());
        statusDescTextView.setText(statusItem.getStatusDesc());
    }

    private void bindTimer(YAdapterItem.OrderTimer timerItem) {
        if (timerItem.getEnabled()) {
            // The status compared here is the one stored by the previous update. A repeated
            // update with the same delta and status leaves the running countdown alone.
            if (timerItem.getTimeoutDelta() != lastTimeoutDelta || orderStatus != timerItem.getOrderStatus()) {
                startTimer(timerItem.getTimeoutDelta());
            }
        } else {
            // Disabling clears the end time and the last delta, so a later enabled item with a
            // nonzero delta restarts the countdown.
            handler.removeCallbacks(timerRunnable);
            timerEndSeconds = 0;
            lastTimeoutDelta = 0;
            timerTextView.setVisibility(GONE);
        }
    }

    private void bindBottomButton(@Nullable YAdapterItem.Button button) {
        // Null means no bottom button: the view is hidden, but its old listener stays attached.
        ViewKt.setVisible(bottomButton, button != null);
        if(button != null) {
            bottomButton.setText(button.getTextRes());
            bottomButton.setOnClickListener(v -> onBottomButtonClicked(button, v));
        }
    }

    private void bindButtons(Map<Integer, YAdapterItem.Button> buttons) {
        // The row is hidden when the map is empty. Each registered view is shown only if the map
        // has an entry under its id, and views without an entry lose their listeners.
        ViewKt.setVisible(buttonsWrapper, !buttons.isEmpty());

        for (Integer viewId : buttonViews.keySet()) {
            TextView buttonView = buttonViews.get(viewId);
            YAdapterItem.Button button = buttons.get(viewId);
            ViewKt.setVisible(buttonView, button != null);

            if (button != null) {
                buttonView.setVisibility(VISIBLE);
                buttonView.setText(button.getTextRes());
                buttonView.setOnClickListener(v -> onButtonClicked(button, v));
            } else {
                buttonView.setOnClickListener(null);
            }
        }
    }

    private void bindDispute(YAdapterItem.OrderDispute disputeItem) {
        // The helper supplies the visibility constant itself rather than a boolean.
        disputeResolutionTextView.setText(disputeItem.getResolution());
        disputeWrapper.setVisibility(disputeItem.getVisibility());
    }

    private void bindPayment(YAdapterItem.OrderPayment paymentItem) {
        // When the item is disabled, the whole block hides and its buttons and help text keep
        // their earlier state.
        ViewKt.setVisible(paymentWrapper, paymentItem.getEnabled());

        if (paymentItem.getEnabled()) {
            boolean showPaymentHelpLink = paymentItem.getShowSupportLink();

            for (Integer viewId : paymentButtonViews.keySet()) {
                TextView buttonView = paymentButtonViews.get(viewId);
                YAdapterItem.Button button = paymentItem.getButtons().get(viewId);
                ViewKt.setVisible(buttonView, button != null);

                if (button != null) {
                    buttonView.setVisibility(VISIBLE);
                    buttonView.setText(button.getTextRes());
                    buttonView.setOnClickListener(v -> onPaymentButtonClicked(button, v));
                } else {
                    buttonView.setOnClickListener(null);
                }
            }

            // For a withdrawal, the support link flag decides the outcome. With the link, the help
            // text ends in a clickable link. Without it, the block is hidden even though the item
            // is enabled, and the button listeners are cleared.
            if (paymentItem.isWithDrawal()) {
                if (showPaymentHelpLink) {
                    SpannableString helpClickableText = new SpannableString(getContext().getString(R.string.write_to_support));
                    // The span covers the whole link text. Tapping it emits a fixed event, and
                    // underlining is turned off while the rest of the link styling from super is
                    // kept.
                    helpClickableText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            eventSubject.onNext(new LegacyYUIEvent.Base(-10));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 0, helpClickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // setText resets the text before the appends, so repeated updates do not pile
                    // up links.
                    paymentHelpTextView.setText(R.string.payment_description_help);
                    paymentHelpTextView.append(" ");
                    paymentHelpTextView.append(helpClickableText);
                    paymentHelpTextView.append(".");
                    // LinkMovementMethod is what makes the ClickableSpan respond to taps inside
                    // the TextView.
                    paymentHelpTextView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    paymentFilledButton.setOnClickListener(null);
                    paymentOutlineAccentButton.setOnClickListener(null);
                    paymentWrapper.setVisibility(GONE);
                }
            }
        }
    }

    private void setSecondaryText(@Nullable String secondaryText) {
        // Null or empty text hides the secondary line, although the text is still set.
        ViewKt.setVisible(statusSecondaryTextView, !TextUtils.isEmpty(secondaryText));
        statusSecondaryTextView.setText(secondaryText);
    }

    private void onBottomButtonClicked(YAdapterItem.Button button, View view) {
        eventSubject.onNext(button.getEvent());
    }

    private void onButtonClicked(YAdapterItem.Button button, View v) {
        eventSubject.onNext(button.getEvent());
    }

    private void onPaymentButtonClicked(YAdapterItem.Button button, View v) {
        eventSubject.onNext(button.getEvent());
    }

    private void onRateClicked(View v) {
        eventSubject.onNext(new LegacyYUIEvent.Base(-17));
    }

    /**
     * Returns the subject itself, so all click, link, rating and expiry events from this view
     * arrive on one stream.
     */
    public Observable<UIEvent> observe() {
        return eventSubject;
    }

    /**
     * Tracking-number taps come from the tap view's own stream and not through eventSubject.
     */
    public Observable<String> observeTaps() {
        return trackTapView.tapObservable();
    }

    /**
     * The status is stored after bindTimer, which compares the previous status against the new
     * one. The bottom visibility check comes last because it reads the visibility set by every
     * bind above.
     */
    public void update(OrderStatusViewData viewData) {
        OrderStatusViewHelper helper = helperFactory.getHelper(getContext(), viewData.getOrder(), viewData.getHasDelivery());

        bindStatus(helper.getStatusModel());
        bindButtons(helper.getButtonModel());
        bindDispute(helper.getDisputeItem());
        bindPayment(helper.getPaymentItem(viewData.isWithDrawal()));
        bindTimer(helper.getTimerItem());
        orderStatus = viewData.getOrder().getStatus();
        bindBottomButton(helper.getBottomItem(viewData.getOrder()));

        updateRatingVisibility(viewData.getOrder());

        setSecondaryText(viewData.getOrder().getStatusSecondaryText());

        String transferNumber = viewData.getOrder().getTransferNumber();
        // The tracking row is shown only for a non-empty transfer number, but its text is set
        // either way.
        ViewKt.setVisible(trackTapView, !TextUtils.isEmpty(transferNumber));
        trackTapView.setMainText(transferNumber);

        updateBottomVisibility();
    }
}
