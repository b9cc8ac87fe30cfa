/*
 * Declares the orders table, which holds remote ids, the buyer, seller and product, integer money
 * amounts, and status and delivery text. It also stores dispute and discount data, plus local
 * columns for ordering and type. The class also offers a sort on local_order, a projection getter
 * that returns null and relative Uris, one of which takes an order type as a path segment.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.DIRECTION;
import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.SortOrder;

public class Order extends YModel {
    /**
     * Used both as the table name and as the column qualifier in getSortOrder.
     */
    public static final String TABLE = "orders";

    @Override
    public String getTableName() {
        return TABLE;
    }

    /**
     * Builds a new SortOrder on each call with "orders.local_order" ascending. The table prefix
     * keeps the column unambiguous when a query joins another table that also has a local_order
     * column, such as image.
     */
    public static SortOrder getSortOrder() {
        SortOrder sortOrder = new SortOrder();
        sortOrder.addBy(Order.TABLE + "." + FIELDS.LOCAL_ORDER, DIRECTION.ASC);
        return sortOrder;
    }

    /**
     * Always returns null rather than a Projection instance.
     */
    public static Projection getProjection() {
        return null;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        // The three dispute columns use literal names with no FIELDS constant, so any code reading
        // them must repeat those strings. order_discounts allows up to 5000 characters, ten times
        // the other text columns.
        builder
                .addIntegerField(FIELDS.LOCAL_ID, true, true)
                .addVarcharField(FIELDS.ID, 500, true)
                .addIntegerField(FIELDS.NUMBER)
                .addVarcharField(FIELDS.SELLER_ID, 500, false)
                .addVarcharField(FIELDS.BUYER_ID, 500, false)
                .addVarcharField(FIELDS.PRODUCT_ID, 500, false)
                .addIntegerField(FIELDS.TOTAl_PRICE)
                .addIntegerField(FIELDS.PRODUCT_PRICE)
                .addIntegerField(FIELDS.DELIVERY_PRICE)
                .addIntegerField(FIELDS.STATUS)
                .addVarcharField(FIELDS.DELIVERY_TYPE, 500, false)
                .addVarcharField(FIELDS.STATUS_TEXT, 500, false)
                .addIntegerField(FIELDS.STATUS_DATE)
                .addIntegerField(FIELDS.STATUS_TIMEOUT)
                .addIntegerField(FIELDS.COMISSION_COST)

                .addIntegerField(FIELDS.LOCAL_ORDER)
                .addIntegerField(FIELDS.CREATED_DATE)
                .addIntegerField(FIELDS.LOCAL_TYPE)
                .addVarcharField(FIELDS.CHAT_ID, 500, false)
                .addIntegerField(FIELDS.DELIVERY_MODE)
                .addVarcharField(FIELDS.DELIVERY_NAME, 500, false)
                .addVarcharField(FIELDS.DELIVERY_DESCRIPTION, 500, false)
                .addVarcharField(FIELDS.ALERT_MESSAGE, 500, false)

                .addVarcharField(FIELDS.DELIVERY_TITLE, 500, false)
                .addVarcharField(FIELDS.DELIVERY_TEXT, 500, false)
                .addVarcharField(FIELDS.TRANSFER_NUMBER, 500, false)
                .addIntegerField(FIELDS.PAYMENT_STATUS)
                .addVarcharField("dispute_id", 500, false)
                .addIntegerField("dispute_date_created")
                .addIntegerField(FIELDS.RATING_MARK)
                .addVarcharField("dispute_last_resolution", 500, false)
                .addIntegerField(FIELDS.STATUS_TIMEOUT_DELTA)
                .addIntegerField(FIELDS.DISCOUNT_COST)
                .addIntegerField(FIELDS.PRICE_AFTER_DISCOUNT)
                .addIntegerField(FIELDS.DISCOUNT_PERCENT)
                .addIntegerField(FIELDS.CASHBACK)
                .addVarcharField(FIELDS.PRIMARY_DESC_TEXT, 500, false)
                .addVarcharField(FIELDS.SECONDARY_DESC_TEXT, 500, false)
                .addVarcharField(FIELDS.TRACKING_URL, 500, false)
                .addVarcharField(FIELDS.CANCEL_REASON_TITLE, 500, false)
                .addVarcharField(FIELDS.CARD_DESCRIPTION, 500, false)
                .addVarcharField(FIELDS.ORDER_DISCOUNTS_JSON, 5000,false)
                .addVarcharField(FIELDS.ORDER_DELIVERY_SERVICE,100, false);
    }

    public static final class LOCAL_TYPES {
        public static final String BUYER = "buy";
        public static final String SELLER = "sell";
    }

    /**
     * Several constants map to column names that differ from the constant: ALERT_MESSAGE is
     * alert_text, CARD_DESCRIPTION is money_to_card_text, ORDER_DISCOUNTS_JSON is order_discounts
     * and ORDER_DELIVERY_SERVICE is delivery_service. Match by the string when reading raw SQL.
     */
    public static final class FIELDS {
        public static final String LOCAL_ID = "local_id";
        public static final String ID = "id";
        public static final String NUMBER = "number";
        public static final String SELLER_ID = "seller_id";
        public static final String BUYER_ID = "buyer_id";
        public static final String PRODUCT_ID = "product_id";
        public static final String TOTAl_PRICE = "total_price";
        public static final String PRODUCT_PRICE = "product_price";
        public static final String DELIVERY_PRICE = "delivery_price";
        public static final String STATUS = "status";
        public static final String DELIVERY_TYPE = "delivery_type";
        public static final String STATUS_TEXT = "status_text";
        public static final String STATUS_DATE = "status_date";
        public static final String STATUS_TIMEOUT = "status_timeout";
        public static final String COMISSION_COST = "commission_cost";

        /**
         * local_order is the column getSortOrder sorts by; it and the next three constants are all
         * created as columns in onAddFields.
         */
        public static final String LOCAL_ORDER = "local_order";
        public static final String CREATED_DATE = "created_date";
        public static final String LOCAL_TYPE = "local_type"; //sell or buy
        public static final String CHAT_ID = "chat_id";

        public static final String DELIVERY_MODE = "delivery_mode";
        public static final String DELIVERY_NAME = "delivery_name";
        public static final String DELIVERY_DESCRIPTION = "delivery_description";
        public static final String ALERT_MESSAGE = "alert_text";

        public static final String DELIVERY_TITLE = "delivery_title";
        public static final String DELIVERY_TEXT = "delivery_text";
        public static final String TRANSFER_NUMBER = "transfer_number";
        public static final String PAYMENT_STATUS = "payment_status";
        public static final String RATING_MARK = "rating_mark";
        public static final String STATUS_TIMEOUT_DELTA = "status_timeout_delta";
        public static final String DISCOUNT_COST = "discount_cost";
        public static final String PRICE_AFTER_DISCOUNT = "price_after_discount";
        public static final String DISCOUNT_PERCENT = "discount_percent";
        public static final String CASHBACK = "cashback";
        public static final String PRIMARY_DESC_TEXT = "primary_desc_text";
        public static final String SECONDARY_DESC_TEXT = "secondary_desc_text";
        public static final String TRACKING_URL = "tracking_url";
        public static final String CANCEL_REASON_TITLE = "cancel_reason_title";
        public static final String CARD_DESCRIPTION = "money_to_card_text";
        public static final String ORDER_DISCOUNTS_JSON = "order_discounts";
        public static final String ORDER_DELIVERY_SERVICE = "delivery_service";
    }

    public static final class URI {
        public static final Uri ORDER = Uri.parse("order");
        /**
         * Parsed without a scheme or authority, like the other model Uris.
         */
        public static final Uri ORDER_BATCH = Uri.parse("order_batch");

        /**
         * Joins "orders", the same text as TABLE, with the type as a relative path, so "buy" gives
         * "orders/buy".
         */
        public static Uri TYPE_URI(String type) {
            return Uri.parse("orders" + "/" + type);
        }
    }
}
