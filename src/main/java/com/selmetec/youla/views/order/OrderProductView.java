/*
 * Renders one order's header, product summary and cost breakdown from a layout inflated into this
 * LinearLayout. Construction inflates the layout, caches the child views and reads the string
 * resources once. update stores the order and then refreshes the order, product and cost blocks,
 * all of which read that stored order. The cost block rebuilds its rows on every update: discount
 * rows for non-sell orders, then one commission or delivery row, then the total with an optional
 * cashback suffix. A tap on the product name goes to whichever listener was set last.
 */
package com.selmetec.youla.views.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.Discount;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.views.NetworkImageView;

import java.util.List;

public class OrderProductView extends LinearLayout {

    TextView orderNumberTextView;
    TextView orderDateTextView;
    TextView productLocationTextView;
    private ViewGroup discountsViewGroup;
    TextView productNameTextView;
    private TextView priceCostTextView;
    private TextView priceTitleTextView;
    TextView totalCostTextView;
    NetworkImageView productImageView;
    private String rub;
    /**
     * The three plural word forms given to TypeFormatter.pluralForm, which picks one by count when
     * the cashback suffix is built.
     */
    private String bonuses1;
    private String bonuses2;
    private String bonuses5;
    /**
     * Format string that wraps the cashback text before it is appended to the total.
     */
    private String cashbackFormatString;

    /**
     * Set only by update, and every update*Block method dereferences it, so none of them may run
     * before update.
     */
    private OrderEntity order;
    private Context context;

    /**
     * May stay null; the click handler checks it on each tap, so the listener can be set or
     * replaced at any time.
     */
    private View.OnClickListener productClickListener;

    public OrderProductView(Context context) {
        super(context);
        prepare(context);
    }

    public OrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public OrderProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    /**
     * Shared by all three constructors. Inflating with this view as root attaches the layout's
     * children here, so each findViewById searches this view's own subtree.
     */
    private void prepare(Context context){
        this.context = context;
        View view = LinearLayout.inflate(context, R.layout.view_order_product, this);
        orderNumberTextView = view.findViewById(R.id.order_number_textview);
        orderDateTextView = view.findViewById(R.id.order_date_textview);
        productLocationTextView = view.findViewById(R.id.product_location);
        productImageView = view.findViewById(R.id.product_image);
        productNameTextView = view.findViewById(R.id.product_name);
        discountsViewGroup = view.findViewById(R.id.discounts_layout);
        priceCostTextView = view.findViewById(R.id.price_cost);
        priceTitleTextView = view.findViewById(R.id.price_title);
        totalCostTextView = view.findViewById(R.id.order_product_total_cost);

        // The lambda parameter shadows the field of the same name, so the field is reached through
        // OrderProductView.this, and the clicked view is passed on to it.
        view.findViewById(R.id.product_name_wrapper).setOnClickListener(productClickListener -> {
            if (OrderProductView.this.productClickListener != null) {
                OrderProductView.this.productClickListener.onClick(productClickListener);
            }
        });
        
        cashbackFormatString = context.getString(R.string.new_line_plus_s);
        bonuses1 = context.getString(R.string.bonus_1);
        bonuses2 = context.getString(R.string.bonus_2);
        bonuses5 = context.getString(R.string.bonus_5);
        rub = context.getString(R.string.roubles_short);
    }

    /**
     * A later call refreshes everything, except that the product block keeps its old content when
     * the new order has no product.
     */
    public void update(OrderEntity order){
        this.order = order;
        updateOrderBlock();
        updateProductBlock();
        updateCostBlock();
    }

    private void updateOrderBlock(){
        orderNumberTextView.setText(String.format(context.getString(R.string.number_of_order), String.valueOf(order.getNumber())));
        orderDateTextView.setText(String.format(context.getString(R.string.date_of_order), YDateFormatter.simpleAbsoluteTime(context, order.getCreatedDate())));
    }

    private void updateProductBlock(){
        ProductEntity productEntity = order.getProduct();
        // With no product, the image, price, name and location all keep what an earlier update
        // showed.
        if (productEntity != null) {
            productImageView.download(productEntity.getFirstImgUrl());
            // The discounted price is shown only on sell orders with a positive discount price.
            // For example, a sell order with a discount price of 0 shows the plain product price
            // under the plain cost title.
            boolean discountedShown = order.isSellOrder() && order.getDiscountPrice() > 0;
            priceTitleTextView.setText(discountedShown ? R.string.cost_with_discount : R.string.cost);
            priceCostTextView.setText(TypeFormatter.formatCost(context, discountedShown ? order.getPriceAfterDiscount() : order.getProductPrice()));
            productNameTextView.setText(productEntity.getName());
            productLocationTextView.setText(ExtendedLocationKt.getAddressString(productEntity.getLocation(), false));
        }
    }

    private void updateCostBlock() {
        // Each row below is added rather than reused, so clearing first keeps rows from earlier
        // updates from piling up.
        discountsViewGroup.removeAllViews();

        List<Discount> discountList = order.getDiscounts();
        // Discount rows appear only on non-sell orders. Each value is negated, so a discount of
        // 100 is formatted from -100, with a null context and the rub suffix.
        if (discountList != null && !order.isSellOrder()) {
            for(Discount d: discountList){
                addDiscountView(TypeFormatter.formatCost(null, rub, -d.getValue()), d.getName());
            }
        }

        Delivery delivery = order.getDelivery();
        // At most one extra row is added here. Sell orders always get the commission row; other
        // orders get a delivery row only when a delivery exists and its mode is not 1.
        if (order.isSellOrder()) {
            addDiscountView(TypeFormatter.formatCost(context, order.getCommissionCost(), false), getResources().getString(R.string.service_commission));
        } else if(delivery != null && delivery.getMode() != 1) {
            addDiscountView(TypeFormatter.formatCost(context, order.getDeliveryPrice()), getResources().getString(R.string.delivery));
        }

        totalCostTextView.setText(TypeFormatter.formatCost(context, order.getTotalPrice()));

        // The suffix is appended after setText, so it follows the total. For a cashback of 5, the
        // text is 5 followed by the form that pluralForm picks for 5 from the three bonus strings,
        // passed through the cashback format.
        int cashback = order.getCashback();
        if (order.isSellOrder() && cashback > 0) {
            String cashbackStr = cashback + TypeFormatter.pluralForm(cashback, bonuses1, bonuses2, bonuses5);
            totalCostTextView.append(String.format(cashbackFormatString, cashbackStr));
        }
    }

    public void setProductClickListener(View.OnClickListener onClickListener) {
        productClickListener = onClickListener;
    }

    /**
     * Each row is inflated with attachToRoot false so that the group's layout params apply, then
     * added explicitly; rows appear in the order of the calls.
     */
    private void addDiscountView(String cost, String desc){
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_product_discount, discountsViewGroup, false);

        TextView costTextView = view.findViewById(R.id.discount_cost);
        TextView descTextView = view.findViewById(R.id.discount_desc);

        costTextView.setText(cost);
        descTextView.setText(desc);
        discountsViewGroup.addView(view);
    }

}
