/*
 * Carries out social actions that a mini app requests and reports each result back to it through
 * browser. The actions are adding the app to a community or to favorites, recommending it, leaving
 * a group, sending friends' info, granting private-group access, showing a widget preview, and a
 * personal discount offer. Each public method works through the global superapp bridges (api, UI
 * router, links, image, auth). It then answers the mini app as a response, error, success event or
 * failure event. Every Rx subscription here is added to browserView.disposables. Context and
 * ActionController are read from provider lambdas on each call. The discount flow runs from
 * snackbar popup to bottom sheet and, on dismiss, may end in a tooltip anchored to the menu's
 * rect.
 */
package com.vk.superapp.browser.ui.delegate

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.view.View
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.core.contract.ImageRequest
import com.vk.core.extensions.addTo
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.plusAssign
import com.vk.core.extensions.resolveColor
import com.vk.core.icons.sdk.generated.R as iconsR
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.tips.Tooltip
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.design.palette.R as paletteR
import com.vk.core.ui.floating_view.FloatingViewGesturesHelper
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.dto.common.id.UserId
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.libuilight.R as uiLightR
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.dto.personal.PersonalDiscount
import com.vk.superapp.js.bridge.events.BaseEvent
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.browser.internal.bridges.EventFactory
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.ui.shortcats.ActionController
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet
import com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback
import com.vk.superapp.browser.ui.model.PersonalDiscountTransitionFrom
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.AddToCommunity
import com.vk.superapp.js.bridge.events.AddToFavorites
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * Социальные функции: добавление в сообщество (addToCommunity),
 * добавление в избранное (addToFavorites), отправка рекомендации,
 * получение информации о друзьях, персональная скидка, доступ к закрытым группам,
 * предпросмотр виджета сообщества и взаимодействие с [ActionController].
 */
