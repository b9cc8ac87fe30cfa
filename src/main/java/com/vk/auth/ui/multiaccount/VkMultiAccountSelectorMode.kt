package com.vk.auth.ui.multiaccount

/**
 * Set once in the view's init. In disabled mode, openSwitcher does nothing.
 */
internal enum class VkMultiAccountSelectorMode {
    /**
     * Режим селектора при котором можно выбрать аккаунт
     */
    DEFAULT,

    /**
     * Режим при котором в селектор недоступен
     */
    SELECTION_DISABLED_MODE
}
