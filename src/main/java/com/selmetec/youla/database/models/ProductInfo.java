/*
 * Flattens a product's info object into ContentValues through a Parser.ParserCase keyed by info.
 * It copies three payment texts, three delivery texts and the is_product_sale flag, each under the
 * column name that getFieldName gives for its JSON key.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;

import com.selmetec.youla.database.parser.Parser;

import org.json.JSONObject;

public class ProductInfo {

	public static final Parser.ParserCase parserCase=new Parser.ParserCase() {

		@Override
		public void parse(ContentValues values, Object data) {
			JSONObject info=(JSONObject)data;
			
			// Missing texts are stored as empty strings.
			values.put(getFieldName(ProductInfo.PAYMENT_INFO_TITLE), info.optString(ProductInfo.PAYMENT_INFO_TITLE));
			
			values.put(getFieldName(ProductInfo.PAYMENT_INFO_DESCRIPTION), info.optString(ProductInfo.PAYMENT_INFO_DESCRIPTION));
			values.put(getFieldName(ProductInfo.PAYMENT_INFO_POPUP_DESCRIPTION), info.optString(ProductInfo.PAYMENT_INFO_POPUP_DESCRIPTION));
			
			values.put(getFieldName(ProductInfo.DELIVERY_INFO_TITLE), info.optString(ProductInfo.DELIVERY_INFO_TITLE));
			
			values.put(getFieldName(ProductInfo.DELIVERY_INFO_DESCRIPTION), info.optString(ProductInfo.DELIVERY_INFO_DESCRIPTION));
			values.put(getFieldName(ProductInfo.DELIVERY_INFO_POPUP_DESCRIPTION), info.optString(ProductInfo.DELIVERY_INFO_POPUP_DESCRIPTION));
			
			// optBoolean stores false when is_product_sale is missing or not a boolean.
			values.put(getFieldName(ProductInfo.IS_PRODUCT_SALE), info.optBoolean(ProductInfo.IS_PRODUCT_SALE));
		}
		
		@Override
		public String getCaseKey() {
			return "info";
		}
	};
	
	private static final String PAYMENT_INFO_TITLE				= "payment_info_title";
	/**
	 * This is the only key constant visible outside this class.
	 */
	public static final String PAYMENT_INFO_DESCRIPTION			= "payment_info_description";
	private static final String PAYMENT_INFO_POPUP_DESCRIPTION	= "payment_info_popup_description";
	
	private static final String DELIVERY_INFO_TITLE				= "delivery_info_title";
	private static final String DELIVERY_INFO_DESCRIPTION		= "delivery_info_description";
	private static final String DELIVERY_INFO_POPUP_DESCRIPTION	= "delivery_info_popup_description";
	
	private static final String IS_PRODUCT_SALE					= "is_product_sale";
}
