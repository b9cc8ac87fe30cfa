/*
 * Holds a tab title; as a data class, tabs with equal titles are equal.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.model

data class TariffInfoTab(
    val title: String
)
