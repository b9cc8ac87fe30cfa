package com.vk.toggle.debug

import com.vk.toggle.FeatureManager

/**
 * Данный класс показывает, что текущие тумблеры относятся к user.
 * Работоспособность не меняет.
 */
internal class UserToggle(
    toggle: FeatureManager.Toggle
) : FeatureManager.Toggle(toggle.key, toggle.enable, toggle.value) {
    /**
     * Calls made through the UserToggle class name go to this UserToggleManager.
     */
    companion object : UserToggleManager(FeatureManager)
}
