/*
 * Shows the payment summary for one product: its name and image, the product, delivery and total
 * costs, a description with tappable links, and rows for choosing delivery, pickup point and
 * recipient data. The state arrives as a parcelable PaymentInfoState, either in the arguments or
 * in the saved-instance bundle after recreation, and is saved back under the same key.
 * onActivityCreated unpacks that state into fields and then runs the update methods, which read
 * those fields and the views bound in onCreateView. The host activity must implement
 * SafePayFlowController.ControllerDelegate. Every click is forwarded to it, and because it is
 * cleared on detach, click handlers null-check it.
 */
package com.selmetec.youla.fragments.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.payment.PaymentFlowState;
import com.selmetec.youla.activities.payment.SafePayFlowController;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.models.ProductDiscount;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.models.entity.DiscountEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.NetworkImageView;

public class PaymentFragment extends YFragment {
    /**
     * Bundle key used both for the initial arguments and for the saved instance state, so either
     * source is read the same way.
     */
    private static final String PAYMENT_FLOW_STATE_EXTRA_KEY = "payment_flow_state_extra_key";
    @BindView(R.id.discount_pay_button)
    Button discountPayButton;
    @BindView(R.id.product_name)
    TextView productNameTextView;
    @BindView(R.id.product_image)
    NetworkImageView productImageView;
    @BindView(R.id.total_cost)
    TextView totalCostTextView;
    @BindView(R.id.product_cost)
    TextView productCostTextView;
    @BindView(R.id.delivery_cost_wrapper)
    View deliveryCostWrapper;
    @BindView(R.id.label_delivery_cost)
    TextView labelDeliveryCostTextView;
    @BindView(R.id.delivery_cost)
    TextView deliveryCostTextView;
    @BindView(R.id.payment_description)
    TextView paymentDescriptionTextView;
    @BindView(R.id.row_delivery_type)
    ItemRowView deliveryTypeRow;
    @BindView(R.id.row_delivery_point)
    ItemRowView deliveryPointRow;
    @BindView(R.id.row_user_data)
    ItemRowView userDeliveryDataRow;
    @BindView(R.id.last_separator)
    View lastSeparator;
    @BindView(R.id.pay)
    Button payButton;
    private Delivery delivery;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private UserDeliveryData userDeliveryData;
    private DeliveryPoint deliveryPoint;
    private Unbinder unbinder;
    /**
     * Host activity, set in onAttach and cleared in onDetach; click handlers check it for null
     * before use.
     */
    private SafePayFlowController.ControllerDelegate delegate;
    private ProductEntity product;
    /**
     * Whole flow state is kept so onSaveInstanceState can write it back; the product, delivery,
     * point and user-data fields are taken from it.
     */
    private PaymentFlowState.PaymentInfoState state;
    private Context context;
    /**
     * Buyer discount picked from the product's discounts; null when none applies, and acted on
     * only when isAvailable() is true.
     */
    @Nullable
    private DiscountEntity discountEntity;
    private SupportHelper supportHelper;

