/*
 * Gson model for one communication method. SerializedName maps the JSON keys link and service onto
 * linkService and serviceTag.
 */
package com.selmetec.youla.support.impl.internal.data

import com.google.gson.annotations.SerializedName

data class SupportCommunicationMethodModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("link")
        val linkService: String,
        @SerializedName("service")
        val serviceTag: String
)
