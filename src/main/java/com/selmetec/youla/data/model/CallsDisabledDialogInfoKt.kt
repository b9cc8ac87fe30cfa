/*
 * Holds the JSON keys used by CallsDisabledDialogInfo's @SerializedName fields and the ":now"
 * placeholder that getStringForShow replaces.
 */
@file:JvmName("CallsDisabledDialogInfoKt")

package com.selmetec.youla.data.model

const val TITLE_KEY = "title";
const val TEXT_KEY = "text";
const val TIMESTAMP_KEY = "timestamp";
const val GMT_OFFSET_KEY = "gmt_offset";
const val RECEIVED_AT_KEY = "received_at";
const val EXPIRES_AFTER_KEY = "expires_after";
const val CURRENT_TIME_PLACEHOLDER = ":now";
