package com.vk.superapp.ads.js.bridge.api

/**
 * The host implements this to open links; openLink reports whether it succeeded.
 */
public interface AdActionsCallback {

    /**
     * Открыть ссылку
     * @param url Ссылка для открытия
     * @param useCustomTabs Использовать ли CustomTabs для открытия ссылки
     * @return успешно ли была открыта ссылка
     */
    public fun openLink(url: String, useCustomTabs: Boolean): Boolean

}
