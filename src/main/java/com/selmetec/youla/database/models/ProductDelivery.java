/*
 * Keeps each product's delivery options in the product_delivery table. saveOrClear takes a product
 * JSON and replaces all rows for its id with one row per entry of its delivery array, or deletes
 * them when the array is absent. The nested fields array is stored as its JSON text. All rows are
 * built before the delete, and the bulk insert follows the delete, so old rows are not kept beside
 * new ones.
 */
package com.selmetec.youla.database.models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDelivery extends YModel {
	
	public static final class FIELDS{
		
    	public static final String PRODUCT_ID 	 = "product_id";
    	public static final String NAME 	 	 = "name";
    	public static final String TYPE 	 	 = "type";
    	public static final String MODE 		 = "mode";
    	/**
    	 * The constant named FIELDS inside the class FIELDS names the column that holds the
    	 * serialized fields array.
    	 */
    	public static final String FIELDS 		 = "fields";
    	public static final String IS_DEFAULT 		 = "is_default";
   	}

	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		builder.addIntegerField("local_id",true,true);
		builder.addVarcharField(FIELDS.PRODUCT_ID, 1000, false);
		builder.addVarcharField(FIELDS.NAME, 1000, false);
		builder.addVarcharField(FIELDS.TYPE, 1000, false);		
		builder.addIntegerField(FIELDS.MODE);
		builder.addVarcharField(FIELDS.FIELDS, 1000, false);
		builder.addBooleanField(FIELDS.IS_DEFAULT);
	}

	@Override
	public String getTableName() {
		return "product_delivery";
	}
	
	public static final class URI{
		
		public static final Uri 	DELIVERY 				= Uri.parse("product_delivery");
		
	}

	public static void saveOrClear(JSONObject productJson, ContentResolver resolver) {
		String productId=productJson.optString("id");
		
		// With an empty or missing id, or a null resolver, nothing is read or deleted.
		if (!TextUtils.isEmpty(productId) && resolver != null){
    		JSONArray deliveryArray = productJson.optJSONArray("delivery");
    		
    		Selection selection = new Selection();
        	// The same product_id condition serves both the replace branch and the clear branch.
        	selection.addCondition(FIELDS.PRODUCT_ID, OPERATOR.EQUAL, productId);
        	
    		if (deliveryArray != null){		
    			// The array is sized from the JSON array, so an empty delivery array deletes the
    			// rows and bulk-inserts none.
    			ContentValues[] deliveryValuesArray = new ContentValues[deliveryArray.length()];
    			
    			for (int i = 0; i < deliveryArray.length(); i++) {
    				JSONObject delivery = deliveryArray.optJSONObject(i);
    				ContentValues deliveryValues = new ContentValues();
    				deliveryValues.put(ProductDelivery.FIELDS.PRODUCT_ID, productId);
    				deliveryValues.put(ProductDelivery.FIELDS.NAME, delivery.optString(ProductDelivery.FIELDS.NAME));
    				deliveryValues.put(ProductDelivery.FIELDS.TYPE, delivery.optString(ProductDelivery.FIELDS.TYPE));
    				deliveryValues.put(ProductDelivery.FIELDS.MODE, delivery.optInt(ProductDelivery.FIELDS.MODE));
    				try{
    					// getBoolean throws when is_default is missing or cannot be read as a
    					// boolean. The catch then stores SQL NULL rather than the false that
    					// optBoolean would give.
    					deliveryValues.put(ProductDelivery.FIELDS.IS_DEFAULT, delivery.getBoolean(ProductDelivery.FIELDS.IS_DEFAULT));
    				}catch(Exception exc){
    					deliveryValues.putNull(ProductDelivery.FIELDS.IS_DEFAULT);
    				}
    				
    				JSONArray fieldsArray = delivery.optJSONArray(ProductDelivery.FIELDS.FIELDS);    				
    				// Stores the array as JSON text, or NULL when fields is missing or not an
    				// array.
    				deliveryValues.put(ProductDelivery.FIELDS.FIELDS, fieldsArray == null ? null : fieldsArray.toString());  				
    				deliveryValuesArray[i] = deliveryValues;
    			}   	
    			
    			resolver.delete(
                		YContentProvider.buildUri(ProductDelivery.URI.DELIVERY), 
                		selection.selection(), 
                		selection.selectionArgs());
    			resolver.bulkInsert(YContentProvider.buildUri(ProductDelivery.URI.DELIVERY), deliveryValuesArray);
    		} else{
        		resolver.delete(
                		YContentProvider.buildUri(ProductDelivery.URI.DELIVERY), 
                		selection.selection(), 
                		selection.selectionArgs());
    		}
    		
    	}
	}
}
