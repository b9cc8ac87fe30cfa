package com.selmetec.youla.filters.data.model

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

/**
 * Names match the REST JSON keys; the GraphQL mapper fills only text.
 */
class SearchSuggestion(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_secondary")
    val subtext: String? = null,
    @SerializedName("filters")
    val filters: SuggestionFilters? = null
) : NoPasaran
