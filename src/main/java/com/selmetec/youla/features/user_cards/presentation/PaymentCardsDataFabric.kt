/*
 * Builds the presentation models for the payment cards settings screen. It maps each UserCard to
 * an adapter card item, and it wraps either a card list or a failure into
 * PaymentCardsSettingsScreenData with the add-button label and an empty-state or error
 * placeholder. String resources are read once, at construction. init must run with the screen's
 * Bundle before createScreenData gets an empty list, because the empty placeholder reads the
 * lateinit bonusesText. The bundle keys match the ones PaymentCardsSettingsIntent writes.
 */
package com.selmetec.youla.features.user_cards.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.texts.api.data.model.CardbindTexts
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.returnOnType
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PaymentCardsDataFabric @Inject constructor(
    resourceProvider: ResourceProvider
) {
    private val addCardTitle = resourceProvider.getString(R.string.add_card)
    private val addNewCardTitle = resourceProvider.getString(R.string.add_new_card)
    // error
    private val networkErrorTitle = resourceProvider.getString(R.string.some_problem_with_network)
    private val networkErrorDescription = resourceProvider.getString(R.string.try_restart_page_later)
    private val errorButtonText = resourceProvider.getString(R.string.reload)
    private val errorTitle = resourceProvider.getString(R.string.oups_error)
    private val errorDescription = resourceProvider.getString(R.string.error_was_occurred)
    // Data
    private lateinit var bonusesText: CardbindTexts
    /**
     * Stays true until init reads the flag, and true selects the no-bonus texts.
     */
    private var bonusCardBindApplied: Boolean = true

    private fun createEmptyItem(): EmptyDummyItem {
        // bonusesText must already be set by init, or reading it throws
        // UninitializedPropertyAccessException.
        val title = if (bonusCardBindApplied) bonusesText.infoTitleNoBonus else bonusesText.infoTitleHasBonus
        val description = if (bonusCardBindApplied) bonusesText.infoDescriptionNoBonus else bonusesText.infoDescriptionHasBonus

        return EmptyDummyItem(
            R.drawable.pic_empty_cards,
            title,
            description
        )
    }

    /**
     * errorItemForType is handed to returnOnType together with the ErrorType and throwable, and
     * its result becomes the placeholder.
     */
    private fun createErrorItem(throwable: Throwable): EmptyDummyItem =
        throwable.returnOnType(::errorItemForType)

    private fun errorItemForType(type: ErrorType, throwable: Throwable) =
        when (type) {
            // Timeout and network failures get the network picture and texts, and every other type
            // gets the generic error. Both variants carry the reload button text.
            ErrorType.TIMEOUT, ErrorType.NETWORK -> EmptyDummyItem(
                R.drawable.pic_error_network,
                networkErrorTitle,
                networkErrorDescription,
                errorButtonText
            )
            else -> EmptyDummyItem(R.drawable.pic_common_error, errorTitle, errorDescription, errorButtonText)
        }

    private fun selectAddCardTitle(isEmpty: Boolean) = if (isEmpty) addCardTitle else addNewCardTitle // В случае, когда список карт пуст -> кнопка добавления с текстом без "новая" иначе с "новая"

    /**
     * vendorNameWithMaskTitle joins the name and mask with one space, so "Visa" and "1234" give
     * "Visa 1234".
     */
    fun createItem(userCard: UserCard) = YAdapterItem.PaymentCard(
        id = userCard.id,
        mask = userCard.mask,
        vendorName = userCard.vendorName,
        vendorIcon = userCard.vendorIcon.and,
        bankIcon = userCard.bankIcon.and,
        isWithDrawal = userCard.isWithDrawal,
        isExpired = userCard.isExpired,
        expirationDate = userCard.expirationText,
        vendorNameWithMaskTitle = "${userCard.vendorName} ${userCard.mask}",
        isExpiringSoon = userCard.isExpiringSoon

    )

    /**
     * A non-null result wins even when a throwable is also passed. A null result needs a non-null
     * throwable, or !! throws NullPointerException. An empty list gets addCardTitle and the empty
     * placeholder, and a non-empty list gets addNewCardTitle and no placeholder. The error case
     * sets only the placeholder and isError, so buttonText stays null.
     */
    fun createScreenData(result: List<YAdapterItem>? = null, throwable: Throwable? = null): PaymentCardsSettingsScreenData =
        if (result != null) PaymentCardsSettingsScreenData(buttonText = selectAddCardTitle(result.isEmpty()), cardList = result, dummyItem = if (result.isEmpty()) createEmptyItem() else null)
        else PaymentCardsSettingsScreenData(dummyItem = createErrorItem(throwable!!), isError = true)

    fun init(bundle: Bundle) {
        // A missing bonuses text throws through !!. A missing flag falls back to true.
        bonusesText = bundle.getParcelable("y_extra_key_bonuses_text")!!
        bonusCardBindApplied = bundle.getBoolean("y_extra_key_is_bonus_card_bind_applied", true)
    }
}
