/*
 * Lays out the success screen shown after a VK ID link: a centered picture and headline above a
 * full-width button, inside a scaffold with a close icon. The screen holds no state of its own.
 * Its only output is a LinkVkIdGreatBtnClick event passed to the caller's callback. Both the
 * button and system back send that event, so either path completes the flow the same way.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeButtonComponent
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.scaffold.ComposeScaffold
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.profileconfirmation.R
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingUiEvent

/**
 * Stateless: the caller decides what a LinkVkIdGreatBtnClick means, and each press creates a new
 * event instance rather than reusing one.
 */
@Composable
fun showSuccessContent(onContentEvent: (UIEvent) -> Unit) {
    // This handler intercepts system back and sends the same completion event as the button.
    BackHandler(enabled = true) {
        onContentEvent(VkLinkingUiEvent.LinkVkIdGreatBtnClick())
    }
    // The bar carries no title text, only the close icon, at a fixed 56dp height.
    ComposeScaffold.AppBar(
        title = "",
        appBarModifier = Modifier.height(height = 56.dp),
        icon = AppBar.ActionIcon.Close,
        content = {
            Column(
                modifier = Modifier
                    .background(color = AppTheme.colors.ui.foreground)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Weight 1f gives this column all the height left after the button, so the button
                // stays at the bottom. The vertical scroll lets the image and text scroll on short
                // screens, and the Center arrangement centers them when they fit.
                Column(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .padding(horizontal = 24.dp)
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null content description marks the picture as decorative, so accessibility
                    // services skip it and only the headline is read.
                    Image(
                        painter = painterResource(id = R.drawable.pic_youla_vk),
                        contentDescription = null,
                        modifier = Modifier
                            .size(144.dp)
                            .align(alignment = Alignment.CenterHorizontally)
                    )
                    Spacer(modifier = Modifier.height(height = 24.dp))
                    ComposeTextComponent(
                        text = stringResource(id = R.string.link_vk_id_success),
                        style = AppTheme.typography.headline1.copy(
                            textAlign = TextAlign.Center
                        ),
                        color = AppTheme.colors.text.primary
                    )
                }
                // Placed after the weighted column, so it sits at the bottom edge. Padding comes
                // after fillMaxWidth, so the 16dp is an inset within the full width. Its click
                // sends the same event as back.
                ComposeButtonComponent(
                    text = stringResource(id = R.string.link_vk_id_success_btn),
                    buttonStyle = AppTheme.button.style.primary,
                    buttonSize = AppTheme.button.size.large,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(all = 16.dp)
                        .testConfig("success_vk_id_btn"),
                    onClick = { onContentEvent(VkLinkingUiEvent.LinkVkIdGreatBtnClick()) }
                )
            }
        }
    )
}
