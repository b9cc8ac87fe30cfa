package com.vk.core.view.components.avatar

/**
 * Рамка, которую можно применить к аватару.
 */
sealed class VkAvatarBorder {
    /**
     * Each shown subclass rewrites the delegate's border overrides, then sets border type and
     * state.
     */
    abstract fun applyTo(avatar: VkAvatar)
}
