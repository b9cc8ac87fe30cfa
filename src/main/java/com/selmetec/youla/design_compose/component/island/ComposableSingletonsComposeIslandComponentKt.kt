/*
 * Builds a sample screen from stored composable lambdas. The root lambda fills a page-colored box
 * with an island list that is built from calls made in order. The first startIsland/endIsland pair
 * holds a switch row, a separator and a title row. A spacer item comes next, outside both pairs. A
 * second pair holds three identical rows added through itemsWithSeparator.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.row.ComposeRowComponent
import com.selmetec.youla.design_compose.component.row.cell.rememberSwitchCellContent
import com.selmetec.youla.design_compose.component.row.cell.rememberTextCellContent
import com.selmetec.youla.design_compose.theme.AppTheme

internal object `ComposableSingletons$ComposeIslandComponentKt` {

    /**
     * The switch's checked value is fixed to true, and its change callback ignores every change.
     */
    val `lambda$789531907`: @Composable LazyItemScope.() -> Unit = {
        ComposeRowComponent(
            content = rememberTextCellContent("First island", "Subtitle"),
            contentPadding = AppTheme.island.islandRowContentPaddings(true),
            end = rememberSwitchCellContent(checked = true, onCheckedChange = {}),
        )
    }

    val `lambda$-523807238`: @Composable LazyItemScope.() -> Unit = {
        ComposeRowComponent(
            content = rememberTextCellContent("Title"),
            contentPadding = AppTheme.island.islandRowContentPaddings(),
        )
    }

    /**
     * This item sits between endIsland and the next startIsland, so it separates the two islands.
     */
    val `lambda$1959105358`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val `lambda$1057749803`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(AppTheme.colors.background.page)) {
            ComposeIslandComponent(Modifier.fillMaxSize()) {
                startIsland()
                item(content = `lambda$789531907`)
                separator()
                item(content = `lambda$-523807238`)
                endIsland()
                item(content = `lambda$1959105358`)
                startIsland()
                // The row content uses nothing that differs per item, so all three rows show the
                // same title.
                itemsWithSeparator(3) {
                    ComposeRowComponent(
                        content = rememberTextCellContent("Interval island"),
                        contentPadding = AppTheme.island.islandRowContentPaddings(),
                    )
                }
                endIsland()
            }
        }
    }
}
