/*
 * Shows the delivery tracking details of an order in four blocks: the pickup point, the recipient,
 * the history timeline and the transfer number. onCreate binds the views, sets up the back button
 * and reads a DeliveryTrackingInfo and an OrderEntity from the intent extras, then updateUI fills
 * each block. Each block is shown or hidden on its own. Every update method reads those two fields
 * without null checks, so the launching intent must carry both extras.
 */
package com.selmetec.youla.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.R;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.delivery.DeliveryTrackingHistoryInfo;
import com.selmetec.youla.models.delivery.DeliveryTrackingInfo;
import com.selmetec.youla.models.delivery.UserDeliveryDataMinimal;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.DeliveryHistoryEmptyDummy;

import java.util.List;

public class DeliveryInfoActivity extends YActivity{

    /**
     * These views are assigned in bind(), which onCreate calls before anything reads them.
     */
    Toolbar toolbar;
    View deliveryPointWrapper;
    TextView deliveryPointNameTextView;
    TextView deliveryPointAddressTextView;
    TextView deliveryPointWorktimeTextView;
    NetworkImageView deliveryPointImageView;
    TextView userFioTextView;
    TextView userAddressTextView;
    TextView userPhoneTextView;
    ViewGroup deliveryHistoryWrapper;
    DeliveryHistoryEmptyDummy historyEmptyDummy;
    View transferTrackingWrapper;
    View transferTrackingTopSeparator;
    View transferTrackingBottomSeparator;
    TextView transferNumberTextView;
    View transferDateWrapper;
    TextView transferDateTextView;

    private DeliveryTrackingInfo deliveryTrackingInfo;
    private OrderEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        // bind must run before setupBackButton, because toolbar is still null until bind assigns
        // it.
        this.bind();
        this.setupBackButton(toolbar);

        // These keys must match the ones the launching code uses when it puts the extras.
        this.deliveryTrackingInfo = (DeliveryTrackingInfo) getIntent().getParcelableExtra("extra_key_delivery_tracking_info");
        this.order = (OrderEntity) getIntent().getParcelableExtra("order_entity_extra_key");

