/*
 * Slug constants that serve as the row ids AdditionalServicesMapper builds.
 */
@file:JvmName("AdditionalServicesMapperKt")

package com.selmetec.youla.additional_services.presentation

const val TARIFF_SLUG = "tariff_slug"
const val STORE_SLUG = "store_slug"
const val AUTOANSWERS_SLUG = "autoanswers_slug"
const val WALLET_SLUG = "wallet_slug"
