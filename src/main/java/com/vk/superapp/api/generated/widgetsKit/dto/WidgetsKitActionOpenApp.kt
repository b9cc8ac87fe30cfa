package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Описание ссылки на mini_app или game
 *
 * @param type - Тип действия: open_mini_app, open_game
 * @param appLaunchParams - Параметры запуска приложения
 * @param url - URL для открытия мини-аппа
 * @param itemId - Идентификатор элемента
 */
data class WidgetsKitActionOpenApp(
    @SerializedName("type")
    val type: Type,
    @SerializedName("app_launch_params")
    val appLaunchParams: WidgetsKitActionOpenAppAppLaunchParams,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("item_id")
    val itemId: Int? = null
) {
    /**
     * Both launch kinds share this class and one appLaunchParams shape; only type tells a mini app
     * from a game.
     */
    enum class Type(val value: String) {
        @SerializedName("open_mini_app")
        OPEN_MINI_APP("open_mini_app"),

        /**
         * Keep value matching the annotation string.
         */
        @SerializedName("open_game")
        OPEN_GAME("open_game")
    }
}
