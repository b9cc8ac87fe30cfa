/*
 * Picks the status icon drawable for a publication status; GOOD yields 0 rather than a drawable
 * id.
 */
@file:JvmName("PublicationStatusKt")

package com.selmetec.youla.store.common.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R

@DrawableRes
fun PublicationStatus.getIconRes(): Int =
    when(this) {
        PublicationStatus.ERROR -> R.drawable.ic_status_error_24
        PublicationStatus.WARNING -> R.drawable.ic_status_warning_24
        PublicationStatus.GOOD -> 0
    }
