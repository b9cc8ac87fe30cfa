package com.vk.core.view.components.formitem

/**
 * Вью, которая может быть в состоянии ошибки
 */
public interface ErrorView {
    /**
     * Setting this moves the view into or out of its error state.
     */
    public var isError: Boolean
}
