/*
 * Holds the request code that ChargedServicesActivity matches for edit-tariff results.
 */
@file:JvmName("ChargedServicesActivityKt")

package com.selmetec.youla.tariff.presentation.activity

const val EDIT_TARIF_REQUEST_CODE = 100
