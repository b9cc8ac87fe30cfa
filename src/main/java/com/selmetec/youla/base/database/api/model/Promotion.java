/*
 * Defines the promotion table, its content URIs and its column names. Each row is keyed by a text
 * id and linked to a product through product_id. CLEAR_SELECTION gives the clause for picking out
 * one product's rows.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.UriKt;

public class Promotion extends YModel {
    public static final String TABLE = "Promotion";

    /**
     * Selection with one placeholder, to be bound to a product id when removing or reading that
     * product's promotions.
     */
    public static final String CLEAR_SELECTION = FIELDS.PRODUCT_ID + " = ? ";

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        // The text id is the primary key, so a second row with the same id conflicts with the
        // first instead of being added alongside it.
        builder.addVarcharFieldPrimaryKey(FIELDS.ID, 500)
                .addIntegerField(FIELDS.STATUS)
                .addIntegerField(FIELDS.TYPE_ID)
                .addVarcharField(FIELDS.TYPE_NAME, 100, false)
                .addVarcharField(FIELDS.TYPE_ALIAS, 100, false)
                .addVarcharField(FIELDS.TYPE_DESCRIPTION, 500, false)
                .addIntegerField(FIELDS.TYPE_PRICE_MIN)
                .addIntegerField(FIELDS.TYPE_ORIGINAL_PRICE_MIN)
                .addIntegerField(FIELDS.TYPE_PRICE_DISCOUNT)
                .addIntegerField(FIELDS.TYPE_DISCOUNT)
                .addIntegerField(FIELDS.TYPE_BONUS_PERCENT)
                .addIntegerField(FIELDS.TYPE_BONUS_COST_FROM)
                .addIntegerField(FIELDS.TYPE_BONUS_COUNT_FROM)
                .addVarcharField(FIELDS.TYPE_ICON_URL, 100, false)
                .addVarcharField(FIELDS.TYPE_POPUP_URL, 100, false)
                .addVarcharField(FIELDS.TYPE_ICON_POPUP_URL, 100, false)
                .addVarcharField(FIELDS.STATUS_TEXT, 1000, false)
                .addIntegerField(FIELDS.COST)
                .addIntegerField(FIELDS.TIME_TO_FINISH)
                .addIntegerField(FIELDS.DURATION)
                .addVarcharField(FIELDS.PRODUCT_ID, 500, false)
                .addVarcharField(FIELDS.INFO_TITLE, 500, false)
                .addVarcharField(FIELDS.INFO_TEXT, 500, false)
                .addBooleanField(FIELDS.AUTO_PROLONG_CAN_PROLONG, false)
                .addIntegerField(FIELDS.DATE_START)
                .addIntegerField(FIELDS.DATE_END)
                .addIntegerField(FIELDS.SOURCE);

    }

    public static final class URI {
        public static final Uri PROMOTION = Uri.parse("promotion");
        /**
         * Content URI built once from the promotion path, so callers need not rebuild it.
         */
        public static final Uri FULL_URI = UriKt.buildContentUri(PROMOTION.toString());

    }

    /**
     * Names used for columns and JSON keys. TYPE, AUTO_PROLONG and BUTTON_TEXT are not created as
     * columns by onAddFields.
     */
    public static final class FIELDS {
        public static final String ID = "id";
        public static final String STATUS = "status";
        public static final String TYPE = "type";
        public static final String TYPE_ID = "type_id";
        public static final String TYPE_NAME = "type_name";
        public static final String TYPE_ALIAS = "type_alias";
        public static final String TYPE_DESCRIPTION = "type_description";
        public static final String TYPE_PRICE_MIN = "type_price_min";
        public static final String TYPE_ORIGINAL_PRICE_MIN = "type_original_price_min";
        public static final String TYPE_PRICE_DISCOUNT = "type_price_discount";
        public static final String TYPE_DISCOUNT = "type_discount";
        public static final String TYPE_BONUS_PERCENT = "type_bonus_percent";
        public static final String TYPE_BONUS_COST_FROM = "type_bonus_cost_from";
        public static final String TYPE_BONUS_COUNT_FROM = "type_bonus_count_from";
        public static final String TYPE_ICON_URL = "type_icon_url";
        public static final String TYPE_POPUP_URL = "type_popup_url";
        public static final String TYPE_ICON_POPUP_URL = "type_icon_popup_url";
        public static final String STATUS_TEXT = "status_text";
        public static final String COST = "cost";
        public static final String TIME_TO_FINISH = "time_to_finish";
        public static final String DURATION = "duration";
        public static final String PRODUCT_ID = "product_id";
        public static final String INFO_TITLE = "info_title";
        public static final String INFO_TEXT = "info_text";
        public static final String AUTO_PROLONG = "auto_prolong";
        public static final String AUTO_PROLONG_CAN_PROLONG = "auto_prolong_can_prolong";
        public static final String BUTTON_TEXT = "button_text";
        public static final String DATE_START = "date_start";
        public static final String DATE_END = "date_end";
        public static final String SOURCE = "source";
    }
}
