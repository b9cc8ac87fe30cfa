/*
 * Turns paged discount responses, selection changes and load errors into immutable
 * DiscountsAdminScreenState snapshots for the discounts admin screen. The flow starts with
 * firstItem, which gives an empty loading state. Each newPageItem call appends a page of products
 * to the previous state's list. updateCheckedItems re-derives checked flags and the button and
 * menu labels from a SelectionModel. errorState either appends an ErrorItem row to the existing
 * list or records the Throwable when nothing is shown yet. All localized strings are read once, in
 * the constructor, from ResourceProvider.
 */
package com.selmetec.youla.vm

import android.os.Bundle

import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.analytics.AnalyticsData
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.models.SelectionModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.cashback.DiscountableResponse
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType

import javax.inject.Inject

class DiscountsAdminScreenFabric @Inject constructor(resourceProvider: ResourceProvider) {

    private val saveText = resourceProvider.getString(R.string.save)
    private val makeDiscountText = resourceProvider.getString(R.string.make_discount)
    private val selectAllText = resourceProvider.getString(R.string.select_all_items)
    private val resetText = resourceProvider.getString(R.string.reset)

    private val rub = resourceProvider.getString(R.string.roubles_short)
    private val free = resourceProvider.getString(R.string.free)
    private val discountAndPercent = resourceProvider.getString(R.string.discount_percent)
    private val bonus_1 = resourceProvider.getString(R.string.bonus_1)
    private val bonus_2 = resourceProvider.getString(R.string.bonus_2)
    private val bonus_5 = resourceProvider.getString(R.string.bonus_5)
    private val plusPrefixFormatStr = resourceProvider.getString(R.string.plus_prefix_s)

    /**
     * The initial state has isFirst true, an empty list and canDiscount false, so requireLoad()
     * and hideButton() both hold until the first page arrives. goBack is true only when the screen
     * is opened from PROFILE.
     */
    fun firstItem(bundle: Bundle,
                  sourceScreen: SourceScreen): DiscountsAdminScreenState =
            DiscountsAdminScreenState(sourceScreen.id == SourceScreen.PROFILE.id,true,
                    ArrayList(), saveText,selectAllText,false)


    fun newPageItem(
            current: DiscountsAdminScreenState,
            resp: DiscountableResponse,
            selectedItems: SelectionModel
    ): DiscountsAdminScreenState{

        // The previous list is copied, so the current state's list is not mutated here.
        val items = ArrayList<AdapterItem>().apply {
            addAll(current.screenData)
        }

        // Any error row is removed before the emptiness check, so a list that held only an
        // ErrorItem is treated as a fresh first page and gets the info block.
        removeErrItem(items)

        // Only the first page (an empty list) gets the header and, with no products, the empty
        // dummy. The result is the two-item layout that noDiscountData() detects.
        if(items.isEmpty()){
            val topText = TypeFormatter.replaceCompatRubleSymbol(rub, resp.settings.title)
            val botText = TypeFormatter.replaceCompatRubleSymbol(rub, resp.settings.description)


            items.add(YAdapterItem.DiscountInfoBlockItem(topText, botText))

            if(resp.products.isEmpty()){

                val dummyTitle = resp.settings.dummyTitle
                val dummyDescription = resp.settings.dummyDescription

                items.add(EmptyDummyItem(R.drawable.pic_empty, dummyTitle, dummyDescription))
            }
        }

        resp.products.forEach {
            items.add(buildProductItem(it))
        }

        // The goBack flag is carried over unchanged from the current state.
        val isProfile =  current.goBack

        val buttonText = getButtonText(items)

        val menuItemText = getMenuItemText(items,selectedItems,resp.settings.limit)
        val canDiscount = resp.settings.canDiscount

        return DiscountsAdminScreenState(isProfile
                ,false,items,buttonText,menuItemText,canDiscount)
    }


