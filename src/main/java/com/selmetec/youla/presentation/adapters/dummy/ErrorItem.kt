package com.selmetec.youla.presentation.adapters.dummy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * The error row at the end of a list whose next page failed; ListErrorVh shows it with a retry
 * button. All four fields are resource ids.
 */
data class ErrorItem(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is ErrorItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
