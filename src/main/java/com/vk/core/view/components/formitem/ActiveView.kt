/*
 * Contract for views that expose an active state and a callback for its changes.
 */
package com.vk.core.view.components.formitem

public interface ActiveView {
    public val isActive: Boolean
    public fun setOnActiveStateChangeListener(onChanged: () -> Unit)

    public val isSupportActiveAction: Boolean // потенциальная активность
}
