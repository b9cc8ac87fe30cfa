/*
 * Stores a product's attributes and their values in two tables, ProductAttribute and
 * ProductAttributeValue, linked by the attribute row's local_id. saveToDatabaseWithTags replaces
 * everything for one product. It deletes the value rows first, through a subquery on the attribute
 * rows, then deletes the attribute rows. It then inserts each attribute and bulk-inserts its
 * values under the new local id. The value rows must go first because their subquery finds them
 * through the attribute rows that the second delete removes.
 */
package com.selmetec.youla.database.models;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.parser.Parser;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAttribute  extends YModel {

	/**
	 * Keys that Parser.parse may copy from a JSON object into attribute ContentValues. Only slug
	 * is set in the object that saveToDatabaseWithTags builds; product_id is put in afterwards.
	 */
	public static final HashSet<String> KEY_SET = generateKeys();

	private static HashSet<String> generateKeys() {
		HashSet<String> stringHashSet = new HashSet<String>();
		stringHashSet.add("local_id");
		stringHashSet.add("product_id");
		stringHashSet.add("slug");
		return stringHashSet;
	}

	public static final class URI{
		public static final Uri PRODUCT_ATTRIBUTES  = Uri.parse("product_attributes");

	}
	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		builder.addIntegerField("local_id",true,true);
		builder.addVarcharField("product_id",100,false);
		builder.addVarcharField("slug",100,false);
	}

	public static void saveToDatabaseWithTags(JSONObject jsonObj, ContentResolver contentResolver, String productId) throws JSONException {
		// A missing or non-array attributes entry leaves the product's stored attributes
		// untouched. An empty array clears them and inserts nothing.
		JSONArray attributesJson = jsonObj.optJSONArray("attributes");
		if(attributesJson != null){

			Selection attributeValuesSelection = new Selection();
			// single quotes are doubled so the id stays inside the SQL string literal
			String attributesQuery = " IN  (SELECT DISTINCT local_id FROM ProductAttribute WHERE product_id = '"+String.valueOf(productId).replace("'", "''")+"' )";
			attributeValuesSelection.addCustomCondition("ProductAttributeValue", "attribute_id", attributesQuery);
			Uri attributesValueUri = YContentProvider.buildUri(ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES);
			contentResolver.delete(attributesValueUri, attributeValuesSelection.selection(),attributeValuesSelection.selectionArgs());

			Selection attributeSelection = new Selection();
			attributeSelection.addCondition("product_id", OPERATOR.EQUAL, productId);
			Uri attributesUri = YContentProvider.buildUri(ProductAttribute.URI.PRODUCT_ATTRIBUTES);
			contentResolver.delete(attributesUri, attributeSelection.selection(),attributeSelection.selectionArgs());

			for(int position = 0; position < attributesJson.length(); position++){
				// The cast throws ClassCastException when an array item is not a JSON object.
				JSONObject attributeJson = (JSONObject)attributesJson.get(position);
				JSONObject productAttributeJson = new JSONObject();
				productAttributeJson.put("slug",attributeJson.optString("slug"));
				JSONArray valuesJson = attributeJson.optJSONArray("values");
				ContentValues attributesValues = Parser.parse(productAttributeJson,KEY_SET);
				attributesValues.put("product_id",productId);
				Uri attributeUriToInsert = YContentProvider.buildUri(ProductAttribute.URI.PRODUCT_ATTRIBUTES);
				Uri attributeResultUri = contentResolver.insert(attributeUriToInsert, attributesValues);
				// parseId reads the new row id from the last path segment of the insert result,
				// and that id becomes attribute_id for each of the attribute's value rows.
				long attributeId = ContentUris.parseId(attributeResultUri);
				Uri attributesValuesUriToInsert = YContentProvider.buildUri(ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES);
				if (valuesJson != null) {
					contentResolver.bulkInsert(attributesValuesUriToInsert,valuesToCv(valuesJson, attributeId));
				}
			}
			Uri productUri = YContentProvider.buildUri(Product.URI.PRODUCT(productId));
			// Observers of the product's URI are notified once, after all attributes have been
			// written.
			contentResolver.notifyChange(productUri,null);
		}
	}

	private static ContentValues[] valuesToCv(JSONArray valuesJson, long id) {
		// The array has one slot per JSON entry. Entries that are not objects, or that lack value
		// or order, leave their slot null.
		ContentValues[] valuesOfValues = new ContentValues[valuesJson.length()];

		for (int i = 0; i < valuesJson.length(); i++) {
			JSONObject valueJson = valuesJson.optJSONObject(i);
			if (valueJson != null && valueJson.has("value") && valueJson.has("order")) {
				ContentValues newValue = new ContentValues();
				newValue.put("attribute_id", id);
				// A missing id is stored as -1.
				newValue.put("id", valueJson.optLong("id", -1));
				newValue.put("value", valueJson.optString("value"));
				// The JSON key order is stored in the local_order column.
				newValue.put("local_order", valueJson.optInt("order"));
				valuesOfValues[i] = newValue;
			}
		}
		return valuesOfValues;
	}


	@Override
	public String getTableName() {
		return "ProductAttribute";
	}
}
