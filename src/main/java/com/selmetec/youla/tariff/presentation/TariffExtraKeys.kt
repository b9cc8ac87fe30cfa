/*
 * Collects the string keys used to store and read tariff values, followed by package-settings
 * values. A writer and a reader must use the same constant, and values are matched by exact
 * string, so changing a key's text hides data already stored under the old string.
 */
package com.selmetec.youla.tariff.presentation

object TariffExtraKeys {
    const val EXTRA_KEY_ALIAS = "y_extra_key_alias"
    const val EXTRA_KEY_TARIFF_PRODUCT_ID = "y_extra_tariff_product_id"
    const val EXTRA_KEY_TARIFF_FEATURE_SOURCE = "y_extra_tariff_feature_source"
    const val EXTRA_KEY_TARIFF_FEATURE_SLUG = "y_extra_tariff_feature_slug"
    const val EXTRA_KEY_TARIFF_NAVIGATION_ICON = "y_extra_tariff_navigation_icon"
    const val EXTRA_KEY_TARIFF_ACTION = "y_extra_extra_key_tariff_action"
    const val EXTRA_KEY_TARIFF_ONLY_TARIFF_TAB = "y_extra_tariff_only_tariff_tab"

    /**
     * Keys from here down belong to package settings and share one prefix, which keeps them
     * distinct from the tariff keys above.
     */
    const val EXTRA_KEY_PACKAGE_SETTING_AUTOPROLONG = "y_extra_key_package_settings_autoprolong"
    const val EXTRA_KEY_PACKAGE_SETTING_ENABLE_CHANGE_PARAMS = "y_extra_key_package_settings_enable_change_params"
    const val EXTRA_KEY_PACKAGE_SETTING_HAS_BENEFITS = "y_extra_key_package_settings_has_benefits"
    const val EXTRA_KEY_PACKAGE_SETTING_BENEFIT_EXISTS = "y_extra_key_package_settings_benefit_exists"
    const val EXTRA_KEY_PACKAGE_SETTING_HAS_CHANGES = "y_extra_key_package_settings_has_changes"
    const val EXTRA_KEY_PACKAGE_SETTING_TARIFF_ID = "y_extra_key_package_settings_tariff_id"
    const val EXTRA_KEY_PACKAGE_SETTING_IS_DOWNGRADE_AVAILABLE = "y_extra_key_package_settings_is_downgrade_available"
}
