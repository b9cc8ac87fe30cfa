/*
 * Base for analytics events: subclasses supply a name and string-valued parameters.
 */
package com.vk.push.common.analytics

abstract class BaseAnalyticsEvent constructor(open val eventName: String) {
    abstract val params: Map<String, String>
}
