/*
 * Holds sample app bars built with ComposeAppBarComponent: appBarSamples stacks three bars in a
 * Column, and the other lambda fields wrap private composables so they can be passed into the
 * bar's slots. menuActions and shareAvatarMenuActions fill the RowScope actions slot, and
 * titleContent fills the BoxScope mainContent slot. The click handlers passed to the icon buttons
 * have empty bodies.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme

object ComposableSingletonsComposeAppBarComponentKt {

  /**
   * Stored as a val, so each read returns the same lambda instance instead of building a new one.
   */
  internal val menuActions: @Composable RowScope.() -> Unit = { ComposeMenuIcon() }

  internal val shareAvatarMenuActions: @Composable RowScope.() -> Unit = { ComposeActionIcons() }

  /**
   * The BoxScope receiver matches the mainContent slot, which the third sample uses in place of a
   * title string.
   */
  internal val titleContent: @Composable BoxScope.() -> Unit = { ComposeTitles() }

  internal val appBarSamples: @Composable () -> Unit = { ComposeAppBarExample() }

  // Sample app bars: a long title, a title with back and menu icons, and a custom two-line title.
  @Composable
  private fun ComposeAppBarExample() {
    Column {
      ComposeAppBarComponent(
        "Заголовок Заголовок Заголовок Заголовок Заголовок Заголовок Заголовок",
        showDivider = true
      )
      ComposeAppBarComponent(
        "Заголовок",
        icon = AppBar.ActionIcon.Back,
        actions = menuActions,
        showDivider = true
      )
      // No title string is passed here, so mainContent supplies a two-line title, and
      // Alignment.Top aligns it with the icons at the top of the bar.
      ComposeAppBarComponent(
        icon = AppBar.ActionIcon.Close,
        actions = shareAvatarMenuActions,
        showDivider = true,
        verticalAlignment = Alignment.Top,
        mainContent = titleContent
      )
    }
  }

  @Composable
  private fun ComposeMenuIcon() {
    ComposeAppBarIconButton({ onMenuClick() }, AppBar.ActionIcon.Menu)
  }

  private fun onMenuClick() {
  }

  @Composable
  private fun ComposeTitles() {
    Column {
      ComposeTextComponent(
        "Заголовок",
        AppTheme.typography.header1,
        AppTheme.colors.text.primary
      )
      ComposeTextComponent(
        "Подзаголовок",
        AppTheme.typography.title1,
        AppTheme.colors.text.primary
      )
    }
  }

  @Composable
  private fun ComposeActionIcons() {
    // Share and avatar take a painter first, while the menu button below takes its click lambda
    // first with a predefined AppBar icon.
    ComposeAppBarIconButton(painterResource(R.drawable.ic_share_24dp), { onShareClick() })
    ComposeAppBarIconButton(painterResource(R.drawable.ic_avatar_placeholder_32), { onAvatarClick() })
    ComposeAppBarIconButton({ onActionMenuClick() }, AppBar.ActionIcon.Menu)
  }

  private fun onShareClick() {
  }

  private fun onAvatarClick() {
  }

  private fun onActionMenuClick() {
  }
}
