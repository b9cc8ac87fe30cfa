/*
 * Shows the VK linking success content as a parcelable navigation screen and passes every UI event
 * from it to the VkLinkingViewModel read from a composition local.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen

import androidx.compose.runtime.Composable
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.compose.generateScreenKey
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.localVkLinkingViewModel
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingViewModel
import kotlinx.parcelize.Parcelize

@Parcelize
class VkLinkingSuccessScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : ComposeScreen() {

    @Composable
    override fun Content() {
        // Read from the composition local, so an ancestor must provide the view model before this
        // screen is composed.
        val model: VkLinkingViewModel = localVkLinkingViewModel.current
        showSuccessContent(onContentEvent = { event -> model.accept(event) })
    }
}
