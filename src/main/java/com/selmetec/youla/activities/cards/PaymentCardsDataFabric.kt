/*
 * Builds what the payment-cards settings screen shows: it turns a loaded card list or a load error
 * into screen data, and it maps each UserCard to an adapter item. Button and error texts are
 * looked up once, at construction. init must run before an empty list is rendered, because the
 * empty placeholder reads bonusesText, and a lateinit property read before assignment throws.
 */
package com.selmetec.youla.activities.cards

import android.os.Bundle

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.models.cards.PaymentCardsSettingsScreenData
import com.selmetec.youla.models.texts.CardbindTexts
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.returnOnType

import javax.inject.Inject

class PaymentCardsDataFabric @Inject constructor(
        resourceProvider: ResourceProvider
) {
    /**
     * Assigned only in init.
     */
    private lateinit var bonusesText: CardbindTexts
    private val buttonTextForEmptyList = resourceProvider.getString(R.string.add_card)
    private val buttonTextForNotEmptyList = resourceProvider.getString(R.string.add_new_card)
    private val noConnectionTitle = resourceProvider.getString(R.string.no_connection)
    private val noConnectionDescription = resourceProvider.getString(R.string.no_connection_description)
    private val tryAgain = resourceProvider.getString(R.string.try_again)
    private val otherErrorTitle = resourceProvider.getString(R.string.other_error_dummy_title)
    private val otherErrorDescription = resourceProvider.getString(R.string.other_error_description)

    /**
     * Stays true when init is never called or the bundle lacks the key.
     */
    private var isBonusCardBindApplied = true

    fun init(bundle: Bundle) {
        // The !! throws if the bundle has no CardbindTexts under this key.
        bonusesText = bundle.getParcelable<CardbindTexts>(YIntent.ExtraKeys.BONUSES_TEXT)!!
        isBonusCardBindApplied = bundle.getBoolean(YIntent.ExtraKeys.IS_BONUS_CARD_BIND_APPLIED, true)
    }

    /**
     * A non-null result wins even when a throwable is also passed. An empty list gets the "add
     * card" text and the empty placeholder; a non-empty one gets "add new card" and no
     * placeholder. A null result needs a non-null throwable, or the !! below throws.
     */
    fun createScreenData(result: List<YAdapterItem>?, throwable: Throwable?) = if (result != null) {
        PaymentCardsSettingsScreenData(
                buttonText = getButtonText(result.isEmpty()),
                cardList = result,
                dummyItem = if (result.isEmpty()) createEmptyDummy() else null
        )
    } else {
        PaymentCardsSettingsScreenData(
                isError = true,
                dummyItem = createErrorDummy(throwable!!)
        )
    }

    /**
     * The combined title joins vendor name and mask with a space, for example "Visa" and "1234"
     * give "Visa 1234".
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

    private fun getButtonText(isEmpty: Boolean) = if (isEmpty) {
        buttonTextForEmptyList
    } else {
        buttonTextForNotEmptyList
    }

    /**
     * returnOnType supplies the error type; timeout and network errors get the offline picture,
     * every other type gets the generic error picture, and both offer try-again.
     */
    private fun createErrorDummy(throwable: Throwable) = throwable.returnOnType {type: ErrorType, _ ->
            when (type) {
                ErrorType.TIMEOUT, ErrorType.NETWORK -> EmptyDummyItem(
                        imageRes = R.drawable.pic_offline,
                        title = noConnectionTitle,
                        description = noConnectionDescription,
                        buttonText = tryAgain
                )
                else -> EmptyDummyItem(
                        imageRes = R.drawable.pic_error,
                        title = otherErrorTitle,
                        description = otherErrorDescription,
                        buttonText = tryAgain
                )
            }
        }

    /**
     * A true isBonusCardBindApplied selects the NoBonus title and description, and false selects
     * the HasBonus ones.
     */
    private fun createEmptyDummy() = EmptyDummyItem(
            imageRes = R.drawable.pic_empty_cards,
            title = if (isBonusCardBindApplied) bonusesText.infoTitleNoBonus else bonusesText.infoTitleHasBonus,
            description = if (isBonusCardBindApplied) bonusesText.infoDescriptionNoBonus else bonusesText.infoDescriptionHasBonus
    )
}
