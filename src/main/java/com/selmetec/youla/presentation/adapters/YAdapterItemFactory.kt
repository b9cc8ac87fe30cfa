/*
 * Turns failures and fixed list states into placeholder items for lists. The throwable-based
 * methods pass the throwable to returnOnType, whose lambda receives an ErrorType and the
 * throwable. getEmptyItem and getDetailedEmptyItem then share emptyItemOf, while getErrorItem maps
 * the type itself. EmptyDummyItem gets its texts resolved now through resourceProvider, but
 * ErrorItem keeps only resource ids. A NETWORK or TIMEOUT type picks the offline picture, and any
 * other type picks the error picture.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.base.design_resources.R as DR
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.returnOnType
import javax.inject.Inject

/**
 * Builds the empty and error placeholders of the lists from a throwable or a list state.
 */
class YAdapterItemFactory @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * A network or timeout failure shows the offline dummy, anything else the common error;
     * [withRetry] adds the retry button.
     */
    @JvmOverloads
    fun getEmptyItem(throwable: Throwable, withRetry: Boolean = false): EmptyDummyItem =
        throwable.returnOnType { type, _ -> emptyItemOf(type, null, withRetry) }

    /**
     * As [getEmptyItem], but a server error with details shows the server's message.
     */
    @JvmOverloads
    fun getDetailedEmptyItem(throwable: Throwable, withRetry: Boolean = false): EmptyDummyItem =
        throwable.returnOnType { type, t ->
            val details = if (type == ErrorType.SERVER_DETAIL || type == ErrorType.SERVER_ALERT) t.message else null
            // Only SERVER_DETAIL and SERVER_ALERT pass the throwable's message on, and a blank
            // message counts as none. A SERVER_ALERT with message "  " gets details null, so
            // emptyItemOf falls back to other_error_description.
            emptyItemOf(type, details?.takeIf { it.isNotBlank() }, withRetry)
        }

    /**
     * Every variant has the try_again button text. NETWORK and TIMEOUT share the offline picture
     * and title and differ only in the description, which is timeout_error for a timeout.
     */
    fun getErrorItem(throwable: Throwable): ErrorItem = throwable.returnOnType { type, _ ->
        when (type) {
            ErrorType.NETWORK -> ErrorItem(DR.drawable.pic_offline, R.string.no_connection,
                R.string.no_connection_description, R.string.try_again)
            ErrorType.TIMEOUT -> ErrorItem(DR.drawable.pic_offline, R.string.no_connection,
                R.string.timeout_error, R.string.try_again)
            else -> ErrorItem(DR.drawable.pic_error, R.string.other_error_dummy_title,
                R.string.other_error_description, R.string.try_again)
        }
    }

    /**
     * The plain nothing-found placeholder passes no buttonText or action, unlike the two search
     * variants below that share its picture and texts.
     */
    fun getEmptyItemDefault(): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_search,
        title = resourceProvider.getString(R.string.nothing_was_found),
        description = resourceProvider.getString(R.string.search_no_result_description)
    )

    /**
     * Same texts as getEmptyItemDefault plus a subscription_create button; its SaveSearchAction
     * comes back from EmptyDummyVh as an ActionClick.
     */
    fun getEmptyItemWithSaveSearchOption(): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_search,
        title = resourceProvider.getString(R.string.nothing_was_found),
        description = resourceProvider.getString(R.string.search_no_result_description),
        buttonText = resourceProvider.getString(R.string.subscription_create),
        action = EmptyDummyItem.Action.SaveSearchAction
    )

    /**
     * Mirror of the save-search variant: the unsubscribe button carries RemoveSearchAction
     * instead.
     */
    fun getEmptyItemWithRemoveSearchOption(): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_search,
        title = resourceProvider.getString(R.string.nothing_was_found),
        description = resourceProvider.getString(R.string.search_no_result_description),
        buttonText = resourceProvider.getString(R.string.unsubscribe),
        action = EmptyDummyItem.Action.RemoveSearchAction
    )

    /**
     * The caller supplies the texts, only the button label comes from resources, and no action is
     * passed.
     */
    fun getEmptyIslandProductScreen(title: String, description: String): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_error,
        title = title,
        description = description,
        buttonText = resourceProvider.getString(R.string.try_again)
    )

    /**
     * Same as getEmptyIslandProductScreen except that the button reads update instead of
     * try_again.
     */
    fun getEmptyIslandProductScreenWithUpdateApp(title: String, description: String): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_error,
        title = title,
        description = description,
        buttonText = resourceProvider.getString(R.string.update)
    )

    fun getSubscriptionsEmptyItem(): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_following_empty,
        title = resourceProvider.getString(R.string.preferences_container_subscriptions_tab),
        description = resourceProvider.getString(R.string.preferences_container_subscriptions_tab_description)
    )

    /**
     * Shared builder of the throwable-based empty items. details replaces only the common error
     * description, so an offline placeholder ignores it.
     */
    private fun emptyItemOf(type: ErrorType, details: String?, withRetry: Boolean): EmptyDummyItem {
        // A null button text makes EmptyDummyVh hide the button, which is how withRetry = false
        // ends up showing no retry.
        val retry = if (withRetry) resourceProvider.getString(R.string.try_again) else null
        return when (type) {
            ErrorType.NETWORK, ErrorType.TIMEOUT -> EmptyDummyItem(
                imageRes = DR.drawable.pic_offline,
                title = resourceProvider.getString(R.string.no_connection),
                description = resourceProvider.getString(R.string.no_connection_description),
                buttonText = retry
            )
            else -> EmptyDummyItem(
                imageRes = DR.drawable.pic_error,
                title = resourceProvider.getString(R.string.other_error_dummy_title),
                description = details ?: resourceProvider.getString(R.string.other_error_description),
                buttonText = retry
            )
        }
    }
}
