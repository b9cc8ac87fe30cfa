/*
 * Shows a full-screen modal bottom sheet with a developer's legal details. show inflates the
 * layout, then builds and shows the sheet around it. It then binds the text and wires the close
 * icon to the sheet that show returned. Binding comes after show because the click listener needs
 * that live sheet instance in order to dismiss it.
 */
package com.vk.superapp.browser.ui.install

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.view.components.text.VkText
import com.vk.external.miniapp.net.app.WebLegalInfo
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.browser.R
import com.vk.core.ui.design.palette.R.attr as UiKitColor

internal class AboutDeveloperBottomSheetDialog(private val context: Context) {

    fun show(legalInfo: WebLegalInfo) {
        // The sheet's modal background colour is also applied to the system navigation bar, so the
        // bar matches the sheet.
        val background = VkThemeHelperBase.resolveColor(context, UiKitColor.vk_ui_background_modal)
        val view =
            LayoutInflater.from(context).inflate(R.layout.vk_apps_about_dev_dialog, null, false)
        view.bindContent(
            legalInfo,
            ModalBottomSheet.Builder(context)
                .setView(view)
                .setWithoutToolbar(true)
                .fullScreen()
                .setNavigationBarColor(background)
                .show()
        )
    }

    private fun View.bindContent(info: WebLegalInfo, sheet: ModalBottomSheet) {
        val textView = findViewById<VkText>(R.id.developer_info_text_view)
        val cancelButton = findViewById<AppCompatImageView>(R.id.about_developer_cancel_button)
        // Fills the format string's four placeholders in order: companyName, legalAddress, inn,
        // supportText.
        textView.text = this@AboutDeveloperBottomSheetDialog.context.getString(
            R.string.vk_apps_install_screen_info_developer,
            info.companyName,
            info.legalAddress,
            info.inn,
            info.supportText
        )
        cancelButton.setOnClickListener { sheet.dismiss() }
    }
}
