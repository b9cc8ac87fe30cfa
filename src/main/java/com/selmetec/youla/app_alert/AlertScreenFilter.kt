/*
 * Three values: two named screens, HOME and MY_PROFILE, plus ANY.
 */
package com.selmetec.youla.app_alert

enum class AlertScreenFilter {
    HOME,
    MY_PROFILE,
    ANY
}
