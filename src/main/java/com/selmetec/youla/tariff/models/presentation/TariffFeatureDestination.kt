/*
 * Enumerates three tariff feature destinations: banner, account and edit.
 */
package com.selmetec.youla.tariff.models.presentation

enum class TariffFeatureDestination {
    TARIFF_BANNER,
    TARIFF_ACCOUNT,
    TARIFF_EDIT
}
