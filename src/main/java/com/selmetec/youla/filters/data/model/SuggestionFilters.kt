/*
 * Category and subcategory ids read from a suggestion's filters object; either one is null when
 * absent.
 */
package com.selmetec.youla.filters.data.model

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class SuggestionFilters(
        @SerializedName("category_id")
        val categoryId: Int?,
        @SerializedName("subcategory_id")
        val subCategoryId: Int?
) : NoPasaran
