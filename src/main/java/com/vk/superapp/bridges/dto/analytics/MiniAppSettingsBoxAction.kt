/*
 * Supplies the values of MiniAppSettingsBoxEvent.action: shown, allowed or denied.
 */
package com.vk.superapp.bridges.dto.analytics

enum class MiniAppSettingsBoxAction {
    SHOW,
    ALLOW,
    DENY;
}
