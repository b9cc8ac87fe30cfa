package com.vk.core.view.components.tabs

/**
 * Marks the visual style of a [Tab].
 *
 * @see Tab.Mode
 * @see Tab
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class TabMode
