/*
 * Gson-mapped search suggestion with a main text, an optional secondary text and optional category
 * and subcategory ids grouped under filters.
 */
package com.selmetec.youla.suggests

import com.google.gson.annotations.SerializedName

class SearchSuggestion(
    @SerializedName("text") val text: String,
    @SerializedName("text_secondary") val subtext: String? = null,
    @SerializedName("filters") val filters: Filters? = null,
) {
    class Filters(
        @SerializedName("category_id") val categoryId: Int?,
        @SerializedName("subcategory_id") val subCategoryId: Int?,
    )
}
