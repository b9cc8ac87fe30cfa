/*
 * Enum of two auth types, each carrying a fixed integer id: 1 and 2.
 */
package com.selmetec.youla.analitycs.api.model

enum class AnalyticsAuthType(val id: Int) {
    AUTHORIZED(1),
    AFTER_LOGIN(2),
}
