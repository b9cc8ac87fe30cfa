/*
 * Declares navigation calls that take an Activity or BaseActivity plus the ids or data the target
 * needs; release and handleAction take no activity. The interface fixes only signatures, so
 * results, request codes and what the flags change are decided by the implementing class.
 */
package com.selmetec.youla.presentation.router

import android.app.Activity
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.presentation.model.ProductMeta

interface StoreExternalRouter {

    fun release()

    fun showCasa(activity: Activity)

    fun showComplaint(activity: Activity, storeId: String)

    fun showFollowers(activity: Activity, storeId: String)

    fun showReviews(activity: Activity, storeId: String, name: String)

    fun openFeature(activity: BaseActivity, featureSlug: String)

    fun showPhotoWatch(activity: Activity, images: List<FeatureImage>, pos: Int)

    fun showWebView(activity: Activity, url: String)

    /**
     * needClosePrev defaults to false, so callers that omit it get that value; the implementing
     * class decides what the flag does.
     */
    fun showChargedServices(activity: BaseActivity, needClosePrev: Boolean = false)

    fun upgradeTariff(activity: BaseActivity, yIntent: YIntent, needClosePrev: Boolean = false)

    /**
     * Unlike the two calls above, needClosePrev has no default here and must always be passed.
     */
    fun addTrialFeature(activity: BaseActivity, tariffId: String, optionSlug: String, featureSlug: String, needClosePrev: Boolean)

    fun showLoginWithSubscribe(activity: Activity, storeId: String)

    fun showLoginWithAbuse(activity: Activity, storeId: String)

    /**
     * requestCode is nullable, so callers may pass null instead of a request code.
     */
    fun showProduct(activity: Activity, productMeta: ProductMeta, requestCode: Int?)

    fun showGalleryImages(activity: Activity, images: List<ImageEntity>, selectedPos: Int)

    /**
     * None of these parameters has a default, so callers must supply all nine arguments.
     */
    fun showSelectAddress(
        activity: BaseActivity,
        requestCode: Int,
        title: String,
        applyButtonText: String,
        withSearchCounter: Boolean,
        bubbleList: List<SelectableBubbleItem>,
        allowNewAnnounceAddress: Boolean,
        locationOnStart: ExtendedLocation,
        showAsFullScreenDialog: Boolean
    )

    fun showImageStore(activity: Activity, imageEntity: ImageEntity)

    /**
     * action is nullable, so implementations must accept null.
     */
    fun handleAction(action: Action?)

}
