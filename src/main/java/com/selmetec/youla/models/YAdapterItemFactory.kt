/*
 * Builds the placeholder items that the older lists show when they are empty or a load has failed.
 * Texts are filled through ResourceProvider and pictures come from design drawables. getEmptyItem
 * and getErrorItem classify the throwable with returnOnType: network and timeout errors get the
 * offline variant, and any other error gets the generic variant. The search variants share
 * nothingFound, and the archive placeholder is built once, on first read, and then reused.
 */
package com.selmetec.youla.models

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.base.design_resources.R as DR
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem.Action
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.returnOnType
import javax.inject.Inject

/**
 * Builds the empty and error placeholders of the lists built on the older AdapterItem (the
 * feed, archive, store and recommendation lists).
 */
class YAdapterItemFactory @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Shown when the archive holds no products.
     */
    val groupUnarchiveEmpty: EmptyDummyItem by lazy {
        // lazy resolves the strings on the first read and returns this same item on every later
        // read from this factory.
        EmptyDummyItem(
            imageRes = DR.drawable.pic_items,
            title = resourceProvider.getString(com.selmetec.youla.R.string.no_archive),
            description = resourceProvider.getString(com.selmetec.youla.R.string.archived_products_will_be_here)
        )
    }

    /**
     * A network or timeout failure shows the offline dummy, anything else the common error;
     * [withRetry] adds the retry button.
     */
    @JvmOverloads
    fun getEmptyItem(throwable: Throwable, withRetry: Boolean = false): EmptyDummyItem =
        throwable.returnOnType { type, _ ->
            val retry = if (withRetry) resourceProvider.getString(R.string.try_again) else null
            // For example, a timeout with withRetry true gives the offline picture, the
            // no-connection texts and the try-again button text. With the default false,
            // buttonText stays null in both branches.
            when (type) {
                ErrorType.NETWORK, ErrorType.TIMEOUT -> EmptyDummyItem(
                    imageRes = DR.drawable.pic_offline,
                    title = resourceProvider.getString(R.string.no_connection),
                    description = resourceProvider.getString(R.string.no_connection_description),
                    buttonText = retry
                )
                else -> EmptyDummyItem(
                    imageRes = DR.drawable.pic_error,
                    title = resourceProvider.getString(R.string.other_error_dummy_title),
                    description = resourceProvider.getString(R.string.other_error_description),
                    buttonText = retry
                )
            }
        }

    /**
     * Unlike getEmptyItem, this keeps resource ids instead of resolved strings, and both variants
     * always carry the try-again text.
     */
    fun getErrorItem(throwable: Throwable): ErrorItem = throwable.returnOnType { type, _ ->
        when (type) {
            ErrorType.NETWORK, ErrorType.TIMEOUT -> ErrorItem(DR.drawable.pic_offline, R.string.no_connection,
                R.string.no_connection_description, R.string.try_again)
            else -> ErrorItem(DR.drawable.pic_error, R.string.other_error_dummy_title,
                R.string.other_error_description, R.string.try_again)
        }
    }

    /**
     * The recommendations show the error with a retry button.
     */
    fun getRecommendedProductsEmptyItem(throwable: Throwable): EmptyDummyItem = getEmptyItem(throwable, true)

    /**
     * This method and the only-delivery, only-discount and only-safe-payment variants all build an
     * equal nothing-found item with the search-no-result description. Each call creates a new
     * instance.
     */
    fun getEmptyItemDefault(): EmptyDummyItem = nothingFound(R.string.search_no_result_description)

    /**
     * A search in one category found nothing: the button searches everywhere.
     */
    fun getEmptyItemCategory(): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_search,
        title = resourceProvider.getString(R.string.nothing_was_found),
        description = resourceProvider.getString(R.string.search_no_result_description),
        buttonText = resourceProvider.getString(R.string.search_result_all),
        action = Action.GoToSearchAction
    )

    fun getEmptyItemOnlyDelivery(): EmptyDummyItem = nothingFound(R.string.search_no_result_description)

    fun getEmptyItemOnlyDiscount(): EmptyDummyItem = nothingFound(R.string.search_no_result_description)

    fun getEmptyItemOnlySafePayment(): EmptyDummyItem = nothingFound(R.string.search_no_result_description)

    /**
     * With every default, the item has the empty-cards picture and an empty title and message.
     * Through JvmOverloads, Java callers can pass zero to three leading arguments.
     */
    @JvmOverloads
    fun getStoreEmptyItem(
        title: String = "",
        message: String = "",
        drawableRes: Int = DR.drawable.pic_cards_empty
    ): EmptyDummyItem = EmptyDummyItem(imageRes = drawableRes, title = title, description = message)

    /**
     * The user follows no one yet.
     */
    fun getSubscriptionsEmptyItem(): EmptyDummyItem = EmptyDummyItem(
        imageRes = DR.drawable.pic_following_empty,
        title = resourceProvider.getString(R.string.preferences_container_subscriptions_tab),
        description = resourceProvider.getString(R.string.preferences_container_subscriptions_tab_description)
    )

    /**
     * Uses the search picture, the nothing-found title and the given description, and sets no
     * button text or action itself.
     */
    private fun nothingFound(descriptionRes: Int) = EmptyDummyItem(
        imageRes = DR.drawable.pic_search,
        title = resourceProvider.getString(R.string.nothing_was_found),
        description = resourceProvider.getString(descriptionRes)
    )
}
