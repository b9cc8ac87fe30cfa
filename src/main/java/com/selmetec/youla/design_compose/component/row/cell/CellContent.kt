package com.selmetec.youla.design_compose.component.row.cell

import androidx.compose.runtime.Composable

/**
 * A single composable slot that a row cell renders in place.
 */
interface CellContent {

    @Composable
    operator fun invoke()

    companion object {
        // One shared instance that draws nothing.
        val Empty = object : CellContent {
            @Composable
            override fun invoke() = Unit
        }

        // The same instance under the name the row builders use.
        val empty: CellContent
            @JvmName("emptyContent") get() = Empty
    }
}
