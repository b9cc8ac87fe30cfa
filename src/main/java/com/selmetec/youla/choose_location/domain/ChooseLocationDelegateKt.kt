/*
 * Fragment tag shared by the bottom-sheet opener and the router's back handling.
 */
@file:JvmName("ChooseLocationDelegateKt")

package com.selmetec.youla.choose_location.domain

const val GEO_DIALOG_FRG = "GEO_DIALOG_FRG"
