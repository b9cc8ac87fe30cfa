/*
 * Turns route events into navigation inside ResumeActivity: fragment transactions in the content
 * container, dialogs, activity results and calls to an external router. It is an Rx Consumer, so a
 * route stream can feed accept directly. Each handler acts only while the host activity is alive,
 * and otherwise the event is dropped. The resume form is placed without a back-stack entry, and
 * nationality and the birthday dialog are pushed onto the back stack, so Back pops those screens
 * first and then finishes the activity as canceled.
 */
package com.selmetec.youla.resume.domain.router

import android.app.Activity
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.phone_confirm.presentation.createPhoneConfirmIntent
import com.selmetec.youla.presentation.events.BaseRouteEvent.Back
import com.selmetec.youla.presentation.events.BaseRouteEvent.PhotoFromImagePicker
import com.selmetec.youla.presentation.events.BaseRouteEvent.WebView
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.resume.domain.model.ResumeInitData
import com.selmetec.youla.resume.domain.provider.ResumeExternalRouter
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent.Finish
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent.ShowBirthdayDialog
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent.ShowChooseLocation
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent.ShowConfirmPhone
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent.ShowNationality
import com.selmetec.youla.resume.domain.router.ResumeRouteEvent.ShowResume
import com.selmetec.youla.resume.presentation.ResumeActivity
import com.selmetec.youla.resume.presentation.birthday.createBirthdayPickerDialog
import com.selmetec.youla.resume.presentation.nationality.createNationalityFragment
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment
import com.selmetec.youla.resume.presentation.resume_form.createResumeFragment
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Used as both the back-stack name and the fragment tag of the birthday dialog.
 */
private const val KEY_BIRTHDAY_PICKER_DIALOG = "key_birthday_pi\u0441ker_dialog"
/**
 * The phone confirmation is started from the form fragment, so its result goes to that fragment's
 * onActivityResult with this code.
 */
private const val RC_PHONE_CONFIRM = 1022

@ActivityScope
class ResumeRouter @Inject constructor(
    private val hostActivity: ResumeActivity,
    private val externalRouter: ResumeExternalRouter
) : Consumer<RouteEvent> {

    /**
     * Keeps the last dialog shown so a repeated request dismisses it before showing a new one.
     */
    private var birthdayDialog: DialogFragment? = null

    /**
     * Read from the host on each access rather than cached.
     */
    private val fragmentManager
        inline get() = with(hostActivity) { supportFragmentManager }

    private fun finishWithResult(isCanceled: Boolean) {
        val resultCode = if (isCanceled) Activity.RESULT_CANCELED else Activity.RESULT_OK
        hostActivity.setResult(resultCode)
        hostActivity.finish()
    }

    private fun back() {
        if (hostActivity.isAlive()) {
            // Pops while any entry remains; with none, the activity finishes
            // as canceled.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                finishWithResult(true)
            }
        }
    }

    /**
     * The dialog's show(transaction, tag) adds it and commits the transaction.
     * executePendingTransactions then runs that commit at once instead of waiting for the next
     * frame. The back-stack entry lets Back pop the dialog.
     */
    private fun showBirthdayPicker(value: Long?) {
        if (hostActivity.isAlive()) {
            birthdayDialog?.run { dismiss() }
            birthdayDialog = createBirthdayPickerDialog(value)
            fragmentManager.beginTransaction()
                .addToBackStack(KEY_BIRTHDAY_PICKER_DIALOG)
                .also { transaction ->
                    birthdayDialog?.show(transaction, KEY_BIRTHDAY_PICKER_DIALOG)
                }
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * Replaces the current content with a fade and records a back-stack entry, so Back returns to
     * the previous fragment.
     */
    private fun showNationality(currentKey: Int) {
        if (hostActivity.isAlive()) {
            val nationalityFragment = createNationalityFragment(currentKey)
            fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in_150, R.anim.fade_out_150,
                    R.anim.fade_in_150, R.anim.fade_out_150
                )
                .replace(Window.ID_ANDROID_CONTENT, nationalityFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * The picker's result returns to hostActivity with CHOOSE_LOCATION_REQUEST_CODE.
     */
    private fun showChooseLocation(route: ShowChooseLocation) {
        if (hostActivity.isAlive()) {
            externalRouter.showChooseLocation(
                hostActivity,
                CHOOSE_LOCATION_REQUEST_CODE,
                route.title,
                route.applyButtonText,
                route.showSearchCounter,
                route.radiusList,
                route.addNewAddress,
                route.startLocation,
                route.isDialog
            )
        }
    }

    /**
     * Works only when the form fragment is the one in the content container. If another fragment,
     * such as nationality, is shown there, the cast yields null and nothing starts.
     */
    private fun showConfirmPhone(phone: String) {
        if (hostActivity.isAlive()) {
            val resumeFormFragment =
                fragmentManager.findFragmentById(Window.ID_ANDROID_CONTENT) as? ResumeFormFragment
            resumeFormFragment?.let { fragment ->
                fragment.startActivityForResult(
                    createPhoneConfirmIntent(fragment.requireContext(), phone),
                    RC_PHONE_CONFIRM
                )
            }
        }
    }

    /**
     * Starts the host activity's picker limited to images. The selection is delivered through that
     * picker, not through this router.
     */
    private fun pickPhoto() {
        if (hostActivity.isAlive()) {
            hostActivity.imagePicker.requestPicker(
                ImagePickerConfiguration(
                    ImagePickerConfiguration.ContentType.Images
                )
            )
        }
    }

    /**
     * commitNow places the form synchronously and adds no back-stack entry. Back from the form
     * therefore finishes the activity as canceled.
     */
    private fun showResume(initData: ResumeInitData) {
        if (hostActivity.isAlive()) {
            val resumeFragment = createResumeFragment(initData)
            fragmentManager.beginTransaction()
                .replace(Window.ID_ANDROID_CONTENT, resumeFragment)
                .commitNow()
        }
    }

    private fun showWebView(route: WebView) {
        if (hostActivity.isAlive()) {
            externalRouter.showWebView(
                activity = hostActivity,
                url = route.url
            )
        }
    }

    /**
     * Dispatches by event type. Any RouteEvent not listed here falls through the `when` and is
     * ignored.
     */
    override fun accept(event: RouteEvent) {
        when (event) {
            is Back -> back()
            is PhotoFromImagePicker -> pickPhoto()
            is ShowResume -> showResume(event.initData)
            is WebView -> showWebView(event)
            is Finish -> finishWithResult(event.isCanceled)
            is ShowConfirmPhone -> showConfirmPhone(event.phone)
            is ShowBirthdayDialog -> showBirthdayPicker(event.value)
            is ShowNationality -> showNationality(event.currentKey)
            is ShowChooseLocation -> showChooseLocation(event)
        }
    }
}
