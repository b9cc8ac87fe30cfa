/*
 * Models the actions a widget can carry as a sealed hierarchy of seven Gson data classes. Each
 * class pairs its own fields with a small Type enum tied to its JSON "type" string. The nested
 * Deserializer is the entry point: it reads "type", picks the matching subclass and hands the same
 * JSON element back to Gson to fill that subclass's fields. Adding an action needs both a new
 * subclass and a new branch in the when, because nothing else links a type string to a class.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Sealed, so every action is one of the nested classes below. Gson cannot build this abstract base
 * type on its own, so Deserializer must be registered for it.
 */
sealed class WidgetsKitAction {
    data class WidgetsKitActionCallback(
        @SerializedName("type")
        val type: Type,
        @SerializedName("payload")
        val payload: JsonObject,
    ) : WidgetsKitAction() {
        enum class Type(
            val value: String,
        ) {
            @SerializedName("callback")
            CALLBACK("callback"),
        }
    }

    data class WidgetsKitActionCall(
        @SerializedName("type")
        val type: Type,
        @SerializedName("peer_id")
        val peerId: Int,
    ) : WidgetsKitAction() {
        enum class Type(
            val value: String,
        ) {
            @SerializedName("call")
            CALL("call"),
        }
    }

    data class WidgetsKitActionGrantAccess(
        @SerializedName("type")
        val type: Type,
        @SerializedName("needed_permissions")
        val neededPermissions: List<WidgetsKitPermissions>,
    ) : WidgetsKitAction() {
        enum class Type(
            val value: String,
        ) {
            @SerializedName("grant_access")
            GRANT_ACCESS("grant_access"),
        }
    }

    data class WidgetsKitActionOpenApp(
        @SerializedName("type")
        val type: Type,
        @SerializedName("app_launch_params")
        val appLaunchParams: WidgetsKitActionOpenAppAppLaunchParams,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("item_id")
        val itemId: Int? = null,
    ) : WidgetsKitAction() {
        /**
         * Holds two constants because the dispatcher sends both "open_mini_app" and "open_game" to
         * this class, so callers use type to tell a mini app launch from a game launch.
         */
        enum class Type(
            val value: String,
        ) {
            @SerializedName("open_mini_app")
            OPEN_MINI_APP("open_mini_app"),

            @SerializedName("open_game")
            OPEN_GAME("open_game"),
        }
    }

    data class WidgetsKitActionOpenUrl(
        @SerializedName("type")
        val type: Type,
        @SerializedName("url")
        val url: String,
        @SerializedName("item_id")
        val itemId: Int? = null,
    ) : WidgetsKitAction() {
        enum class Type(
            val value: String,
        ) {
            @SerializedName("open_url")
            OPEN_URL("open_url"),
        }
    }

    data class WidgetsKitActionSendMessage(
        @SerializedName("type")
        val type: Type,
        @SerializedName("peer_id")
        val peerId: Int,
        @SerializedName("message")
        val message: WidgetsKitActionSendMessageMessage,
    ) : WidgetsKitAction() {
        enum class Type(
            val value: String,
        ) {
            @SerializedName("send_message")
            SEND_MESSAGE("send_message"),
        }
    }

    data class WidgetsKitActionShareMe(
        @SerializedName("type")
        val type: Type,
    ) : WidgetsKitAction() {
        enum class Type(
            val value: String,
        ) {
            @SerializedName("share_me")
            SHARE_ME("share_me"),
        }
    }

    class Deserializer : JsonDeserializer<WidgetsKitAction> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext,
        ): WidgetsKitAction {
            // Throws if json is not an object or has no usable "type" value, for example
            // {"type":"call","peer_id":5} yields "call".
            val type = json.asJsonObject["type"].asString
            return when (type) {
                "share_me" -> {
                    // Passing the concrete class lets Gson fill the fields by its own field
                    // mapping instead of calling back into this dispatch for the base type.
                    context.deserialize(json, WidgetsKitActionShareMe::class.java)
                }

                "send_message" -> {
                    context.deserialize(json, WidgetsKitActionSendMessage::class.java)
                }

                "open_url" -> {
                    context.deserialize(json, WidgetsKitActionOpenUrl::class.java)
                }

                "callback" -> {
                    context.deserialize(json, WidgetsKitActionCallback::class.java)
                }

                "call" -> {
                    context.deserialize(json, WidgetsKitActionCall::class.java)
                }

                "grant_access" -> {
                    context.deserialize(json, WidgetsKitActionGrantAccess::class.java)
                }

                "open_mini_app" -> {
                    context.deserialize(json, WidgetsKitActionOpenApp::class.java)
                }

                "open_game" -> {
                    // Same target as "open_mini_app"; Gson reads the type field again into the
                    // two-value enum, which keeps the two cases apart.
                    context.deserialize(json, WidgetsKitActionOpenApp::class.java)
                }

                else -> {
                    // Any type string not listed here throws, and the exception propagates out of
                    // the Gson call instead of the entry being skipped.
                    throw IllegalStateException("no mapping for the type:$type")
                }
            }
        }
    }
}
