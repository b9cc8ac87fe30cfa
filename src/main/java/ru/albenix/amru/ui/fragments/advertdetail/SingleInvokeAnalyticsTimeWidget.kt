/*
 * Forwards every AnalyticsTimeWidget call to widget except visible(), which forwards and then runs
 * action only while the caller's isInvoked() returns false.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.utils.analytics.AnalyticsTimeWidget

class SingleInvokeAnalyticsTimeWidget(
    private val widget: AnalyticsTimeWidget,
    private val isInvoked: () -> Boolean,
    private val action: () -> Unit
) : AnalyticsTimeWidget by widget {

    override fun visible() {
        if (!isInvoked()) {
            widget.visible()
            action()
        }
    }
}
