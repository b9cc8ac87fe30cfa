/*
 * Models a widget action received as JSON as one sealed family, where each subtype carries a
 * different set of fields. Each subtype holds its own TypeDto enum naming the JSON "type" strings
 * it accepts. The nested Deserializer reads that same string first to decide which subtype Gson
 * should fill. Every class is a Parcelize-generated Parcelable, so a parsed action can go into a
 * Bundle or Intent and be rebuilt as the same concrete subtype. Actions can nest: two subtypes
 * hold a fallback action of the base type, which again goes through the deserializer.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Блок actions
 */
@Parcelize
sealed class SuperAppUniversalWidgetActionDto : Parcelable {

    /**
     * Has no fields beyond the type and the optional accessibility label that every subtype in
     * this family declares.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionShareMeDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            /**
             * Must match the "share_me" branch in Deserializer, or this subtype would be chosen
             * but its type field would find no matching constant.
             */
            @SerializedName("share_me")
            SHARE_ME("share_me");
        }
    }
    /**
     * Pairs the target chat id with a structured message object that is parsed by its own DTO.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionSendMessageDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Идентификатор чата
         */
        @SerializedName("peer_id")
        val peerId: Int,
        /**
         * Отправляемое сообщение
         */
        @SerializedName("message")
        val message: SuperAppUniversalWidgetActionSendMessageMessageDto,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("send_message")
            SEND_MESSAGE("send_message");
        }
    }
    /**
     * Besides the type, url is the only non-null field; itemId and the label are nullable.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionOpenUrlDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Ссылка
         */
        @SerializedName("url")
        val url: String,
        /**
         * Уникальный идентификатор
         */
        @SerializedName("item_id")
        val itemId: Int? = null,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_url")
            OPEN_URL("open_url");
        }
    }
    /**
     * Both fallbackAction and payload are optional here. A nested fallback is a full action of the
     * base type, so Gson resolves it through the same type switch in Deserializer, letting actions
     * chain.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionVkInternalDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Экшен, которое будет выполнено, если тип не поддерживается
         */
        @SerializedName("fallback_action")
        val fallbackAction: SuperAppUniversalWidgetActionDto? = null,
        /**
         * Блок payload
         */
        @SerializedName("payload")
        val payload: SuperAppUniversalWidgetInternalActionDto? = null,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        /**
         * A single constant, like most subtypes, so the field only confirms which branch built the
         * object.
         */
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("vk_internal")
            VK_INTERNAL("vk_internal");
        }
    }
    @Parcelize
    data class SuperAppUniversalWidgetActionCallbackDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Данные для передачи в callback
         */
        @SerializedName("payload")
        val payload: @RawValue JsonObject,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("callback")
            CALLBACK("callback");
        }
    }
    /**
     * Uses the same peer_id key and Int type as the send-message action, so only the type string
     * tells the two apart.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionCallDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Идентификатор вызова
         */
        @SerializedName("peer_id")
        val peerId: Int,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("call")
            CALL("call");
        }
    }
    /**
     * neededPermissions is a list of permission DTOs; an empty list is accepted, since nothing
     * here checks its size.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionGrantAccessDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Разрешение, которое необходимо получить
         */
        @SerializedName("needed_permissions")
        val neededPermissions: List<SuperAppUniversalWidgetPermissionsDto>,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("grant_access")
            GRANT_ACCESS("grant_access");
        }
    }
    /**
     * Unlike in the vk_internal action, fallbackAction is declared non-null here, so Kotlin code
     * reading it sees a non-null type.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionOpenNativeAppDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Идентификатор приложения в маркете
         */
        @SerializedName("package_name")
        val packageName: String,
        /**
         * Диплинк
         */
        @SerializedName("deep_link")
        val deepLink: String,
        /**
         * Экшен, которое будет выполнено, если тип не поддерживается
         */
        @SerializedName("fallback_action")
        val fallbackAction: SuperAppUniversalWidgetActionDto,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_native_app")
            OPEN_NATIVE_APP("open_native_app");
        }
    }
    /**
     * Serves two JSON type strings, and the deserializer maps both to this class, so code must
     * read type to tell a mini app from a game.
     */
    @Parcelize
    data class SuperAppUniversalWidgetActionOpenAppDto(
        /**
         * Тип действия
         */
        @SerializedName("type")
        val type: TypeDto,
        /**
         * Параметры старта приложения
         */
        @SerializedName("app_launch_params")
        val appLaunchParams: SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto,
        /**
         * Дополнительные данные для передачи в приложение
         */
        @SerializedName("url")
        val url: String? = null,
        /**
         * Значение, которые зависит от type в параметрах запуска приложения
         */
        @SerializedName("item_id")
        val itemId: Int? = null,
        /**
         * Описание действия для пользователей
         */
        @SerializedName("accessibility_label")
        val accessibilityLabel: String? = null
    ) : SuperAppUniversalWidgetActionDto(

    ) {
        /**
         * The only enum with two constants, matching the two Deserializer branches that build this
         * class.
         */
        @Parcelize
        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_mini_app")
            OPEN_MINI_APP("open_mini_app"),
            @SerializedName("open_game")
            OPEN_GAME("open_game");
        }
    }

    /**
     * Needed because Gson cannot construct the sealed, abstract base by itself. It only takes
     * effect where it is registered with Gson for SuperAppUniversalWidgetActionDto.
     */
    class Deserializer : JsonDeserializer<SuperAppUniversalWidgetActionDto> {
        /**
         * Hands each case back to the context with a concrete class, which Gson fills field by
         * field. Because that class differs from the base, this method is not re-entered for the
         * same object. It is re-entered only for nested fields of the base type, such as fallback
         * actions.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): SuperAppUniversalWidgetActionDto {
            // Reads "type" as a string before anything else. A non-object input throws from
            // asJsonObject, a missing key yields null and fails on asString, and an unknown value
            // reaches error(), which throws IllegalStateException. Example: {"type":"open_game",…}
            // takes the open_game branch and yields an OpenAppDto whose type is OPEN_GAME.
            return when (val type = json.asJsonObject["type"].asString) {
                "share_me" -> context.deserialize<SuperAppUniversalWidgetActionShareMeDto>(json, SuperAppUniversalWidgetActionShareMeDto::class.java)
                "send_message" -> context.deserialize<SuperAppUniversalWidgetActionSendMessageDto>(json, SuperAppUniversalWidgetActionSendMessageDto::class.java)
                "open_url" -> context.deserialize<SuperAppUniversalWidgetActionOpenUrlDto>(json, SuperAppUniversalWidgetActionOpenUrlDto::class.java)
                "vk_internal" -> context.deserialize<SuperAppUniversalWidgetActionVkInternalDto>(json, SuperAppUniversalWidgetActionVkInternalDto::class.java)
                "callback" -> context.deserialize<SuperAppUniversalWidgetActionCallbackDto>(json, SuperAppUniversalWidgetActionCallbackDto::class.java)
                "call" -> context.deserialize<SuperAppUniversalWidgetActionCallDto>(json, SuperAppUniversalWidgetActionCallDto::class.java)
                "grant_access" -> context.deserialize<SuperAppUniversalWidgetActionGrantAccessDto>(json, SuperAppUniversalWidgetActionGrantAccessDto::class.java)
                "open_native_app" -> context.deserialize<SuperAppUniversalWidgetActionOpenNativeAppDto>(json, SuperAppUniversalWidgetActionOpenNativeAppDto::class.java)
                "open_mini_app" -> context.deserialize<SuperAppUniversalWidgetActionOpenAppDto>(json, SuperAppUniversalWidgetActionOpenAppDto::class.java)
                "open_game" -> context.deserialize<SuperAppUniversalWidgetActionOpenAppDto>(json, SuperAppUniversalWidgetActionOpenAppDto::class.java)
                else -> error("no mapping for the type:$type")
            }
        }
    }
}
