/*
 * Builds one of three showcase configuration subtypes from JSON, chosen by its "type" string and
 * filled in by the shared Gson instance; any failure is logged and returned as a failed Result,
 * never thrown to the caller.
 */
package com.vk.superapp.api.dto.configurations

import android.os.Parcelable
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONObject

sealed class ShowcaseConfiguration : Parcelable {

    companion object {
        /**
         * Null input, an unrecognized type and Gson errors all end in Result.failure; for example,
         * type "extra" yields a success wrapping ShowcaseConfigurationExtra.
         */
        fun parse(json: JSONObject?): Result<ShowcaseConfiguration> {
            return try {
                val type = json?.optString("type")
                var configuration: ShowcaseConfiguration? = null
                // optString returns an empty string for a missing key, so type is null only when
                // json is null; an empty type reaches the else branch.
                if (json != null && type != null) {
                    configuration = when (type) {
                        "extra" -> GsonHolder.gson.fromJson(
                            json.toString(),
                            ShowcaseConfigurationExtra::class.java
                        )
                        "settings" -> GsonHolder.gson.fromJson(
                            json.toString(),
                            ShowcaseConfigurationSettings::class.java
                        )
                        "mini_widget_menu" -> GsonHolder.gson.fromJson(
                            json.toString(),
                            ShowcaseConfigurationMenu::class.java
                        )
                        else -> null
                    }
                }
                // Throwing here sends an unknown type through the same catch, so it is logged like
                // parse errors.
                if (configuration != null) {
                    Result.success(configuration)
                } else {
                    throw IllegalStateException("Unknown type of setting $type")
                }
            } catch (e: Exception) {
                WebLogger.e(e)
                Result.failure(e)
            }
        }
    }
}
