/*
 * A screen that shows the tracking details of one order's delivery. onCreate reads a
 * DeliveryInfoArgs parcel from the intent and keeps its tracking info, order and service type in
 * fields. initViews then finds every view and applies window insets, and bindContent fills the
 * sections in order: service name, pickup point, recipient, history list and transfer number. The
 * two steps must run in that order, because each binder writes to views that initViews looked up.
 * The injected phone validator, image loader, date formatter and A/B config provider are set by
 * DeliveryInfoActivity_MembersInjector.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.info;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.delivery.api.model.DeliveryServiceType;
import com.selmetec.youla.delivery.api.model.DeliveryTrackingHistoryInfo;
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo;
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint;
import com.selmetec.youla.delivery.api.model.UserDeliveryDataMinimal;
import com.selmetec.youla.delivery.impl.R;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.TypeFormatter;

import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class DeliveryInfoActivity extends BaseActivity implements HasAndroidInjector {

    /**
     * These fields are package-private so that the static inject methods of
     * DeliveryInfoActivity_MembersInjector can assign them directly.
     */
    @Inject
    YPhoneValidator phoneValidator;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DateTimeFormatter dateTimeFormatter;
    @Inject
    AbConfigProvider abConfigProvider;

    Toolbar toolbar;
    ViewGroup deliveryHistoryWrapper;
    TextView deliveryPointTitleTextView;
    View deliveryPointWrapper;
    TextView deliveryPointAddressTextView;
    TextView deliveryPointWorkTimeTextView;
    ImageView deliveryPointImageView;
    TextView userFioTextView;
    TextView userAddressTextView;
    TextView userPhoneTextView;
    DeliveryHistoryEmptyDummy historyEmptyDummy;
    View transferTrackingWrapper;
    View transferTrackingTopSeparator;
    View transferTrackingBottomSeparator;
    TextView transferNumberTextView;
    View transferDateWrapper;
    TextView transferDateTextView;

    /**
     * Set once from the intent arguments in onCreate. Every bind method reads them and assumes
     * they are non-null.
     */
    private DeliveryTrackingInfo trackingInfo;
    private OrderEntity orderEntity;
    private DeliveryServiceType serviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        // The parcel is stored under the simple class name of DeliveryInfoArgs. If it is missing,
        // the activity finishes without looking up or binding any view.
        DeliveryInfoArgs args = getIntent().getParcelableExtra(DeliveryInfoArgs.class.getSimpleName());
        if (args == null) {
            finish();
        } else {
            trackingInfo = args.getDeliveryTrackingInfo();
            orderEntity = args.getOrderEntity();
            serviceType = args.getService();
            initViews();
            bindContent();
        }
    }

    /**
     * Must run before bindContent, since every bind method writes to the view fields assigned
     * here.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        deliveryPointWrapper = findViewById(R.id.deliveryPointWrapper);
        deliveryPointAddressTextView = findViewById(R.id.delivery_point_address_tc);
        deliveryPointWorkTimeTextView = findViewById(R.id.delivery_point_work_time_tc);
        deliveryPointImageView = findViewById(R.id.deliveryPointImageView);
        userFioTextView = findViewById(R.id.userFioTextView);
        userAddressTextView = findViewById(R.id.userAddressTextView);
        userPhoneTextView = findViewById(R.id.userPhoneTextView);
        deliveryHistoryWrapper = findViewById(R.id.deliveryHistoryWrapper);
        historyEmptyDummy = findViewById(R.id.historyEmptyDummy);
        transferTrackingWrapper = findViewById(R.id.transferTrackingWrapper);
        transferTrackingTopSeparator = findViewById(R.id.transferTrackingTopSeparator);
        transferTrackingBottomSeparator = findViewById(R.id.transferTrackingBottomSeparator);
        transferNumberTextView = findViewById(R.id.transferNumberTextView);
        transferDateWrapper = findViewById(R.id.transferDateWrapper);
        transferDateTextView = findViewById(R.id.transferDateTextView);
        deliveryPointTitleTextView = findViewById(R.id.deliveryPointTitleTextView);

        // Pads the toolbar at the top and the scroll view at the bottom by the system-bar and
        // display-cutout insets, so content clears both the status area and the navigation area.
        WindowInsetsKt.applyInsets(
                toolbar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );
        WindowInsetsKt.applyInsets(
                findViewById(R.id.scrollView),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Each step reads only trackingInfo, orderEntity or serviceType and writes to its own views,
     * so the steps do not depend on one another's results.
     */
    private void bindContent() {
        bindServiceType();
        bindDeliveryPoint();
        bindUserData();
        bindHistory();
        bindTransferInfo();
    }

    private void bindServiceType() {
        final String serviceName;
        // With the A/B flag off, serviceType is ignored. With it on, a Cdek or Boxberry subtype
        // picks its own name, and any other value, null included, falls back to the generic
        // delivery_service string.
        if (!abConfigProvider.provideAbTestConfigCached().getTests().getDeliveryTypeCdekEnabled()) {
            // CDEK flag off: always Boxberry
            serviceName = getString(R.string.delivery_service_boxberry);
        } else if (serviceType instanceof DeliveryServiceType.Cdek) {
            serviceName = getString(R.string.delivery_service_cdek);
        } else if (serviceType instanceof DeliveryServiceType.Boxberry) {
            serviceName = getString(R.string.delivery_service_boxberry);
        } else {
            serviceName = getString(R.string.delivery_service);
        }

        deliveryPointTitleTextView.setText(serviceName);
    }

    private void bindDeliveryPoint() {
        LegacyDeliveryPoint deliveryPoint = trackingInfo.getDeliveryPoint();
        // The pickup-point block is shown only when the order is not a sell order, the delivery
        // mode equals 3 and a point is present. In every other case the whole wrapper is hidden.
        if (!orderEntity.isSellOrder() && orderEntity.getDelivery().getMode() == 3 && deliveryPoint != null) {
            deliveryPointAddressTextView.setText(deliveryPoint.getLocation().description);
            deliveryPointWorkTimeTextView.setText(deliveryPoint.getWorktime());
            if (deliveryPoint.getImageUrl() != null) {
                deliveryPointImageView.setVisibility(View.VISIBLE);
                // The load is deferred to the doWithSize callback, which supplies the width and
                // height that the image request is resized to.
                ViewKt.doWithSize(deliveryPointImageView, (width, height) -> loadDeliveryPointImage(deliveryPoint, width, height));
            } else {
                deliveryPointImageView.setVisibility(View.GONE);
            }
            deliveryPointWrapper.setVisibility(View.VISIBLE);
        } else {
            deliveryPointWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Returns Unit.INSTANCE because it is passed as a Kotlin function-typed callback from Java.
     * While the image loads, the placeholder shows the ui_card colour.
     */
    private Unit loadDeliveryPointImage(LegacyDeliveryPoint deliveryPoint, Integer width, Integer height) {
        imageLoader.load(deliveryPoint.getImageUrl(),
                new ImageLoader.LoadTarget.ImageView(deliveryPointImageView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel(true)
                        .placeholder(com.selmetec.youla.base.design_resources.R.color.ui_card)
        );
        return Unit.INSTANCE;
    }

    private void bindUserData() {
        final UserDeliveryDataMinimal userDeliveryData = trackingInfo.getUserDeliveryData();
        // The name and the phone are set for every order. Only the address below depends on the
        // order.
        userFioTextView.setText(userDeliveryData.getFio());
        // The address is shown only when the order is not a sell order and the delivery mode
        // equals 2. Otherwise it is hidden.
        if (!orderEntity.isSellOrder() && orderEntity.getDelivery().getMode() == 2) {
            userAddressTextView.setText(userDeliveryData.getAddress());
            userAddressTextView.setVisibility(View.VISIBLE);
        } else {
            userAddressTextView.setVisibility(View.GONE);
        }
        // The phone goes through the validator's formatIfCan before display, not straight from the
        // model.
        String formattedPhone = phoneValidator.formatIfCan(userDeliveryData.getPhone());
        userPhoneTextView.setText(formattedPhone);
    }

    private void bindHistory() {
        List<DeliveryTrackingHistoryInfo> history = trackingInfo.getHistory();
        // A null list and an empty list are treated alike: the empty dummy is made visible and
        // shown, and no rows are added.
        if (history == null || history.size() <= 0) {
            historyEmptyDummy.setVisibility(View.VISIBLE);
            historyEmptyDummy.show();
            return;
        }
        historyEmptyDummy.setVisibility(View.GONE);
        historyEmptyDummy.hide();
        // Each entry is inflated with no parent and appended in list order. Rows are added without
        // clearing the wrapper, so this relies on running once per activity, as it does from
        // onCreate.
        for (int i = 0; i < history.size(); i++) {
            View view = View.inflate(this, R.layout.item_delivery_history, null);
            // The index is passed so that bindHistoryItem can mark the first entry differently.
            bindHistoryItem(view, history.get(i), i);
            deliveryHistoryWrapper.addView(view);
        }
    }

    private void bindTransferInfo() {
        // The transfer block appears only when TypeFormatter.isEmpty rejects the transfer number.
        // The two separators always follow the wrapper's visibility.
        if (!TypeFormatter.isEmpty(trackingInfo.getTransferNumber())) {
            transferNumberTextView.setText(trackingInfo.getTransferNumber());
            // A date of 0 or below counts as unset, and only the date row is hidden. The number
            // stays shown.
            if (trackingInfo.getTransferDate() > 0L) {
                transferDateTextView.setText(dateTimeFormatter.simpleAbsoluteTime(this, trackingInfo.getTransferDate()));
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

    private void bindHistoryItem(View view, DeliveryTrackingHistoryInfo item, int position) {
        TextView dateTextView = view.findViewById(R.id.dateTextView);
        TextView descriptionTextView = view.findViewById(R.id.descriptionTextView);
        ImageView iconImageView = view.findViewById(R.id.iconImageView);
        dateTextView.setText(dateTimeFormatter.simpleAbsoluteTime(this, item.getDate()));
        descriptionTextView.setText(item.getText());
        // Only position 0 gets ic_go, and every later row gets the history circle. For three
        // entries the icons run ic_go, circle, circle.
        iconImageView.setImageResource(position == 0
                ? com.selmetec.youla.base.design_resources.R.drawable.ic_go
                : com.selmetec.youla.base.design_resources.R.drawable.ic_disput_history_circle);
    }
}
