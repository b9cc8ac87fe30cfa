/*
 * Serializable record of a statistics event. Gson maps its snake_case JSON keys onto the four
 * string fields.
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Statistic (
 @SerializedName("st_params")
 val stParams : String,
 val url : String,
 @SerializedName("event_type")
 val eventType : String,
 @SerializedName("event_target")
 val eventTarget : String)

 : Serializable
