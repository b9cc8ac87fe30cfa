/*
 * Builds the location-choosing fragment with its start location stored in arguments under
 * Location's simple class name, the key onViewCreated reads back.
 */
@file:JvmName("RealtyChooseLocationFragmentKt")

package com.selmetec.youla.realty.choose.presentation

import android.os.Bundle
import com.selmetec.youla.location.Location

fun createRealtyChooseLocationFragment(initLocation: Location): RealtyChooseLocationFragment =
        RealtyChooseLocationFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(Location::class.simpleName, initLocation)
                    }
                }