class VKSocialViewDelegate internal constructor(
    private val presenter: VkUiBrowserPresenter,
    private val browserView: VkBrowserView,
    private val browser: VkBrowser,
    private val menuDelegate: VKMenuViewDelegate,
    private val callbackDelegate: OnVkBrowserMenuCallback,
    private val contextProvider: () -> Context,
    private val addActionDelegateProvider: () -> ActionController?,
) {

    /**
     * Загружает список сообществ пользователя и открывает выбор сообщества
     * для добавления текущего мини-приложения.
     */
    fun addToCommunity() {
        // The app id is converted with toInt() for this call, while sendFriendsInfo passes
        // presenter.appId unchanged. The subscription joins browserView.disposables, so it is
        // disposed together with the view's other subscriptions.
        superappApi.app.getGroupsList(presenter.appId.toInt())
                .subscribe(
                        { list ->
                            val eventName = EventNames.AddToCommunity
                            // The two checks below are complementary, so exactly one branch runs
                            // per result.
                            if (list.isEmpty()) {
                                // Обрабатываем кейс когда миниапп вызвал событие на открытие
                                // списка сообществ, но у пользователя отсутствуют права для добавления
                                // в таковые сообщества.
                                superappUiRouter.showToast(
                                        contextProvider().getString(R.string.vk_apps_empty_admin_communities)
                                )
                                // The missing-rights case is reported to the mini app as a
                                // user-denied error, not as a distinct error kind.
                                browser.sendError(
                                        eventName,
                                        AddToCommunity.Error(
                                                clientError = EventFactory.createUserDeniedError(eventName, browser)
                                        )
                                )
                            }
                            if (list.isNotEmpty()) {
                                // On this path the mini app gets no response from this method; the
                                // picker receives the list and the literal 106 as given.
                                superappUiRouter.openCommunityPicker(
                                        list,
                                        106
                                )
                            }
                        },
                        { throwable ->
                            superappUiRouter.showToast(contextProvider().getString(
                                    uiLightR.string.vk_common_network_error
                            ))

                            // Any failure of the groups request shows the generic network-error
                            // toast. The error sent to the mini app is then built from the actual
                            // throwable.
                            val eventName = EventNames.AddToCommunity
                            browser.sendError(
                                    eventName,
                                    AddToCommunity.Error(
                                            clientError = EventFactory.createError(eventName, browser, throwable)
                                    )
                            )
                        }
                )
                .addTo(browserView.disposables)
    }

    /**
     * Добавляет текущее мини-приложение в избранное пользователя.
     * Запрашивает подтверждение у пользователя через bottom sheet.
     */
    fun addToFavorites() {
        // An app already marked favorite gets an immediate success with true, and no dialog is
        // shown.
        if (presenter.isFavorite) {
            return browser.sendResponse(
                    EventNames.AddToFavorites,
                    AddToFavorites.Response(
                            data = AddToFavorites.Response.Data(true)
                    )
            )
        } else if (browser.isBackgroundCall()) {
            // A background call can't show UI, so it fails at once. The anonymous ErrorCreator
            // only supplies the event name and wraps whatever client error sendError builds.
            return browser.sendError(object : ErrorCreator {
                override val eventName: EventNames = EventNames.AddToFavorites

                // The wrapping keeps the AddToFavorites error type, so the mini app receives the
                // same event shape as on a user denial.
                override fun wrapClientError(clientError: Responses.ClientError): BaseEvent.Error {
                    return AddToFavorites.Error(clientError = clientError)
                }
            })
        }

        val context = contextProvider.invoke()

        // HTML games get a title that embeds the app's title from requireApp(); other apps get the
        // generic favorite wording. The title and subtitle are destructured from a Pair.
        val (title, subtitle) = if (presenter.isHtmlGame) {
            context.getString(
                    R.string.vk_apps_game_add_to_menu_title,
                    presenter.requireApp().title
            ) to context.getString(R.string.vk_apps_game_add_to_menu_subtitle)
        } else {
            context.getString(R.string.vk_apps_add_vkapp_to_favorite) to
                    context.getString(R.string.vk_apps_add_vkapp_to_favorite_suggestion)
        }

        // The constant tag identifies this sheet when it is handed to superappUiRouter.
        val bottomSheetModel = WebAppBottomSheetData.Builder()
                .setTag(TAG_ADD_TO_FAVORITES_BOTTOM_SHEET)
                .setIcon(iconsR.drawable.vk_icon_users_outline_56)
                .setTitle(title)
                .setMessage(subtitle)
                .setPositiveButton(context.getString(R.string.vk_apps_add)) {
                    // The menu callback runs first, then success is sent right away. The response
                    // does not wait for, or depend on, the outcome of that callback.
                    callbackDelegate.onMenuAddToFavorite()
                    browser.sendResponse(
                            EventNames.AddToFavorites,
                            AddToFavorites.Response(data = AddToFavorites.Response.Data(true))
                    )
                }
                .setNegativeButton(context.getString(R.string.vk_apps_cancel_request)) {
                    // The Cancel button and the cancel listener below both report a user-denied
                    // error with the same event name.
                    val eventName = EventNames.AddToFavorites
                    browser.sendError(
                            eventName,
                            AddToFavorites.Error(
                                    clientError = EventFactory.createUserDeniedError(eventName, browser)
                            )
                    )
                }
                .setOnCancelListener {
                    // Dismissing the sheet without a button counts as a denial, like pressing
                    // Cancel.
                    val eventName = EventNames.AddToFavorites
                    browser.sendError(
                            eventName,
                            AddToFavorites.Error(
                                    clientError = EventFactory.createUserDeniedError(eventName, browser)
                            )
                    )
                }
                .build()

        // Returns right after showing; every answer to the mini app comes from the button and
        // cancel handlers above.
        superappUiRouter.showBottomSheet(bottomSheetModel)
    }

    /**
     * Выполняет команду выхода из сообщества.
     *
     * @param data данные, связанные с покиданием сообщества (если требуется).
     */
    fun leaveGroup(data: String?) {
        // Each step of the chain is null-safe. If there is no commands controller or no
        // LEAVE_GROUP command, nothing runs and nothing is reported to the mini app.
        presenter.commandsController
                ?.getCmd(VkUiCommand.LEAVE_GROUP)
                ?.execute(data)
    }

    /**
     * Загружает краткую информацию о выбранных друзьях и отправляет её мини-приложению.
     *
     * @param userIds список идентификаторов друзей
     */
    fun sendFriendsInfo(userIds: List<UserId>) {
        // An empty selection is treated as the user declining, and no network request is made.
        if (userIds.isEmpty()) {
            browser.sendFailureEvent(JsApiMethodType.GET_FRIENDS, VkAppsErrors.Client.USER_DENIED)
            return
        }

        // Each returned friend becomes one JSON object, keeping the order of the response.
        superappApi.users.sendGetUsersShortInfo(presenter.appId, userIds)
                .subscribe({ friends ->
                    val friendsJson = friends.map { friend ->
                        JSONObject()
                                .put("id", friend.id)
                                .put("sex", if (friend.isFemale) "1" else "2")
                                .put("last_name", friend.lastName)
                                .put("first_name", friend.firstName)
                                .put("photo_200", friend.photo.getImageByWidth(200)?.url)
                    }

                    // Builds {"users":[...]}. For two friends the array holds two objects in the
                    // order mapped above. The inner lambda's json parameter shadows the outer one
                    // and refers to the array.
                    browser.sendSuccessEvent(JsApiMethodType.GET_FRIENDS, JSONObject().also { json ->
                        json.put("users", JSONArray().also { json ->
                            friendsJson.forEach { json.put(it) }
                        })
                    })
                }, {
                    // Any error, whatever its type, is reported as UNKNOWN_ERROR.
                    browser.sendFailureEvent(JsApiMethodType.GET_FRIENDS, VkAppsErrors.Client.UNKNOWN_ERROR)
                }).addTo(browserView.disposables)
    }

    /**
     * Отмечает мини-приложение как рекомендованное пользователем или снимает отметку.
     *
     * @param params параметры запроса на рекомендацию.
     */
    fun sendRecommendation(params: SendRecommendationParams) {
        // Captured once so the success handler uses the same flag that was sent to the API.
        val recommended = params.isRecommended
        // The menu state and cached app flag are updated only after the API call succeeds. On
        // error both stay unchanged.
        browserView.disposables += superappApi.app.markAppAsRecommended(params.appId, recommended)
                .subscribe({
                    menuDelegate.setRecommended(recommended)
                    // optionalApp() can be null, and then only the menu state is updated.
                    presenter.optionalApp()?.recommended = recommended

                    // The message is chosen from the new state, e.g. recommended=false selects the
                    // unrecommend text. It is shown only when showToast is set.
                    val toastMessage = if (recommended) {
                        R.string.vk_recommend_toast_message
                    } else {
                        R.string.vk_unrecommend_toast_message
                    }
                    if (params.showToast) {
                        superappUiRouter.showToast(
                                contextProvider().getString(toastMessage)
                        )
                    }
                    // The success callback runs after the menu, app flag and optional toast are
                    // updated.
                    params.successCallback?.invoke()
                }, { error ->
                    if (error is VKApiExecutionException && error.code == -1) {
                        if (params.showErrorToast) {
                            superappUiRouter.showToast(
                                    contextProvider().getString(R.string.vk_apps_common_network_error)
                            )
                        }
                    }
                    params.errorCallback?.invoke(error)
                    WebLogger.e(error)
                })
    }

    /**
     * Показывает предпросмотр виджета сообщества внутри мини-приложения.
     *
     * @param data данные, связанные с предпросмотром виджета.
     */
    fun showCommunityWidgetPreviewBox(data: String?) {
        // Same null-safe dispatch as leaveGroup: a missing controller or command silently does
        // nothing.
        presenter.commandsController
                ?.getCmd(VkUiCommand.COMMUNITY_WIDGET_PREVIEW_BOX)
                ?.execute(data)
    }

    /**
     * Показывает BottomSheet со скидкой пользователя в зависимости от источника запуска.
     *
     * @param from источник, откуда был вызван дайлог. Нужен для аналитики.
     */
    fun showPersonalDiscountBottomSheet(from: PersonalDiscountTransitionFrom) {
        // Without an ActionController the method returns without showing anything, so neither
        // analytics nor UI happen.
        val actionController = addActionDelegateProvider.invoke() ?: return

        PersonalDiscountModalBottomSheet.Builder(
                contextProvider(),
                presenter,
                object : PersonalDiscountModalBottomSheet.PersonalDiscountProvider {
                    // The sheet gets its discount data lazily through this provider, which
                    // forwards to the captured controller.
                    override fun getPersonalDiscount(): Single<PersonalDiscount> {
                        return actionController.getPersonalDiscount()
                    }
                },
                object : PersonalDiscountModalBottomSheet.DialogCallback {
                    // The FROM_SNACK_BAR source tracks OPEN_SNACK_BAR_PROMO first, and every
                    // source then tracks VIEW_PROMO_MODAL. When bridgeAnalytics is null, nothing
                    // is tracked.
                    override fun onDataLoaded(bannerType: BannerType?) {
                        when (from) {
                            PersonalDiscountTransitionFrom.FROM_SNACK_BAR ->
                                presenter.bridgeAnalytics?.trackPersonalDiscountEvent(
                                        VkBridgeAnalytics.PersonalDiscountEvent.OPEN_SNACK_BAR_PROMO,
                                        bannerType
                                )

                            PersonalDiscountTransitionFrom.FROM_MENU -> Unit
                        }

                        presenter.bridgeAnalytics?.trackPersonalDiscountEvent(
                                VkBridgeAnalytics.PersonalDiscountEvent.VIEW_PROMO_MODAL,
                                bannerType
                        )
                    }

                    // The two flags are independent: the hide event depends on
                    // hidePromoModalInfo.shouldSendEvent, the tooltip on showTooltip.
                    override fun onDismiss(
                            showTooltip: Boolean,
                            hidePromoModalInfo: PersonalDiscountModalBottomSheet.HidePromoModalInfo,
                    ) {
                        if (hidePromoModalInfo.shouldSendEvent) {
                            presenter.bridgeAnalytics?.trackPersonalDiscountEvent(
                                    VkBridgeAnalytics.PersonalDiscountEvent.HIDE_PROMO_MODAL,
                                    hidePromoModalInfo.bannerType
                            )
                        }

                        // The tooltip itself may still be skipped if the menu rect is unavailable.
                        if (showTooltip) {
                            showPersonalDiscountTooltip()
                        }
                    }

                    // Purchase is tracked before the URL opens in a web view tied to
                    // requireApp().id.
                    override fun onPositiveAction(url: String, bannerType: BannerType?) {
                        presenter.bridgeAnalytics?.trackPersonalDiscountEvent(
                                VkBridgeAnalytics.PersonalDiscountEvent.OPEN_TAB_MODAL_PURCHASE,
                                bannerType
                        )
                        superappLinksBridge.openWebView(
                                contextProvider(),
                                url,
                                presenter.requireApp().id
                        )
                    }

                    // Declining needs no tracking or navigation here.
                    override fun onNegativeAction() = Unit

                    override fun onRulesClicked(url: String) {
                        // The rules URL is parsed as given and opened as a terms URI.
                        superappLinksBridge.openTermsUri(contextProvider(), Uri.parse(url))
                    }
                },
        ).show()
    }

    /**
     * Отображает снекбар с предложением персональной скидки.
     *
     * @param message сообщение, отображаемое на снекбаре.
     */
    fun showPersonalDiscountPopup(message: String) {
        val context = contextProvider()
        // When auth has no avatar URL, the fallback value is used; the gift drawable is passed
        // with the request.
        val avatarUrl = superappAuth.avatarUrl ?: ""
        val imageController: VKImageController<View> = superappImage.factory.create(context)
        // Builds the snackbar: icon, message, action button, colors, timing, swipe and margin,
        // then creates it and wires the show and hide listeners.
        val builder = CoreSnackbar.Builder(context).apply {
            setIcon(
                    ImageRequest(avatarUrl, imageController),
                    true,
                    context.getDrawableCompat(
                            iconsR.drawable.vk_icon_gift_circle_fill_yellow_20
                    )
            )
            setMessage(message)
            // The button opens the discount sheet tagged as coming from the snackbar and then
            // hides the snackbar itself.
            setButton(R.string.vk_apps_personal_discount_notification_popup_action) {
                showPersonalDiscountBottomSheet(PersonalDiscountTransitionFrom.FROM_SNACK_BAR)
                it.hide()
            }
            setButtonTextColor(context.resolveColor(paletteR.attr.vk_ui_text_accent_themed))
            setShowDuration(VKNotificationViewDelegate.NOTIFICATIONS_POPUP_SHOW_DURATION)
            // The snackbar is dismissed by a vertical swipe toward the bottom, with the dismiss
            // factor set just below.
            setSwipeDirection(FloatingViewGesturesHelper.SwipeDirection.VerticalBottom)
            setDismissFactor(0.25f)
            // The 8 dp margin is converted to pixels through Screen.dp.
            setMargin(Screen.dp(8))
            // Tapping the body opens the same sheet as the button, but unlike the button it does
            // not hide the snackbar.
            onTapListener {
                showPersonalDiscountBottomSheet(PersonalDiscountTransitionFrom.FROM_SNACK_BAR)
                true
            }
        }.create().apply {
            onShowListener = { }
            // Each hide, whether by button, timeout or swipe, tells browserView to clear the
            // snackbar it was given in showSnackbar below.
            onHideListener = { browserView.clearSnackbar() }
        }

        // Precondition: browserView must return an activity; the !! throws otherwise.
        val activity = browserView.activity()!!
        val window = activity.window
        // The snackbar is attached to the activity's window, and the result is handed to
        // browserView.
        browserView.showSnackbar(builder.showInWindow(window))
    }

    /**
     * Показывает диалог подтверждения доступа к информации о закрытой группе.
     *
     * @param groupInfo информация о приватной группе.
     * @param confirmCallback колбэк с флагом подтверждения доступа.
     */
    fun showPrivateGroupConfirmDialog(
            groupInfo: WebGroupShortInfo,
            confirmCallback: (allow: Boolean) -> Unit,
    ) {
        // The group id string is the sheet's tag, and the group name fills the title.
        val context = contextProvider.invoke()
        val bottomSheetModel = WebAppBottomSheetData.Builder()
                .setIcon(groupInfo.photo.getImageByWidth(200)?.url, true)
                .setTag(groupInfo.info.id.toString())
                .setTitle(context.getString(
                        R.string.vk_apps_get_group_info_title,
                        groupInfo.info.name
                ))
                .setMessage(context.getString(R.string.vk_apps_get_group_info_subtitle))
                .setPositiveButton(context.getString(R.string.vk_apps_access_allow)) {
                    // Allow passes true; Disallow and dismissal both pass false, so each way of
                    // closing the sheet reports a decision.
                    confirmCallback(true)
                }
                .setNegativeButton(context.getString(R.string.vk_apps_access_disallow)) {
                    confirmCallback(false)
                }
                .setOnCancelListener {
                    confirmCallback(false)
                }
                .build()

        superappUiRouter.showBottomSheet(bottomSheetModel)
    }

    /**
     * Показывает диалог с предложением рекомендовать мини-приложение.
     * При согласии отправляет рекомендацию и сообщает результат мини-приложению.
     */
    fun showRecommendationDialog() {
        // Unlike the favorites sheet, this one is built and shown directly, with vertically
        // stacked buttons.
        ModalBottomSheet.Builder(contextProvider())
                .setIcon(iconsR.drawable.vk_icon_thumbs_up_outline_56, paletteR.attr.vk_ui_text_accent)
                .setTitle(R.string.vk_apps_recommendation_dialog_title)
                .setSubtitle(R.string.vk_apps_recommendation_dialog_subtitle)
                .setPositiveButton(R.string.vk_recommend) {
                    // The recommendation goes through browserView for presenter.appId with true.
                    // The two lambdas map the outcome to RECOMMEND_APP events.
                    browserView.sendRecommendation(
                            presenter.appId,
                            true,
                            {
                                browser.sendSuccessEvent(
                                        JsApiMethodType.RECOMMEND_APP,
                                        BaseWebBridge.createSuccessData()
                                )
                            },
                            { throwable ->
                                if (throwable is VKApiExecutionException && throwable.code == -1) {
                                    browser.sendFailureEvent(
                                            JsApiMethodType.RECOMMEND_APP,
                                            VkAppsErrors.Client.CONNECTION_LOST
                                    )
                                } else {
                                    browser.sendFailureEvent(JsApiMethodType.RECOMMEND_APP)
                                }
                            }
                    )
                }
                .setNegativeButton(R.string.vk_apps_cancel) {
                    // Pressing the button and dismissing the sheet both report USER_DENIED.
                    browser.sendFailureEvent(
                            JsApiMethodType.RECOMMEND_APP,
                            VkAppsErrors.Client.USER_DENIED
                    )
                }
                .setOnCancelListener {
                    browser.sendFailureEvent(
                            JsApiMethodType.RECOMMEND_APP,
                            VkAppsErrors.Client.USER_DENIED
                    )
                }
                .verticalButtons()
                .show()
    }

    /**
     * Показывает всплывающую подсказку для пользователя.
     * Подсказка отображается только в том случае, если координаты меню заданы.
     */
    private fun showPersonalDiscountTooltip() {
        // A null menu rect means no tooltip. Otherwise the tooltip uses white as main color and
        // black for the icon.
        menuDelegate.getCorrectMenuMoreViewRect()?.let { rect ->
            val context = contextProvider()
            // The anchor lambda builds a new RectF from the captured rect each time it is called.
            Tooltip(
                    context,
                    context.getString(R.string.vk_apps_personal_discount_tooltip),
                    "",
                    mainColor = context.getColorCompat(paletteR.color.vk_white),
                    iconColor = context.getColorCompat(paletteR.color.vk_black)
            ).showWithAllowTouch(
                    context,
                    { RectF(rect) }
            )
        }
    }

    /**
     * Holds the favorites sheet tag used in addToFavorites.
     */
    private companion object {
        /**
         * Тег для bottom sheet с запросом на добавление мини-приложения в избранное.
         */
        const val TAG_ADD_TO_FAVORITES_BOTTOM_SHEET = "VkBrowserView.addToFavorites"
    }

}
