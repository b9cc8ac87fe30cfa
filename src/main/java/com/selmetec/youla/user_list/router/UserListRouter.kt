/*
 * Consumes route events as an RxJava Consumer and turns them into activity finishing, external
 * navigation, an action sheet or popups on the activity. Taps inside the sheet and the popups are
 * sent back as UI events through a PublishProcessor, exposed as a Flowable. The shown sheet and
 * popups are tracked in nullable fields, and each show method first dismisses what it replaces.
 * Apart from Finish, every route checks isAlive and does nothing on a dead activity.
 */
package com.selmetec.youla.user_list.router

import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.creteUserUnsubscribePopup
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.user_list.domain.UserListRouteAction
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.user_list.presentation.UserListActivity
import com.selmetec.youla.user_list.presentation.createFirstSubscribePopup
import com.selmetec.youla.user_list.presentation.createUnblockUserPopup

import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

@ActivityScope
class UserListRouter @Inject constructor(
    private val activity: UserListActivity,
    private val externalRouter: UserListExternalRouter,
    private val imageLoader: ImageLoader
) : Consumer<RouteEvent> {
    /**
     * The action sheet being shown, or null. Its close, cancel and select listeners all reset it,
     * so a later dismiss does not act on a stale sheet.
     */
    private var actionSheet: ActionSheetComponent? = null
    /**
     * Set only by the unsubscribe dialog, and cleared by that dialog's own dismiss listener.
     */
    private var unsubscribePopup: PopupComponent? = null
    /**
     * Holds the first-subscribe or unblock alert. No listener in this code clears it; only
     * dismissPopups resets it.
     */
    private var popup: PopupComponent? = null
    /**
     * A PublishProcessor does not replay, so an event emitted while nothing is subscribed to
     * processor is lost.
     */
    private val uiEvents: PublishProcessor<UIEvent> = PublishProcessor.create()

    /**
     * A null event or an event type not listed here matches no branch and is ignored.
     */
    override fun accept(event: RouteEvent?) {
        when (event) {
            is UserListRouteAction.Finish -> activity.finish()
            is UserListRouteAction.ShowActionsBottomSheet -> showActionsBottomSheet(event)
            is UserListRouteAction.OpenUser -> if (activity.isAlive()) {
                externalRouter.openUserProfile(
                    context = activity,
                    userId = event.userId,
                    analyticsJson = event.analyticsJson
                )
            }

            is UserListRouteAction.ShowUnblockUserAlert -> showUnblockUserPopup()
            is UserListRouteAction.Login -> {
                if (activity.isAlive()) {
                    externalRouter.openLogin(
                        context = activity,
                        currentUserId = event.currentUserId,
                        subscribeUserId = event.subscribeUserId,
                        sourceScreen = event.sourceScreen
                    )
                }
            }

            is UserListRouteAction.ShowFirstSubscribeAlert -> showFirstSubscribePopup()
            is UserListRouteAction.ShowUnsubscribeDialog -> showUnsubscribeDialog(event)
        }
    }

    val processor: Flowable<UIEvent> get() = uiEvents

    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    /**
     * Only popups that are still showing are dismissed, but both fields are cleared in every case.
     */
    private fun dismissPopups() {
        unsubscribePopup?.takeIf(PopupComponent::isShowing)?.dismiss()
        popup?.takeIf(PopupComponent::isShowing)?.dismiss()
        unsubscribePopup = null
        popup = null
    }

    private fun showActionsBottomSheet(event: UserListRouteAction.ShowActionsBottomSheet) {
        with(
            activity
        ) {
            // The check comes before the old sheet is dismissed, so on a dead activity the
            // existing sheet is left as it is.
            if (!this.isAlive()) return

            dismissActionSheet()

            actionSheet = ActionSheetComponent.Builder(this)
                .title(event.title)
                .items(event.actions)
                .button(R.string.cancel_)
                .setCloseListener { actionSheet = null }
                .setCancelListener { actionSheet = null }
                .setSelectListener { which, _ ->
                    actionSheet = null
                    // The selected index is looked up with getOrNull, so an index outside the
                    // actions list sends ActionSheet(null) instead of throwing.
                    this@UserListRouter.uiEvents.onNext(UserListUiAction.Click.ActionSheet(event.actions.getOrNull(which)))
                }
                .build()

            actionSheet?.show()
        }
    }

    private fun showFirstSubscribePopup() {
        with(activity) {
            if (!this.isAlive()) return

            dismissPopups()

            // The positive button only acknowledges the subscription; the popup closes itself.
            popup = createFirstSubscribePopup(
                context = this,
                onPositiveButtonClickListener = {}
            )
            popup?.show()
        }
    }

    private fun showUnblockUserPopup() {
        with(activity) {
            // Unlike the other routes, the action sheet is dismissed before the isAlive check, so
            // it closes even when no popup follows.
            dismissActionSheet()
            if (!this.isAlive()) return

            dismissPopups()

            popup = createUnblockUserPopup(
                context = this,
                onPositiveButtonClickListener = {
                    this@UserListRouter.uiEvents.onNext(UserListUiAction.Click.UnblockUser())
                }
            )
            popup?.show()
        }
    }

    private fun showUnsubscribeDialog(event: UserListRouteAction.ShowUnsubscribeDialog) {
        with(activity) {
            if (!this.isAlive()) return

            dismissPopups()

            // The dialog is shown through also and stored at once; its dismissListener resets the
            // field when it closes.
            unsubscribePopup = creteUserUnsubscribePopup(
                context = this,
                userName = event.userName,
                unsubscribeClickListener = { this@UserListRouter.uiEvents.onNext(UserListUiAction.Click.DialogUnsubscribeOk(event.userId)) },
                avatarImageLoader = { imageView: ImageView ->
                    fun loadAvatar(width: Int, height: Int) {
                        // Loads event.userImage into the view with a placeholder and a circle crop
                        // that has a 1 dp stroke in the ui_stroke color, resized to the given
                        // size.
                        imageLoader.load(
                            event.userImage,
                            ImageLoader.LoadTarget.ImageView(
                                imageView
                            ),
                            imageLoader.makeRequest().apply {
                                placeholder(DesignR.drawable.shape_oval_ui_card_stroke_ui_stroke)
                                circleCrop(
                                    1.getDpToPx(),
                                    imageView.context.getColorCompat(DesignR.color.ui_stroke)
                                )
                                resize(width, height)
                                resizeOriginalModel(true)
                            }
                        )
                    }

                    // The avatar is loaded with the view's size, so wait for a layout pass if it is not known yet
                    if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
                        loadAvatar(imageView.width, imageView.height)
                    } else if (!imageView.isLaidOut || imageView.isLayoutRequested) {
                        imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself first, so later layout passes do not
                                // load the avatar again; the size used is the one after this
                                // layout.
                                view.removeOnLayoutChangeListener(this)
                                loadAvatar(view.width, view.height)
                            }
                        })
                    } else {
                        loadAvatar(imageView.width, imageView.height)
                    }
                },
                dismissListener = { unsubscribePopup = null }
            ).also(PopupComponent::show)
        }
    }
}
