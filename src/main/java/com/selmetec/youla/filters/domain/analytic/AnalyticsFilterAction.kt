/*
 * Filter actions reported to analytics, each carrying its reported string value.
 */
package com.selmetec.youla.filters.domain.analytic

enum class AnalyticsFilterAction(val value : String) {
    OPEN("open"),
    CANCEL("cancel"),
    ENABLE("enable"),
    DISABLE("disable")
}
