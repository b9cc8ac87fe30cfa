/*
 * Shows an order's status header, action buttons, payment, dispute, rating and bottom-button
 * blocks plus a live countdown, and reports user actions as YUIEvent values through one
 * PublishSubject exposed by observe. update gets a helper from OrderStatusViewHelperFactory, built
 * from the order and the delivery flag, and passes each block its model. The countdown runs on a
 * Handler that reposts a Runnable every second against an absolute deadline; it stops on detach
 * and resumes on attach. checkBottomVisibility hides the bottom container when none of its direct
 * children is visible, both after update and when the countdown expires.
 */
package com.selmetec.youla.views.order;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.presentation.model.YAdapterItem;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.order.OrderStatusViewData;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.YTimeHelper;
import androidx.core.view.ViewKt;
import com.selmetec.youla.features.order.presentation.view.TapToCopyDataView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class OrderStatusView extends LinearLayout {

    TextView statusTextView;
    TextView statusDateTextView;
    TextView statusDescTextView, statusSecondaryDescriptionTextView;
    TextView statusTimerTextView;
    /*buttons*/
    ViewGroup bottomWrapper;
    View buttonsWrapper;
    TextView bottomBtn;
    TextView outlineAccentButton;
    Button filledButton;
    TextView outlineGrayButton;

    View paymentWrapper;
    TextView paymentHelpTextView;
    Button paymentFilledButton;
    TextView paymentOutlineAccentButton;

    View disputeWrapper;
    TextView disputeResolutionTextView;

    View ratingWrapper;
    RatingBar ratingBar;
    TextView rateMessageTextView;
    Button rateButton;
    TapToCopyDataView tapView;

    /* RATING BLOCK */
    View ratingTopSeparator;

    /**
     * Absolute deadline in YTimeHelper.getCurrentTimeSeconds units. When it is 0,
     * calculateRemainTime always yields 0.
     */
    private long statusTimeout;
    /**
     * The timeout last passed to startTimer. The countdown restarts only when the helper's delta
     * differs from this or the status changed.
     */
    private long timeoutDelta;
    /**
     * Seconds left, as of the last tick or start.
     */
    private long remainTime;

    private Handler timerHandler;
    private Runnable timerRunnable;

    /**
     * Starts at 0 like timeoutDelta, so the first enabled timer model starts the countdown unless
     * its delta and its status are both also 0.
     */
    private int orderStatus;

    private OrderStatusViewHelperFactory factory;
    /**
     * Keyed by each button's view id, so the helper's button map must use these same ids as keys;
     * any id missing from the model hides its button.
     */
    private final Map<Integer, TextView> buttonsMap = new HashMap<>();
    private final Map<Integer, TextView> paymentButtonsMap = new HashMap<>();

    /**
     * Single stream for every button, link, rating and timer-expiry event. As with any
     * PublishSubject, subscribers receive only events emitted after they subscribe.
     */
    private final PublishSubject<YUIEvent> eventPublishSubject = PublishSubject.create();

    public OrderStatusView(Context context) {
        super(context);
        prepare(context);
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    /**
     * initTimer runs last, so timerHandler and timerRunnable exist before any update or attach
     * callback uses them.
     */
    private void prepare(Context context) {
        factory = new OrderStatusViewHelperFactory();
        View view = LinearLayout.inflate(context, R.layout.view_order_status, this);
        statusTextView = view.findViewById(R.id.status_textview);
        statusDateTextView = view.findViewById(R.id.status_date_textview);
        statusDescTextView = view.findViewById(R.id.status_desc_textview);
        statusSecondaryDescriptionTextView = view.findViewById(R.id.status_secondary_description);
        statusTimerTextView = view.findViewById(R.id.status_timer_textview);

        bottomWrapper = view.findViewById(R.id.order_status_bottom_wrapper);
        buttonsWrapper = view.findViewById(R.id.order_status_buttons_wrapper);
        outlineAccentButton = view.findViewById(R.id.order_status_outline_btn_accent);
        filledButton = view.findViewById(R.id.order_status_filled_btn);
        outlineGrayButton = view.findViewById(R.id.order_status_outline_btn_gray);

        paymentWrapper = view.findViewById(R.id.payment_wrapper);
        paymentHelpTextView = view.findViewById(R.id.payment_description_button);
        paymentFilledButton = view.findViewById(R.id.payment_filled_btn);
        paymentOutlineAccentButton = view.findViewById(R.id.payment_outline_btn_accent);

        disputeWrapper = view.findViewById(R.id.dispute_item_wrapper);
        disputeResolutionTextView = view.findViewById(R.id.dispute_item_resolution_textview);

        tapView = view.findViewById(R.id.tap_to_copy_view);

        bottomBtn = view.findViewById(R.id.bottom_btn);

        ratingWrapper = view.findViewById(R.id.rating_wrapper);
        ratingBar = view.findViewById(R.id.rating);
        rateMessageTextView = view.findViewById(R.id.rating_message);
        rateButton = view.findViewById(R.id.rate_btn);
        ratingTopSeparator = view.findViewById(R.id.rating_top_separator);

        buttonsMap.put(outlineGrayButton.getId(), outlineGrayButton);
        buttonsMap.put(filledButton.getId(), filledButton);
        buttonsMap.put(outlineAccentButton.getId(), outlineAccentButton);

        paymentButtonsMap.put(paymentFilledButton.getId(), paymentFilledButton);
        paymentButtonsMap.put(paymentOutlineAccentButton.getId(), paymentOutlineAccentButton);

        initTimer();
    }

    public Observable<YUIEvent> observe() {
        return eventPublishSubject;
    }

    /**
     * Taps come straight from TapToCopyDataView and do not pass through eventPublishSubject.
     */
    public Observable<String> observeTaps() {
        return tapView.tapObservable();
    }

    public void update(OrderStatusViewData vm) {
        OrderStatusViewHelper helper = factory.getHelper(getContext(), vm.getOrder(), vm.getHasDelivery());

        updateStatusBlock(helper.getStatusModel());
        updateButtonsBlock(helper.getButtonModel());
        updateDisputeBlock(helper.getDisputeItem());
        // The withdrawal flag comes from the view data, while the bottom item and the rating block
        // read the order directly.
        updatePaymentsBlock(helper.getPaymentItem(vm.isWithDrawal()));
        updateTimerBlock(helper.getTimerItem());
        // This is set after updateTimerBlock, which compares the previous status with the timer
        // model's status.
        orderStatus = vm.getOrder().getStatus();
        updateBottomButton(helper.getBottomItem(vm.getOrder()));
        updateRateBlock(vm.getOrder());

        updateSecondaryDescriptionView(vm.getOrder().getStatusSecondaryText());
        String transferNumber = vm.getOrder().getTransferNumber();
        // The transfer-number row is hidden for null or empty text but still receives that text.
        ViewKt.setVisible(tapView, !TextUtils.isEmpty(transferNumber));
        tapView.setMainText(transferNumber);

        // Must run last, after every child of bottomWrapper has had its visibility set for this
        // update.
        checkBottomVisibility();
    }

    private void checkBottomVisibility() {
        int count = bottomWrapper.getChildCount();
        boolean visible = false;
        // A child counts as shown only when its own visibility is VISIBLE; INVISIBLE and GONE both
        // count as hidden.
        for (int i = 0; i < count; i++) {
            if (bottomWrapper.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible = true;
                break;
            }
        }
        ViewKt.setVisible(bottomWrapper, visible);
    }

    private void updateSecondaryDescriptionView(String text) {
        ViewKt.setVisible(statusSecondaryDescriptionTextView, !TextUtils.isEmpty(text));
        statusSecondaryDescriptionTextView.setText(text);
    }

    private void updateStatusBlock(YAdapterItem.OrderStatus model) {
        statusTextView.setText(model.getText());
        statusTextView.setTextColor(model.getColor());
        statusTextView.setTypeface(model.getTypeFace());
        statusDateTextView.setText(model.getDate());
        ViewKt.setVisible(statusDescTextView, model.getShowStatusDesc());
        statusDescTextView.setText(model.getStatusDesc());
    }

    private void updateTimerBlock(YAdapterItem.OrderTimer model) {
        if (model.getEnabled()) {
            // A repeated update with the same delta and status leaves the running countdown and
            // its deadline untouched.
            if (model.getTimeoutDelta() != timeoutDelta || orderStatus != model.getOrderStatus()) {
                startTimer(model.getTimeoutDelta());
            }
        } else {
            // Disabling clears the deadline and the stored delta, so a later enabled model with a
            // nonzero delta always restarts the countdown.
            timerHandler.removeCallbacks(timerRunnable);
            statusTimeout = 0;
            timeoutDelta = 0;
            statusTimerTextView.setVisibility(GONE);
        }
    }

    private void updateBottomButton(YAdapterItem.Button model) {
        ViewKt.setVisible(bottomBtn, model != null);
        if (model != null) {
            bottomBtn.setText(model.getTextRes());
            // The model's event is cast to YUIEvent and emitted on click; the listener is replaced
            // on every update that supplies a model.
            bottomBtn.setOnClickListener(v -> eventPublishSubject.onNext((YUIEvent) model.getEvent()));
        }
    }

    private void updateButtonsBlock(Map<Integer, YAdapterItem.Button> model) {
        // The wrapper shows whenever the model map has any entry, even one whose key matches none
        // of these buttons.
        ViewKt.setVisible(buttonsWrapper,  !model.isEmpty());
        // Every registered button is visited, so any button absent from the model is hidden and
        // loses its click listener.
        for (Integer key : buttonsMap.keySet()) {
            TextView button = buttonsMap.get(key);
            YAdapterItem.Button buttonModel = model.get(key);
            ViewKt.setVisible(button, buttonModel != null);
            if (buttonModel != null) {
                button.setVisibility(VISIBLE);
                button.setText(buttonModel.getTextRes());
                button.setOnClickListener(v -> eventPublishSubject.onNext((YUIEvent) buttonModel.getEvent()));
            } else {
                button.setOnClickListener(null);
            }
        }
    }

    private void updatePaymentsBlock(YAdapterItem.OrderPayment model) {
        ViewKt.setVisible(paymentWrapper, model.getEnabled());

        if (model.getEnabled()) {
            boolean withWriteToSupport = model.getShowSupportLink();
            for (Integer key : paymentButtonsMap.keySet()) {
                TextView button = paymentButtonsMap.get(key);
                YAdapterItem.Button buttonModel = model.getButtons().get(key);
                ViewKt.setVisible(button, buttonModel != null);
                if (buttonModel != null) {
                    button.setVisibility(VISIBLE);
                    button.setText(buttonModel.getTextRes());
                    button.setOnClickListener(v -> eventPublishSubject.onNext((YUIEvent) buttonModel.getEvent()));
                } else {
                    button.setOnClickListener(null);
                }
            }

            // With withdrawal set, the help text gets a clickable support link only when the model
            // allows it. Otherwise the whole payment block is hidden again and its buttons
            // detached, overriding the visibility set above.
            if (model.isWithDrawal()) {
                if (withWriteToSupport) {
                    SpannableString contactSupport = new SpannableString(getContext().getString(R.string.write_to_support));
                    // The span covers the whole link text, emits event -10 when tapped and is
                    // drawn without an underline.
                    contactSupport.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            eventPublishSubject.onNext(new YUIEvent.Base(-10));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 0, contactSupport.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // setText followed by the appends builds the help text, a space, the link and
                    // a period. LinkMovementMethod is what lets the ClickableSpan receive taps.
                    paymentHelpTextView.setText(R.string.payment_description_help);
                    paymentHelpTextView.append(" ");
                    paymentHelpTextView.append(contactSupport);
                    paymentHelpTextView.append(".");
                    paymentHelpTextView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    paymentFilledButton.setOnClickListener(null);
                    paymentOutlineAccentButton.setOnClickListener(null);
                    paymentWrapper.setVisibility(GONE);
                }
            }
        }
    }

    private void updateDisputeBlock(YAdapterItem.OrderDispute model) {
        disputeResolutionTextView.setText(model.getResolution());
        disputeWrapper.setVisibility(model.getVisibility());
    }

    /**
     * The deadline is stored as absolute seconds so that ticks and reattachment recompute the time
     * left from the clock; for example, a timeout of 90 at time 1000 gives a statusTimeout of
     * 1090. A timeout of 0 or less hides the timer without posting anything.
     */
    private void startTimer(long timeout) {
        timeoutDelta = timeout;
        timerHandler.removeCallbacks(timerRunnable);
        remainTime = timeout;
        statusTimeout = YTimeHelper.getCurrentTimeSeconds() + remainTime;
        if (remainTime > 0) {
            // With a delay of 0, the first tick runs on the next Handler pass; it shows the timer
            // and schedules the ticks that follow.
            timerHandler.postDelayed(timerRunnable, 0);
        } else {
            statusTimerTextView.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Callbacks are removed first so that reattaching never leaves two tick chains running.
        // Nothing is posted once the deadline has passed, so no expiry event is sent from here.
        timerHandler.removeCallbacks(timerRunnable);
        if (calculateRemainTime() > 0) {
            timerHandler.post(timerRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick chain so a detached view is not updated every second; onAttachedToWindow
        // restarts it from the stored deadline.
        timerHandler.removeCallbacks(timerRunnable);
        super.onDetachedFromWindow();
    }

    private long calculateRemainTime() {
        long remainSec = YTimeHelper.getCurrentTimeSeconds();
        // Clamped at 0. For example, a deadline of 1090 at time 1100 gives 0, not -10.
        long delta = statusTimeout - remainSec;
        return delta <= 0 ? 0 : delta;
    }

    private void initTimer() {
        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                remainTime = calculateRemainTime();
                if (remainTime > 0) {
                    if (statusTimerTextView.getVisibility() != View.VISIBLE)
                        statusTimerTextView.setVisibility(View.VISIBLE);

                    statusTimerTextView.setText(YDateFormatter.remainTime(getContext(), remainTime));
                    // Each tick reschedules itself one second later for as long as time remains.
                    timerHandler.postDelayed(this, 1000);
                } else {
                    // On expiry, event -1 is emitted once, the timer is hidden and
                    // checkBottomVisibility re-evaluates the bottom container.
                    timerHandler.removeCallbacks(timerRunnable);
                    eventPublishSubject.onNext(new YUIEvent.Base(-1));
                    statusTimerTextView.setVisibility(GONE);
                    checkBottomVisibility();
                }
            }
        };
    }


    private void updateRateBlock(OrderEntity order) {
        // The rating block shows only for statuses 4001 to 4006. Among those, it is hidden when a
        // payment exists whose status is neither -1 nor 2; for example, status 4002 with no
        // payment shows it.
        switch (order.getStatus()) {
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 4006:
                if (order.getPayment() != null && order.getPayment().getStatus() != -1 && order.getPayment().getStatus() != 2) {
                    ratingWrapper.setVisibility(View.GONE);
                } else {
                    showRateBlock(order);
                }
                break;
            default:
                ratingWrapper.setVisibility(View.GONE);
                break;
        }
    }

    private void showRateBlock(OrderEntity order) {
        ratingWrapper.setVisibility(VISIBLE);
        // A positive mark shows the separator, message and stars; a mark of 0 shows only the rate
        // button, which emits event -17. A negative mark hides all four views.
        int userRating = order.getRatingMark();
        ViewKt.setVisible(ratingTopSeparator, userRating > 0);
        ViewKt.setVisible(rateMessageTextView, userRating > 0);
        ViewKt.setVisible(ratingBar, userRating > 0);
        ViewKt.setVisible(rateButton, userRating == 0);

        ratingBar.setRating(userRating);
        rateButton.setOnClickListener(view -> eventPublishSubject.onNext(new YUIEvent.Base(-17)));
        int rateButtonTextRes = order.isSellOrder() ? R.string.rate_buyer : R.string.rate_seller;
        rateButton.setText(rateButtonTextRes);
    }
}
