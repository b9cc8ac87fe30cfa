/*
 * Produces AlertWrappers that open an info block bottom sheet on demand. The factory keeps the
 * sheet it last opened, so each new show first closes the previous one.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockAlertWrapperFactory
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.presentation.model.AlertWrapper
import javax.inject.Inject

internal class InfoBlockAlertWrapperFactoryImpl @Inject constructor() : InfoBlockAlertWrapperFactory {

    /**
     * This field is shared by every wrapper this factory creates. It holds the most recently
     * opened sheet, or null.
     */
    var bottomSheet: BottomSheetComponent? = null

    override fun createAlertWrapper(banner: InfoBlock.Showed): AlertWrapper =
        object : AlertWrapper {

            override fun isFinalAlert(): Boolean = true

            override fun showWithContext(activityCtx: AppCompatActivity) {
                // The previous sheet is closed and cleared before the new one is built. This way
                // at most one sheet stays referenced.
                bottomSheet?.back()
                bottomSheet = null
                bottomSheet = activityCtx
                    .createInfoBlockBottomSheetBottomSheet(banner.map())
                    .also { it.show(activityCtx.supportFragmentManager) }
            }
        }
}
