package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Mobile Official Apps Core: метрики защищённого входа в приложение
 */
interface MobileOfficialAppsCoreSecureStat {
    /**
     * Данные о неудачных попытках
     */
    data class SecureLockFailureAttempts(
        /**
         * Количество неудачных попыток
         */
        @SerializedName("failure_attempts")
        val failureAttempts: Int,
        /**
         * Тип разблокировки
         */
        @SerializedName("unlock_type")
        val unlockType: SecureLockUnlockType
    )

    /**
     * Данные о типе разблокировки
     */
    data class SecureLockUnlockType(
        /**
         * Тип разблокировки
         */
        @SerializedName("unlock_type")
        val unlockType: UnlockType
    ) {
        /**
         * Тип разблокировки
         */
        enum class UnlockType {
            /**
             * Gson writes and reads these strings instead of the constant names. Renaming a
             * constant leaves the JSON unchanged, but editing a string changes it.
             */
            @SerializedName("biometrics")
            BIOMETRICS,

            @SerializedName("password")
            PASSWORD,
        }
    }

    /**
     * Type: type_click
     * Клик по пункту настроек защищённого входа
     */
    data class TypeClickSecureLockSettingsItem(
        /**
         * Тип клика
         */
        @SerializedName("type")
        val type: Type,
        /**
         * Тип данных о биометрии
         */
        @SerializedName("biometrics_type")
        val biometricsType: BiometricsType,
        /**
         * Время автоматической блокировки приложения
         */
        @SerializedName("auto_lock_time")
        val autoLockTime: Int? = null,
        /**
         * Новое состояние переключателя
         */
        @SerializedName("switched_to")
        val switchedTo: Boolean? = null
    ) : SchemeStat.TypeClick.Payload {
        /**
         * Тип данных о биометрии
         */
        enum class BiometricsType {
            /**
             * Changing these strings changes the values sent in biometrics_type.
             */
            @SerializedName("touch_id")
            TOUCH_ID,

            @SerializedName("face_id")
            FACE_ID,

            @SerializedName("mixed")
            MIXED,

            @SerializedName("no_enrolled")
            NO_ENROLLED,

            @SerializedName("hardware_unavailable")
            HARDWARE_UNAVAILABLE,

            @SerializedName("unknown")
            UNKNOWN,
        }

        /**
         * Тип клика
         */
        enum class Type {
            /**
             * Changing these strings changes the values sent in the click's "type" field.
             */
            @SerializedName("biometrics_entrance")
            BIOMETRICS_ENTRANCE,

            @SerializedName("auto_lock_time")
            AUTO_LOCK_TIME,

            @SerializedName("hide_push_info")
            HIDE_PUSH_INFO,

            @SerializedName("hide_app_content")
            HIDE_APP_CONTENT,

            @SerializedName("change_pin_password")
            CHANGE_PIN_PASSWORD,

            @SerializedName("disable_secure_entrance")
            DISABLE_SECURE_ENTRANCE,
        }
    }

    /**
     * Type: type_action
     * Попытка защищённого входа в приложение
     */
    data class TypeSecureLockEntranceItem private constructor(
        /**
         * Тип попытки входа в приложение
         */
        @SerializedName("type")
        val type: Type,
        /**
         * Данные об успешной попытке входа
         */
        @SerializedName("type_secure_lock_success_entrance_item")
        val typeSecureLockSuccessEntranceItem: TypeSecureLockSuccessEntranceItem? = null,
        /**
         * Данные о неудачных попытках входа
         */
        @SerializedName("type_secure_lock_failure_entrance_item")
        val typeSecureLockFailureEntranceItem: TypeSecureLockFailureEntranceItem? = null
    ) : SchemeStat.TypeAction.Payload {
        /**
         * The constructor is private, so this factory is the only way to build an entrance item.
         * It sets the type to match the payload's class and fills exactly one payload field. The
         * other field stays null, and Gson leaves out null fields by default, so the JSON carries
         * a single payload object. A Payload implementation other than the two listed throws
         * IllegalArgumentException.
         */
        companion object {
            /**
             * @param payload [TypeSecureLockSuccessEntranceItem] или [TypeSecureLockFailureEntranceItem]
             */
            fun create(payload: Payload): TypeSecureLockEntranceItem = when (payload) {
                is TypeSecureLockSuccessEntranceItem -> TypeSecureLockEntranceItem(
                    Type.TYPE_SECURE_LOCK_SUCCESS_ENTRANCE_ITEM,
                    typeSecureLockSuccessEntranceItem = payload
                )
                is TypeSecureLockFailureEntranceItem -> TypeSecureLockEntranceItem(
                    Type.TYPE_SECURE_LOCK_FAILURE_ENTRANCE_ITEM,
                    typeSecureLockFailureEntranceItem = payload
                )
                else -> throw IllegalArgumentException(
                    "payload must be one of" +
                            "(TypeSecureLockSuccessEntranceItem, TypeSecureLockFailureEntranceItem)"
                )
            }
        }

        /**
         * This marker limits create() to the entrance payloads. Only the success and failure items
         * implement it here, so a new implementation also needs a branch in create().
         */
        interface Payload

        /**
         * Тип попытки входа в приложение
         */
        enum class Type {
            /**
             * Each type string matches the JSON name of the field that holds its payload. The
             * "type" value therefore names the field that is present.
             */
            @SerializedName("type_secure_lock_success_entrance_item")
            TYPE_SECURE_LOCK_SUCCESS_ENTRANCE_ITEM,

            @SerializedName("type_secure_lock_failure_entrance_item")
            TYPE_SECURE_LOCK_FAILURE_ENTRANCE_ITEM,
        }
    }

    /**
     * Данные о неудачных попытках входа
     */
    data class TypeSecureLockFailureEntranceItem(
        /**
         * Информация о неудачных попытках
         */
        @SerializedName("failure_attempts")
        val failureAttempts: SecureLockFailureAttempts,
        /**
         * Время начала
         */
        @SerializedName("start_time")
        val startTime: Long,
        /**
         * Время окончания
         */
        @SerializedName("end_time")
        val endTime: Long
    ) : TypeSecureLockEntranceItem.Payload

    /**
     * Данные об успешной попытке входа
     */
    data class TypeSecureLockSuccessEntranceItem(
        /**
         * Количество неудачных попыток
         */
        @SerializedName("failure_attempts")
        val failureAttempts: Int,
        /**
         * Данные о типе разблокировки
         */
        @SerializedName("unlock_type")
        val unlockType: SecureLockUnlockType
    ) : TypeSecureLockEntranceItem.Payload
}
