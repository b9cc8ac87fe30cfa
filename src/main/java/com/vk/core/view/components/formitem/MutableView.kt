/*
 * Contract for views that report whether they are empty and signal content changes.
 */
package com.vk.core.view.components.formitem

public interface MutableView {
    public fun setOnContentChangedListener(onContentChanged: () -> Unit)
    public val isNotEmpty: Boolean
}
