/*
 * Enumerates tariff actions with their string values; UNKNOWN carries "unknown".
 */
package com.selmetec.youla.payment_services

enum class TariffActionType(val value: String) {
    /**
     * The create and update values end in "_configurator" while the enum names do not, so match on
     * value, not on name.
     */
    CREATE_TARIFF("create_tariff_configurator"),
    UPDATE_TARIFF("update_tariff_configurator"),
    CREATE_TRIAL_TARIFF("create_trial_tariff"),
    TARIFF_LIST("tariff_list"),
    ADD_TRIAL_FEATURE("add_trial_feature"),
    CREATE_TARIFF_BUNDLE("create_tariff_bundle"),
    CANCEL_TARIFF_PROLONGATION("cancel_tariff_prolongation"),
    UNKNOWN("unknown")
}
