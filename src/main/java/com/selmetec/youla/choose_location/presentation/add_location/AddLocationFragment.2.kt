package com.selmetec.youla.choose_location.presentation.add_location

import android.os.Bundle

import com.selmetec.youla.location.common.data.model.ExtendedLocation

fun createAddLocationFragment(
    initLocation: ExtendedLocation = ExtendedLocation.DEFAULT_INSTANCE
) = AddLocationFragment().apply {
    // The key must match the one handleInit reads, or its non-null assertion throws.
    arguments = Bundle().apply { putParcelable(ExtendedLocation::class.simpleName, initLocation) }
}
