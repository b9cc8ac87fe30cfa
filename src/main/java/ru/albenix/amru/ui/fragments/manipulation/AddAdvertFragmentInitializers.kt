/*
 * Decides how the advert-creation flow starts and opens its first-step screen. When a draft
 * exists, a restore dialog is shown first. Restoring opens the screen with the restored draft
 * options. Choosing a new advert clears the photos uploader and takes the new-advert path, and
 * cancelling the dialog navigates back. The new-advert path asks in debug mode whether to prefill
 * debug data, and otherwise uses auto-save options. Every branch ends in addAdvertFragment.
 */
@file:JvmName("AddAdvertFragmentInitializers")

package ru.albenix.amru.ui.fragments.manipulation

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.databinding.DialogAdvertRestoreBinding
import ru.albenix.amru.model.advertOptions.AdvertOptions
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.FirstStepAdvertCreationFragment
import ru.albenix.amru.utils.analytics.AnalyticsAdAddingFormOld

fun openAddAdvertFragment(context: Context, navigation: Navigation) {
    if (AdvertOptionsSource.hasDraft()) {
        val binding = DialogAdvertRestoreBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        // Dismissing the dialog without picking either option opens no creation screen and goes
        // back through navigation instead.
        builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface) {
                navigation.back()
            }
        })
        // The dialog is created before the click listeners are attached, because both listeners
        // dismiss it.
        val dialog = builder.create()
        binding.tvRestoreAdvert.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                AnalyticsAdAddingFormOld.startNewAdvert()
                addAdvertFragment(navigation, AdvertOptionsSource.autoSaveRestored())
            }
        })
        binding.tvNewAdvert.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                openNewAddAdvertFragment(context, navigation)
                // This clear runs right after openNewAddAdvertFragment returns. In debug mode that
                // only shows a question dialog, so the uploader is cleared before the user
                // answers.
                Registry.registry().photosUploader.clear()
            }
        })
        dialog.show()
    } else {
        openNewAddAdvertFragment(context, navigation)
    }
}

private fun openNewAddAdvertFragment(context: Context, navigation: Navigation) {
    if (Registry.registry().isDebugMode) {
        AlertDialog.Builder(context).apply {
            // Cancelling this debug dialog skips both buttons, so no fragment is opened.
            setCancelable(true)
            setMessage(R.string.advert_creation_debug_info)
            setPositiveButton(R.string.action_yes, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    AnalyticsAdAddingFormOld.startNewAdvert()
                    addAdvertFragment(navigation, AdvertOptionsSource.filledDebugInfo())
                }
            })
            setNegativeButton(R.string.action_no, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    AnalyticsAdAddingFormOld.startNewAdvert()
                    addAdvertFragment(navigation, AdvertOptionsSource.autoSave())
                }
            })
            show()
        }
    } else {
        addAdvertFragment(navigation, AdvertOptionsSource.autoSave())
    }
}

private fun addAdvertFragment(navigation: Navigation, advertOptions: AdvertOptions) {
    // All three option sources (restored draft, debug info, auto-save) reach the first-step
    // fragment through this single call.
    navigation.newRootFragment(buildAddAdvertFragment(advertOptions))
}

private fun buildAddAdvertFragment(advertOptions: AdvertOptions): Fragment {
    return FirstStepAdvertCreationFragment().apply {
        // The options are assigned as a property right after construction, before navigation
        // receives the fragment.
        this.advertOptions = advertOptions
    }
}
