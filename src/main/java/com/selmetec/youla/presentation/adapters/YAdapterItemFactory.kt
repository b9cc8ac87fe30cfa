package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.returnOnType
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.saved_search.R as SavedSearchR

/**
 * Builds the placeholders lists show instead of their items: for a failed load (by the kind of
 * error) and for an empty search result, with or without the saved-search button.
 */
class YAdapterItemFactory @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * The whole-list placeholder for a failed load. A network or timeout failure gets the offline
     * picture; a server message, when there is one, is shown as it is.
     */
    @JvmOverloads
    fun getEmptyItem(throwable: Throwable, withButton: Boolean = true): EmptyDummyItem =
        throwable.returnOnType { type, error ->
            val buttonText = if (withButton) resourceProvider.getString(R.string.try_again) else ""
            when (type) {
                ErrorType.NETWORK, ErrorType.TIMEOUT -> EmptyDummyItem(
                    imageRes = DesignR.drawable.pic_offline,
                    title = resourceProvider.getString(R.string.network_error),
                    description = "",
                    buttonText = buttonText
                )
                else -> EmptyDummyItem(
                    imageRes = DesignR.drawable.pic_error,
                    title = resourceProvider.getString(R.string.other_error_dummy_title),
                    description = error.message.takeIf { type == ErrorType.SERVER_DETAIL && !it.isNullOrEmpty() }
                        ?: resourceProvider.getString(R.string.other_error_description),
                    buttonText = buttonText
                )
            }
        }

    /**
     * The retry row added after the loaded items when a further page fails.
     */
    fun getErrorItem(throwable: Throwable): ErrorItem =
        throwable.returnOnType { type, _ ->
            when (type) {
                ErrorType.NETWORK, ErrorType.TIMEOUT -> ErrorItem(
                    DesignR.drawable.pic_offline,
                    R.string.network_error,
                    R.string.other_error_description,
                    R.string.try_again
                )
                else -> ErrorItem(
                    DesignR.drawable.pic_error,
                    R.string.other_error_dummy_title,
                    R.string.other_error_description,
                    R.string.try_again
                )
            }
        }

    fun getEmptyItemDefault(): EmptyDummyItem = emptySearchItem(
        description = resourceProvider.getString(R.string.empty_search_description_default)
    )

    /**
     * Nothing found for a filter worth keeping: the button saves the search.
     */
    fun getEmptyItemWithSaveSearchOption(): EmptyDummyItem = emptySearchItem(
        description = resourceProvider.getString(R.string.empty_search_description_save_tip),
        buttonText = resourceProvider.getString(R.string.save_search),
        action = EmptyDummyItem.Action.SaveSearchAction
    )

    /**
     * Nothing found for a search that is already saved: the button removes it.
     */
    fun getEmptyItemWithRemoveSearchOption(): EmptyDummyItem = emptySearchItem(
        description = resourceProvider.getString(R.string.empty_search_description_default),
        buttonText = resourceProvider.getString(SavedSearchR.string.remove_search),
        action = EmptyDummyItem.Action.RemoveSearchAction
    )

    private fun emptySearchItem(
        description: String,
        buttonText: String = "",
        action: EmptyDummyItem.Action? = null
    ): EmptyDummyItem = EmptyDummyItem(
        imageRes = SavedSearchR.drawable.pic_empty_search,
        title = resourceProvider.getString(R.string.nothing_was_found),
        description = description,
        buttonText = buttonText,
        action = action
    )
}