    /**
     * Stores the state in the arguments bundle so the framework can recreate the fragment with it.
     */
    public static PaymentFragment getInstance(@NonNull PaymentFlowState.PaymentInfoState paymentInfoState) {
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAYMENT_FLOW_STATE_EXTRA_KEY, paymentInfoState);
        paymentFragment.setArguments(bundle);
        return paymentFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host can't receive the flow callbacks, rather than later
        // on a click.
        if (context instanceof SafePayFlowController.ControllerDelegate) {
            delegate = (SafePayFlowController.ControllerDelegate) context;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        // Cached for the TypeFormatter calls in updateCostView.
        context = getContext();
        // ButterKnife fills the @BindView fields and wires the @OnClick methods; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> {
            if (null != delegate) {
                delegate.cancel();
            }
        });
        // After recreation the saved bundle holds the latest state, which wins over the
        // getInstance arguments; both use the same key.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        PaymentFlowState.PaymentInfoState restoredState = args.getParcelable(PAYMENT_FLOW_STATE_EXTRA_KEY);
        // With no state there is nothing to show, so the flow is cancelled and no update method
        // runs.
        if (null == restoredState) {
            delegate.cancel();
            return;
        }
        state = restoredState;

        product = restoredState.getProduct();
        delivery = restoredState.getDelivery();
        deliveryPoint = restoredState.getDeliveryPoint();
        userDeliveryData = restoredState.getUserDeliveryData();
        // Discount is resolved here, before updateCostView and updateDescriptionView read it.
        discountEntity = ProductDiscount.DISCOUNT_IDS.getDiscountForBuyer(product.getProductDiscounts());

        // Each update method reads only the fields assigned above, so these calls must stay after
        // them.
        updateProductView();
        updateCostView();
        updateDescriptionView();
        updateRows();
    }

    /**
     * When the state supports delivery, the type row shows the chosen delivery's name or "not
     * selected" and opens delivery choice. The point row appears only for a selected delivery with
     * mode 3, and the user-data row appears for a selected delivery whose mode is not 1. Otherwise
     * only the type row shows, with no click handler: "not selected" while loading, take-myself
     * once loading is done.
     */
    private void updateRows() {
        boolean selected;
        if (state.isSupportDelivery()) {
            // selected guards every later delivery.getMode() call in this branch, which would
            // otherwise run on a null delivery.
            selected = (delivery != null);
            deliveryTypeRow.setValueActive(selected);
            deliveryTypeRow.setValue(selected ? delivery.getName() : getString(R.string.not_selected));
            deliveryTypeRow.setOnClickListener(view -> {
                if (null != delegate) {
                    delegate.requestDelivery();
                }
            });
            deliveryTypeRow.setArrowVisible(true);
            deliveryTypeRow.setVisibility(View.VISIBLE);

            // The point name is set even while the row is hidden, so the row already holds the
            // right value if a later pass shows it.
            String deliveryPointName = deliveryPoint == null ? getString(R.string.not_selected) : deliveryPoint.getName();
            deliveryPointRow.setVisibility(selected && delivery.getMode() == 3 ? View.VISIBLE : View.GONE);
            deliveryPointRow.setValue(deliveryPointName);
            deliveryPointRow.setValueActive(deliveryPoint != null);

            String name = userDeliveryData == null ? getString(R.string.not_selected)
                    : String.format("%s %s %s", userDeliveryData.getLastName(), userDeliveryData.getFirstName(), userDeliveryData.getMiddleName());
            String address = userDeliveryData == null ? getString(R.string.not_selected) : userDeliveryData.getAddressStreet();
            userDeliveryDataRow.setVisibility(selected && delivery.getMode() != 1 ? View.VISIBLE : View.GONE);
            // Mode 3 shows the recipient's full name in last, first, middle order; other modes
            // show the street address. For example, a selected delivery with mode 2 plus user data
            // shows getAddressStreet().
            userDeliveryDataRow.setValue(selected && delivery.getMode() == 3 ? name : address);
            userDeliveryDataRow.setValueActive(userDeliveryData != null);

            // When the user-data row is visible (a delivery is selected and its mode is not 1), 24
            // dp goes under the last separator; otherwise 72 dp.
            int bottomMargin = selected && delivery.getMode() != 1 ? 24 : 72;
            setBottomMargin(bottomMargin);
        } else {
            if (state.isLoading()) {
                deliveryTypeRow.setValue(R.string.not_selected);
                deliveryTypeRow.setArrowVisible(true);
                deliveryTypeRow.setValueActive(false);
            } else {
                deliveryTypeRow.setValue(R.string.take_myself);
                deliveryTypeRow.setArrowVisible(false);
                deliveryTypeRow.setValueActive(true);
            }
            // Removes any listener set by an earlier pass through the delivery branch, so the row
            // is not tappable here.
            deliveryTypeRow.setOnClickListener(null);
            setBottomMargin(72);
            deliveryTypeRow.setVisibility(View.VISIBLE);
            deliveryPointRow.setVisibility(View.GONE);
            userDeliveryDataRow.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels with ScreenUtils and reapplies the params; the cast requires the
     * separator's parent to be a LinearLayout.
     */
    private void setBottomMargin(int dp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lastSeparator.getLayoutParams();
        params.bottomMargin = ScreenUtils.dpToPx(dp);
        lastSeparator.setLayoutParams(params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the whole state under the key that onActivityCreated reads on recreation.
        outState.putParcelable(PAYMENT_FLOW_STATE_EXTRA_KEY, state);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, toolbar and row callbacks see null and do nothing.
        delegate = null;
    }

    /**
     * Builds the description by appending plain strings and clickable spans. The contract link is
     * always added. An "and" plus offer link is added when a delivery with a mode other than 1 is
     * chosen. A new line with the terms text and a discount link is added when an available
     * discount exists. Each span covers its whole string and keeps the default link drawing except
     * for the underline.
     */
    private void updateDescriptionView() {
        // Same condition that shows the delivery cost row in updateCostView: a non-null delivery
        // whose mode is not 1.
        boolean boxberry = !(delivery == null || delivery.getMode() == 1);
        // The span click handlers below use this helper to open the rule pages; it is recreated on
        // each call.
        supportHelper = new SupportHelper(getYActivity());
        final SpannableString contractString = new SpannableString(getString(R.string.contract_of_sale));
        contractString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                supportHelper.openPaymentRules();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, contractString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText resets the content, so the appends below start from a fresh text each time this
        // method runs.
        paymentDescriptionTextView.setText(R.string.payment_description_part_1);
        paymentDescriptionTextView.append(" ");
        paymentDescriptionTextView.append(contractString);
        paymentDescriptionTextView.append(" ");
        paymentDescriptionTextView.append(getString(R.string.payment_description_part_2));
        // The sentence ends with a period on both branches, placed after the offer link when there
        // is one.
        if (boxberry) {
            final SpannableString offerString = new SpannableString(getString(R.string.boxberry_offer));
            offerString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    supportHelper.openBoxberryOffer();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 0, offerString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            paymentDescriptionTextView.append(" ");
            paymentDescriptionTextView.append(getString(R.string.and_part));
            paymentDescriptionTextView.append(" ");
            paymentDescriptionTextView.append(offerString);
            paymentDescriptionTextView.append(".");
        } else {
            paymentDescriptionTextView.append(".");
        }

        if (discountEntity != null && discountEntity.isAvailable()) {
            final SpannableString offerString = new SpannableString(getString(R.string.discount_action));
            offerString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    supportHelper.openMCPromoBuyer();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 0, offerString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            paymentDescriptionTextView.append("\n");
            paymentDescriptionTextView.append(getString(R.string.terms_of_action));
            paymentDescriptionTextView.append(" ");
            paymentDescriptionTextView.append(offerString);
            paymentDescriptionTextView.append(".");
        }

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        paymentDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateProductView() {
        productNameTextView.setText(product.getName());
        productImageView.download(product.getFirstImgUrl());
    }

    /**
     * Delivery cost counts as 0 when no delivery is chosen, and the total is product price plus
     * delivery cost. For example, 1500 + 300 = 1800 in the price's units. With an available
     * discount, a second button shows the discount's button text and discounted total, and the
     * regular button is relabelled as paying by another card.
     */
    private void updateCostView() {
        long productCost = product.getPrice();
        long deliveryCost = delivery == null ? 0 : delivery.getPrice();
        long totalCostLong = productCost + deliveryCost;
        String deliveryCostString = TypeFormatter.formatCost(context, deliveryCost);

        // The delivery cost row hides with no delivery or with mode 1, but the total above still
        // includes deliveryCost.
        deliveryCostWrapper.setVisibility(delivery == null || delivery.getMode() == 1 ? View.GONE : View.VISIBLE);

        productCostTextView.setText(TypeFormatter.formatCost(context, productCost));
        deliveryCostTextView.setText(deliveryCostString);
        totalCostTextView.setText(TypeFormatter.formatCost(context, totalCostLong));

        if (discountEntity != null && discountEntity.isAvailable()) {
            // The analytics event fires only on the first creation, not again when the view is
            // rebuilt from saved state.
            if (state.isFirstCreate()) {
                AnalyticsManager.DiscountPayment.mcPaymentScreenOpen(delegate.getAnalyticsParams());
            }
            discountPayButton.setVisibility(View.VISIBLE);
            // The discount price replaces the product price, and delivery cost is still added. For
            // example, 1200 + 300 = 1500.
            long discountTotalCost = discountEntity.getDiscountPrice() + deliveryCost;
            String discountTotalCostFormatted = TypeFormatter.formatCost(context, discountTotalCost, false);
            String discountPayButtonText = discountEntity.getPayButtonText() + " " + discountTotalCostFormatted;
            discountPayButton.setText(discountPayButtonText);
            payButton.setText(R.string.by_other_card);
        } else {
            payButton.setText(R.string.pay);
            discountPayButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.pay)
    public void payButtonClick() {
        if (null != delegate) {
            // false selects the regular payment without the discount.
            delegate.pay(false);
        }
    }

    @OnClick(R.id.discount_pay_button)
    public void payMcButtonClick() {
        if (null != delegate) {
            AnalyticsManager.DiscountPayment.mcPaymentClick(delegate.getAnalyticsParams());
            delegate.pay(true);
        }
    }

    @OnClick(R.id.row_delivery_point)
    public void changeDeliveryPointClick() {
        if (null != delegate) {
            delegate.requestDeliveryPoint();
        }
    }

    @OnClick(R.id.row_user_data)
    public void changeUserDataClick() {
        if (null != delegate) {
            delegate.requestUserData();
        }
    }

    /**
     * Unbinding nulls the view fields and click listeners, so the update methods must not run
     * again until a new view is bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
