/*
 * Routes a product share to one of three sharers and reports progress and outcomes as
 * ProductUiAction posts on the injected actions stream. Each share method turns that sharer's
 * callbacks into UI actions, then calls performShare. performShare posts Share.Start and hands the
 * share text, URL and analytics data to the sharer. The sharers are created through their
 * providers only on first use. The host activity must relay its results to onActivityResult for
 * the OK and VK flows to complete.
 */
package com.selmetec.youla.product

import android.content.Intent
import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.social.share.OKSharer
import com.selmetec.youla.social.share.Sharer
import com.selmetec.youla.social.share.SystemSharer
import com.selmetec.youla.social.share.VKSharer
import selletor.reduktor.core.Actions
import selletor.reduktor.core.ext.post
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject
import ru.ok.android.sdk.OkListener

@ActivityScope
class ProductShareManager @Inject constructor(
    internal val actions: Actions<ProductAction>,
    private val activity: ProductPagerActivity,
    private val okSharerProvider: Provider<OKSharer>,
    private val systemSharerProvider: Provider<SystemSharer>,
    private val vkSharerProvider: Provider<VKSharer>
) {
    /**
     * Lazy wrappers call the provider only on the first share. isInitialized then lets
     * onActivityResult skip a sharer that was never used, so forwarding a result never creates
     * one.
     */
    private var okSharer: Lazy<OKSharer> = lazy { okSharerProvider.get() }
    private var systemSharer: Lazy<SystemSharer> = lazy { systemSharerProvider.get() }
    private var vkSharer: Lazy<VKSharer> = lazy { vkSharerProvider.get() }

    private fun performShare(
        productShareData: ProductShareData,
        sharer: Sharer,
        callbacks: Sharer.SocialTaskCallbacks?
    ) {
        // Share.Start is posted on every attempt, including the OK flow's share after auth or
        // token check, before the sharer is invoked.
        actions.post(ProductUiAction.Share.Start())
        sharer.shareProduct(
            activity,
            productShareData.shareText,
            callbacks,
            productShareData.shareUrl,
            productShareData.shareProductAnalyticsData
        )
    }

    /**
     * Forwards the result only to the OK and VK sharers that already exist. The system sharer gets
     * no activity results here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (okSharer.isInitialized()) {
            okSharer.value.onActivityResult(activity, requestCode, resultCode, data)
        }
        if (vkSharer.isInitialized()) {
            vkSharer.value.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    fun shareOk(productShareData: ProductShareData) {
        // OK sharing passes null callbacks, so results come from the listeners set here. Auth
        // errors post AuthError, and publish errors or successes post Post actions. All three
        // listeners are set again on each call, each capturing the current productShareData.
        okSharer.value.let { sharer ->
            sharer.setAuthListener(object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    sharer.setHasValidToken(true)
                    performShare(productShareData, sharer, null)
                }

                override fun onError(error: String?) {
                    actions.post(ProductUiAction.Share.Ok.AuthError())
                }
            })
            sharer.setPostListener(object : OkListener {
                override fun onError(error: String?) {
                    actions.post(ProductUiAction.Share.Ok.Post.Error())
                }

                override fun onSuccess(json: JSONObject) {
                    actions.post(ProductUiAction.Share.Ok.Post.Success())
                }
            })
            val listener: OkListener = object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    sharer.setHasValidToken(true)
                    performShare(productShareData, sharer, null)
                }

                // A failed token check still proceeds to share, but unlike the success path it
                // does not mark the token as valid first.
                override fun onError(error: String?) {
                    performShare(productShareData, sharer, null)
                }
            }
            // The share starts only from a listener callback: after this token check, or after a
            // later auth success.
            sharer.checkTokens(activity, listener)
        }
    }

    fun shareSystem(productShareData: ProductShareData) {
        systemSharer.value.let { sharer ->
            val listener = object : Sharer.SocialTaskCallbacks {
                override fun onSocialTaskFail(social: Sharer.SOCIAL) {
                    actions.post(ProductUiAction.Share.System.Error())
                }

                override fun onSocialTaskSuccess(social: Sharer.SOCIAL, payload: Sharer.Payload?) {
                    actions.post(ProductUiAction.Share.System.Success())
                }
            }
            performShare(productShareData, sharer, listener)
        }
    }

    fun shareVk(productShareData: ProductShareData) {
        vkSharer.value.let { sharer ->
            val listener = object : Sharer.SocialTaskCallbacks {
                override fun onSocialTaskSuccess(social: Sharer.SOCIAL, payload: Sharer.Payload?) {
                    // Success carries true only when the payload is non-null and its
                    // isShouldNotify is true. A null payload yields false.
                    actions.post(ProductUiAction.Share.Vk.Success(payload?.isShouldNotify == true))
                }

                override fun onSocialTaskCancel(social: Sharer.SOCIAL) {
                    actions.post(ProductUiAction.Share.Vk.Cancel())
                }

                override fun onSocialTaskFail(social: Sharer.SOCIAL) {
                    actions.post(ProductUiAction.Share.Vk.Error())
                }
            }
            performShare(productShareData, sharer, listener)
        }
    }

    /**
     * Copying the link posts no Start or result action, unlike the share methods.
     */
    fun copy(shareUrl: String) {
        Sharer.copyProductLink(activity, shareUrl)
    }
}
