/*
 * Creates a GeoFragment and stores the type in its arguments, from which it reaches the view model
 * through Init.
 */
@file:JvmName("GeoFragmentKt")

package com.selmetec.youla.tariff.presentation.screen.geo

import android.os.Bundle
import androidx.fragment.app.Fragment

fun createGeoTypesFragment(type: String): Fragment {
    return GeoFragment().apply {
        arguments = Bundle().apply {
            putString("y_extra_key_interactor_type", type)
        }
    }
}
