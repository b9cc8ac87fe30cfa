/*
 * Adds a call block to the photo gallery, showing a listing's details and a call button over the
 * photos. The listing model arrives as an intent extra and is bound into an inflated info view,
 * which also supplies the photo list. Pressing call either confirms a single number in a dialog or
 * lists several in a bottom sheet. Both routes gate the call on the CALL_PHONE permission before
 * dialing.
 */
package ru.am.imageviewer.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import ru.am.imageviewer.R
import ru.am.imageviewer.databinding.ViewAdvertInfoBinding
import ru.am.imageviewer.model.PhotosInfo
import ru.am.imageviewer.ui.fragments.OwnerPhonesBottomSheetFragment
import ru.am.imageviewer.util.fadeSlideDown
import ru.am.imageviewer.util.revealSlide
import ru.am.imageviewer.util.sendAnalytics
import ru.am.imageviewer.util.showPermissionDeniedSnackBar
import ru.am.kutils.service.PermissionManager
import ru.am.kutils.service.addObserver

/**
 * Implements the bottom sheet's phone callback so a number picked there is dialed by the same
 * permission-gated path.
 */
open class GalleryWithCallBlockActivity : GalleryActivity(),
    OwnerPhonesBottomSheetFragment.OnPhoneClickListener {

    /**
     * Assigned in initAdditionalContent; getPhotos, the show/hide hooks and makeCall all read it,
     * so they must run after that.
     */
    private lateinit var advertInfoViewBinding: ViewAdvertInfoBinding

    private val permissionManager = PermissionManager()

    init {
        // Registered in the initializer, so the manager observes this activity's lifecycle from
        // construction onward.
        lifecycle.addObserver(permissionManager, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarded so the manager can settle a pending requestThenRun with the user's answer.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun initAdditionalContent() {
        advertInfoViewBinding =
                ViewAdvertInfoBinding.inflate(
                    layoutInflater,
                    binding.root as ViewGroup,
                    false
                ).apply {
                    // Null if the extra is absent; then the call button does nothing and getPhotos
                    // yields an empty list.
                    model = intent.getParcelableExtra(EXTRA_MODEL)

                    btnCall.setOnClickListener {
                        if (model != null) {
                            val fragmentManager = supportFragmentManager
                            val photosInfo = model!!
                            val failAction = { showPermissionDeniedSnackBar(100) }

                            val phones = photosInfo.phones
                            // Zero phones: nothing is shown and no analytics are sent. One phone:
                            // a confirmation dialog. Two or more: the bottom sheet.
                            if (phones.isNotEmpty()) {
                                if (phones.size == 1) {
                                    val contact = phones.first()
                                    AlertDialog.Builder(
                                        this@GalleryWithCallBlockActivity,
                                        R.style.Am_Theme_Dialog
                                    )
                                        .setTitle(contact.phone)
                                        .setMessage(R.string.dialog_call_desc)
                                        .setPositiveButton(R.string.action_call) { _, _ ->
                                            val phone = contact.phone
                                            permissionManager
                                                .requestThenRun(
                                                    listOf(Manifest.permission.CALL_PHONE),
                                                    failAction
                                                ) {
                                                    makeCall(phone)
                                                }
                                        }
                                        .show()
                                } else {
                                    OwnerPhonesBottomSheetFragment.newInstance(photosInfo)
                                        .show(fragmentManager, null)
                                }

                                // Sent once per press for either branch, before any permission
                                // prompt or call.
                                sendAnalytics("pressseller_call", photosInfo)
                            }
                        }
                    }
                }

        (binding.root as ViewGroup).addView(advertInfoViewBinding.root)
    }

    override fun getPhotos(): List<String> {
        return advertInfoViewBinding.model?.photos.orEmpty()
    }

    /**
     * Expects the bottom sheet to have been built from this activity's model, since makeCall
     * dereferences it.
     */
    override fun onPhoneClick(phone: String) {
        permissionManager.requestThenRun(
            listOf(Manifest.permission.CALL_PHONE),
            { showPermissionDeniedSnackBar(100) }
        ) {
            makeCall(phone)
        }
    }

    override fun showAdditionalContent() {
        advertInfoViewBinding.clAdvertInfo.revealSlide()
    }

    override fun hideAdditionalContent() {
        advertInfoViewBinding.clAdvertInfo.fadeSlideDown()
    }

    /**
     * Lint is silenced because both callers run this only through requestThenRun with CALL_PHONE.
     */
    @SuppressLint("MissingPermission")
    private fun makeCall(phone: String) {
        // Logged for every dial attempt, separately from the button-press event sent earlier.
        sendAnalytics("sendseller_call", advertInfoViewBinding.model!!)

        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is needed.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    companion object {
        fun open(context: Context, model: PhotosInfo, currentPosition: Int) {
            Intent(context, GalleryWithCallBlockActivity::class.java)
                    .also { intent ->
                        intent.putExtra(EXTRA_MODEL, model)
                        intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition)
                        context.startActivity(intent)
                    }

        }

        /**
         * The key prefix comes from the parent class's simple name, not from this subclass.
         */
        private val TAG = GalleryActivity::class.java.simpleName

        val EXTRA_MODEL = "$TAG.EXTRA_TAG"
    }
}
