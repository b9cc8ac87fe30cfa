/*
 * Shows the confirmation screen after a payment: the product's name, formatted price and first
 * image, plus the paid order's number. getInstance stores the product and the order in the
 * arguments. onActivityCreated reads them back, from saved state when there is any, and fills the
 * views, and onSaveInstanceState writes the same two keys so the screen survives recreation. The
 * host activity must implement the payment flow's controller delegate, and the toolbar's
 * navigation button calls its cancel. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.selmetec.youla.fragments.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.payment.SafePayFlowController;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;

public class SuccessPaymentFragment extends YFragment {
    private OrderEntity orderEntity;
    private ProductEntity product;
    /**
     * Set in onAttach from the host and used by the toolbar's navigation click.
     */
    private SafePayFlowController.ControllerDelegate delegate;
    private Unbinder unbinder;
    private Context context;

    @BindView(R.id.order_number_textView)
    TextView orderNumberTextView;

    @BindView(R.id.product_name_textView)
    TextView productNameTextView;

    @BindView(R.id.product_price_textView)
    TextView productPriceTextView;

    @BindView(R.id.product_image_view)
    NetworkImageView productImageView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a delegate fails here, before a view is created, so later code can
        // call delegate without a null check.
        if (context instanceof SafePayFlowController.ControllerDelegate) {
            delegate = (SafePayFlowController.ControllerDelegate) context;
        }else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * These two keys must match the ones read in onActivityCreated and written in
     * onSaveInstanceState.
     */
    public static SuccessPaymentFragment getInstance(ProductEntity product, OrderEntity entity) {
        SuccessPaymentFragment sucessInformationDialog = new SuccessPaymentFragment();
        Bundle args = new Bundle();
        args.putParcelable("order_entity_extra_key", entity);
        args.putParcelable("y_extra_key_key_product", product);
        sucessInformationDialog.setArguments(args);
        return sucessInformationDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success_payment, container, false);
        // Kept for the string lookups in updateProductView.
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setNavigationOnClickListener(v -> delegate.cancel());

        // Saved state wins over the creation arguments. Both use the same keys, so after
        // recreation the values from onSaveInstanceState are read instead.
        Bundle bundle = savedInstanceState;
        if (savedInstanceState == null){
            bundle = getArguments();
        }
        product = bundle.getParcelable("y_extra_key_key_product");
        orderEntity = bundle.getParcelable("order_entity_extra_key");
        // Both update methods use the bound views and the two entities just read, so this must
        // come after binding in onCreateView and after the bundle is read.
        updateProductView();
        updateOrderInfo();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("order_entity_extra_key", orderEntity);
        outState.putParcelable("y_extra_key_key_product", product);
        super.onSaveInstanceState(outState);
    }

    private void updateOrderInfo() {
        // The string resource is a format pattern, and the order number is turned into text and
        // put into it.
        orderNumberTextView.setText(String.format(getString(R.string.your_order_has_been_paid), String.valueOf(orderEntity.getNumber())));
    }


    private void updateProductView() {
        productNameTextView.setText(product.getName());
        // The price goes to the cost formatter together with the category and the localized texts
        // for free, agreement and the short rouble sign, and build returns the text to show.
        productPriceTextView.setText(
                TypeFormatter.CostFormatter.Builder(product.getPrice())
                        .withCategory(product.getCategory())
                        .withFree(context.getString(R.string.free))
                        .withAgreement(context.getString(R.string.agreement))
                        .withRoubleShort(context.getString(R.string.roubles_short))
                        .build());

        productImageView.download(product.getFirstImgUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null until onCreateView has run, so this check avoids unbinding a layout
        // that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.show_order_btn)
    public void showOrderDetails() {
        // When there is no YActivity the tap does nothing. Otherwise only the order is passed, and
        // the other three arguments are left null.
        YActivity yActivity = getYActivity();
        if (yActivity != null) {
            yActivity.showOrder(orderEntity, null, null,null);
        }
    }
}
