/*
 * Builds the product owner's action sheet. Each menu entry is an ActionSheetItem created lazily
 * and then reused. buildItems starts from the full ordered list and removes the entries that the
 * product's discount state, status code, express eligibility, stop-publish flag and crossposting
 * flag rule out. createActionSheetComponent hands the remaining list to an ActionSheetComponent
 * builder with a cancel button, and forwards selection and cancellation to the caller's lambdas.
 * Because the public item properties return the same instances that go into the list, a caller can
 * compare the selected item against them to tell which action was picked.
 */
package com.selmetec.youla.features.product.details.presentation

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.ktx.canBeExpress
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasStopPublish
import javax.inject.Inject

class ProductPageBottomSheetDelegate @Inject constructor(
    resourceProvider: ResourceProvider
) {
    /**
     * Each item is built on first read and the same instance is returned afterwards, so list
     * removals and caller comparisons always refer to one object per action.
     */
    private val deleteItemLazy =
        lazyNone { createDeleteItem(resourceProvider) }
    private val stopPublishItemLazy =
        lazyNone { createStopPublishItem(resourceProvider) }
    private val expressItemLazy =
        lazyNone { createExpressItem(resourceProvider) }
    private val editItemLazy =
        lazyNone { createEditItem(resourceProvider) }
    private val republishItemLazy =
        lazyNone { createRepublishItem(resourceProvider) }
    private val enableDiscountItemLazy =
        lazyNone { createEnableDiscountItem(resourceProvider) }
    private val disableDiscountItemLazy =
        lazyNone { createDisableDiscountItem(resourceProvider) }
    private val crosspostingVkItemLazy =
        lazyNone { createCrosspostingVkItem(resourceProvider) }

    val deleteItem get() = deleteItemLazy.value
    val stopPublishItem get() = stopPublishItemLazy.value
    val expressItem get() = expressItemLazy.value
    val editItem get() = editItemLazy.value
    val republishItem get() = republishItemLazy.value
    val enableDiscountItem get() = enableDiscountItemLazy.value
    val disableDiscountItem get() = disableDiscountItemLazy.value
    val crosspostingVkItem get() = crosspostingVkItemLazy.value

    /**
     * The list order is the display order, and the steps below only remove entries, never reorder
     * them; removing an entry that is already gone changes nothing.
     */
    private fun buildItems(
        productEntity: ProductEntity,
        isExpressDealEnabled: Boolean,
        isCrosspostingEnabled: Boolean
    ) = mutableListOf(
        enableDiscountItem,
        disableDiscountItem,
        expressItem,
        crosspostingVkItem,
        editItem,
        republishItem,
        stopPublishItem,
        deleteItem
    ).apply {
        // When the product is discountable, exactly one discount entry survives. A discount of 0
        // or less keeps enable, and anything above 0 keeps disable. For example, a discountable
        // product with discount 15 keeps only disable, and a non-discountable product loses both.
        val canBeDiscounted = productEntity.isDiscountable
        val hasDiscount = productEntity.discount > 0
        if(!canBeDiscounted || hasDiscount) remove(enableDiscountItem)
        if(!canBeDiscounted || !hasDiscount) remove(disableDiscountItem)

        // Branches on the numeric status from getProductStatus; codes other than 1, 2 and 3 fall
        // into the else branch.
        when (productEntity.getProductStatus()) {
            // For status 1, edit and express stay only for a product that is rejected and not
            // sold; republish is always dropped.
            1 -> {
                if(!productEntity.isRejected || productEntity.isSold) {
                    remove(editItem)
                    remove(expressItem)
                }
                remove(republishItem)
            }

            // For status 3, republish is dropped only when archivationMode is 3; otherwise this
            // branch removes nothing.
            3 -> {
                if(productEntity.archivationMode == 3) {
                    remove(republishItem)
                }
            }

            // For status 2, edit and republish are dropped but delete is kept.
            2 -> {
                remove(editItem)
                remove(republishItem)
            }

            else -> {
                // Any other status code drops delete and republish.
                remove(deleteItem)
                remove(republishItem)
            }
        }

        // This runs after the status branch, so it can hide express even where status 1 kept it.
        if (!isExpressAvailable(productEntity, isExpressDealEnabled)) remove(expressItem)

        // The stop-publish entry is shown only when hasStopPublish is true, whatever the status.
        if (!productEntity.hasStopPublish()) {
            remove(stopPublishItem)
        }

        if (!isCrosspostingEnabled) {
            remove(crosspostingVkItem)
        }
    }

    /**
     * Express needs all three conditions: the feature flag is on, canBeExpress is true and
     * firePromoState equals 1. Any false term hides the entry.
     */
    private fun isExpressAvailable(
        entity: ProductEntity, isExpressDealEnabled: Boolean
    ) = isExpressDealEnabled && entity.canBeExpress() && entity.firePromoState == 1

    /**
     * Builds a fresh item list on every call, so the sheet reflects the product as passed. The
     * select listener passes only the chosen item to handleAction.
     */
    fun createActionSheetComponent(
        context: Context,
        productEntity: ProductEntity,
        isExpressDealEnabled: Boolean,
        isCrosspostingEnabled: Boolean,
        handleAction: (ActionSheetItem) -> Unit,
        cancelAction: () -> Unit
    ): ActionSheetComponent = ActionSheetComponent
        .Builder(context)
        .items(buildItems(productEntity, isExpressDealEnabled, isCrosspostingEnabled))
        .button(R.string.cancel)
        .setCancelListener { cancelAction() }
        .setSelectListener { _, actionItem -> handleAction(actionItem) }
        .build()

    /**
     * Each factory pairs a drawable with a localized string, and takes the provider as a parameter
     * so the companion holds no state.
     */
    companion object {
        private fun createStopPublishItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(R.drawable.ic_visibility_off_24dp, resourceProvider.getString(R.string.stop_publish))

        private fun createDeleteItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(R.drawable.icon_menu_trash, resourceProvider.getString(R.string.delete))

        private fun createExpressItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(R.drawable.ic_express_24, resourceProvider.getString(R.string.add_express_sticker))

        private fun createEditItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(R.drawable.ic_create_24dp, resourceProvider.getString(R.string.change))

        private fun createRepublishItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(R.drawable.icon_menu_reload, resourceProvider.getString(R.string.republish))

        private fun createEnableDiscountItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(
                R.drawable.ic_local_offer_24_material_icon_24dp,
                resourceProvider.getString(R.string.make_discount)
            )

        // Uses the same icon as the enable item; only the text differs, and that text comes from
        // the product module's R class.
        private fun createDisableDiscountItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(
                R.drawable.ic_local_offer_24_material_icon_24dp,
                resourceProvider.getString(com.selmetec.youla.product.R.string.remove_discount)
            )

        private fun createCrosspostingVkItem(resourceProvider: ResourceProvider) =
            ActionSheetItem(R.drawable.vk_solid_24, resourceProvider.getString(R.string.crossposting_to_vk))
    }
}
