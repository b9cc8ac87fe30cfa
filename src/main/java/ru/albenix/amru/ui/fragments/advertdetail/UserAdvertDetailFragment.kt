/*
 * Extends the advert detail screen with delete and edit menu actions, plus one action button whose
 * label and click handler follow the advert's status. Deleting first opens a FaultsDialog, and the
 * chosen fault's id is sent with deleteAdvert. Publish, unpublish and delete share
 * openUserAdvertsScreenCallback for their results.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.content.Context
import android.content.Intent
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import clearnet.error.ClearNetworkException
import clearnet.error.ConversionException
import clearnet.interfaces.RequestCallback
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.db.repositories.RepositoryFactory
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.Fault
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.ui.IFragmentsNavigator
import ru.albenix.amru.ui.dialog.FaultsDialog
import ru.albenix.amru.ui.fragments.FirstStepAdvertEditingFragment
import ru.albenix.amru.utils.AdvertHelper
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.initStatusChildren
import ru.albenix.amru.utils.showToast

class UserAdvertDetailFragment : BaseAdvertDetailFragment() {

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        return super.buildNavigation(lf).menuRes(R.menu.menu_user_advert_detail,
                MenuActions.MenuActionItem.item(R.id.deleteMenuItem, object : MenuAction {
                    override fun execute() {
                        showDeleteConfirmation()
                    }
                }),
                MenuActions.MenuActionItem.item(R.id.editMenuItem, object : MenuAction {
                    override fun execute() {
                        editAdvert()
                    }
                }))
    }

    override fun showAdvertStatus(advert: Advert) {
        // Status "1" gets an unpublish button, "6" a publish button and "0" an edit button. A null
        // status leaves the button unchanged, and any other value throws before the layout
        // listener is added.
        when (advert.statusId) {
            null -> Unit
            "1" -> showAdvertStatusPublished(binding.statusLayout, advert)
            "6" -> showAdvertStatusExpiredOrPaused(context, binding.statusLayout, advert)
            "0" -> showAdvertStatusBlocked(context, binding.statusLayout, advert)
            else -> throw NullPointerException("StatusId not found!")
        }

        // Keep the scroll content clear of the action button once its height is known
        binding.btnAction.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the padding is set once
                // and later layouts do not reset it. Each call of showAdvertStatus adds a new
                // listener.
                binding.btnAction.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val buttonActionHeight = binding.btnAction.height
                // For a button 120 px tall, the scroll view gets 120 px of bottom padding and zero
                // padding on every other side.
                binding.rsvScroll.setPadding(0, 0, 0, buttonActionHeight)
            }
        })
    }

    override fun showNoteIfNeeded(advert: Advert) {
    }

    private fun showAdvertStatusBlocked(context: Context?, statusLayout: LinearLayout, advert: Advert) {
        AdvertHelper.showAdvertStatusBlocked(context, statusLayout, advert)
        binding.btnAction.setText(R.string.btn_action_edit)
        binding.btnAction.setOnClickListener { v -> editAdvert() }
    }

    private fun showAdvertStatusPublished(statusLayout: LinearLayout, advert: Advert) {
        initStatusChildren(statusLayout, advert)
        binding.btnAction.setText(R.string.btn_action_unpublishing)
        // Progress is shown after the request is sent. The callback's false and network-error
        // paths hide it.
        binding.btnAction.setOnClickListener { v ->
            serverApi.unPublishAdvert(advertId, openUserAdvertsScreenCallback(R.string.unpublish_advert_failure))
            progressView?.show()
        }
    }

    private fun showAdvertStatusExpiredOrPaused(context: Context?, statusLayout: LinearLayout, advert: Advert) {
        AdvertHelper.showAdvertStatusExpiredOrPaused(context, statusLayout, advert)
        binding.btnAction.setText(R.string.btn_action_publishing)
        // Here the progress view is shown before the publish request is sent, which is the reverse
        // of the unpublish order.
        binding.btnAction.setOnClickListener { v ->
            progressView?.show()
            serverApi.publishAdvert(advertId, openUserAdvertsScreenCallback(R.string.publish_advert_failure))
        }
    }

    /**
     * The fault list comes from the fault repository, and the picked Fault comes back under
     * FAULTS_EXTRA. The delete request waits for that result.
     */
    private fun showDeleteConfirmation() {
        val faultDialog = FaultsDialog.newInstance(
                RepositoryFactory.instance.faultRepository.allFaultList,
                getString(R.string.faults_title_dialog),
                FAULTS_EXTRA
        )
        showDialog(faultDialog, FAULTS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code for this request goes to onResultWheelType. Only null data or a null
        // advert stops the delete.
        if (requestCode == FAULTS_REQUEST_CODE) {
            onResultWheelType(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onResultWheelType(data: Intent?) {
        if (data != null && advert != null) {
            // The extra must hold a Fault, or the cast throws.
            val fault = data.getSerializableExtra(FAULTS_EXTRA) as Fault
            executeDeleteAdvertQuery(advert!!.userAdvertId, fault.id)
        }
    }

    private fun executeDeleteAdvertQuery(userAdvertId: String?, faultId: Long?) {
        // A null fault id makes the non-null assertion throw before any request is made.
        serverApi.deleteAdvert(userAdvertId, faultId!!, openUserAdvertsScreenCallback(R.string.error_delete_advert))
    }

    /**
     * A true result opens the user adverts screen if the activity implements IFragmentsNavigator,
     * and it leaves the progress view as it is. A false result shows errorRes and hides the
     * progress view.
     */
    private fun openUserAdvertsScreenCallback(errorRes: Int): RequestCallback<Boolean> {
        return ExtendedRequestCallback.callback(Action<Boolean> { aBoolean ->
            if (aBoolean!!) {
                (activity as? IFragmentsNavigator)?.run { openUserAdvertsScreen() }
            } else {
                showToast(errorRes)
                progressView?.hide()
            }
        }, Action<ClearNetworkException> { e ->
            if (e is ConversionException) showToast(errorRes)
            else showToast(R.string.error_something_wrong)
            // A ConversionException shows the action-specific errorRes, and any other network
            // error shows a generic message. Both paths hide the progress view.
            progressView?.hide()
        })
    }

    private fun editAdvert() {
        val fragment = FirstStepAdvertEditingFragment()
        fragment.advertArg = advert
        fragment.advertOptions = AdvertOptionsSource.standard()
        // The currently loaded advert, which may still be null, is handed on together with the
        // standard option source.
        addFragment(fragment)
    }

    companion object {
        private const val FAULTS_EXTRA = "faults_extra_advert_detail"
        private const val FAULTS_REQUEST_CODE = 156
    }
}
