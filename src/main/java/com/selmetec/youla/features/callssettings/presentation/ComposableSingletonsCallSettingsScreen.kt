/*
 * Holds fixed composable lambdas used as item content in the calls settings lazy list: vertical
 * spacers of 12, 16 or 24 dp and two padded text items read from string resources. Their
 * LazyItemScope receiver lets them be passed straight to list item builders. A preview lambda
 * renders CallSettingsContent with a filled-in state.
 */
package com.selmetec.youla.features.callssettings.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.R
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme

// Shared stateless content lambdas of the calls settings screen.
internal object ComposableSingletonsCallSettingsScreenKt {
  val autoHintSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(12.dp))
  }

  /**
   * Text is inset 8 dp on both sides and drawn in caption1 with the secondary text color.
   */
  val autoHintItem: @Composable LazyItemScope.() -> Unit = {
      val modifier = Modifier.padding(horizontal = 8.dp)
      ComposeTextComponent(
          stringResource(R.string.calls_settings_auto_hint),
          AppTheme.typography.caption1,
          AppTheme.colors.text.secondary,
          modifier
      )
  }

  val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(16.dp))
  }

  val scheduleSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(24.dp))
  }

  /**
   * Uses the same 8 dp inset as the hint, but header1 and the primary color set it apart as a
   * section title.
   */
  val scheduleHeaderItem: @Composable LazyItemScope.() -> Unit = {
      val modifier = Modifier.padding(horizontal = 8.dp)
      ComposeTextComponent(
          stringResource(R.string.calls_settings_when_can_call),
          AppTheme.typography.header1,
          AppTheme.colors.text.primary,
          modifier
      )
  }

  val scheduleHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(12.dp))
  }

  val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(12.dp))
  }

  /**
   * Arguments follow the field order. All calls, description, auto description, settings and p2p
   * calls are true. System calls and its switch are false, and there is no loading. The window
   * runs from 00:00 to 10:00 in GMT+3, allCallsVisible keeps its default of true, and the trailing
   * lambda is empty.
   */
  val preview: @Composable () -> Unit = {
      CallSettingsContent(
          CallsSettingsViewState(
              true,
              true,
              true,
              true,
              false,
              true,
              "00:00",
              "10:00",
              "GMT+3",
              false,
              "+7 123 456 78 90",
              false
          )
      ) {}
  }
}
