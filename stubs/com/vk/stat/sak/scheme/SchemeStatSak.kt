// Stand-in for the maker's SDK statistics scheme (com.vk.stat.sak.scheme.SchemeStatSak): the event types and
// fields the sign-in code fills in. The events go nowhere (see the builders in com.vk.stat.sak.model.builders).
package com.vk.stat.sak.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

object SchemeStatSak {

    enum class BaseOkResponse(val value: Int) {
        OK(1);

        class Serializer : JsonSerializer<BaseOkResponse>, JsonDeserializer<BaseOkResponse> {
            override fun serialize(src: BaseOkResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
                JsonPrimitive(src?.value ?: 1)

            /**
             * Ignores the JSON: any input, even null or another number, reads back as OK.
             */
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseOkResponse =
                OK
        }
    }

    enum class EventScreen {
        ALERT_AUTH_PHONE,
        ALERT_KEYS_NOT_SUPPORTED,
        ALERT_TRY_AGAIN,
        ALERT_USER_BLOCKED,
        ALERT_USER_DELETED,
        AUTH_PASSWORD,
        CONFIRM_ACTUAL_PHONE_BY_USER,
        CONFIRM_AUTH_FAILED,
        DOUBTFUL_AUTH,
        EMAIL_VERIFICATION,
        GRAY_LINK_MAIL_PASSWORD,
        GRAY_VKID_TO_OAUTH_BIND,
        MAIL_LINKED_ANOTHER_ACCOUNT,
        MULTI_ACC_ADD_ACCOUNT,
        MULTI_ACC_SWITCHER,
        NOWHERE,
        OAUTH_ESIA,
        OAUTH_EXISTING_ACCOUNT,
        OAUTH_MAIL,
        OAUTH_OK,
        OAUTH_REGISTRATION_PHONE,
        OAUTH_SBER,
        OAUTH_TO_GRAY_VKID_BIND,
        OTHER,
        PARTIAL_EXPAND_HAVE_ACCOUNT,
        PASSWORD_CUA,
        PHONE_CHANGE_ACCOUNT,
        PRIMARY_FACTOR_CHOICE,
        PROCEED_AS_WITH_SUBPROFILE,
        PROMO_ONEPASS,
        QR_CODE_ASK_CONFIRM,
        REGISTRATION_EMAIL,
        REGISTRATION_EXISTENT_ACCOUNT,
        REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
        SILENT_AUTH,
        SILENT_AUTH_EMAIL,
        SILENT_AUTH_EXISTING_ACCOUNT,
        SILENT_AUTH_LOADING,
        SILENT_AUTH_MAIL,
        SILENT_AUTH_PROVIDED_PHONE,
        SMS_PROCESS_CUA,
        START,
        START_PROCEED_AS,
        START_WITH_PHONE,
        UNBLOCK_PROTECT_ACCOUNT,
        VERIFICATION_ASK_NUMBER,
        VERIFICATION_LOADING,
        VERIFICATION_PASSKEY,
        VERIFICATION_PHONE_VERIFY;

        class Serializer : JsonSerializer<EventScreen>, JsonDeserializer<EventScreen> {
            override fun serialize(src: EventScreen?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
                JsonPrimitive(src?.name?.lowercase() ?: "")

            /**
             * Matches names ignoring case, so "silent_auth" gives SILENT_AUTH; a null or unknown
             * string gives null.
             */
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventScreen? =
                json?.asString?.let { s -> entries.firstOrNull { it.name.equals(s, ignoreCase = true) } }
        }
    }

    enum class ErrorView {
        ALERT,
        FULLSCREEN,
        INPUT;
    }

