/*
 * Describes the orders table for the local database and gathers the order-related URIs. The YModel
 * subclass supplies the table name and its columns through onAddFields. Static helpers give the
 * columns, sort and filter that an order list query uses: ORDER_LIST_PROJECTION reads orders
 * joined with a Product table, getSortOrder sorts by local_order, and addClearCondition narrows a
 * Product selection. The URI class builds relative paths for order actions from an order id. Where
 * the action depends on the side, it picks the seller or buyer segment from
 * OrderEntity.isSellOrder.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.DIRECTION;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.models.entity.OrderEntity;

public class Order extends YModel{
	
	/**
	 * Each column is qualified with its table because the list query reads both orders and Product
	 * rows. The Product image column name is taken from the first entry of
	 * Product.FIELDS.IMAGES_URL, so it follows that list.
	 */
	public static final String[] ORDER_LIST_PROJECTION = 
		{
				"orders.local_id",
				"orders.id",
				"orders.number",
				"orders.status_date",
				"orders.status_timeout",
				"orders.status_text",
				"orders.local_type",
				"orders.created_date",
				"orders.price_after_discount",
				"orders.product_price",
				"orders.discount_percent",
				"orders.cashback",
				"Product.name",
				"Product.price",
				"Product." + Product.FIELDS.IMAGES_URL.get(0), 
				"Product.subcategory",
				"Product.promotion_type",
				"Product.promotion_type_search"
		};

	
	public static SortOrder getSortOrder(){
		SortOrder sortOrder = new SortOrder();
		// The list is ordered by the local_order column in ascending order rather than by any of
		// the date columns.
		sortOrder.addBy("orders.local_order",DIRECTION.ASC);
		return sortOrder;
	}
	
	public static Selection addClearCondition(Selection selection){
		// Keeps only Product rows whose id appears as no order's product_id; for example, a
		// product with id 7 is kept when no orders row has product_id 7. The selection is changed
		// in place and also returned, so calls can be chained.
		selection.addCustomCondition("Product", "id", " NOT IN  (select DISTINCT product_id FROM orders )"); 
		return selection;
	}
	
	public static final class LOCAL_TYPES {
		
		/**
		 * Any uri other than BUY_ORDER maps to sell, including SELL_ORDER and unrelated uris.
		 * equals compares the whole parsed uri, so it must be exactly /orders/buy to give buy.
		 */
		public static String getByUri(Uri uri){
			return (uri.equals(URI.BUY_ORDER))? "buy" :"sell";
		}

	}
	
	public static final class URI{
		
		public static final Uri ORDER 				= Uri.parse("order");
		public static final Uri BUY_ORDER 			= Uri.parse("/orders/buy");
		public static final Uri SELL_ORDER 			= Uri.parse("/orders/sell");
		public static final Uri ORDER_BATCH			= Uri.parse("order_batch");
		
		/**
		 * Seller-side and buyer-side actions share the pattern order/{id}/{side}/{action}; for
		 * example, orderId 42 gives order/42/seller/confirm.
		 */
		public static Uri ACCEPT_ORDER(String orderId){
			return Uri.parse("order/"+orderId+"/seller/confirm");
		}
		
		public static Uri ACCEPT_TRANSFER(String orderId){
			return Uri.parse("order/"+orderId+"/seller/transfer");
		}
		
		public static Uri PROLONG_TIME(String orderId){
			return Uri.parse("order/"+orderId+"/buyer/prolong");
		}
		
		public static Uri ACCEPT_RECEIVE(String orderId){
			return Uri.parse("order/"+orderId+"/buyer/confirm");
		}
		
		/**
		 * Unlike the other actions, this path starts with the plural orders and always uses the
		 * seller segment.
		 */
		public static Uri CANCEL_ORDER_CONFIRM(OrderEntity order){
			return Uri.parse("orders/"+order.getId()+"/seller/cancel/confirm");
		}
		
		public static Uri CANCEL_ORDER(OrderEntity order){
			// The side segment comes from the order itself: a sell order with id 42 gives
			// order/42/seller/cancel, and any other order gives order/42/buyer/cancel.
			return Uri.parse("order/"+order.getId()+"/"+(order.isSellOrder()? "seller" : "buyer")+"/cancel");
		}
		
		/**
		 * One order as its own side sees it; a buy order's detail URI equals DETAIL_BUY_URI.
		 */
		public static Uri DETAIL_URI(OrderEntity order) {
			return order.isSellOrder() ? Uri.parse("order/"+order.getId()+"/seller") : DETAIL_BUY_URI(order.getId());
		}

		public static Uri DETAIL_BUY_URI(String orderId) {
			return Uri.parse("order/"+orderId+"/buyer");
		}

		/**
		 * Appends the given string as the last segment, so TYPE_URI("buy") gives orders/buy, a
		 * relative path without the leading slash that BUY_ORDER has.
		 */
		public static Uri TYPE_URI(String string) {
			return Uri.parse("orders/"+string);
		}
		
		public static Uri DELIVERY_TRACKING_INFO(OrderEntity order) {
			return Uri.parse("order/"+order.getId()+"/"+(order.isSellOrder()? "seller" : "buyer")+"/tracking");
		}
		
		public static Uri TRY_SEND_MONEY(OrderEntity order) {
			return Uri.parse("order/"+order.getId()+"/"+(order.isSellOrder()? "seller" : "buyer")+"/send_money");
		}
		
		/**
		 * Always uses the buyer side, since only the id is given.
		 */
		public static Uri PAID_ORDER(String orderId) {
			return Uri.parse("order/"+orderId+"/buyer/paid");
		}
		
	}

	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		// The two true flags on local_id match the local key of the other tables in this package.
		// The server id is kept apart as the varchar column id.
		builder.addIntegerField("local_id",true,true);
		builder.addVarcharField("id", 500, true);
		builder.addIntegerField("number");
		builder.addVarcharField("seller_id", 500, false);
		builder.addVarcharField("buyer_id", 500, false);
		
		builder.addVarcharField("product_id", 500, false);
		
		builder.addIntegerField("total_price");
		builder.addIntegerField("product_price");
		builder.addIntegerField("delivery_price");
		builder.addIntegerField("status");
		
		builder.addVarcharField("delivery_type", 500, false);
		builder.addVarcharField("status_text", 500, false);
		
		builder.addIntegerField("status_date");
		builder.addIntegerField("status_timeout");
		
		builder.addIntegerField("commission_cost");
		// local_order is the column that getSortOrder sorts the order list by.
		builder.addIntegerField("local_order");
		
		builder.addIntegerField("created_date");
		builder.addIntegerField("local_type");
		
		builder.addVarcharField("chat_id", 500, false);
		
		builder.addIntegerField("delivery_mode");
		builder.addVarcharField("delivery_name", 500, false);
		builder.addVarcharField("delivery_description", 500, false);
		
		builder.addVarcharField("alert_text", 500, false);
		
		builder.addVarcharField("delivery_title", 500, false);
		builder.addVarcharField("delivery_text", 500, false);
		builder.addVarcharField("transfer_number", 500, false);
		
		builder.addIntegerField("payment_status");
		
		builder.addVarcharField("dispute_id", 500, false);
		
		builder.addIntegerField("dispute_date_created");
		builder.addIntegerField("rating_mark");
		
		builder.addVarcharField("dispute_last_resolution", 500, false);
		
		builder.addIntegerField("status_timeout_delta");
		builder.addIntegerField("discount_cost");
		builder.addIntegerField("price_after_discount");
		builder.addIntegerField("discount_percent");
		builder.addIntegerField("cashback");
		
		builder.addVarcharField("primary_desc_text", 500, false);
		builder.addVarcharField("secondary_desc_text", 500, false);
		builder.addVarcharField("tracking_url", 500, false);
		builder.addVarcharField("cancel_reason_title", 500, false);
		builder.addVarcharField("money_to_card_text", 500, false);
		// order_discounts gets a 5000-character limit, ten times the 500 used for the other text
		// columns here.
		builder.addVarcharField("order_discounts", 5000, false);
	}
	
	@Override
	public String getTableName() {
		// This is the same name that ORDER_LIST_PROJECTION and addClearCondition use as the orders
		// prefix.
		return "orders";
	}

	public static Projection getProjection() {
		return null;
	}
	
	

}
