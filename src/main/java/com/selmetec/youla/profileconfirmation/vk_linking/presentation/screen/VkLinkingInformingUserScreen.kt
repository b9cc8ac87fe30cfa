package com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen

import androidx.compose.runtime.Composable

import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.LocalVkLinkingViewModel

import kotlinx.parcelize.Parcelize

/**
 * Parcelize carries screenKey through parcelling; generateScreenKey runs only when no key is
 * passed.
 */
@Parcelize
internal class VkLinkingInformingUserScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : ComposeScreen() {

    @Composable
    override fun Content() {
        // The view model is read from the composition rather than stored in the parcelled screen.
        InformingUserScreen(vkLinkingViewModel = LocalVkLinkingViewModel.current)
    }
}
