/*
 * Turns incoming action parameters into an Action, trying registered child factories first and
 * then falling back to built-in mappings. get chooses in a fixed order: the first child whose
 * canHandle accepts the input, then a mapping by screen when params carry one, and otherwise a
 * mapping by params.type. The product, popup, email, user and order delegates are fetched through
 * Providers only inside the branches that use them. Children take precedence only once they are
 * registered through addChild, and much invalid or unmatched input ends in a DefaultAction.
 */
package com.selmetec.youla.domain.factory

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.AddProductAction
import com.selmetec.youla.actions.CreateProductAction
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.actions.WebViewAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.domain.factory.ActionFactory
import com.selmetec.youla.domain.factory.delegate.EmailActionDelegate
import com.selmetec.youla.domain.factory.delegate.OrderDetailsActionDelegate
import com.selmetec.youla.domain.factory.delegate.PopupActionDelegate
import com.selmetec.youla.domain.factory.delegate.ProductActionDelegate
import com.selmetec.youla.domain.factory.delegate.UserActionDelegate
import com.selmetec.youla.main.favorite.FavoriteTab
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.base.utils.ktx.oneOf
import timber.log.Timber
import java.util.Collections
import javax.inject.Inject
import javax.inject.Provider

class AppActionFactory @Inject constructor(
    private val productDelegateProvider: Provider<ProductActionDelegate>,
    private val popupDelegateProvider: Provider<PopupActionDelegate>,
    private val emailDelegateProvider: Provider<EmailActionDelegate>,
    private val userDelegateProvider: Provider<UserActionDelegate>,
    private val orderDelegateProvider: Provider<OrderDetailsActionDelegate>
) : ActionFactory {

    /**
     * A synchronized wrapper serializes individual add and read calls, and insertion order is the
     * order in which get tries the children.
     */
    private val childFactories = Collections.synchronizedList(mutableListOf<ActionFactory>())

    /**
     * Reports support when a child accepts the input or when its type appears in the built-in list
     * from isTypeHandledByDefault.
     */
    override fun canHandle(input: ActionFactory.Input): Boolean {
        return childFactories.any { it.canHandle(input) } || isTypeHandledByDefault(input)
    }

    override fun get(input: ActionFactory.Input): Action {
        // Children are tried in registration order and only the first match is used, so an earlier
        // child shadows later ones for the same input.
        val selectedChild = childFactories.firstOrNull { it.canHandle(input) }
        return when {
            selectedChild != null -> {
                selectedChild.get(input)
            }
            // Routing by screen wins over the type switch whenever a screen is present, whatever
            // the type is.
            input.params.hasScreen -> {
                buildForScreen(input)
            }
            else -> {
                // Types 2, 5, 7 and 9 all go to the product delegate, and 6 and 8 go to the
                // archive builder. Types 14 to 16 are expected to be claimed by a child factory,
                // so reaching them here throws.
                when (input.params.type) {
                    1 -> buildChatsAction(input)
                    2 -> productDelegateProvider.get().productAction(input)
                    5 -> productDelegateProvider.get().productAction(input)
                    6 -> buildArchiveAction(input)
                    7 -> productDelegateProvider.get().productAction(input)
                    8 -> buildArchiveAction(input)
                    9 -> productDelegateProvider.get().productAction(input)
                    // Type 11 uses the screen mapping even though hasScreen was false, so
                    // params.screen still decides the result and an unlisted screen gives
                    // DefaultAction.
                    11 -> buildForScreen(input)
                    12 -> DefaultAction()
                    13 -> popupDelegateProvider.get().popupAction(input)
                    14, 15, 16 -> throw IllegalStateException("should've handled earlier")
                    else -> DefaultAction()
                }
            }
        }
    }

    /**
     * Appends to the end of the list, so a later child has lower priority in get.
     */
    override fun addChild(factory: ActionFactory) {
        childFactories.add(factory)
    }

    /**
     * Screens that need an id, promocode or URL are rejected when that field is blank. For
     * example, screen 14 with a whitespace-only url fails here, and buildForScreen then logs and
     * returns DefaultAction. Screens not listed need no extra field.
     */
    private fun hasRequiredParams(params: ActionParams): Boolean {
        return when (params.screen) {
            27 -> !params.promocode.isBlank()
            10 -> !params.userId.isBlank()
            11 -> !params.userId.isBlank()
            14 -> !params.url.isBlank()
            37 -> !params.storeId.isBlank()
            25 -> !params.fiscalUrl.isBlank()
            else -> true
        }
    }

    /**
     * Every type listed here has its own branch in get's type switch, so the two lists must change
     * together.
     */
    private fun isTypeHandledByDefault(input: ActionFactory.Input): Boolean = input.params.type.oneOf(
        1, 2, 5, 6, 7, 8, 9, 12, 11, 13, 14, 15, 16
    )

    /**
     * Throws when the input is valid, so only invalid input produces the plain chats action, and
     * valid type-1 input is expected to be taken by a child factory first.
     */
    private fun buildChatsAction(input: ActionFactory.Input): Action {
        if (input.isValid) {
            throw IllegalStateException("should've handled earlier")
        }
        return YActionBuilder()
            .chatsAction()
            .build()
    }

    /**
     * Invalid input falls back to DefaultAction, and otherwise every raw param is forwarded to the
     * archive action as push params.
     */
    private fun buildArchiveAction(input: ActionFactory.Input): Action {
        if (!input.isValid) {
            return DefaultAction()
        }

        return YActionBuilder()
            .myArchiveAction()
            .withPushParams(input.params.allParams)
            .build()
    }

    /**
     * The validity and required-field checks run before the screen switch, so branches for screens
     * covered by hasRequiredParams can rely on their field being non-blank.
     */
    private fun buildForScreen(input: ActionFactory.Input): Action {
        if (!input.isValid) return DefaultAction()
        val params = input.params

        if (!hasRequiredParams(params)) {
            // Logs an error without throwing, so bad params degrade to DefaultAction instead of
            // crashing the caller.
            Timber.e(IllegalStateException("params not correct: $params"))
            return DefaultAction()
        }

        // The source screen is passed as a string to the favorite and promocodes builders.
        val authSource = input.source.screen
        when (params.screen) {
            3 -> {
                // A non-blank category slug opens adding a product in that category, and without
                // one, product creation starts with a null argument.
                return if (params.categorySlug.isNotBlank()) {
                    AddProductAction(params.categorySlug)
                } else {
                    CreateProductAction(null)
                }
            }
            2 -> {
                return YActionBuilder().chatsAction().build()
            }
            27 -> {
                return YActionBuilder()
                    .promocodeAction(
                        promocode = params.promocode,
                        sourceScreen = input.source
                    )
                    .build()
            }
            6 -> {
                // Maps tab ids 1 to 3 onto tabs, so tabId 2 selects subscriptions, and any other
                // id passes a null tab to the favorite action.
                val favoriteTab = when (params.tabId) {
                    1 -> FavoriteTab.TAB_FAVORITES
                    2 -> FavoriteTab.TAB_SUBSCRIPTIONS
                    3 -> FavoriteTab.TAB_SAVED_SEARCHES
                    else -> null
                }
                return YActionBuilder()
                    .favoriteAction(favoriteTab, authSource.asString)
                    .build()
            }
            7 -> {
                return productDelegateProvider.get().productAction(input)
            }
            8 -> {
                return userDelegateProvider.get().myUserActiveAction(input)
            }
            9 -> {
                return userDelegateProvider.get().myUserSoldAction(input)
            }
            10 -> {
                return userDelegateProvider.get().otherUserActiveAction(input)
            }
            11 -> {
                return userDelegateProvider.get().otherUserSoldAction(input)
            }
            37 -> {
                return YActionBuilder().userStoreAction(params.storeId).build()
            }
            39 -> {
                return YActionBuilder().myStoreAction().build()
            }
            12 -> {
                return YActionBuilder()
                    .settingsAction()
                    .build()
            }
            15 -> {
                return YActionBuilder()
                    .deliverySettingsAction()
                    .build()
            }
            16 -> {
                return YActionBuilder()
                    .safePaymentSettingsAction()
                    .build()
            }
            14 -> {
                return WebViewAction(params.url, params.title, input.source)
            }
            21 -> {
                return emailDelegateProvider.get().emailAction(input)
            }
            23 -> {
                return YActionBuilder()
                    .profilePaymentsAction(input.source)
                    .build()
            }
            20 -> {
                return YActionBuilder()
                    .productLimitsAction()
                    .build()
            }
            31 -> {
                return YActionBuilder()
                    .shortNameEditorAction()
                    .build()
            }
            29 -> {
                return YActionBuilder()
                    .recommendationListAction()
                    .build()
            }
            34 -> {
                return YActionBuilder().promocodesAction(authSource.asString).build()
            }
            35 -> {
                return YActionBuilder().createRecognitionAction().build()
            }
            17 -> {
                return orderDelegateProvider.get().orderDetailsAction(input)
            }
            18 -> {
                // Only the dispute id is set here, and the order is built from the same params
                // with its product cleared before both are passed along.
                val dispute = Dispute().apply {
                    id = params.disputeId
                }
                return YActionBuilder()
                    .disputeHistoryAction(
                        dispute = dispute,
                        order = OrderEntity(params).apply { product = null }).build()
            }
            24 -> {
                return YActionBuilder().discountManagementAction(input.source).build()
            }
            36-> {
                return YActionBuilder().callsSettings(input.source).build()
            }
            33 -> {
                return YActionBuilder().createStoryAction().build()
            }
            25 -> {
                return YActionBuilder().fiscalDetailAction(input.source, params.fiscalUrl).build()
            }
            40 -> {
                return YActionBuilder().vasAction().build()
            }
            30 -> {
                return YActionBuilder().browserAction(params.url, true).build()
            }
            41 -> {
                // productId is not checked by hasRequiredParams, so it is forwarded exactly as
                // received.
                return YActionBuilder().similarProductsAction(params.productId).build()
            }
            else -> return DefaultAction()
        }
    }
}
