/*
 * Gives callers three ways to open the location picker: an Activity Result API launcher, a legacy
 * startActivityForResult intent, or a bottom sheet that hosts the picker fragment in place. Both
 * activity paths pass the config as an extra keyed by the config class's simple name, the same key
 * ChooseLocationActivityContract uses. The bottom-sheet path passes the config as a fragment
 * argument instead and forwards at most one result to the caller.
 */
package com.selmetec.youla.choose_location.domain

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.presentation.ChooseLocationActivity
import com.selmetec.youla.choose_location.presentation.ChooseLocationActivityContract
import com.selmetec.youla.choose_location.presentation.createChooseLocationFragment
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import javax.inject.Inject

class ChooseLocationDelegate @Inject constructor() {

    /**
     * registerForActivityResult must be called before the activity reaches STARTED. The callback
     * receives null whenever the picker does not return RESULT_OK with an intent.
     */
    fun getActivityLauncher(
        context: FragmentActivity,
        resultCallback: ActivityResultCallback<ChooseLocationResult?>
    ): ActivityResultLauncher<ChooseLocationConfig> {
        return context.registerForActivityResult(
            ChooseLocationActivityContract(),
            resultCallback
        )
    }

    fun openAsActivity(
        context: FragmentActivity,
        config: ChooseLocationConfig,
        requestCode: Int
    ) {
        val intent = Intent(context, ChooseLocationActivity::class.java).apply {
            putExtra(ChooseLocationConfig::class.simpleName, config)
        }
        // The result comes back through the activity's onActivityResult with this requestCode, not
        // through the contract's parseResult.
        context.startActivityForResult(intent, requestCode)
    }

    fun openAsDialog(
        config: ChooseLocationConfig,
        context: FragmentActivity,
        onResult: (ChooseLocationResult) -> Unit
    ): BottomSheetComponent {
        val fragment = createChooseLocationFragment(config)
        // firstElement passes at most one result to onResult. The subscription is kept so that the
        // close button can cancel it.
        val disposable = fragment.result
            .firstElement()
            .subscribe { onResult(it) }

        val bottomSheetContent = BottomSheetComponent.Content(
            BottomSheetHeaderData(
                context.getDrawableCompat(R.drawable.ic_close),
                config.title
            ),
            fragment,
            BottomSheetComponent.Size.FULL
        )
        return BottomSheetComponent().apply {
            // The header's start button disposes the pending subscription before calling back(),
            // so onResult is not invoked after the user closes the sheet this way.
            startOnClickListener = View.OnClickListener {
                disposable.dispose()
                back()
            }
            isDraggable = false
            replace(bottomSheetContent, BottomSheetComponent.Animation.POP)
            // The GEO_DIALOG_FRG tag lets ChooseLocationRouter find and dismiss this sheet when it
            // handles a Back route.
            show(context.supportFragmentManager, GEO_DIALOG_FRG)
        }
    }
}