    class RegistrationFieldItem(
        val name: Name,
        val value: String? = null,
        val type: String? = null,
        val sid: String? = null,
        val status: String? = null,
        val state: String? = null,
        val source: String? = null,
        val valueString: String? = null,
        val valueBoolean: String? = null,
    ) {
        enum class Name {
            ACCOUNTS_CNT,
            ALERT,
            ALFA,
            APP,
            APP_MARKET_NAME,
            AUTH_EXISTING_ACCOUNT_OPEN,
            AUTOLOGIN_ID,
            AVAILABLE_REG,
            BACKUP,
            CALL_RESET,
            CAN_ENTER_BY_MAIL_PASS,
            CAN_SKIP,
            CONTENTS_AUTHS,
            DEEPLINK,
            ECOSYSTEM_PUSH,
            EMAIL,
            ENV,
            ERROR_CODE,
            ESIA,
            EVENT_DURATION,
            EXTERNAL_ACCOUNTS_SHOWING,
            GOOGLE,
            INSTALLED_APPS,
            IS_ACTIVE_PROFILE,
            IS_INPUT_SKIPPED_BY_EMAIL,
            LOGOUT_REASON,
            MAIL_RU,
            MAIN_SCREEN_TYPE,
            MAX_MESSENGER,
            OAUTH_NAME,
            OAUTH_SERVICE,
            OFFICIAL_MESSENGER,
            OK_RU,
            PASSKEY,
            PASSWORD,
            PROFILE_TYPE,
            QR_CODE_ID,
            REG_FLOW,
            REG_SOURCE,
            RESERVE_CODE,
            RUSTORE_SEAMLESS,
            SBER,
            SELECT_COUNTRY_NAME,
            SMS,
            TINKOFF,
            TO_SWITCHER_FROM,
            VERIFICATION_FACTOR_NUMBER,
            VERIFICATION_FLOW,
            VERIFICATION_TYPE,
            YANDEX,
            PHONE_NUMBER,
            SMS_CODE,
            VALIDATION_FACTOR_FLOW;
        }
    }

    class NavigationFieldItem(
        val name: String,
        val value: String? = null,
    )

    class TypeRegistrationItem(
        val event_type: EventType,
        val reg_id: String? = null,
        val client_id: String? = null,
        val silent_token_type: String? = null,
        val silent_token_uuid: String? = null,
        val multi_account_id: String? = null,
        val from: EventScreen? = null,
        val fields: List<RegistrationFieldItem>? = null,
        val user_id: Long? = null,
        val subcode: Int? = null,
        val flow_source: String? = null,
        val flow_entry_point: String? = null,
        val error: Error? = null,
        val auth_providers_count: Int? = null,
    ) {
        enum class EventType {
            ACCOUNT_WAS_ADDED_TO_MULTIACC_WITH_AUTH,
            AGREE_ACTUAL_PHONE_TAP,
            ALERT_NO_AVAILABLE_FACTORS,
            ALERT_VERIFICATION_BY_MAX_MESSENGER_TIMEOUT,
            APP_MARKET_OPENED,
            AUTH_BY_AUTOLOGIN,
            AUTH_BY_BUTTON,
            AUTH_BY_ECOSYSTEM_PUSH,
            AUTH_BY_EMAIL,
            AUTH_BY_GRAY_LINK,
            AUTH_BY_LOGIN,
            AUTH_BY_MAX,
            AUTH_BY_OAUTH,
            AUTH_BY_PASSKEY,
            AUTH_BY_PHONE,
            AUTH_BY_QR_CODE,
            AUTH_BY_UNKNOWN,
            AUTH_BY_VKME,
            AUTH_FAST_SILENT,
            AUTH_SAVED_START,
            AUTH_SILENT,
            BIND_ACCOUNTS_TAP,
            CHANGE_ACTUAL_PHONE_TAP,
            CHOOSE_ANOTHER_ACCOUNT,
            CHOOSE_REGISTRATION_TAP,
            COMMON_SERVER_ERROR,
            CONFIRM_ACTUAL_PHONE_BY_USER_CLOSE_TAP,
            DOUBTFUL_AUTH_CHECK,
            DROP_ACCOUNT_FROM_SAVED,
            DROP_ACCOUNT_TAP,
            ENTER_PASSWORD_MAIL_LIMIT_ERROR,
            EXISTING_PHONE_NUMBER,
            EXTERNAL_LINK_MINIAPP_OPEN,
            EXTERNAL_LINK_MINIAPP_SUCCESS_RETURN,
            FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION,
            FORGOT_PASSWORD,
            FULL_LOGOUT,
            GO_TO_MAX_TAP,
            GRAY_VKID_TO_OAUTH_BIND_CLOSE_TAP,
            INCORRECT_PASSWORD,
            INCORRECT_PHONE_NUMBER,
            INPUT_NUMBER_INTERACTION,
            INPUT_PHONE,
            MAX_APP_OPENED,
            MULTIACC_ADD_ANOTHER_ACCOUNT_TAP,
            MULTI_ACC_ADD_ACCOUNT,
            MULTI_ACC_ADD_ACCOUNT_TAP,
            NO_BIND_OAUTH_NEEDED_TAP,
            NO_USER_ACCOUNT_TAP,
            OAUTH_TO_GRAY_VKID_BIND_CLOSE_TAP,
            ONEPASS_CONNECT_AGREE_TAP,
            ONEPASS_CONNECT_CANCEL_TAP,
            OPEN_MARKET_FAILED,
            PHONE_REUSE_REQUESTED,
            PROCEED_OTHER_COUNTRY_CODE,
            REGISTRATION,
            REGISTRATION_START,
            RETURN_FROM_MAX_APP,
            RUSTORE_SEAMLESS_INSTALL_AVAILABLE,
            RUSTORE_SEAMLESS_INSTALL_CANCEL,
            RUSTORE_SEAMLESS_INSTALL_ERROR,
            RUSTORE_SEAMLESS_INSTALL_MAX_MESSENGER_NOT_DOWNLOADED_ERROR,
            RUSTORE_SEAMLESS_INSTALL_SERVICE_CONNECTION,
            RUSTORE_SEAMLESS_INSTALL_SERVICE_CONNECTION_ERROR,
            RUSTORE_SEAMLESS_INSTALL_STARTED,
            RUSTORE_SEAMLESS_INSTALL_SUCCESS,
            RUSTORE_SEAMLESS_INSTALL_UNKNOWN_ERROR,
            SCREEN_BLUR,
            SCREEN_FOCUS,
            SCREEN_LOADING_FAILED,
            SCREEN_PROCEED,
            SCREEN_RETURN,
            SCREEN_SKIP,
            SELECT_COUNTRY,
            SELECT_COUNTRY_DONE,
            SILENT_TOKEN_PROVIDED_AUTHORIZATION,
            SILENT_TOKEN_PROVIDED_REGISTRATION,
            SMART_LOCK_SAVE_SUGGEST,
            SMART_LOCK_SAVING_CONFIRMED,
            SMART_LOCK_SAVING_DECLINED,
            SMART_LOCK_USE_AGREED,
            SMART_LOCK_USE_CANCELED,
            SMART_LOCK_USE_SUGGEST,
            START_AUTH_BY_GRAY_LINK,
            SUCCESS_BIND_TO_VKID,
            SWITCH_FROM_ACCOUNT,
            SWITCH_TO_ACCOUNT,
            VERIFICATION_BY_MAX_MESSENGER_CANCEL;
        }

        class Error(
            val code: Int? = null,
            val description: String? = null,
        )
    }

