/*
 * Shows one order as a card: the order number and date, the product's image, name, location and
 * price, rows for discounts and for commission or delivery, and the total with optional bonus
 * text. Every constructor runs init, which inflates the layout, caches the child views and loads
 * the strings used later. Nothing is shown until update stores an order and runs the three bind
 * methods, which all read that shared field. Clicks on the product area are forwarded to a
 * listener set from outside.
 */
package com.selmetec.youla.features.order.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.data.model.Discount;
import com.selmetec.youla.data.model.delivery.Delivery;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YDateFormatter;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;

import java.util.List;

import kotlin.Unit;

public class OrderProductView extends LinearLayout {
	/**
	 * Set only by update. The bind methods dereference it, so they must not run before update.
	 */
	private OrderEntity order;
	
	private String cashbackFormat;
	private String bonusTextOne;
	private String bonusTextTwo;
	private String bonusTextFive;
	private String currencySymbol;
	
	private Context context;
	
	private ImageView productImage;
	private TextView productNameText;
	private TextView locationText;
	private TextView orderNumberText;
	private TextView orderDateText;
	private TextView priceCostText;
	private TextView priceTitleText;
	private TextView totalCostText;
	
	/**
	 * Holds the price rows. bindPriceDetails clears it first, so each update rebuilds the list
	 * instead of appending to it.
	 */
	private ViewGroup discountsContainer;
	
	/**
	 * May stay null. onProductClick reads it when the click happens, so a listener set at any time
	 * applies to the next click.
	 */
	private View.OnClickListener productClickListener;
	
	public OrderProductView(Context context) {
		super(context);
		init(context);
	}
	
