// Stand-in for the maker's SuperApp SDK API bridge (com.vk.superapp.bridges.SuperappApiBridge) and its default: the API endpoint the SDK's
// requests go to, and the request groups its callers name (auth, account, restore, permission, stat; app, group, notification, goodsOrders, users, identity,
// orders, email, advertisement, article, translations, storage).
package com.vk.superapp.bridges

import com.vk.superapp.api.contract.NoServerSuperappAuthApi
import com.vk.superapp.api.contract.SuperappAuthApi

interface SuperappApiBridge {
    fun getEndpoint(): String

    fun setEndpoint(endpoint: String)

    /** Requests stop sending [accessToken] (null: none is ignored any more). */
    fun ignoreAccessToken(accessToken: String?) = com.vk.superapp.api.core.SuperappApiCore.ignoreAccessToken(accessToken)

    /** The sign-in requests; by default no server answers them. */
    val auth: SuperappAuthApi get() = NoServerSuperappAuthApi

    val account: com.vk.superapp.api.contract.SuperappAccountApi

    /** The account-restore requests (the sign-in waiting for the user's confirmation). */
    val restore: com.vk.superapp.api.contract.SuperappRestoreApi get() = com.vk.superapp.api.contract.SuperappRestoreApi()

    val permission: com.vk.superapp.api.contract.SuperappPermissionApi

    /** The statistics requests (statEvents.add*). */
    val stat: com.vk.superapp.api.contract.SuperappStatApi get() = com.vk.superapp.api.contract.SuperappStatApi()

    /** The mini-app requests (orders, subscriptions, menu, shortcuts). */
    val app: com.vk.superapp.api.contract.SuperappAppApi get() = com.vk.superapp.api.contract.SuperappAppApi()

    /** The community requests (groups.*). */
    val group: com.vk.superapp.api.contract.SuperappGroupApi get() = com.vk.superapp.api.contract.SuperappGroupApi()

    /** The mini-app notification requests. */
    val notification: com.vk.superapp.api.contract.SuperappNotificationApi get() = com.vk.superapp.api.contract.SuperappNotificationApi()

    /** The goods-order requests of mini apps. */
    val goodsOrders: com.vk.superapp.api.contract.SuperappGoodsOrdersApi get() = com.vk.superapp.api.contract.SuperappGoodsOrdersApi()

    /** The user requests (short profiles by id). */
    val users: com.vk.superapp.api.contract.SuperappUsersApi get() = com.vk.superapp.api.contract.SuperappUsersApi()

    /** The identity card requests (identity.getCard). */
    val identity: com.vk.superapp.api.contract.SuperappIdentityApi get() = com.vk.superapp.api.contract.SuperappIdentityApi()

    /** The order requests (the user's personal offer). */
    val orders: com.vk.superapp.api.contract.SuperappOrdersApi get() = com.vk.superapp.api.contract.SuperappOrdersApi()

    /** The translation requests (texts into a language). */
    val translations: com.vk.superapp.api.contract.SuperappTranslationsApi get() = com.vk.superapp.api.contract.SuperappTranslationsApi()

    /** The article requests (articles by link). */
    val article: com.vk.superapp.api.contract.SuperappArticleApi get() = com.vk.superapp.api.contract.SuperappArticleApi()

    /** The ad pixel requests (conversion and retargeting hits). */
    val advertisement: com.vk.superapp.api.contract.SuperappApi.Advertisement get() = com.vk.superapp.api.contract.SuperappAdvertisementApi()

    /** The mini-app storage requests (values by key). */
    val storage: com.vk.superapp.api.contract.SuperappStorageApi get() = com.vk.superapp.api.contract.SuperappStorageApi()

    /** The mail-box requests (free name check, creation). */
    val email: com.vk.superapp.api.contract.SuperappEmailApi get() = com.vk.superapp.api.contract.SuperappEmailApi()
}

open class DefaultSuperappApiBridge : SuperappApiBridge {
    @Volatile
    private var endpoint: String = ""

    override fun getEndpoint(): String = endpoint

    override fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }

    override val account: com.vk.superapp.api.contract.SuperappAccountApi = com.vk.superapp.api.contract.SuperappAccountApi()

    override val permission: com.vk.superapp.api.contract.SuperappPermissionApi = com.vk.superapp.api.contract.SuperappPermissionApi()
}

lateinit var superappApi: SuperappApiBridge
