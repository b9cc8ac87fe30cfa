/*
 * Copies the info JSON object of a product into seven values on the product's ContentValues, each
 * under the name getFieldName gives for its key. There are three payment texts, three delivery
 * texts and the sale flag. A null object writes nothing.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentValues;

import com.selmetec.youla.base.database.api.utils.ParserCase;

import org.json.JSONObject;

public class ProductInfo {
    public static final String FIELD = "info";

    public static final ParserCase parserCase = new ParserCase() {
        @Override
        public String getCaseKey() {
            return FIELD;
        }

        @Override
        public void parse(ContentValues contentValues, Object object) {
            if (object == null) return;

            JSONObject currentCase = (JSONObject) object;

            // optString stores "" for any missing text key, so a row never holds null for these
            // texts when an info object exists.
            contentValues.put(getFieldName(FIELDS.PAYMENT_TITLE), currentCase.optString(FIELDS.PAYMENT_TITLE));
            contentValues.put(getFieldName(FIELDS.PAYMENT_DESCRIPTION), currentCase.optString(FIELDS.PAYMENT_DESCRIPTION));
            contentValues.put(getFieldName(FIELDS.PAYMENT_POPUP_DESCRIPTION), currentCase.optString(FIELDS.PAYMENT_POPUP_DESCRIPTION));
            contentValues.put(getFieldName(FIELDS.DELIVERY_TITLE), currentCase.optString(FIELDS.DELIVERY_TITLE));
            contentValues.put(getFieldName(FIELDS.DELIVERY_DESCRIPTION), currentCase.optString(FIELDS.DELIVERY_DESCRIPTION));
            contentValues.put(getFieldName(FIELDS.DELIVERY_POPUP_DESCRIPTION), currentCase.optString(FIELDS.DELIVERY_POPUP_DESCRIPTION));
            // optBoolean yields false when is_product_sale is absent, so a missing flag reads as
            // not on sale.
            contentValues.put(getFieldName(FIELDS.DELIVERY_SALE), currentCase.optBoolean(FIELDS.DELIVERY_SALE));
        }
    };

    public static final class FIELDS {
        public static final String PAYMENT_TITLE = "payment_info_title";
        public static final String PAYMENT_DESCRIPTION = "payment_info_description";
        public static final String PAYMENT_POPUP_DESCRIPTION = "payment_info_popup_description";
        public static final String DELIVERY_TITLE = "delivery_info_title";
        public static final String DELIVERY_DESCRIPTION = "delivery_info_description";
        public static final String DELIVERY_POPUP_DESCRIPTION = "delivery_info_popup_description";
        /**
         * The JSON key for this constant is is_product_sale, not a delivery_info name like its
         * neighbours.
         */
        public static final String DELIVERY_SALE = "is_product_sale";
    }
}
