/*
 * Stores a product's promotions in the Promotion table, keyed by the server id. saveToDatabase
 * turns the JSON array into PromotionEntity objects with Gson and clears the product's existing
 * rows. It then lets each entity save itself with its list position and the product id. A null
 * array only clears.
 */
package com.selmetec.youla.database.models;

import android.content.ContentResolver;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class Promotion extends YModel {
	
	public static final class URI{
		
		public 	static final Uri 					PROMOTION 						= Uri.parse("promotion");
		/**
		 * The same path as PROMOTION, turned into a full content URI once.
		 */
		public static final Uri 					FULL_URI 						= YContentProvider.buildUri(PROMOTION.toString());
		
	}

	/**
	 * A non-empty array replaces the product's promotions; an empty one saves and deletes nothing.
	 * A null array deletes all promotions of the product.
	 */
	public static void saveToDatabase(ContentResolver contentResolver, Gson gson, JSONArray array, String productId) {
		if(array!=null){
			// The TypeToken keeps the List element type at run time, so Gson builds
			// PromotionEntity objects rather than generic maps.
			Type type = new TypeToken<List<PromotionEntity>>(){}.getType();
			List<PromotionEntity> promotionList = (List<PromotionEntity>) gson.fromJson(array.toString(), type);
			if (!promotionList.isEmpty()) {
				contentResolver.delete(YContentProvider.buildUri(URI.PROMOTION), "product_id = ? ", new String[]{productId});
			}
			for(int i=0;i<promotionList.size();i++){
				PromotionEntity promotionEntity = promotionList.get(i);
				// The index i is passed to each entity, so the entity's position in the array
				// reaches its save call.
				promotionEntity.save(contentResolver,i,productId);
			}
		}
		else{
			String where = "product_id = ? ";
			String[] whereArgs = new String[]{productId};
			contentResolver.delete(YContentProvider.buildUri(URI.PROMOTION), where, whereArgs);
		}
	}

	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		// The primary key here is the server id, unlike the integer local_id that the other tables
		// in this package use.
		builder.addVarcharFieldPrimaryKey 	("id",500);
		builder.addIntegerField				("status");
		builder.addIntegerField				("type_id");
		builder.addVarcharField				("type_name",100,false);
		builder.addVarcharField				("type_alias",100,false);
		builder.addVarcharField				("type_description",500,false);

		builder.addIntegerField				("type_price_min");
		builder.addIntegerField				("type_original_price_min");
		builder.addIntegerField				("type_price_discount");
		builder.addIntegerField				("type_discount");

		builder.addIntegerField				("type_bonus_percent");
		builder.addIntegerField				("type_bonus_cost_from");
		builder.addIntegerField				("type_bonus_count_from");

		builder.addVarcharField				("type_icon_url",100,false);
		builder.addVarcharField				("type_popup_url",100,false);
		builder.addVarcharField				("type_icon_popup_url",100,false);
		builder.addVarcharField				("status_text",1000,false);
		builder.addIntegerField				("cost");
		builder.addIntegerField 			("time_to_finish");
		builder.addIntegerField 			("duration");
		// This is the column that the deletes in saveToDatabase filter on.
		builder.addVarcharField				("product_id",500,false);
		builder.addVarcharField				("info_title",500,false);
		builder.addVarcharField				("info_text",500,false);

	}
	
	@Override
	public String getTableName() {
		return "Promotion";
	}

}
