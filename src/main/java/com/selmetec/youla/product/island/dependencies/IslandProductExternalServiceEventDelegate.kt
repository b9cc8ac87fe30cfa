/*
 * Declares the dialogs and helpers a product screen hands off to. createSuspectDialog and
 * createPriceReductionDialog return a PopupComponent or a DialogFragment for the caller to handle.
 * The other methods return Unit and can report back only through the lambdas passed to them.
 */
package com.selmetec.youla.product.island.dependencies

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.data.UnarchivePriceDropConfig
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.presentation.activity.BaseActivity

interface IslandProductExternalServiceEventDelegate {
    /**
     * dismissListener is the caller's callback, and contactType and requiredVerifyType match what
     * ProductUserSuspectCheckInteractor.isUserSuspect takes and emits.
     */
    fun createSuspectDialog(
        activity: Activity,
        contactType: SuspectAction,
        requiredVerifyType: RequiredVerifyType,
        source: Source,
        dismissListener: () -> Unit,
    ): PopupComponent

    fun createPriceReductionDialog(
        source: SourceScreen,
        price: Long,
        unarchivePriceDropConfig: UnarchivePriceDropConfig,
    ): DialogFragment

    /**
     * activity may be null. Because the method returns Unit, onSuccess and onRefresh are the only
     * paths for results to reach the caller.
     */
    fun initSoldHelper(
        activity: BaseActivity?,
        productId: String,
        searchId: String,
        onSuccess: () -> Unit,
        onRefresh: () -> Unit
    )

    fun showStopPublish(productEntity: ProductEntity)
    fun showStopPublishWithMaster(productEntity: ProductEntity, user: UserEntity)
    fun showPromotionsDelete(deleteDialogCallback: () -> Unit)
}
