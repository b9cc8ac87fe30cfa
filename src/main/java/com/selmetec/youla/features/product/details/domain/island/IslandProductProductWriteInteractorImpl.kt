/*
 * Decides what happens when the user presses the write button on a product page and returns the
 * outcome as a ProductWriteResult. The product is read from the cached repository. Analytics ids
 * and search id are resolved from the action, a JSON string or the box, and a press event is
 * logged before any check. Unauthorised users get NeedAuth with a login intent, and authorised
 * users get BlackListed when either side is blacklisted; otherwise a suspect check runs. Only when
 * no verification is required is a chat fetched, or built locally on a 404, and wrapped in a
 * ChatIntent for CanWrite.
 */
package com.selmetec.youla.features.product.details.domain.island

import android.content.Context
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.messenger.intent.ChatIntent
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.util.ChatLegacyModelsConverter
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.IslandProductWriteInteractor
import com.selmetec.youla.product.island.domain.model.ProductWriteResult
import com.selmetec.youla.utils.ktx.isMeBlackListed
import com.selmetec.youla.utils.ktx.isOwnerBlackListed
import com.selmetec.youla.utils.ktx.isOwnerOrMeBlackListed
import io.reactivex.Single
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Injected implementation whose only public entry point is write; every private helper below feeds
 * that one chain.
 */
