/*
 * Finishes editing an existing advert by reusing the last-step creation screen, relabelling its
 * publish menu item as save and sending an update request instead of a create request. On success
 * it clears the photo uploader, shows a success toast, finishes the activity, reports an
 * edit-completed event with the advert id and opens the publish dialog for that id. On failure it
 * passes the exception to the caller's callback and shows a failure toast.
 */
package ru.albenix.amru.ui.fragments

import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.activities.VasFlowActivity
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.showToast

class LastStepAdvertEditingFragment : BaseLastStepAdvertCreationFragment() {
    private val userSettings = Registry.registry().userSettings
    /**
     * Must be set before the update succeeds, because the success path reads it with !! and throws
     * if it is null.
     */
    var advertId by instanceState<String>()

    override fun prepareToolbar(toolbar: Toolbar) {
        super.prepareToolbar(toolbar)
        toolbar.menu.findItem(R.id.publishMenuItem).setTitle(R.string.advert_creation_btn_save)
    }

    override fun afterViews() {
        // Skipped on state restore, so the current options are pushed through
        // onAdvertOptionChanged only on a fresh start.
        if (!isRestoreState) {
            onAdvertOptionChanged(advertOptions)
        }
    }

    override fun runPublishRequest(errorCallback: Action<Exception?>) {
        serverApi.updateAdvert(AdvertParameters(advertOptions, userSettings.userId), ExtendedRequestCallback.callback({
            onRequestCompletedSuccessfully()
        }, { exception ->
            errorCallback.apply(exception)
            showToast(R.string.update_advert_failure)
        }))
    }

    private fun onRequestCompletedSuccessfully() {
        Registry.registry().photosUploader.clear()
        Toast.makeText(activity, R.string.update_advert_success, Toast.LENGTH_SHORT).show()

        // The event and dialog below still use activity!! after finish, so this order relies on
        // the fragment staying attached until the method returns.
        activity!!.finish()
        Registry.registry().eventsListener.onNewEvent(EventsListener.EventType.EDIT_ADVERT_COMPLETED, hashMapOf("advert_id" to advertId!!))
        VasFlowActivity.openPublishDialogFromEdit(activity!!, advertId!!)
    }
}
