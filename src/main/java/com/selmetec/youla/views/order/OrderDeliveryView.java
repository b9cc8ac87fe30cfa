/*
 * Shows the delivery section of an order: which delivery was chosen, rows leading to delivery info
 * and points, and a transfer number for some order statuses. Each constructor inflates
 * order_delivery_view into this layout and binds its rows. setOrder then sets texts and
 * visibility, and taps on the info and points rows go to an OrderDeliveryListener registered
 * through setListener.
 */
package com.selmetec.youla.views.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.views.ItemRowView;

public class OrderDeliveryView extends LinearLayout {
    private Context context;
    @BindView(R.id.order_delivery_name) ItemRowView deliveryNameWrapper;
    @BindView(R.id.order_delivery_points) ItemRowView deliveryPointsWrapper;
    @BindView(R.id.order_delivery_info) ItemRowView deliveryInfoWrapper;
    @BindView(R.id.adapter_order_transfer_number_wrapper) View transferNumberWrapper;
    @BindView(R.id.adapter_order_transfer_number) TextView transferNumberTextView;

    private OrderDeliveryListener listener;
    private OrderEntity order;

    public OrderDeliveryView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Callbacks for taps on the delivery info row and the points row.
     */
    public interface OrderDeliveryListener{
        void onInfoClick();
        void onPointsClick();
    }

    public void setListener(OrderDeliveryListener listener){
        this.listener = listener;
    }

    public OrderDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderDeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public OrderDeliveryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * With this view as root, inflate attaches the layout and returns this view, so ButterKnife
     * fills this object's fields from its new children.
     */
    private void initViews(Context context){
        this.context = context;
        // inflate
        ButterKnife.bind(inflate(context, R.layout.order_delivery_view, this));
    }

    /**
     * Requires a non-null order. When the same view is reused, the delivery rows keep their
     * earlier state if the new order has no delivery, since that case sets nothing.
     */
    public void setOrder(OrderEntity order){
        this.order = order;

        // работаем с блоком "Доставка"
        Delivery delivery = order.getDelivery();
        if (delivery != null) {
            // Mode 1 is shown as a manual deal with both link rows hidden. Any other mode depends
            // on isSellOrder: sell orders get the not-selected prompt with both rows clickable,
            // and other orders show the delivery's name and text with only the info row.
            if (delivery.getMode() != 1) {
                if (order.isSellOrder()) {
                    deliveryNameWrapper.setTitle(R.string.not_selected);
                    deliveryNameWrapper.setDescription(R.string.click_to_select_delivery);
                    deliveryInfoWrapper.setVisibility(VISIBLE);
                    deliveryInfoWrapper.setOnClickListener(infoClickListener);

                    deliveryPointsWrapper.setVisibility(VISIBLE);
                    deliveryPointsWrapper.setOnClickListener(pointsClickListener);
                } else {
                    deliveryNameWrapper.setTitle(delivery != null ? delivery.getName() : "");
                    deliveryNameWrapper.setDescription(order.getDeliveryText());

                    deliveryPointsWrapper.setVisibility(GONE);
                    deliveryInfoWrapper.setVisibility(VISIBLE);
                    deliveryInfoWrapper.setOnClickListener(infoClickListener);
                }
            } else {
                deliveryNameWrapper.setTitle(R.string.manual_deal);
                deliveryNameWrapper.setDescription(order.getDeliveryText());

                deliveryPointsWrapper.setVisibility(GONE);
                deliveryInfoWrapper.setVisibility(GONE);
            }
        }

        // если доставка, то отображаем transfer_number, если он установлен
        switch (order.getStatus()){
            // For the listed statuses, the row appears only when a number is set; for example,
            // status 7 with "" hides it. Every other status hides it.
            case 6:
            case 7:
            case 8:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 4003:
            case 4004:
                String transfer_number = order.getTransferNumber();
                if (!TextUtils.isEmpty(transfer_number)) {
                    transferNumberTextView.setText(transfer_number);
                    transferNumberWrapper.setVisibility(VISIBLE);
                } else {
                    transferNumberWrapper.setVisibility(GONE);
                }
                break;
            default: {
                transferNumberWrapper.setVisibility(GONE);
            }
        }
    }

    /**
     * Forwards taps to the listener, and with none registered the click does nothing.
     */
    private View.OnClickListener infoClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if(listener != null) listener.onInfoClick();
        }
    };

    private View.OnClickListener pointsClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if(listener != null) listener.onPointsClick();
        }
    };
}
