/*
 * Connects the product island to app-level features. It builds the price-reduction and
 * suspect-action dialogs, and it drives the single injected SoldHelper used to stop publication.
 * initSoldHelper must run first to bind the activity, product id, search params and callbacks to
 * the helper. showStopPublish, showStopPublishWithMaster and showPromotionsDelete then act on that
 * configured helper. Both stop-publish paths choose the archive flag and source-screen label from
 * whether the product is server-archived.
 */
package com.selmetec.youla.features.product.details.presentation.island

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.categories.api.data.UnarchivePriceDropConfig
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.pricereduction.PriceReductionDialogFragment
import com.selmetec.youla.features.product.sold.SoldHelper
import com.selmetec.youla.features.suspectAction.SuspectActionDialog
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.product.island.dependencies.IslandProductExternalServiceEventDelegate
import javax.inject.Inject
import timber.log.Timber

class IslandProductExternalServiceEventDelegateImpl @Inject constructor(
        private val suspectActionsAnalytics: SuspectActionsAnalytics,
        private val resourceProvider: ResourceProvider,
        private val soldHelper: SoldHelper
) : IslandProductExternalServiceEventDelegate {

    /**
     * Only the title is looked up from resources; source, price and config are passed through
     * unchanged.
     */
    override fun createPriceReductionDialog(source: SourceScreen, price: Long, unarchivePriceDropConfig: UnarchivePriceDropConfig): DialogFragment {
        return PriceReductionDialogFragment(
                resourceProvider.getString(R.string.reduce_price),
                source,
                price,
                unarchivePriceDropConfig
        )
    }

    override fun createSuspectDialog(activity: Activity, contactType: SuspectAction, requiredVerifyType: RequiredVerifyType, source: Source, dismissListener: () -> Unit): PopupComponent {
        val dialog = SuspectActionDialog(activity, null, suspectActionsAnalytics)
        // The shown-analytics call runs on every call to this method, before the popup is created
        // and handed back to the caller.
        dialog.sendDialogShownAnalytics(contactType, source)
        return dialog.createPopup(contactType, requiredVerifyType, source, dismissListener)
    }

    override fun initSoldHelper(
            activity: BaseActivity?,
            productId : String,
            searchId : String,
            onSuccess: () -> Unit,
            onRefresh: () -> Unit
    ) {
        // With a null activity, an error is logged and the method returns, so soldHelper keeps
        // whatever configuration it had before.
        if (activity == null) {
            Timber.e("Activity is not BaseActivity or null")
            return
        }
        val params = YParams()
        params.addSearchId(searchId)
        // Each Kotlin callback is wrapped in a lambda adapted to the helper's runnable setters.
        soldHelper.apply {
            setAttachedActivity(activity)
            setProductId(productId)
            setParams(params)
            setSuccessRunnable{ onSuccess() }
            setRefreshRunnable{ onRefresh() }
        }
    }

    override fun showPromotionsDelete(deleteDialogCallback: () -> Unit) {
        soldHelper.showAlertDialogWithListener(R.string.promotion_delete_title, R.string.promotion_delete_description){ deleteDialogCallback() }
    }

    override fun showStopPublish(productEntity: ProductEntity) {
        soldHelper.setProductEntity(productEntity)

        // For example, a server-archived product sets system archivation to true and the label
        // PRODUCT_DELETE; any other product sets false and PRODUCT.
        val isSystemArchive = ProductEntity.isServer(productEntity)
        soldHelper.setIsSystemArchivation(isSystemArchive)
        soldHelper.setSourceScreen(if (isSystemArchive) {
            SourceScreen.PRODUCT_DELETE.label
        } else {
            SourceScreen.PRODUCT.label
        })
        // The sold flow starts last, so it sees the entity, archive flag and source screen set
        // above.
        soldHelper.preSoldProduct()
    }

    override fun showStopPublishWithMaster(
        productEntity: ProductEntity,
        user: UserEntity
    ) {
        soldHelper.setProductEntity(productEntity)

        val isSystemArchive = ProductEntity.isServer(productEntity)
        soldHelper.setIsSystemArchivation(isSystemArchive)
        soldHelper.setSourceScreen(if (isSystemArchive) {
            SourceScreen.PRODUCT_DELETE.label
        } else {
            SourceScreen.PRODUCT.label
        })
        // The setup matches showStopPublish, with the given user passed to setSkipChooseBuyer
        // before the sold flow starts.
        soldHelper.setSkipChooseBuyer(user)
        soldHelper.preSoldProduct()
    }

    /**
     * An empty search id adds nothing. For example, "" leaves the params without a search_id
     * entry, while "abc" adds search_id=abc.
     */
    private fun YParams.addSearchId(searchId : String){
        if (searchId.isNotEmpty()) {
            this.add("search_id", searchId)
        }
    }
}
