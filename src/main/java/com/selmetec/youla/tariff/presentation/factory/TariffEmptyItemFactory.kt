/*
 * Turns a Throwable into an empty-state dummy item for the tariff screens, building the
 * server-detail case itself and passing every other error type to the shared factory.
 */
package com.selmetec.youla.tariff.presentation.factory

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.returnOnType
import javax.inject.Inject

class TariffEmptyItemFactory @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val emptyItemFactory: YAdapterItemFactory
) {

    fun getEmptyItem(t: Throwable): EmptyDummyItem = t.returnOnType { type, throwable ->
        when(type) {
            ErrorType.SERVER_DETAIL -> EmptyDummyItem(
                imageRes = R.drawable.pic_error,
                title = resourceProvider.getString(com.selmetec.youla.core.R.string.other_error_dummy_title),
                description = throwable.message ?: resourceProvider.getString(com.selmetec.youla.core.R.string.other_error_description),
                buttonText = resourceProvider.getString(com.selmetec.youla.core.R.string.try_again)
            )
            else -> emptyItemFactory.getEmptyItem(t)
        }
    }
}
