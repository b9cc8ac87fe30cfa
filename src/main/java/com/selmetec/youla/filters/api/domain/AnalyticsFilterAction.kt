/*
 * Analytics actions on a filter, each paired with its lowercase string value.
 */
package com.selmetec.youla.filters.api.domain

enum class AnalyticsFilterAction(val value: String) {
    OPEN("open"),
    CANCEL("cancel"),
    ENABLE("enable"),
    DISABLE("disable")
}
