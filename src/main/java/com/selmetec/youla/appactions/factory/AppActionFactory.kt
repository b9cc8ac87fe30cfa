/*
 * Turns an ActionFactory.Input into an Action. Child factories registered through addChild get the
 * first chance, and the factory's own rules are the fallback. get asks the children in insertion
 * order. If none accepts, it routes by params.hasScreen to the screen table, otherwise by
 * params.type to delegates or YActionBuilder. Each delegate is a Provider, and get() on it is
 * called only in the branch that uses that delegate.
 */
package com.selmetec.youla.appactions.factory

import com.selmetec.youla.appactions.AddProductAction
import com.selmetec.youla.appactions.CreateProductAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.appactions.factory.delegate.EmailActionDelegate
import com.selmetec.youla.appactions.factory.delegate.OrderDetailsActionDelegate
import com.selmetec.youla.appactions.factory.delegate.PopupActionDelegate
import com.selmetec.youla.appactions.factory.delegate.ProductActionDelegate
import com.selmetec.youla.appactions.factory.delegate.UserActionDelegate
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.messenger.models.entity.ChatEntityDescriptor
import com.selmetec.youla.preferences.api.PreferencesTab
import com.selmetec.youla.webview.action.WebViewAction
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class AppActionFactory @Inject constructor(
        private val productDelegate: Provider<ProductActionDelegate>,
        private val popupDelegate: Provider<PopupActionDelegate>,
        private val emailDelegate: Provider<EmailActionDelegate>,
        private val userDelegate: Provider<UserActionDelegate>,
        private val orderDelegate: Provider<OrderDetailsActionDelegate>
) : ActionFactory {

    /**
     * The list is synchronized and kept in insertion order. The first child whose canHandle
     * returns true wins, so registration order decides when several children accept the same
     * input.
     */
    private val factories: MutableList<ActionFactory> = Collections.synchronizedList(ArrayList())

    /**
     * Only screens that read a string parameter are checked here. For example, screen 10 with a
     * blank userId fails, while screen 12 always passes because it needs no extra value.
     */
    private fun hasRequiredParams(params: ActionParams): Boolean = when (params.screen) {
        10, 11 -> params.userId.isNotBlank()
        14 -> params.url.isNotBlank()
        25 -> params.fiscalUrl.isNotBlank()
        37 -> params.storeId.isNotBlank()
        else -> true
    }

    private fun isSupportedType(input: ActionFactory.Input): Boolean {
        // Only canHandle uses this list. A type outside it, such as 3, makes canHandle return
        // false unless a child accepts it, even though get would still return DefaultAction for
        // that type.
        return input.params.type.oneOf(1, 2, 5, 6, 7, 8, 9, 12, 11, 13, 14, 15)
    }

    private fun buildChatAction(input: ActionFactory.Input): Action {
        // Valid input opens the specific chat from chatId and messageId. Invalid input falls back
        // to the chat list rather than a default action.
        return if (input.isValid) {
            val ids = ChatEntityDescriptor.Ids(input.params.chatId, input.params.messageId)
            YActionBuilder().chatAction(ids, input.source).build()
        } else {
            YActionBuilder().chatsAction().build()
        }
    }

    private fun buildScreenAction(input: ActionFactory.Input): Action {
        // Invalid input yields DefaultAction before any parameter checks, so nothing is logged for
        // it.
        if (!input.isValid) {
            return DefaultAction()
        }
        val params = input.params
        // A screen whose required string is blank is logged through Timber as an
        // IllegalStateException and then degrades to DefaultAction. It never throws.
        if (!hasRequiredParams(params)) {
            Timber.e(IllegalStateException("params not correct: $params"))
            return DefaultAction()
        }
        // This value is the source's screen, not params.screen, which picks the branch below. Only
        // its asString is passed on, as the origin for the favorites actions.
        val screen = input.source.screen
        return when (params.screen) {
            2 -> YActionBuilder().chatsAction().build()
            3 -> if (params.categorySlug.isBlank()) {
                CreateProductAction(null)
            } else {
                AddProductAction(params.categorySlug)
            }
            6 -> {
                // tabId 1, 2 and 3 map to favorites, subscriptions and saved searches. Any other
                // id gives a null tab.
                val tab: PreferencesTab? = when (params.tabId) {
                    1 -> PreferencesTab.TAB_FAVORITES
                    2 -> PreferencesTab.TAB_SUBSCRIPTIONS
                    3 -> PreferencesTab.TAB_SAVED_SEARCHES
                    else -> null
                }
                YActionBuilder().favoriteAction(tab, screen.asString).build()
            }
            7 -> productDelegate.get().productAction(input)
            8 -> userDelegate.get().myUserActiveAction(input)
            9 -> userDelegate.get().myUserSoldAction(input)
            10 -> userDelegate.get().otherUserActiveAction(input)
            11 -> userDelegate.get().otherUserSoldAction(input)
            12 -> YActionBuilder().settingsAction().build()
            14 -> WebViewAction(params.url, params.title, input.source)
            15 -> YActionBuilder().deliverySettingsAction().build()
            16 -> YActionBuilder().safePaymentSettingsAction().build()
            17 -> orderDelegate.get().orderDetailsAction(input)
            18 -> {
                // The dispute history action gets a Dispute holding only the id from params,
                // together with an OrderEntity built from the same params with its product
                // cleared.
                val dispute = Dispute()
                dispute.id = params.disputeId
                val entity = OrderEntity(params)
                entity.product = null
                YActionBuilder().disputeHistoryAction(dispute, entity).build()
            }
            20 -> YActionBuilder().productLimitsAction().build()
            21 -> emailDelegate.get().emailAction(input)
            23 -> YActionBuilder().profilePaymentsAction(input.source).build()
            24 -> YActionBuilder().discountManagementAction(input.source).build()
            25 -> YActionBuilder().fiscalDetailAction(input.source, params.fiscalUrl).build()
            // Screen 26 builds the same action as screen 6 with tabId 2.
            26 -> YActionBuilder().favoriteAction(PreferencesTab.TAB_SUBSCRIPTIONS, screen.asString).build()
            29 -> YActionBuilder().recommendationListAction().build()
            30 -> YActionBuilder().browserAction(params.url, true).build()
            31 -> YActionBuilder().shortNameEditorAction().build()
            36 -> YActionBuilder().callsSettings(input.source).build()
            37 -> YActionBuilder().userStoreAction(params.storeId).build()
            39 -> YActionBuilder().myStoreAction().build()
            40 -> YActionBuilder().vasAction().build()
            41 -> YActionBuilder().similarProductsAction(params.productId).build()
            42 -> YActionBuilder().notificationSettingsAction(null).build()
            else -> DefaultAction()
        }
    }

    private fun buildArchiveAction(input: ActionFactory.Input): Action {
        if (!input.isValid) {
            return DefaultAction()
        }
        // The archive action carries every push parameter through withPushParams, unfiltered.
        return YActionBuilder()
                .myArchiveAction()
                .withPushParams(input.params.allParams)
                .build()
    }

    override fun addChild(factory: ActionFactory) {
        factories.add(factory)
    }

    override fun canHandle(input: ActionFactory.Input): Boolean {
        // This agrees with get on children. For its own part, it accepts only the types listed in
        // isSupportedType and does not look at params.screen.
        return factories.firstOrNull { it.canHandle(input) } != null
                || isSupportedType(input)
    }

    override fun get(input: ActionFactory.Input): Action {
        val factory = factories.firstOrNull { it.canHandle(input) }
        if (factory != null) {
            return factory.get(input)
        }
        // hasScreen is checked before type, so any input with a screen goes to buildScreenAction
        // whatever its type is.
        if (input.params.hasScreen) {
            return buildScreenAction(input)
        }
        return when (input.params.type) {
            2, 5, 7, 9 -> productDelegate.get().productAction(input)

            1 -> buildChatAction(input)

            13 -> popupDelegate.get().popupAction()

            6, 8 -> buildArchiveAction(input)

            // Without a screen, type 11 still passes the same validity and parameter checks and
            // then branches on params.screen.
            11 -> buildScreenAction(input)

            12 -> DefaultAction()

            // Эти типы должны быть обработаны раньше
            14, 15 -> throw IllegalStateException("should've handled earlier")

            else -> DefaultAction()
        }
    }
}
