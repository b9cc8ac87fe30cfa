package com.selmetec.youla.features.app_alert

/**
 * [HOME] алерты показываются на стартовом экране
 *
 * [MY_PROFILE] алерты показываются только на экране профиля
 */
enum class AlertScreenFilter {
    HOME,
    MY_PROFILE,
    ANY
}
