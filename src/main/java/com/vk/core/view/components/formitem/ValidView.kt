package com.vk.core.view.components.formitem

/**
 * Вью, которая может быть в валидном/невалидном состоянии
 */
public interface ValidView {
    /**
     * This is separate from ErrorView.isError, and each interface keeps its own flag.
     */
    public var isValid: Boolean
}
