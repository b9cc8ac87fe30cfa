/*
 * Routes product-sharing requests from the product pager screen to an OK, VK or system sharer and
 * reports each outcome through ShareManagerCallback. Each sharer is built from its provider only
 * on first use and then reused. A lifecycle observer creates and attaches the VK and OK sharers
 * when the activity reaches onCreate. Activity results are forwarded only to the OK and VK sharers
 * already created. For OK, the auth and post listeners are installed before sharing starts, so a
 * login that ends in success retries the same share.
 */
package com.selmetec.youla.features.product.details.domain.island

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity
import com.selmetec.youla.features.social.share.OKSharer
import com.selmetec.youla.features.social.share.Sharer
import com.selmetec.youla.features.social.share.Sharer.Payload
import com.selmetec.youla.features.social.share.Sharer.SOCIAL
import com.selmetec.youla.features.social.share.Sharer.SocialTaskCallbacks
import com.selmetec.youla.features.social.share.SystemSharer
import com.selmetec.youla.features.social.share.VKSharer
import com.selmetec.youla.product.island.analytics.ProductShareData
import com.selmetec.youla.product.island.dependencies.ProductShareManager
import com.selmetec.youla.product.island.presentation.callback.ShareManagerCallback
import javax.inject.Provider
import org.json.JSONObject
import ru.ok.android.sdk.OkListener

internal class ProductShareManagerImpl(
    private val callback: ShareManagerCallback,
    private val productPagerActivity: ProductPagerActivity,
    private val okSharerProvider: Provider<OKSharer>,
    private val systemSharerProvider: Provider<SystemSharer>,
    private val vkSharerProvider: Provider<VKSharer>,
): ProductShareManager {
    /**
     * Each Lazy defers provider.get() until .value is first read, and isInitialized() later tells
     * whether that sharer was ever created.
     */
    private var okSharerLazy: Lazy<OKSharer> = lazy { okSharerProvider.get() }
    private var systemSharerLazy: Lazy<SystemSharer> = lazy { systemSharerProvider.get() }
    private var vkSharerLazy: Lazy<VKSharer> = lazy { vkSharerProvider.get() }

    init {
        // The observer is registered when the manager is built, so the VK and OK sharers are
        // created and attached on the activity's onCreate, even if the user never shares.
        productPagerActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                vkSharerLazy.value.attachToActivity(productPagerActivity)
                okSharerLazy.value.attachToActivity(productPagerActivity)
            }
        })
    }

    /**
     * Every share goes through this method. The text, URL and analytics data come from
     * ProductShareData, and callbacks may be null, as it is for OK.
     */
    private fun shareProduct(data: ProductShareData, sharer: Sharer, callbacks: SocialTaskCallbacks?) {
        sharer.shareProduct(
            productPagerActivity,
            data.shareText,
            callbacks,
            data.shareUrl,
            data.shareProductAnalyticsData
        )
    }

    override fun copy(shareUrl: String) {
        Sharer.copyProductLink(productPagerActivity, shareUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checking isInitialized() keeps a result from creating a sharer that was never used just
        // to forward it.
        if (okSharerLazy.isInitialized()) {
            okSharerLazy.value.onActivityResult(productPagerActivity, requestCode, resultCode, data)
        }
        if (vkSharerLazy.isInitialized()) {
            vkSharerLazy.value.onActivityResult(productPagerActivity, requestCode, resultCode, data)
        }
    }

    override fun shareOk(productShareData: ProductShareData) {
        val sharer = okSharerLazy.value

        // If the OK share first needs a login, success repeats shareProduct with the same data and
        // sharer, and failure is reported as okAuthError.
        sharer.authListener = object : OkListener {
            override fun onSuccess(json: JSONObject) = shareProduct(productShareData, sharer, null)

            override fun onError(error: String?) = callback.okAuthError()
        }

        // Replaced on every shareOk call, so only the latest listener pair receives the post
        // result.
        sharer.postListener = object : OkListener {
            override fun onSuccess(json: JSONObject) = callback.postOkSuccess()

            override fun onError(error: String?) = callback.postOkError()
        }

        // OK and system shares report shareStart before calling the sharer, while VK reports it
        // only when its task signals onSocialTaskStarted.
        callback.shareStart()
        shareProduct(productShareData, sharer, null)
    }

    override fun shareSystem(productShareData: ProductShareData) {
        val callbacks = object : SocialTaskCallbacks() {
            override fun onSocialTaskSuccess(social: SOCIAL, payload: Payload?) = callback.systemSuccess()

            override fun onSocialTaskFail(social: SOCIAL) = callback.systemError()
        }
        callback.shareStart()
        shareProduct(productShareData, systemSharerLazy.value, callbacks)
    }

    override fun shareVk(productShareData: ProductShareData) {
        val callbacks = object : SocialTaskCallbacks() {
            override fun onSocialTaskStarted() = callback.shareStart()

            override fun onSocialTaskSuccess(social: SOCIAL, payload: Payload?) {
                // A null payload counts as no notification, so vkSuccess receives false.
                callback.vkSuccess(payload?.isShouldNotify ?: false)
            }

            override fun onSocialTaskFail(social: SOCIAL) = callback.vkError()

            override fun onSocialTaskCancel(social: SOCIAL) = callback.vkCancel()
        }

        shareProduct(productShareData, vkSharerLazy.value, callbacks)
    }
}