class IslandProductProductWriteInteractorImpl @Inject constructor(
    private val productsCachedRepository: IslandProductCachedRepository,
    private val getChatByProductInteractor: GetChatByProductInteractor,
    private val userSuspectCheckInteractor: UserSuspectCheckInteractor,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val resourceProvider: ResourceProvider,
    @ApplicationContext
    private val context: Context,
    private val productPageAnalytics: ProductPageAnalytics,
    private val loginIntentFactory: LoginIntentFactory
) : IslandProductWriteInteractor {

    /**
     * Errors from the cached product lookup, the suspect check, and a chat fetch that is not a
     * recoverable 404 propagate as a failed Single; the other outcomes are emitted as result
     * variants.
     */
    override fun write(
        productId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        action: Action?,
        analyticsIdsString: String?,
        prevSource: Source,
        categoryId: String,
        subCategoryId: String
    ): Single<ProductWriteResult> =
        productsCachedRepository
            .getCachedProductEntity(productId)
            .flatMap { product ->
                val (analyticsIds, searchId) = resolveAnalyticsIds(
                    analyticsIdsBox = analyticsIdsBox,
                    action = action,
                    analyticsIdsString = analyticsIdsString
                )

                // Params for the press-send analytics event; simDepth defaults to 0 when no box is
                // given.
                val params = YParams()
                params.putAll(
                    buildWriteParams(
                        analyticsIds = analyticsIds,
                        product = product,
                        isAuthorised = currentUserInfoProvider.isAuthorised(),
                        simDepth = analyticsIdsBox?.simDepth ?: 0
                    )
                )
                // Logged before the auth and blacklist checks, so the press event is recorded for
                // every outcome, including NeedAuth and BlackListed.
                productPageAnalytics.pressSendButton(params, product)

                if (currentUserInfoProvider.isAuthorised()) {
                    if (!product.isOwnerOrMeBlackListed()) {
                        // The suspect check targets the product owner for the CHAT action, and the
                        // returned RequiredVerifyType decides between opening a chat and returning
                        // UserSuspect.
                        userSuspectCheckInteractor
                            .isUserSuspect(context, product.owner, SuspectAction.CHAT)
                            .flatMap { requiredVerifyType ->
                                resolveVerifyType(
                                    requiredVerifyType = requiredVerifyType,
                                    product = product,
                                    analyticsIds = analyticsIds,
                                    categoryId = categoryId,
                                    subCategoryId = subCategoryId,
                                    searchId = searchId.orEmpty(),
                                    searchType = analyticsIdsBox?.searchType.orEmpty(),
                                    simDepth = analyticsIdsBox?.simDepth ?: 0,
                                    previousSource = prevSource
                                )
                            }
                    } else {
                        // The owner check is tried first, so when both flags hold, the owner
                        // message wins. If neither branch matches, messageRes is null and the
                        // result carries empty text.
                        val messageRes = when {
                            product.isOwnerBlackListed() -> R.string.cant_write_you_blacklisted
                            product.isMeBlackListed() -> R.string.cant_write_user_blacklisted
                            else -> null
                        }
                        val errorText = messageRes?.let(resourceProvider::getString).orEmpty()
                        Single.just(ProductWriteResult.BlackListed(errorText))
                    }
                } else {
                    // The login action records the chat-with-product request together with the
                    // resolved search id and analytics ids. It is handed to the login intent with
                    // PRESS_CHAT as the source screen.
                    val loginAction = YActionBuilder()
                        .chatProductAction(product, prevSource)
                        .withSearchId(searchId)
                        .withAnalyticsIds(analyticsIds)
                        .build()
                    val loginIntent = loginIntentFactory.createLoginIntent(
                        loginAction,
                        SourceScreen.PRESS_CHAT
                    )
                    Single.just(ProductWriteResult.NeedAuth(loginIntent))
                }
            }

    /**
     * Picks analytics ids and search id by priority. A YAction supplies both; if its ids are null,
     * the string is parsed, and a malformed string is logged and leaves an empty JSONObject, so
     * the first component is never null. Search id falls back to the box when the action gave null
     * or empty. Example: a non-YAction action, string {"bundle_id":"7"} and box search id s1 give
     * ({bundle_id:7}, s1).
     */
    private fun resolveAnalyticsIds(
        analyticsIdsBox: AnalyticsIdsBox?,
        action: Action?,
        analyticsIdsString: String?
    ): Pair<JSONObject, String?> {
        var analyticsIds: JSONObject? = null
        var searchId: String? = null
        if (action is YAction) {
            analyticsIds = action.analyticsIds
            searchId = action.searchId
        }
        if (analyticsIds == null) {
            // Assigned before parsing, so a throwing constructor still leaves a usable empty
            // object.
            analyticsIds = JSONObject()
            if (!analyticsIdsString.isNullOrEmpty()) {
                try {
                    analyticsIds = JSONObject(analyticsIdsString)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        // Also taken when the action supplied an empty search id, not only a null one.
        if (searchId.isNullOrEmpty()) {
            searchId = analyticsIdsBox?.searchId
        }
        return analyticsIds to searchId
    }

    /**
     * Only RequiredVerifyType.NONE leads to chat creation. Any other type is returned unchanged
     * inside UserSuspect for the caller to act on.
     */
    private fun resolveVerifyType(
        requiredVerifyType: RequiredVerifyType,
        product: ProductEntity,
        analyticsIds: JSONObject?,
        categoryId: String,
        subCategoryId: String,
        searchId: String,
        searchType: String,
        simDepth: Int,
        previousSource: Source
    ): Single<ProductWriteResult> {
        return if (requiredVerifyType == RequiredVerifyType.NONE) {
            // The chat request params carry only the two suggestion flags and a non-empty search
            // id; bundle_id is not forwarded here.
            val suggestionParams = buildSuggestionParams(
                analyticsIds = analyticsIds,
                searchId = searchId
            )
            createChatSingle(
                product = product,
                params = suggestionParams,
                analyticsIds = analyticsIds,
                categoryId = categoryId,
                subCategoryId = subCategoryId,
                searchId = searchId,
                searchType = searchType,
                simDepth = simDepth,
                previousSource = previousSource
            ).map { ProductWriteResult.CanWrite(it) }
        } else {
            Single.just(ProductWriteResult.UserSuspect(requiredVerifyType))
        }
    }

    /**
     * Fetches the existing chat for the product and maps it to a ChatIntent. A
     * ServerDetailException with status 404 is treated as no chat yet and is recovered with a
     * locally converted ChatEntity. Every other error, and a 404 where conversion yields null,
     * propagates as the original throwable.
     */
    private fun createChatSingle(
        product: ProductEntity,
        params: Map<String, String>,
        analyticsIds: JSONObject?,
        categoryId: String,
        subCategoryId: String,
        searchId: String,
        searchType: String,
        simDepth: Int,
        previousSource: Source
    ): Single<ChatIntent> {
        return getChatByProductInteractor
            .getChat(product.id, params)
            .map { chatEntity ->
                buildChatIntent(
                    analyticsIds = analyticsIds ?: JSONObject(),
                    categoryId = categoryId,
                    subCategoryId = subCategoryId,
                    chatEntity = chatEntity,
                    searchId = searchId,
                    searchType = searchType,
                    simDepth = simDepth,
                    previousSource = previousSource
                )
            }
            .onErrorResumeNext { throwable ->
                // No chat on the server yet: build one locally from the product
                if (throwable is ServerDetailException && throwable.statusCode == 404) {
                    // The local chat is built from the cached product and the current user id.
                    val createdEntity = convertChatEntity(product, currentUserInfoProvider.getUserId())
                    if (createdEntity != null) {
                        Single.just(
                            buildChatIntent(
                                analyticsIds = analyticsIds,
                                categoryId = categoryId,
                                subCategoryId = subCategoryId,
                                chatEntity = createdEntity,
                                searchId = searchId,
                                searchType = searchType,
                                simDepth = simDepth,
                                previousSource = previousSource
                            )
                        )
                    } else {
                        Single.error(throwable)
                    }
                } else {
                    Single.error(throwable)
                }
            }
    }

    /**
     * Returns null only for a null product; otherwise it returns the converter's result, with a
     * null user id replaced before the call.
     */
    private fun convertChatEntity(product: ProductEntity?, currentUserId: String?): ChatEntity? {
        return if (product == null) null else ChatLegacyModelsConverter.convert(product, currentUserId ?: "")
    }

    /**
     * Copies the three suggestion-related keys as strings via optString, but only when they are
     * present. It then merges the default analytics params; putAll overwrites, so a default entry
     * with the same key replaces the copied value. Example: ids {bundle_id:12} put bundle_id="12"
     * before the defaults are merged.
     */
    private fun buildWriteParams(
        analyticsIds: JSONObject?,
        product: ProductEntity,
        isAuthorised: Boolean,
        simDepth: Int
    ): Map<String, String> =
        mutableMapOf<String, String>().apply {
            analyticsIds?.takeIf { it.has("bundle_id") }?.let { put("bundle_id", it.optString("bundle_id")) }
            analyticsIds?.takeIf { it.has("flag_suggested_text") }?.let { put("flag_suggested_text", it.optString("flag_suggested_text")) }
            analyticsIds?.takeIf { it.has("flag_suggested_subcategory") }?.let { put("flag_suggested_subcategory", it.optString("flag_suggested_subcategory")) }
            val defaultParams = getDefaultAnalyticsParams(analyticsIds, product, isAuthorised, simDepth)
            putAll(defaultParams)
        }

    private fun buildSuggestionParams(
        analyticsIds: JSONObject?,
        searchId: String?
    ): Map<String, String> =
        mutableMapOf<String, String>().apply {
            if (analyticsIds?.has("flag_suggested_text") == true) {
                put("flag_suggested_text", analyticsIds.optString("flag_suggested_text"))
            }
            if (analyticsIds?.has("flag_suggested_subcategory") == true) {
                put("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"))
            }
            // Left out when null or empty, so a missing id from every fallback adds no search_id
            // to the request.
            if (!searchId.isNullOrEmpty()) {
                put("search_id", searchId)
            }
        }

    /**
     * Carries all analytics context gathered in write into the chat screen alongside the resolved
     * chat entity.
     */
    private fun buildChatIntent(
        analyticsIds: JSONObject?,
        categoryId: String,
        subCategoryId: String,
        chatEntity: ChatEntity,
        searchId: String?,
        searchType: String?,
        simDepth: Int,
        previousSource: Source
    ): ChatIntent =
        ChatIntent.newBuilder()
            .setAnalyticsIds(analyticsIds)
            .setCategoryId(categoryId)
            .setChatEntity(chatEntity)
            .setSearchId(searchId)
            .setSearchType(searchType)
            .setSimDepth(simDepth)
            .setSubcategoryId(subCategoryId)
            .setSource(previousSource)
            .build()
}
