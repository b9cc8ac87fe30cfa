/*
 * Supplies the texts and popups for the profile permission blocks. Each string is read from
 * ResourceProvider the first time it is needed and then kept for the life of the factory. Each
 * state getter builds a new PermissionsState object on every access. The three dialog methods
 * share buildPopup, which wires the caller's action to the primary settings button; the secondary
 * cancel button gets no listener, and the popup is marked cancellable.
 */
package com.selmetec.youla.features.own_profile.domain

import android.content.Context
import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.own_profile.domain.PermissionsState.AllGranted
import com.selmetec.youla.features.own_profile.domain.PermissionsState.BlockData
import javax.inject.Inject

class PermissionsDataFactory @Inject constructor(
    resourceProvider: ResourceProvider
) {

    /**
     * These are Kotlin lazy delegates in the default synchronized mode: each resource lookup runs
     * once, on first access, so constructing the factory does not touch resources.
     */
    private val geoPermissionTitle: String by lazy {
        resourceProvider.getString(R.string.pib_geo_permission_title)
    }
    private val geoDialogTitle: String by lazy {
        resourceProvider.getString(R.string.pib_geo_permission_dialog_title)
    }
    private val geoDialogDescription: String by lazy {
        resourceProvider.getString(R.string.pib_geo_permission_dialog_description)
    }

    private val geoSystemDialogTitle: String by lazy {
        resourceProvider.getString(R.string.pib_geo_system_dialog_title)
    }
    private val geoSystemDialogDescription: String by lazy {
        resourceProvider.getString(R.string.pib_geo_system_dialog_description)
    }

    private val geoSystemTitle: String by lazy {
        resourceProvider.getString(R.string.pib_geo_system_title)
    }
    private val geoDescription: String by lazy {
        resourceProvider.getString(R.string.pib_geo_description)
    }
    private val notificationTitle: String by lazy {
        resourceProvider.getString(R.string.pib_notification_title)
    }
    private val notificationDescription: String by lazy {
        resourceProvider.getString(R.string.pib_notification_description)
    }
    private val messagesTitle: String by lazy {
        resourceProvider.getString(R.string.pib_notification_messages_title)
    }
    private val messagesDescription: String by lazy {
        resourceProvider.getString(R.string.pib_notification_messages_description)
    }
    private val callTitle: String by lazy {
        resourceProvider.getString(R.string.pib_notification_call_title)
    }
    private val callDescription: String by lazy {
        resourceProvider.getString(R.string.pib_notification_call_description)
    }

    private val fsiTitle: String by lazy {
        resourceProvider.getString(R.string.fsi_permission_title)
    }
    private val fsiDescription: String by lazy {
        resourceProvider.getString(R.string.fsi_permission_description)
    }
    /**
     * The system-dialog title and description read the same resources as fsiTitle and
     * fsiDescription, so the FSI block and the FSI popup show identical texts.
     */
    private val fsiSystemTitle: String by lazy {
        resourceProvider.getString(R.string.fsi_permission_title)
    }
    private val fsiSystemDescription: String by lazy {
        resourceProvider.getString(R.string.fsi_permission_description)
    }

    /**
     * Each getter builds a new BlockData per call, and BlockData is a plain class without equals,
     * so two reads of the same getter compare unequal.
     */
    val geoPermissionState: BlockData
        get() = BlockData(geoPermissionTitle, geoDescription)
    /**
     * Pairs the system title with the same geoDescription that geoPermissionState uses;
     * geoSystemDialogDescription is used only by the popup.
     */
    val geoSystemState: BlockData
        get() = BlockData(geoSystemTitle, geoDescription)
    val notificationState: BlockData
        get() = BlockData(notificationTitle, notificationDescription)
    val messageNotificationState: BlockData
        get() = BlockData(messagesTitle, messagesDescription)
    val callNotificationState: BlockData
        get() = BlockData(callTitle, callDescription)
    /**
     * Also a new instance on every read; AllGranted carries no data, so callers can tell it apart
     * only by its type.
     */
    val allGrantedState: AllGranted
        get() = AllGranted()
    val fsiState: BlockData
        get() = BlockData(fsiTitle, fsiDescription)

    /**
     * The action is wrapped so that the clicked View passed to the button listener is dropped; it
     * runs when the primary settings button is pressed.
     */
    fun getGeoDialog(context: Context, action: (() -> Unit)): PopupComponent =
        context.let {
            buildPopup(it, geoDialogTitle, geoDialogDescription) {
                action.invoke()
            }
        }

    /**
     * Builds the same popup shape as getGeoDialog, but with the system-dialog texts.
     */
    fun getGeoSystemDialog(context: Context, action: (() -> Unit)): PopupComponent =
        context.let {
            buildPopup(it, geoSystemDialogTitle, geoSystemDialogDescription) {
                action.invoke()
            }
        }

    fun getFsiSystemDialog(context: Context, action: (() -> Unit)): PopupComponent =
        context.let {
            buildPopup(it, fsiSystemTitle, fsiSystemDescription) {
                action.invoke()
            }
        }

    // Cancellable popup with a primary "settings" button and a secondary dismiss button
    private fun buildPopup(
        context: Context,
        title: String,
        description: String,
        positiveBtnAction: (View) -> Unit
    ): PopupComponent =
        PopupComponent.Builder(context)
            .setTexts(PopupComponent.Texts(title, description, null, null))
            .addButton(
                PopupComponent.Button(
                    context.resources.getString(R.string.settings),
                    PopupComponent.Button.Type.PRIMARY,
                    listener = positiveBtnAction
                )
            )
            .addButton(
                PopupComponent.Button(
                    context.resources.getString(R.string.cancel_),
                    PopupComponent.Button.Type.SECONDARY
                )
            )
            .setCancellable(true)
            .build()
}