	public OrderProductView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public OrderProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	public OrderProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
	/**
	 * Inflates one row with attachToRoot false, so its layout params come from the container, then
	 * appends it. Rows appear in the order this is called.
	 */
	private void addDiscountView(String label, String titleText) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_order_product_discount, discountsContainer, false);
    	
    	TextView labelText = view.findViewById(R.id.cost_tv);
    	TextView title = view.findViewById(R.id.title_tv);
    	
    	labelText.setText(label);
    	title.setText(titleText);
    	
    	discountsContainer.addView(view);
	}
	
	private void onProductClick(View view) {
		if(productClickListener != null)
			productClickListener.onClick(view);
	}
	
	public void setProductClickListener(OnClickListener listener) {
		this.productClickListener = listener;
	}
	
	private void init(Context context) {
		this.context = context;
		
		// Inflating with this as the root attaches the layout inside this LinearLayout, so the
		// lookups below search that content.
		View contentView = View.inflate(context, R.layout.view_order_product, this);
		
		orderNumberText = contentView.findViewById(R.id.orderNumberTextView);
		orderDateText = contentView.findViewById(R.id.orderDateTextView);
		locationText = contentView.findViewById(R.id.productLocationTextView);
		productImage = contentView.findViewById(R.id.productImage);
		productNameText = contentView.findViewById(R.id.productNameTextView);
		discountsContainer = contentView.findViewById(R.id.discounts_ll);
		priceCostText = contentView.findViewById(R.id.price_cost_tv);
		priceTitleText = contentView.findViewById(R.id.price_title_tv);
		totalCostText = contentView.findViewById(R.id.total_cost_tv);
		
		View productWrapper = contentView.findViewById(R.id.productInfoWrapper);
		
		productWrapper.setOnClickListener(this::onProductClick);
		
		cashbackFormat = context.getString(R.string.new_line_plus_s);
		bonusTextOne = context.getString(R.string.bonus_1);
		bonusTextTwo = context.getString(R.string.bonus_2);
		bonusTextFive = context.getString(R.string.bonus_5);
		currencySymbol = context.getString(R.string.currency_symbol);
	}
	
	/**
	 * Rows go in this order: each discount for purchases, then either the commission for sell
	 * orders or the delivery price when a delivery exists and its mode is not 1. The total is set
	 * last.
	 */
	private void bindPriceDetails() {
		discountsContainer.removeAllViews();
		
		List<Discount> discounts = order.getDiscounts();
		
		// Discounts are listed only for purchases, not for sell orders
		if(discounts != null && !order.isSellOrder()) {
			for(Discount discount : discounts) {
				// Each discount value is negated before formatting so it is listed as a deduction;
				// a discount of 300 is passed as -300.
				addDiscountView(
						TypeFormatter.formatCost(null, currencySymbol, -discount.getValue()),
						discount.getName()
				);
			}
		}
		
		Delivery delivery = order.getDelivery();
		
		if(order.isSellOrder()) {
			addDiscountView(
					TypeFormatter.formatCost(context, order.getCommissionCost(), false),
					getResources().getString(R.string.service_commission)
			);
		} else if (delivery != null && delivery.getMode() != 1){
			addDiscountView(
					TypeFormatter.formatCost(context, order.getDeliveryPrice()),
					getResources().getString(R.string.order_delivery)
			);
		}
		
		totalCostText.setText(TypeFormatter.formatCost(context, order.getTotalPrice()));
		
		int cashback = order.getCashback();
		
		// Bonus text is appended only for sell orders with cashback above zero. For cashback 5,
		// the single format argument is "5" followed by whichever of the three bonus strings
		// pluralForm returns for 5.
		if(order.isSellOrder() && cashback > 0) {
			Object[] args = {cashback + TypeFormatter.pluralForm(cashback, bonusTextOne, bonusTextTwo, bonusTextFive)};
			
			totalCostText.append(String.format(cashbackFormat, args));
		}
	}
	
	private void bindOrderInfo() {
		orderNumberText.setText(String.format(context.getString(R.string.number_of_order), String.valueOf(order.getNumber())));
		orderDateText.setText(String.format(context.getString(R.string.date_of_order), YDateFormatter.getAbsoluteDateTime(order.getCreatedDate())));
	}
	
	/**
	 * If the order has no product, the image, name, location and price views keep what they showed
	 * before.
	 */
	private void bindProduct(ImageLoader imageLoader) {
		ProductEntity product = order.getProduct();

		if(product != null) {
			ViewKt.doWithSize(productImage, (width, height) -> loadProductImage(product, imageLoader, width, height));
			// The reduced price is shown only for sell orders whose discount price is above zero.
			// A purchase, or a discount price of 0, shows the plain cost title with the product
			// price.
			boolean discounted = order.isSellOrder() && order.getDiscountPrice() > 0L;
			
			priceTitleText.setText(discounted ? R.string.cost_with_discount : R.string.cost);
			priceCostText.setText(TypeFormatter.formatCost(context, discounted ? order.getPriceAfterDiscount() : order.getProductPrice()));
			
			productNameText.setText(product.getName());
			locationText.setText(ExtendedLocationKt.getAddressString(product.getLocation(), false));
		}
	}
	
	/**
	 * The order must be stored first, since all three bind methods read it. Calling this again
	 * with another order rebinds the same views.
	 */
	public void update(OrderEntity order, ImageLoader imageLoader) {
		this.order = order;
		
		bindOrderInfo();
		bindProduct(imageLoader);
		bindPriceDetails();
	}
	
	/**
	 * Returns Unit.INSTANCE because it serves as the Kotlin callback for doWithSize. A null first
	 * image URL is passed as an empty string, and the image is resized to the width and height
	 * doWithSize supplies, with 4 dp corners and a placeholder shape.
	 */
	private Unit loadProductImage(@NonNull ProductEntity product, @NonNull ImageLoader imageLoader, @NonNull Integer imageWidth, @NonNull Integer imageHeight) {
        imageLoader.load(product.getFirstImgUrl() != null ? product.getFirstImgUrl() : "",
                new ImageLoader.LoadTarget.ImageView(productImage),
                imageLoader.makeRequest()
                        .resize(
                                imageWidth.intValue(),
                                imageHeight.intValue()
                        )
                        .resizeOriginalModel(true)
                        .cornersAll(ScreenUtils.dpToPx(4))
                        .placeholder(R.drawable.shape_r4_ui_card));
		return Unit.INSTANCE;
	}
}
