/*
 * Turns payment methods, the current selection, an entered phone and a new-card subtitle into
 * adapter rows for choosing how to pay. apply sorts methods into card and phone rows by type code,
 * then returns saved cards, one new-card row and the phone rows, in that order. transformCard and
 * transformPhone each build a single row, while apply decides which rows are selected.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.bank_cards.UserCard
import com.selmetec.youla.models.bank_cards.UserPhone
import com.selmetec.youla.models.payment.PaymentMethod
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.orOther

import io.reactivex.functions.Function4

import javax.inject.Inject

class VasPaymentsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator
) : Function4<List<PaymentMethod<*>>, String, String, String, List<AdapterItem>> {

    /**
     * selectedPaymentType holds a card id, "phone", "empty" or an empty string. Example: methods
     * [phone, card A, card B] with selection "" give [A selected, B, new card, phone]; with
     * selection "phone" only the phone row is selected.
     */
    override fun apply(
        list: List<PaymentMethod<*>>,
        selectedPaymentType: String,
        phoneNumber: String,
        newCardText: String
    ): List<AdapterItem> {
        val cardMethods: MutableList<AdapterItem> = mutableListOf()
        val phoneMethods: MutableList<AdapterItem> = mutableListOf()

        if (list.isNotEmpty()) {
            // Methods whose type is neither 1 nor 2 add no row; data must be of the class matching
            // the type, or the cast throws ClassCastException.
            list.forEach { paymentMethod ->
                // 1 - phone balance, 2 - bank card
                when (paymentMethod.type) {
                    1 -> {
                        val phone = paymentMethod.data as UserPhone
                        phoneMethods.add(
                            transformPhone(
                                phone,
                                selectedPaymentType == "phone",
                                phoneNumber
                            )
                        )
                    }
                    2 -> {
                        val card = paymentMethod.data as UserCard
                        // With no selection, only the first card is selected, because cardMethods
                        // is still empty when it is checked; && binds tighter than ||, so a
                        // matching id selects any card.
                        cardMethods.add(
                            transformCard(
                                card,
                                selectedPaymentType.isEmpty() && cardMethods.isEmpty() || selectedPaymentType == card.id
                            )
                        )
                    }
                }
            }
        }

        // Selected when nothing is selected and no saved card exists, or when the selection is
        // "empty"; an empty input list therefore yields just this row, selected for selection "".
        // Its meta carries code 2 like saved cards but no card id.
        val newCardMethod = VasPaymentCardItem(
            id = "empty",
            placeholderLogoBank = R.drawable.icon_banklogo_new_40,
            title = resourceProvider.getString(R.string.vas_new_payment_card_title),
            subtitle = newCardText,
            isPhoneCard = false,
            isEmptyCard = true,
            isSelected = selectedPaymentType.isEmpty() && cardMethods.isEmpty() || selectedPaymentType == "empty",
            meta = VasPaymentTypeMeta(
                id = "empty",
                cardId = "",
                phoneNumber = "",
                paymentMethodType = 2
            )
        )

        val result = mutableListOf<AdapterItem>()
        result.addAll(cardMethods)
        result.add(newCardMethod)
        result.addAll(phoneMethods)
        return result
    }

    /**
     * The card mask is placed into the localized title template, and meta repeats the card id as
     * both id and cardId.
     */
    private fun transformCard(userCard: UserCard, isSelected: Boolean): VasPaymentCardItem {
        return VasPaymentCardItem(
            id = userCard.id,
            logoBankUrl = userCard.bankIcon.and,
            logoVendorUrl = userCard.vendorIcon.and,
            placeholderLogoBank = R.drawable.icon_banklogo_new_40,
            title = String.format(
                resourceProvider.getString(R.string.vas_payment_card_title),
                userCard.mask
            ),
            subtitle = userCard.vendorName,
            isPhoneCard = false,
            isEmptyCard = false,
            isSelected = isSelected,
            meta = VasPaymentTypeMeta(
                id = userCard.id,
                cardId = userCard.id,
                phoneNumber = "",
                paymentMethodType = 2
            )
        )
    }

    /**
     * The number picked by orOther from changedPhone and the stored phone is shown through
     * formatIfCan, while meta keeps normalizeNumber's form of it; the row id "phone" is the
     * selection value that highlights this row.
     */
    private fun transformPhone(
        userPhone: UserPhone,
        isSelected: Boolean,
        changedPhone: String
    ): VasPaymentCardItem {
        return VasPaymentCardItem(
            id = "phone",
            placeholderLogoBank = R.drawable.payment_type_im_logo_phone,
            title = resourceProvider.getString(R.string.vas_payment_phone_title),
            subtitle = phoneValidator.formatIfCan(changedPhone.orOther(userPhone.phone)),
            isPhoneCard = true,
            isEmptyCard = false,
            isSelected = isSelected,
            meta = VasPaymentTypeMeta(
                id = "phone",
                cardId = "",
                phoneNumber = phoneValidator.normalizeNumber(changedPhone.orOther(userPhone.phone)),
                paymentMethodType = 1
            )
        )
    }
}
