package com.selmetec.youla.features.callssettings.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.selmetec.youla.design_compose.component.row.cell.CellContent

/**
 * Neither rowScope nor flags is used. The value passed on comes from changed; for example, 0xC0000
 * becomes 3 after shr 18 and 2 after masking.
 */
class CallSettingsScreenCellContent10(
    private val content: CellContent,
    private val changed: Int
) : Function3<RowScope, Composer?, Int, Unit> {
    override operator fun invoke(rowScope: RowScope, composer: Composer?, flags: Int) {
        // Passes on the content's part of the caller's change flags
        // The content is a composable; its compiled invoke takes the composer and the flags.
        content.javaClass.getMethod("invoke", Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(content, composer, changed.shr(18).and(14))
    }
}
