/*
 * Builds the subscription item menu and its actions. subscriptionMenu binds menu item ids to the
 * actions it is given, editSubscriptionMenuAction opens an edit screen for one subscription, and
 * the two alert helpers wrap another action in an AlertAction with a confirmation dialog. The
 * dialog builders are passed to AlertAction before build() is called.
 */
package ru.albenix.amru.utils.menu

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import ru.am.navigation.Navigation
import ru.am.navigation.menu.AlertAction
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.ui.fragments.UpdateSubscriptionFragment

fun subscriptionMenu(
        authorizer: IAuthorizer,
        editAction: MenuAction,
        deleteAction: MenuAction
): MenuActions {
    return MenuActions.Builder().apply {
        // The edit item is added only for an authorized user, while the delete item is added in
        // every case.
        if (authorizer.isAuthorized) {
            action(R.id.editSubscriptionMenuItem, editAction)
        }
        action(R.id.deleteMenuItem, deleteAction)
    }.build()
}

fun editSubscriptionMenuAction(subscription: Subscription, navigation: Navigation): MenuAction {
    return object : MenuAction {
        override fun execute() {
            // Each execution creates a new fragment and gives it the subscription before the
            // fragment is added.
            navigation.addFragment(UpdateSubscriptionFragment().apply {
                this.subscription = subscription
            })
        }
    }
}

/**
 * Показ уведомления перед удалением
 */
fun deleteAlertMenuAction(context: Context, origin: MenuAction): MenuAction =
        AlertAction(origin,
                AlertDialog.Builder(context).apply {
                    setMessage(R.string.menu_item_remove_subscription_confirmation)
                    // With a null listener, Cancel only dismisses the dialog.
                    setNegativeButton(R.string.dialog_button_cancel, null)
                },
                R.string.dialog_button_delete)

/**
 * Показ уведомления перед отпиской
 */
fun unSubscribeAlertMenuAction(context: Context, origin: MenuAction, subName: String): MenuAction {
    val builder = AlertDialog.Builder(context)
    builder.setNegativeButton(R.string.dialog_button_cancel, null)
    // A non-empty name is put into the confirmation text as a format argument, and an empty name
    // gets a generic message.
    if (!TextUtils.isEmpty(subName))
        builder.setMessage(context.getString(R.string.menu_item_unsubscribe_confirmation, subName))
    else
        builder.setMessage(R.string.menu_item_unsubscribe_confirmation_with_null)
    return AlertAction(origin, builder, R.string.menu_item_unsubscribe)
}
