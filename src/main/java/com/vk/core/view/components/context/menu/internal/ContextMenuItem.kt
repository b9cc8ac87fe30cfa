/*
 * Base type for a context menu entry; subclasses supply its text.
 */
package com.vk.core.view.components.context.menu.internal

abstract class ContextMenuItem {
    abstract val text: String
}
