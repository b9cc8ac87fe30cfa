/*
 * Type tag for the category-list payload; Gson matches the JSON string through the annotation, not
 * the constant name.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsMiniappsCatalogItemPayloadListType(val value: String) {
    @SerializedName("categories_vertical_list")
    CATEGORIES_VERTICAL_LIST("categories_vertical_list");
}
