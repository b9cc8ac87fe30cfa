/*
 * Supplies the proxy machinery for InfoActivity: the activity is bound as BaseActivity, and that
 * binding flows into the action handler, the proxy callback and the ProxyActivityManager. The
 * manager also receives a map of sharers keyed by social network name, built fresh on each call,
 * along with repositories, the router and schedulers.
 */
package com.selmetec.youla.di.modules

import android.app.Application

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.applinks.AppLinkDataFabric
import com.selmetec.youla.chat.ChatRepository
import com.selmetec.youla.domain.delegates.PromotionServiceDelegate
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.proxy.InfoActivityProxyActionHandler
import com.selmetec.youla.proxy.InfoActivityProxyCallbackImpl
import com.selmetec.youla.proxy.ProxyActionHandler
import com.selmetec.youla.proxy.ProxyActivityManager
import com.selmetec.youla.proxy.ProxyCallback
import com.selmetec.youla.social.share.OKSharer
import com.selmetec.youla.social.share.Sharer
import com.selmetec.youla.social.share.SystemSharer
import com.selmetec.youla.social.share.VKSharer
import com.selmetec.youla.utils.rx.SchedulersFactory

class InfoActivityModule {

    /**
     * Constructor order is activity then router, the reverse of these parameters.
     */
    fun provideActionHandler(appRouter: YAppRouter, activity: BaseActivity): ProxyActionHandler {
        return InfoActivityProxyActionHandler(activity, appRouter)
    }

    fun provideProxyCallback(activity: BaseActivity, appRouter: YAppRouter): ProxyCallback {
        return InfoActivityProxyCallbackImpl(activity, appRouter)
    }

    fun provideProxyActivityManager(
            accountManager: YAccountManager,
            appRouter: YAppRouter,
            schedulersFactory: SchedulersFactory,
            appLinkDataFabric: AppLinkDataFabric,
            chatRepository: ChatRepository,
            productsRepository: ProductsRepository,
            activity: BaseActivity,
            proxyCallback: ProxyCallback,
            vkApi: VKApi,
            promotionServiceDelegate: PromotionServiceDelegate,
            app: Application
    ): ProxyActivityManager {
        // Keys come from the SOCIAL enum names for VK and OK plus a literal "SYSTEM"; if two keys
        // were equal, the later put would replace the earlier sharer.
        val map = HashMap<String, Sharer>().apply {
            // The VK sharer gets the application context, not the activity, alongside the VK API
            // and schedulers.
            this[Sharer.SOCIAL.VK.socialName] = VKSharer(vkApi, schedulersFactory, app.applicationContext)
            this[Sharer.SOCIAL.OK.socialName] = OKSharer()
            this["SYSTEM"] = SystemSharer()
        }

        return ProxyActivityManager(accountManager, appRouter, map, promotionServiceDelegate, appLinkDataFabric,
                chatRepository, productsRepository, proxyCallback, schedulersFactory)
    }

    /**
     * Whatever asks for BaseActivity here receives this InfoActivity.
     */
    fun provideActivity(appInitActivity: InfoActivity): BaseActivity = appInitActivity

}
