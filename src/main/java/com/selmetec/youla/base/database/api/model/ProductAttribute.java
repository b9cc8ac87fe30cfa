/*
 * Defines the table of product attributes and loads a product's attributes from server JSON into
 * it through a ContentResolver. saveToDatabaseWithTags first deletes the product's stored
 * attribute values and then its attribute rows. It then inserts one attribute row per JSON entry
 * and bulk-inserts that entry's values through valuesToCv. Each value row points at its attribute
 * through the row id returned by the insert. A single change notification for the product URI is
 * sent at the end.
 */
package com.selmetec.youla.base.database.api.model;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.selmetec.youla.base.database.api.Parser;
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.UriKt;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAttribute extends YModel {
    /**
     * Key in the product JSON whose array saveToDatabaseWithTags reads; when the key is absent
     * nothing is deleted or written.
     */
    public static final String JSON_KEY = "attributes";
    /**
     * Column names Parser.parse may copy from an attribute JSON object; built once when the class
     * loads.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys() {
        HashSet<String> result = new HashSet<>();

        result.add(FIELDS.ID);
        result.add(FIELDS.PRODUCT_ID);
        result.add(FIELDS.SLUG);

        return result;
    }

    /**
     * Replaces every stored attribute of product id with the entries in productJson. An empty
     * array clears the old rows and inserts nothing, while a missing array leaves them untouched.
     * The cast on each element fails if an entry is not a JSON object.
     */
    public static void saveToDatabaseWithTags(JSONObject productJson, ContentResolver resolver, String id)
            throws JSONException {
        JSONArray attributes = productJson.optJSONArray(JSON_KEY);
        if (attributes != null) {
            // quotes are doubled so the id stays a single SQL string literal
            String escapedId = id == null ? null : id.replace("'", "''");

            Selection selection = new Selection();
            // Values go first because the subquery finds them through this product's
            // ProductAttribute rows; deleting those rows first would make the subquery match
            // nothing and leave the values behind.
            selection.addCustomCondition(ProductAttributeValue.TABLE, ProductAttributeValue.FIELDS.ATTRIBUTE_ID,
                    " IN  (SELECT DISTINCT " + ProductAttribute.FIELDS.ID
                            + " FROM " + "ProductAttribute"
                            + " WHERE " + ProductAttribute.FIELDS.PRODUCT_ID
                            + " = '" + escapedId + "'" + " )");
            resolver.delete(UriKt.buildContentUri(ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES), selection.selection(), selection.selectionArgs());

            // Only after the values are gone are the attribute rows themselves removed by
            // product_id.
            selection = new Selection();
            selection.addCondition(FIELDS.PRODUCT_ID, OPERATOR.EQUAL, id);
            resolver.delete(UriKt.buildContentUri(URI.PRODUCT_ATTRIBUTES), selection.selection(), selection.selectionArgs());

            int promotionsLength = attributes.length();

            for (int i = 0; i < promotionsLength; i++) {
                JSONObject attributeJson = (JSONObject) attributes.get(i);
                // Only slug is copied into a fresh object, so Parser.parse with KEY_SET can
                // produce at most that column.
                JSONObject attrItem = new JSONObject();
                attrItem.put("slug", attributeJson.optString("slug"));

                JSONArray values = attributeJson.optJSONArray("values");

                ContentValues attrItemCv = Parser.parse(attrItem, KEY_SET);
                // product_id is not in the attribute JSON, so it is added after parsing to tie the
                // row to the product.
                attrItemCv.put(FIELDS.PRODUCT_ID, id);
                Uri attrResultUri = resolver.insert(UriKt.buildContentUri(URI.PRODUCT_ATTRIBUTES), attrItemCv);
                // parseId reads the numeric last segment of the returned URI, the new row's
                // local_id, which every value row of this attribute stores as attribute_id.
                long promotionId = ContentUris.parseId(attrResultUri);

                if (values != null) {
                    resolver.bulkInsert(UriKt.buildContentUri(ProductAttributeValue.URI.PRODUCT_ATTRIBUTE_VALUES),
                            valuesToCv(values, promotionId));
                }
            }

            // One notification after all inserts lets observers of this product reload once rather
            // than per row.
            resolver.notifyChange(UriKt.buildContentUri(Product.URI.PRODUCT(id)), null);
        }
    }

    /**
     * Builds one ContentValues per JSON value, all tied to attribute row id. The array keeps the
     * input length, so an item without value or order is skipped and its slot stays null. For
     * example, with three items where the second lacks order, result[1] is null. JSON order is
     * stored as local_order, and a missing id becomes NO_ID.
     */
    private static ContentValues[] valuesToCv(JSONArray values, long id) {
        ContentValues[] result = new ContentValues[values.length()];

        for (int i = 0; i < values.length(); i++) {
            JSONObject value = values.optJSONObject(i);

            if (value == null || !value.has(ProductAttributeValue.FIELDS.VALUE) || !value.has(ProductAttributeValue.FIELDS.ORDER))
                continue;

            ContentValues valueCv = new ContentValues();

            valueCv.put(ProductAttributeValue.FIELDS.ATTRIBUTE_ID, id);
            valueCv.put(ProductAttributeValue.FIELDS.ID, value.optLong(ProductAttributeValue.FIELDS.ID, ProductAttributeValue.NO_ID));
            valueCv.put(ProductAttributeValue.FIELDS.VALUE, value.optString(ProductAttributeValue.FIELDS.VALUE));
            valueCv.put(ProductAttributeValue.FIELDS.LOCAL_ORDER, value.optInt(ProductAttributeValue.FIELDS.ORDER));

            result[i] = valueCv;
        }
        return result;
    }

    @Override
    public String getTableName() {
        return "ProductAttribute";
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        builder.addIntegerField(FIELDS.ID, true, true)
                .addVarcharField(FIELDS.PRODUCT_ID, 100, false)
                .addVarcharField(FIELDS.SLUG, 100, false);
    }

    public static final class URI {
        public static final Uri PRODUCT_ATTRIBUTES = Uri.parse("product_attributes");
    }

    public static final class FIELDS {
        public static final String ID = "local_id";
        public static final String SLUG = "slug";
        public static final String PRODUCT_ID = "product_id";
    }
}
