/*
 * Category or subcategory selection in a filter: a numeric id plus a string alias, saved to and
 * restored from a small JSON string. "Default" is judged by the alias alone. A default category
 * (id 0) and a default subcategory (id -1) both use an empty alias.
 */
package com.selmetec.youla.models.category;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterCategory {
    public static final int DEFAULT_CATEGORY_ID = 0;
    public static final String DEFAULT_CATEGORY_ALIAS = "";
    public static final int DEFAULT_SUBCATEGORY_ID = -1;
    public static final String DEFAULT_SUBCATEGORY_ALIAS = "";

    private static final String KEY_ID = "id";
    private static final String KEY_ALIAS = "alias";

    /**
     * id stays null until a constructor or setId sets it. The no-arg and alias-only constructors
     * leave it null, and getId then reads it as DEFAULT_CATEGORY_ID, as fromJSON does a missing id.
     */
    private Integer id = null;
    private String alias = null;

    public FilterCategory(){}

    public FilterCategory(int id, String alias){
        this.id = id;
        this.alias = alias;
    }

    public FilterCategory(Integer id){
        setId(id);
    }

    public FilterCategory(String alias){
        this.alias = alias;
    }

    public boolean isDefaultCategory(){
        // The id is ignored here, so new FilterCategory(5, "") also counts as default.
        return alias == null || alias.equals("");
    }

    public boolean isDefaultSubcategory(){
        // Same alias-only test as isDefaultCategory, so neither method can tell a category from a
        // subcategory.
        return alias == null || alias.equals("");
    }

    public int getId() {
        return id != null ? id : DEFAULT_CATEGORY_ID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public static FilterCategory getDefaultCategory(){
        return new FilterCategory(DEFAULT_CATEGORY_ID, DEFAULT_CATEGORY_ALIAS);
    }

    public static FilterCategory getDefaultSubcategory(){
        return new FilterCategory(DEFAULT_SUBCATEGORY_ID, DEFAULT_SUBCATEGORY_ALIAS);
    }

    public String toJSON() throws JSONException {
        JSONObject root = new JSONObject();
        // Android's JSONObject.put removes the key for a null value, so a null id or alias is left
        // out of the output.
        root.put(KEY_ID, id);
        root.put(KEY_ALIAS, alias);
        return root.toString();
    }

    public static FilterCategory fromJSON(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // Missing keys come back as id 0 and alias "". For example, new FilterCategory("cars")
        // loses its null id and returns with id 0, while getDefaultSubcategory's
        // {"id":-1,"alias":""} round-trips unchanged.
        return new FilterCategory(root.optInt(KEY_ID), root.optString(KEY_ALIAS));
    }
}
