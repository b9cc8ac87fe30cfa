/*
 * Wraps a CellContent as a composable lambda that a Compose row calls with a RowScope, a Composer
 * and flags, and renders that content using part of the change bits stored when the wrapper was
 * built.
 */
package com.selmetec.youla.features.callssettings.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import com.selmetec.youla.design_compose.component.row.cell.CellContent

class CallSettingsScreenCellContent2(
    private val content: CellContent,
    private val changed: Int
) : Function3<RowScope, Composer?, Int, Unit> {
    /**
     * Bits 19 to 21 of changed arrive at the content as bits 1 to 3, and bit 0 is cleared. For
     * example, changed = 0x180000 shifts right by 18 to 6, and masking with 14 keeps 6.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(rowScope: RowScope, composer: Composer?, flags: Int) {
        // Passes on the content's part of the caller's change flags
        content(
            composer,
            changed.shr(
                18
            ).and(14)
        )
    }
}