        this.updateUI();
    }

    private void bind(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        deliveryPointWrapper = findViewById(R.id.delivery_point_wrapper);
        deliveryPointNameTextView = (TextView) findViewById(R.id.delivery_point_name);
        deliveryPointAddressTextView = (TextView) findViewById(R.id.delivery_point_address);
        deliveryPointWorktimeTextView = (TextView) findViewById(R.id.delivery_point_worktime);
        deliveryPointImageView = (NetworkImageView) findViewById(R.id.delivery_point_image);
        userFioTextView = (TextView) findViewById(R.id.user_fio);
        userAddressTextView = (TextView) findViewById(R.id.user_address);
        userPhoneTextView = (TextView) findViewById(R.id.user_phone);
        deliveryHistoryWrapper = (ViewGroup) findViewById(R.id.delivery_history_wrapper);
        historyEmptyDummy = (DeliveryHistoryEmptyDummy) findViewById(R.id.empty_history_block);
        transferTrackingWrapper = findViewById(R.id.transfer_tracking_wrapper);
        transferTrackingTopSeparator = findViewById(R.id.transfer_tracking_top_separator);
        transferTrackingBottomSeparator = findViewById(R.id.transfer_tracking_bottom_separator);
        transferNumberTextView = (TextView) findViewById(R.id.transfer_number);
        transferDateWrapper = findViewById(R.id.transfer_date_wrapper);
        transferDateTextView = (TextView) findViewById(R.id.transfer_date);
    }

    private void updateUI(){
        this.updateDeliveryPointBlock();
        this.updateUserInfoBlock();
        this.updateHistoryBlock();
        this.updateTransferNumberBlock();
    }

    private void updateTransferNumberBlock() {
        // The whole transfer block, including both separators, appears only when the transfer
        // number is non-empty.
        if (!TypeFormatter.isEmpty(deliveryTrackingInfo.getTransferNumber())) {
            transferNumberTextView.setText(deliveryTrackingInfo.getTransferNumber());

            // A date of 0 or less hides only the date row and keeps the number visible.
            if (deliveryTrackingInfo.getTransferDate() > 0) {
                transferDateTextView.setText(YDateFormatter.simpleAbsoluteTime(this, deliveryTrackingInfo.getTransferDate()));
                transferDateWrapper.setVisibility(View.VISIBLE);
            } else {
                transferDateWrapper.setVisibility(View.GONE);
            }

            transferTrackingWrapper.setVisibility(View.VISIBLE);
            transferTrackingTopSeparator.setVisibility(View.VISIBLE);
            transferTrackingBottomSeparator.setVisibility(View.VISIBLE);
        } else {
            transferTrackingWrapper.setVisibility(View.GONE);
            transferTrackingTopSeparator.setVisibility(View.GONE);
            transferTrackingBottomSeparator.setVisibility(View.GONE);
        }
    }

    private void updateHistoryBlock() {
        List<DeliveryTrackingHistoryInfo> historyList = deliveryTrackingInfo.getHistory();
        // A null or empty history list shows the empty placeholder instead of rows.
        if (historyList != null && historyList.size() > 0){
            historyEmptyDummy.setVisibility(View.GONE);
            historyEmptyDummy.hide();
            // Rows are appended in list order and the wrapper is not cleared first, so this method
            // assumes it runs once per created activity, as it does from onCreate.
            for (int i = 0; i < historyList.size(); i++){
                View view = View.inflate(this, R.layout.item_dispute_history, null);
                this.updateHistoryItem(view, historyList.get(i), i);
                deliveryHistoryWrapper.addView(view);
            }
        } else {
            historyEmptyDummy.setVisibility(View.VISIBLE);
            historyEmptyDummy.show();
        }
    }

    /**
     * Fills one inflated history row with its date and text. Index 0 gets the ic_go icon, and
     * every later index gets the gray circle.
     */
    private void updateHistoryItem(View view, DeliveryTrackingHistoryInfo deliveryTrackingHistoryInfo, int position){
        TextView textView = (TextView) view.findViewById(2131427929);
        TextView titleView = (TextView) view.findViewById(2131427981);
        ImageView iconView = (ImageView) view.findViewById(R.id.gray_root);

        textView.setText(YDateFormatter.simpleAbsoluteTime(this, deliveryTrackingHistoryInfo.getDate()));
        titleView.setText(deliveryTrackingHistoryInfo.getText());

        if (position == 0){
            iconView.setImageResource(R.drawable.ic_go);
        } else {
            iconView.setImageResource(R.drawable.ic_gray_circle);
        }
    }

    private void updateUserInfoBlock() {
        UserDeliveryDataMinimal userDeliveryDataMinimal = deliveryTrackingInfo.getUserDeliveryData();

        // The name is always shown, while the address and phone follow their own rules below.
        userFioTextView.setText(userDeliveryDataMinimal.getFio());

        // delivery mode 2: courier delivery to the user's address
        if (!order.isSellOrder() && order.getDelivery().getMode() == 2){
            // The address row is shown only for orders that are not sell orders and use mode 2.
            // Every other combination hides it.
            userAddressTextView.setText(userDeliveryDataMinimal.getAddress());
            userAddressTextView.setVisibility(View.VISIBLE);
        } else {
            userAddressTextView.setVisibility(View.GONE);
        }

        String minimalPhone = userDeliveryDataMinimal.getPhone();
        // The raw phone string goes through YPhoneValidator.formatIfCan before it is displayed.
        String formattedMinimalPhone = new com.selmetec.youla.utils.YPhoneValidator(this).formatIfCan(minimalPhone);
        userPhoneTextView.setText(formattedMinimalPhone);
    }

    private void updateDeliveryPointBlock() {
        DeliveryPoint deliveryPoint = deliveryTrackingInfo.getDeliveryPoint();
        // delivery mode 3: pickup from a delivery point
        if (!order.isSellOrder() && order.getDelivery().getMode() == 3 && deliveryPoint != null){
            // This block needs three conditions at once: not a sell order, mode 3 and a non-null
            // point. For example, a sell order in mode 3 hides the block.
            deliveryPointNameTextView.setText(deliveryPoint.getName());
            deliveryPointAddressTextView.setText(deliveryPoint.getLocation().description);
            deliveryPointWorktimeTextView.setText(deliveryPoint.getWorktime());
            deliveryPointImageView.download(deliveryPoint.getImageUrl());
            deliveryPointWrapper.setVisibility(View.VISIBLE);
        } else {
            deliveryPointWrapper.setVisibility(View.GONE);
        }
    }
}
