/*
 * Produces each successive DiscountsAdminScreenState of the discount management screen from the
 * previous one. A starting state comes first; each loaded page, selection change or failure then
 * yields a new state. Every transition either recomputes or carries over the button and menu
 * texts. Product prices, discounts and bonuses are turned into display strings here. Localized
 * strings are resolved once at construction and reused for every state.
 */
package com.selmetec.youla.features.discount_management.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.AnalyticsData
import com.selmetec.youla.base.design_resources.R as DR
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.discount_management.data.DiscountableResponse
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem.ProductDiscountItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import javax.inject.Inject
import timber.log.Timber

/**
 * Функции, преобразующие стейт экрана управления скидками
 */
@StabilityInferred(parameters = 0)
class DiscountsAdminScreenFabric @Inject constructor(
    private val costFormatter: CostFormatter,
    resourceProvider: ResourceProvider
) {

    /**
     * All texts are fixed when the class is created, so later states reuse these exact strings.
     */
    private val saveText: String = resourceProvider.getString(R.string.save)
    private val makeDiscountText: String = resourceProvider.getString(R.string.make_discount)
    private val selectAllText: String = resourceProvider.getString(R.string.select_all_items)
    private val limitReachedText: String = resourceProvider.getString(R.string.discount_selected_items_count_limit)
    private val discountFormat: String = resourceProvider.getString(R.string.discount_format)
    private val bonusOneText: String = resourceProvider.getString(R.string.bonus_1)
    private val bonusTwoText: String = resourceProvider.getString(R.string.bonus_2)
    private val bonusFiveText: String = resourceProvider.getString(R.string.bonus_5)
    private val plusPrefix: String = resourceProvider.getString(R.string.plus_prefix_s)

    /**
     * goBack is true only for the PROFILE source, compared by reference, and backIcon later uses
     * it to choose the back arrow over the close icon. isFirst together with the empty list makes
     * requireLoad true.
     */
    fun firstItem(sourceScreen: SourceScreen) = DiscountsAdminScreenState(
        goBack = sourceScreen === SourceScreen.PROFILE,
        isFirst = true,
        screenData = ArrayList(),
        btnText = saveText,
        menuItemText = selectAllText,
        canDiscount = false
    )

    fun updateCheckedItems(
        prevState: DiscountsAdminScreenState,
        selectedItems: SelectionModel,
        maxSelectedItemsCnt: Int
    ): DiscountsAdminScreenState {

        // A fresh list is built, so the previous state's list is left untouched. Product rows are
        // recreated with checked taken from the SelectionModel and every other field copied; other
        // rows are reused as they are.
        val newItems = ArrayList<AdapterItem>()

        prevState.screenData.asSequence().forEach { item ->
            if (item is ProductDiscountItem) {
                newItems.add(
                    ProductDiscountItem(
                        id = item.id,
                        name = item.name,
                        picUrl = item.picUrl,
                        price = item.price,
                        oldPrice = item.oldPrice,
                        discount = item.discount,
                        bonusCount = item.bonusCount,
                        checked = selectedItems.isSelected(item.id),
                        isDiscountAvailable = item.isDiscountAvailable,
                        analyticsData = item.analyticsData
                    )
                )
            } else newItems.add(item)
        }

        // Button and menu texts are recomputed from the new check marks, while the stored error is
        // carried over.
        return DiscountsAdminScreenState(
            goBack = prevState.goBack,
            isFirst = prevState.isFirst,
            screenData = newItems,
            btnText = saveButtonText(newItems),
            menuItemText = selectAllButtonText(
                data = newItems,
                checkedItems = selectedItems,
                limit = maxSelectedItemsCnt
            ),
            canDiscount = prevState.canDiscount,
            erorr = prevState.erorr
        )
    }

    fun errorState(prevState: DiscountsAdminScreenState, error: Throwable): DiscountsAdminScreenState? {

        // Not a copy: the previous state's list is edited in place and shared with the returned
        // state.
        val newData = prevState.screenData

        // With rows already shown, the error becomes an ErrorItem at the end and erorr stays null.
        // With nothing shown, the error is stored in erorr instead, which makes isFirstErrorState
        // true.
        return if (newData.isNotEmpty()) {

            // Drops the earlier error row first, so repeated failures keep a single ErrorItem at
            // the end.
            removeErrorItems(newData)
            error.doOnType { type, _ ->
                when (type) {
                    // Timeout and network failures get the timeout picture and texts; every other
                    // type gets the generic alert.
                    ErrorType.TIMEOUT, ErrorType.NETWORK -> {

                        newData.add(
                            ErrorItem(
                                imageRes = R.drawable.pic_timeout,
                                titleRes = R.string.timeout_title,
                                descriptionRes = R.string.timeout_description,
                                buttonTextRes = R.string.button_reload
                            )
                        )
                    }
                    else -> {

                        newData.add(
                            ErrorItem(
                                imageRes = R.drawable.pic_alert,
                                titleRes = R.string.error_title,
                                descriptionRes = R.string.error_description,
                                buttonTextRes = R.string.button_reload
                            )
                        )
                    }
                }
            }

            DiscountsAdminScreenState(
                goBack = prevState.goBack,
                isFirst = false,
                screenData = newData,
                btnText = prevState.btnText,
                menuItemText = prevState.menuItemText,
                canDiscount = prevState.canDiscount
            )

        } else {

            DiscountsAdminScreenState(
                goBack = prevState.goBack,
                isFirst = false,
                screenData = prevState.screenData,
                btnText = prevState.btnText,
                menuItemText = prevState.menuItemText,
                canDiscount = prevState.canDiscount,
                erorr = error
            )
        }
    }

    fun newPageItem(
        screenState: DiscountsAdminScreenState,
        response: DiscountableResponse,
        selectedItems: SelectionModel
    ): DiscountsAdminScreenState {

        val newData = ArrayList<AdapterItem>()

        // Starts from the rows already shown minus the error row, so after a failed page the new
        // products take the error row's place at the end.
        newData.addAll(screenState.screenData)
        removeErrorItems(newData)
        // An empty list means this is the first page. The info block goes on top, and if the page
        // has no products the empty dummy follows it, giving the two-row layout that
        // noDiscountData checks for.
        if (newData.isEmpty()) {

            newData.add(
                YAdapterItem.DiscountInfoBlockItem(
                    response.settings.title,
                    response.settings.description
                )
            )

            if (response.products.isEmpty()) {

                newData.add(
                    EmptyDummyItem(
                        imageRes = DR.drawable.pic_empty,
                        title = response.settings.dummyTitle,
                        description = response.settings.dummyDescription
                    )
                )
            }
        }

        // On an empty page nothing is appended, so the dummy stays last.
        response.products.forEach { product ->
            newData.add(product.toProductItem())
        }

        // erorr is not passed, so a successful page clears any stored error. canDiscount and the
        // selection limit come from this response's settings.
        return DiscountsAdminScreenState(
            goBack = screenState.goBack,
            isFirst = false,
            screenData = newData,
            btnText = saveButtonText(newData),
            menuItemText = selectAllButtonText(newData, selectedItems, response.settings.limit),
            canDiscount = response.settings.canDiscount
        )
    }

    /**
     * checked starts from the entity's own isDiscountAvailable flag, not from the selection model,
     * until updateCheckedItems is next applied. isDiscountAvailable is recomputed from the
     * undiscounted price with inclusive bounds: 10000 and 2000000 qualify, 9999 and 2000001 do
     * not.
     */
    private fun ProductEntity.toProductItem() =

        ProductDiscountItem(
            id = id,
            name = name,
            picUrl = firstImgUrl,
            price = costFormatter.priceFormatter.format(discountedPrice, formatFreeString = false),
            oldPrice = costFormatter.priceFormatter.format(price, formatFreeString = false),
            discount = formatDiscount(discount),
            bonusCount = formatBonus(cashback),
            checked = isDiscountAvailable,
            // скидку можно сделать только на товары в этом ценовом диапазоне
            isDiscountAvailable = price in 10000L..2000000L,
            analyticsData = AnalyticsData.ProductDiscount(this)
        )

    /**
     * Zero or negative discounts give an empty string; a positive value is inserted into the
     * discount_format resource.
     */
    private fun formatDiscount(discount: Int): String =
        if (discount > 0) {
            String.format(discountFormat, discount)
        } else ""

    /**
     * Appends the plural word chosen by TypeFormatter.pluralForm from the three bonus forms to the
     * count, then wraps the result with plusPrefix. Zero or negative cashback gives an empty
     * string.
     */
    private fun formatBonus(cashback: Int): String =
        if (cashback > 0) {
            String.format(
                plusPrefix,
                cashback.toString() + TypeFormatter.pluralForm(
                    cashback,
                    bonusOneText,
                    bonusTwoText,
                    bonusFiveText
                )
            )
        } else ""

    /**
     * Shows the make-discount text as soon as any product row is checked, and the save text
     * otherwise.
     */
    private fun saveButtonText(screenData: List<AdapterItem>) =
        if (screenData.any { item: AdapterItem ->
                item is ProductDiscountItem && item.checked
            }) makeDiscountText
        else saveText

    /**
     * Example: with limit 10, selectedItemsCount 4, checkedCount 4 and 6 product rows, the
     * select-all text is returned. With selectedItemsCount 10, or with checkedCount 6, the
     * limit-reached text is returned.
     */
    private fun selectAllButtonText(
        data: List<AdapterItem>,
        checkedItems: SelectionModel,
        limit: Int
    ): String {

        val allProductsInPageCnt = data.asSequence().count { item ->
            item is ProductDiscountItem
        }

        // ограничение = лимит до которого позволяется выбирать товары
        return if (checkedItems.selectedItemsCount < limit &&
            checkedItems.checkedCount < allProductsInPageCnt
        ) selectAllText
        else limitReachedText

    }

    /**
     * Removes only the first ErrorItem found. Any exception is logged and not rethrown, so the
     * caller goes on with the list as it stands.
     */
    private fun removeErrorItems(data: MutableList<AdapterItem>) {

        try {

            data.firstOrNull { it is ErrorItem }?.also { errorItem ->
                data.remove(errorItem)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
