/*
 * Replaces whatever dialog the attached activity is showing with a new one. Each replace method
 * first calls removeAllDialogs, then runs the given factory and shows its result, but only if an
 * activity is attached and still alive. attachActivity sets the activity reference and
 * detachActivity clears it, so a replace call made while detached closes the old dialogs and shows
 * nothing. The component fields track what is currently on screen so that removeAllDialogs can
 * close each one and set it back to null.
 */
package com.selmetec.youla.wallet.common.delegates

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.activity.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Tag shared by the fragments shown through replaceDialogFragment and
 * replaceBottomSheetDialogFragment, so removeAllDialogs can find them through the fragment manager
 * even when no field refers to them.
 */
private const val BOTTOM_SHEET_TAG = "bottom_sheet"

@ActivityScope
class DialogsDelegates @Inject constructor() {

    /**
     * Null between detachActivity and the next attachActivity; every replace method then skips
     * creating anything.
     */
    private var activity: BaseActivity? = null
    private var popupComponent: PopupComponent? = null
    private var bottomSheetComponent: BottomSheetComponent? = null
    private var actionSheetComponent: ActionSheetComponent? = null
    private var dialogFragment: DialogFragment? = null

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        activity = null
    }

    /**
     * The tagged fragment is removed only while the activity is alive and only if it is not
     * already being removed, which avoids removing the same fragment twice. The tracked components
     * are closed and cleared whether or not an activity is attached.
     */
    fun removeAllDialogs() {
        activity?.let {
            if (it.isAlive()) {
                val childFragment = it.supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG)

                if (childFragment != null && !childFragment.isRemoving) {
                    // commit() schedules the removal instead of running it at once, so the
                    // fragment can still be attached when this method returns.
                    it.supportFragmentManager.beginTransaction().remove(childFragment).commit()
                }
            }
        }
        dialogFragment?.dismiss()
        dialogFragment = null
        bottomSheetComponent?.back()
        bottomSheetComponent = null
        actionSheetComponent?.dismiss()
        actionSheetComponent = null
        popupComponent?.dismiss()
        popupComponent = null
    }

    /**
     * The factory runs only after the old dialogs are removed and only on a live activity. Its
     * result is kept, so a later removeAllDialogs both dismisses it directly and finds it by tag.
     */
    fun replaceDialogFragment(onCreate: (activity: Activity) -> DialogFragment) {
        removeAllDialogs()
        activity?.let {
            if (it.isAlive()) {
                dialogFragment = onCreate(it)
                dialogFragment?.show(it.supportFragmentManager, BOTTOM_SHEET_TAG)
            }
        }
    }

    /**
     * Unlike replaceDialogFragment, the created fragment is not stored, so removeAllDialogs
     * reaches it only through BOTTOM_SHEET_TAG.
     */
    fun replaceBottomSheetDialogFragment(onCreate: (activity: Activity) -> BottomSheetDialogFragment) {
        removeAllDialogs()
        activity?.let {
            if (it.isAlive()) {
                onCreate(it).show(it.supportFragmentManager, BOTTOM_SHEET_TAG)
            }
        }
    }

    /**
     * The factory may return null; then nothing is shown and no bottom sheet stays tracked.
     */
    fun replaceBottomSheetComponent(onCreate: (activity: Activity) -> BottomSheetComponent?) {
        removeAllDialogs()
        activity?.let {
            if (it.isAlive()) {
                bottomSheetComponent = onCreate(it)
                bottomSheetComponent?.show(it.supportFragmentManager)
            }
        }
    }

    fun replaceActionSheetComponent(
        actions: List<ActionSheetItem>,
        title: String? = null,
        clickListener: (ActionSheetItem) -> Unit
    ) {
        removeAllDialogs()
        activity?.let {
            if (it.isAlive()) {
                // Every listener clears the field, so a later removeAllDialogs does not dismiss a
                // sheet that has already closed itself. The select listener clears it before
                // calling clickListener, so a replace call made from clickListener starts with no
                // action sheet tracked.
                actionSheetComponent = ActionSheetComponent.Builder(it)
                    .items(actions)
                    .button(R.string.cancel_)
                    .setCloseListener { actionSheetComponent = null }
                    .setCancelListener { actionSheetComponent = null }
                    .setSelectListener { _, item ->
                        actionSheetComponent = null
                        clickListener(item)
                    }.apply { title?.let { this.title(it) } }
                    .build()

                actionSheetComponent?.show()
            }
        }
    }

    fun replacePopup(onCreate: (activity: Activity) -> PopupComponent) {
        removeAllDialogs()
        activity?.let {
            if (it.isAlive()) {
                popupComponent = onCreate(it)
                popupComponent?.show()
            }
        }
    }
}
