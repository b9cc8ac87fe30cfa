/*
 * Converts the user's saved payment methods into selectable payment card items for a list. map
 * sorts each method by its numeric type into a phone, card, wallet or VK Pay wallet bucket and
 * builds one item per method through the create helpers. It always appends a new-card item, then
 * joins the buckets in a fixed order and gives each item a background that depends on whether it
 * is last. Selection comes from selectedPaymentType, which is matched against fixed ids, a card id
 * or VAS_EMPTY_PAYMENT. Wallet items take their title, subtitle and meta flags from lowercased
 * status strings.
 */
package com.selmetec.youla.payment_services.domain.mappers

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R as UIKitR
import com.selmetec.youla.base.utils.ktx.orOther
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.data.model.bank_cards.UserPhone
import com.selmetec.youla.data.model.bank_cards.UserVkPayWallet
import com.selmetec.youla.data.model.bank_cards.UserWallet
import com.selmetec.youla.data.model.payments.PaymentMethod
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.utils.CostFormatter
import java.util.Locale
import javax.inject.Inject

public class VasPaymentsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator,
    private val costFormatter: CostFormatter,
) {

    /**
     * Every item gets the same isExpanded flag. paymentFeature changes only which buckets reach
     * the result.
     */
    public fun map(
        list: List<PaymentMethod<*>>,
        selectedPaymentType: String,
        phoneNumber: String,
        newCardText: String,
        isPaymentTypeExpanded: Boolean,
        paymentFeature: String? = null
    ): List<AdapterItem> {
        val walletList = mutableListOf<VasPaymentCardItem>()
        val vkPayWalletItem = mutableListOf<VasPaymentCardItem>()
        val phoneList = mutableListOf<VasPaymentCardItem>()
        val cardList = mutableListOf<VasPaymentCardItem>()

        // Each type number is tied to one data class by the cast under it. Methods with any other
        // type value are skipped.
        list.forEach {
            when (it.type) {
                1 -> {
                    val userPhone = it.data as UserPhone
                    phoneList.add(
                        createPhoneItem(
                            userPhone = userPhone,
                            isSelected = selectedPaymentType == "phone",
                            changedPhone = phoneNumber,
                            isExpanded = isPaymentTypeExpanded
                        )
                    )
                }
                2 -> {
                    val userCard = it.data as UserCard
                    // isSelected is computed before the add. So with no selection only the first
                    // saved card is selected, because cardList is still empty at that point. A
                    // matching card id selects that card instead.
                    cardList.add(
                        createCardItem(
                            userCard = userCard,
                            isSelected = selectedPaymentType.isEmpty() && cardList.isEmpty() ||
                                    selectedPaymentType == userCard.id,
                            isExpanded = isPaymentTypeExpanded
                        )
                    )
                }
                3 -> {
                    val userWallet = it.data as UserWallet
                    walletList.add(
                        createWalletItem(
                            userWallet = userWallet,
                            isSelected = selectedPaymentType == "wallet",
                            isExpanded = isPaymentTypeExpanded
                        )
                    )
                }
                4 -> {
                    val userVkPayWallet = it.data as UserVkPayWallet
                    vkPayWalletItem.add(
                        createVkPayWalletItem(
                            userVkPayWallet = userVkPayWallet,
                            isSelected = selectedPaymentType == "vk_pay_wallet",
                            isExpanded = isPaymentTypeExpanded
                        )
                    )
                }
            }
        }
        // The new-card entry is always added at the end of the card bucket. It is selected when
        // nothing is selected and no saved card exists, or when the selection equals
        // VAS_EMPTY_PAYMENT. For example, an empty selection with two saved cards selects the
        // first saved card, not this entry.
        cardList.add(
            createNewCardItem(
                isSelected = selectedPaymentType.isEmpty() && cardList.isEmpty() ||
                        selectedPaymentType == VAS_EMPTY_PAYMENT,
                newCardText = newCardText,
                isExpanded = isPaymentTypeExpanded
            )
        )
        val result = mutableListOf<AdapterItem>()
        // This feature value keeps only the saved cards plus the new-card entry. Otherwise the
        // order is cards, VK Pay wallet, phone, then wallet.
        if (paymentFeature == "boost_bonuses_only") {
            result.addAll(cardList)
        } else {
            result.addAll(cardList)
            result.addAll(vkPayWalletItem)
            result.addAll(phoneList)
            result.addAll(walletList)
        }

        // Every element is a VasPaymentCardItem, so the cast holds. copy replaces the zero
        // backgroundResId that the builders set.
        val size = result.size
        return result.mapIndexed { index, item ->
            (item as VasPaymentCardItem).copy(
                backgroundResId = getRegionBackgroundRes(index, size)
            )
        }
    }

    /**
     * Only the last index gets the last-region selector. For example, with three items, indices 0
     * and 1 get the middle selector and index 2 gets the last one.
     */
    @DrawableRes
    private fun getRegionBackgroundRes(
        index: Int,
        itemCount: Int
    ) = if (index == itemCount - 1) {
        R.drawable.vas_bg_region_last_selector
    } else {
        R.drawable.vas_bg_region_middle_selector
    }

    /**
     * A null price becomes an empty string and skips the formatter.
     */
    private fun formatPrice(price: Long?) =
        price?.let { costFormatter.priceFormatter.format(it, false, true) } ?: ""

    /**
     * For a saved card, the title puts the card mask into a string resource. The bank placeholder
     * is -1 when a bank icon URL is present, and the default bank logo otherwise. The meta uses
     * the card id twice, with method type 2.
     */
    private fun createCardItem(
        userCard: UserCard,
        isSelected: Boolean,
        isExpanded: Boolean
    ) = VasPaymentCardItem(
        id = userCard.id,
        logoBankUrl = userCard.bankIcon.and.orEmpty(),
        logoVendorUrl = userCard.vendorIcon.and,
        placeholderLogoBank = if (!userCard.bankIcon.and.isNullOrEmpty()) -1
        else UIKitR.drawable.icon_banklogo_new_40,
        title = String.format(
            resourceProvider.getString(R.string.vas_payment_card_title),
            userCard.mask
        ),
        showVendor = true,
        isSelected = isSelected,
        backgroundResId = 0,
        subtitle = userCard.vendorName,
        isExpanded = isExpanded,
        meta = VasPaymentTypeMeta(userCard.id, userCard.id, "", 0L, "", 2)
    )

    /**
     * Uses VAS_EMPTY_PAYMENT as both its id and its meta key, the same value map compares against
     * the selection. Its meta amount is -1 rather than 0.
     */
    private fun createNewCardItem(
        isSelected: Boolean,
        newCardText: String,
        isExpanded: Boolean
    ) = VasPaymentCardItem(
        id = VAS_EMPTY_PAYMENT,
        placeholderLogoBank = UIKitR.drawable.icon_banklogo_new_40,
        title = resourceProvider.getString(R.string.vas_new_payment_card_title),
        showVendor = true,
        isSelected = isSelected,
        backgroundResId = 0,
        subtitle = newCardText,
        isExpanded = isExpanded,
        meta = VasPaymentTypeMeta(VAS_EMPTY_PAYMENT, "", "", -1L, "", 2)
    )

    /**
     * The same number, resolved from changedPhone and the stored phone, feeds both the formatted
     * subtitle and the normalized number in the meta, so the two always describe one number.
     */
    private fun createPhoneItem(
        userPhone: UserPhone,
        isSelected: Boolean,
        changedPhone: String,
        isExpanded: Boolean
    ) = VasPaymentCardItem(
        id = "phone",
        placeholderLogoBank = R.drawable.pic_payments_phone,
        title = resourceProvider.getString(R.string.vas_payment_phone_title),
        showVendor = false,
        isSelected = isSelected,
        backgroundResId = 0,
        subtitle = phoneValidator.formatIfCan(changedPhone.orOther(userPhone.phone)),
        actionTitle = resourceProvider.getString(R.string.vas_payment_change_action),
        isExpanded = isExpanded,
        meta = VasPaymentTypeMeta(
            "phone",
            "",
            "",
            0L,
            phoneValidator.normalizeNumber(changedPhone.orOther(userPhone.phone)),
            1
        )
    )

    /**
     * Only isNew is taken from the wallet data; the rest is fixed.
     */
    private fun createVkPayWalletItem(
        userVkPayWallet: UserVkPayWallet,
        isSelected: Boolean,
        isExpanded: Boolean
    ) = VasPaymentCardItem(
        id = "vk_pay_wallet",
        placeholderLogoBank = R.drawable.pic_payments_vk,
        title = resourceProvider.getString(R.string.vas_payment_vk_pay_wallet_title),
        showVendor = false,
        isSelected = isSelected,
        backgroundResId = 0,
        isExpanded = isExpanded,
        isNew = userVkPayWallet.isNew,
        meta = VasPaymentTypeMeta("vk_pay_wallet", "", "", 0L, "", 4)
    )

    private fun createWalletItem(
        userWallet: UserWallet,
        isSelected: Boolean,
        isExpanded: Boolean
    ): VasPaymentCardItem {
        // A missing id becomes an empty item id, but the raw null still decides isActive and the
        // title below.
        val id = userWallet.id.orEmpty()
        // Statuses are compared without regard to case by lowercasing both sides with the default
        // locale. A null status matches none of the values.
        val status = userWallet.status.orEmpty().lowercase(Locale.getDefault())
        val requisitesStatus = userWallet.requisitesStatus.orEmpty().lowercase(Locale.getDefault())

        // Active needs both the active status and a non-null id.
        val isActive = status == "Active".lowercase(Locale.getDefault()) && userWallet.id != null
        val isOff = status == "Off".lowercase(Locale.getDefault())
        val isRejected = requisitesStatus == "Rejected".lowercase(Locale.getDefault())
        val isBlocked = requisitesStatus == "Blocked".lowercase(Locale.getDefault())
        val isPending = requisitesStatus == "Pending".lowercase(Locale.getDefault())

        // An off status, rejected requisites or a missing id switch the title to bill payment. The
        // balance reaches the meta only for an active wallet, and a null balance becomes 0 there.
        // The last two meta flags mark an inactive wallet and pending requisites.
        return VasPaymentCardItem(
            id = id,
            placeholderLogoBank = R.drawable.pic_payments_wallet,
            title = if (isRejected || isOff || userWallet.id == null) {
                resourceProvider.getString(R.string.vas_payment_method_title_bill_payment)
            } else resourceProvider.getString(R.string.vas_payment_wallet_title),
            showVendor = false,
            isSelected = isSelected,
            backgroundResId = 0,
            subtitle = when {
                // The checks run in order, so active wins over blocked and pending. For example,
                // status "Active", an id present and balance 500 give the balance subtitle even
                // when the requisites are pending.
                isActive -> String.format(
                    resourceProvider.getString(R.string.vas_payment_wallet_subtitle),
                    formatPrice(userWallet.balance)
                )
                isBlocked -> resourceProvider.getString(R.string.vas_payment_method_subtitle_requisites_blocked)
                isPending -> resourceProvider.getString(R.string.vas_payment_method_subtitle_requisites_pending)
                else -> resourceProvider.getString(R.string.vas_payment_method_subtitle_bill_payment)
            },
            isExpanded = isExpanded,
            meta = VasPaymentTypeMeta(
                "wallet",
                "",
                id,
                if (isActive) userWallet.balance ?: 0L else 0L,
                "",
                3,
                !isActive,
                isPending
            )
        )
    }
}