    /**
     * Only the first ErrorItem found is removed. Any exception during the search or removal is
     * swallowed and the list is left as is.
     */
    private fun removeErrItem(data: MutableList<AdapterItem>) {
        try {
            data.find { it is ErrorItem }?.let {
                data.remove(it)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The checked slot (eighth argument) and the availability slot both start from
     * p.isDiscountAvailable. updateCheckedItems later replaces only the checked slot with the
     * selection state.
     */
    private fun buildProductItem(p: ProductEntity): YAdapterItem.ProductDiscountItem =
            YAdapterItem.ProductDiscountItem(
                    p.id,
                    p.name,
                    p.firstImgUrl,
                    TypeFormatter.formatCost(free, rub, p.discountedPrice.toDouble()),
                    TypeFormatter.formatCost(free, rub, p.price.toDouble()),
                    discountStringOrEmpty(p.discount),
                    bonusStringOrEmpty(p.cashback),
                    p.isDiscountAvailable,
                    p.isDiscountAvailable,
                    AnalyticsData.ProductDiscount(p.id, p.name, p.category, p.subcategory,
                            p.discount, p.cashback, p.price, p.discountedPrice)
            )

    /**
     * Zero or negative discounts produce an empty string. Otherwise the value fills the
     * discount_percent format.
     */
    private fun discountStringOrEmpty(discount: Int): String =
            if (discount > 0)
                String.format(discountAndPercent, discount)
            else
                ""

    private fun bonusStringOrEmpty(cashback: Int): String =
            if (cashback > 0) {
                // The number is joined to its plural word with no separator, e.g. cashback 5 gives
                // "5" followed by pluralForm's choice among bonus_1/bonus_2/bonus_5. That text is
                // then wrapped by the plus-prefix format.
                val cashbackStr = "$cashback${TypeFormatter.pluralForm(cashback, bonus_1, bonus_2, bonus_5)}"
                String.format(plusPrefixFormatStr, cashbackStr)
            } else
                ""

    fun errorState(prevState: DiscountsAdminScreenState, error: Throwable): DiscountsAdminScreenState{
        // This is the previous state's own list, so the error row is added in place, and the
        // returned state shares that list with prevState.
        val modList = prevState.screenData as MutableList
        // With rows already shown, the error appears as a list row and erorr stays null. With an
        // empty list, the Throwable goes into erorr, so isFirstErrorState() becomes true.
        return if(!modList.isEmpty() ){
            removeErrItem(modList)
            error.doOnType{ type, _ ->
                when (type) {
                    // Timeouts and network errors get the offline picture and texts. Every other
                    // ErrorType gets the generic error row. Both offer retry.
                    ErrorType.TIMEOUT, ErrorType.NETWORK -> modList.add(ErrorItem(R.drawable.pic_offline,
                            R.string.no_connection, R.string.no_connection_description, R.string.try_again
                    ))
                    else -> {
                        modList.add(ErrorItem(R.drawable.pic_error, R.string.other_error_dummy_title,
                                R.string.other_error_description, R.string.try_again))
                    }
                }
            }

            DiscountsAdminScreenState(prevState.goBack, false, modList, prevState.btnText, prevState.menuItemText, prevState.canDiscount)
        }else
            return DiscountsAdminScreenState(prevState.goBack, false, prevState.screenData, prevState.btnText, prevState.menuItemText, prevState.canDiscount, error)
    }



    /**
     * Every ProductDiscountItem is rebuilt with checked = selectedItems.isSelected(id). Other rows
     * are reused as they are, and the button and menu labels are recomputed from the new list.
     */
    fun updateCheckedItems(prevState: DiscountsAdminScreenState,
                           selectedItems: SelectionModel, maxSelectedItemsCnt: Int): DiscountsAdminScreenState {

        val updatedData = ArrayList<AdapterItem>()

        prevState.screenData.forEach {
            if( it is YAdapterItem.ProductDiscountItem){
                updatedData.add(YAdapterItem.ProductDiscountItem(
                        it.id,
                        it.name,
                        it.picUrl,
                        it.price,
                        it.oldPrice,
                        it.discount,
                        it.bonusCount,
                        selectedItems.isSelected(it.id),
                        it.isDiscountAvailable,
                        it.analyticsData))
            }else
                updatedData.add(it)
        }


       return DiscountsAdminScreenState(prevState.goBack,
                prevState.isFirst, updatedData,getButtonText(updatedData),
               getMenuItemText(updatedData,selectedItems,maxSelectedItemsCnt),prevState.canDiscount,prevState.erorr)
    }

    /**
     * Returns selectAllText while both the selection limit and the product count leave room for
     * more. Example: limit 10, selectedItemsCount 3, checkedCount 3, 5 products gives
     * selectAllText. Once checkedCount reaches 5, or selectedItemsCount reaches 10, it gives
     * resetText.
     */
    private fun getMenuItemText(screenData: List<AdapterItem>, selected: SelectionModel, limit: Int): String{
        val allItemsSelected = selected.selectedItemsCount < limit
                && selected.checkedCount < screenData.count { it is  YAdapterItem.ProductDiscountItem }

        return if(allItemsSelected) selectAllText else resetText
    }

    /**
     * The label switches to "make discount" as soon as any product row is checked; otherwise it
     * reads "save".
     */
    private fun getButtonText(screenData: List<AdapterItem>): String =
        if(screenData.any {  it is YAdapterItem.ProductDiscountItem && it.checked })
            makeDiscountText
        else saveText


}