    class TypeVkConnectNavigationItem(
        val eventType: EventType,
        val userId: Long? = null,
        val fields: List<NavigationFieldItem>? = null,
        val flowService: String? = null,
        val flowType: String? = null,
        val currentScreen: EventScreen? = null,
        val source: String? = null,
        val screenTo: EventScreen? = null,
    ) {
        enum class EventType {
            GO,
            SHOW,
            CLICK;

            class Serializer : JsonSerializer<EventType>, JsonDeserializer<EventType> {
                override fun serialize(src: EventType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
                    JsonPrimitive(src?.name?.lowercase() ?: "")

                /**
                 * Case-insensitive as for EventScreen: "click" gives CLICK, anything else gives
                 * null.
                 */
                override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventType? =
                    json?.asString?.let { s -> entries.firstOrNull { it.name.equals(s, ignoreCase = true) } }
            }
        }
    }

    class TypeMultiaccountsItem(
        val eventType: EventType,
    ) {
        enum class EventType {
            SWITCH,
            SWITCH_ADD_AUTH,
            SWITCH_FROM_PUSH,
            SWITCH_FROM_SWITCHER;
        }
    }

    class TypeDebugStatsItem(
        val event: String,
        val value: String? = null,
    )

    class TypeErrorShownItem(
        val service: String,
        val errorView: ErrorView,
        val errorType: String,
        val method: String,
        val expectedErrorView: ErrorView? = null,
        val responseErrorMessage: String? = null,
        val showedErrorMessage: String? = null,
        val vkErrorCode: String? = null,
        val vkSubCode: String? = null,
    )

    class TypeSakSessionsEventItem(
        val step: Step,
    ) {
        enum class Step {
            START_SESSION,
            COMPLETE_SESSION;
        }
    }

    /** One of the items above, as the payload of an action event. */
    class TypeAction private constructor(val item: Any) {
        /**
         * Each create only wraps the item it is given; nothing in it is checked.
         */
        companion object {
            fun create(item: TypeRegistrationItem): TypeAction = TypeAction(item)
            fun create(item: TypeVkConnectNavigationItem): TypeAction = TypeAction(item)
            fun create(item: TypeMultiaccountsItem): TypeAction = TypeAction(item)
            fun create(item: TypeDebugStatsItem): TypeAction = TypeAction(item)
            fun create(item: TypeErrorShownItem): TypeAction = TypeAction(item)
            fun create(item: TypeSakSessionsEventItem): TypeAction = TypeAction(item)
        }
    }
}
