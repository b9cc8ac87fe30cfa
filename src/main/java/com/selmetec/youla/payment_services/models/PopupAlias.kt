/*
 * Popup kinds, each paired with its lowercase string held in value.
 */
package com.selmetec.youla.payment_services.models

enum class PopupAlias(val value: String) {
    LIMITS("limits"),
    TARIFF("tariff"),
    TARIFF_TRIAL("tariff_trial");
}
