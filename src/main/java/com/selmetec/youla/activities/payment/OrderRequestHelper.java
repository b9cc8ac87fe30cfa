/*
 * Builds order requests and sends them through a YRequestManager supplied by the caller. Callers
 * set the create-order listeners before calling createOrder, because the request takes whatever
 * listeners are set at that moment. performOrderPay sends a paid-order request that carries no
 * listeners.
 */
package com.selmetec.youla.activities.payment;

import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.CreateOrderRequest;
import com.selmetec.youla.requests.PaidOrderRequest;

class OrderRequestHelper {
    private YRequestManager requestManager;
    private YResponseListener<OrderEntity> cancelOrderSuccessListener;
    private YErrorListener cancelOrderErrorListener;
    private YResponseListener<OrderEntity> createOrderResponseListener;
    private YErrorListener createOrderErrorListener;

    public OrderRequestHelper(YRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setCancelOrderSuccessListener(YResponseListener<OrderEntity> cancelOrderSuccessListener) {
        this.cancelOrderSuccessListener = cancelOrderSuccessListener;
    }

    public void setCancelOrderErrorListener(YErrorListener cancelOrderErrorListener) {
        this.cancelOrderErrorListener = cancelOrderErrorListener;
    }

    public void setCreateOrderResponseListener(YResponseListener<OrderEntity> createOrderResponseListener) {
        this.createOrderResponseListener = createOrderResponseListener;
    }

    public void setCreateOrderErrorListener(YErrorListener createOrderErrorListener) {
        this.createOrderErrorListener = createOrderErrorListener;
    }

    public void performOrderPay(OrderEntity order) {
        // The request is built with null listeners, so its outcome is not reported back through
        // this helper.
        PaidOrderRequest request = new PaidOrderRequest(order, null, null);
        requestManager.executeRequest(request);
    }

    /**
     * product must not be null, since its id is read first; delivery and deliveryPoint are
     * optional.
     */
    public void createOrder(ProductEntity product, Delivery delivery, GeoObject city, DeliveryPoint deliveryPoint) {
        YParams params = new YParams();
        params.add("product_id", product.getId());
        // A non-null delivery sends its own type, and for mode 2 the city must be non-null because
        // its id is read.
        if (delivery != null) {
            params.add("delivery_type", delivery.getType());
            // mode 2 needs the delivery city
            if (delivery.getMode() == 2) {
                params.add("delivery_city", city.getId());
            }
        } else {
            // A null delivery is sent as the fixed type "self_pickup"; for example, createOrder(p,
            // null, c, null) sends only product_id and delivery_type=self_pickup.
            params.add("delivery_type", "self_pickup");
        }

        // The delivery point id is added only when one was chosen.
        if (deliveryPoint != null) {
            params.add("delivery_point", deliveryPoint.getId());
        }

        // The listeners are read here, so setters called after createOrder affect only later
        // orders.
        CreateOrderRequest request = new CreateOrderRequest(params, createOrderResponseListener, createOrderErrorListener);
        requestManager.executeRequest(request);
    }
}
