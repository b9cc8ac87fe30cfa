/*
 * Root Compose screen of the VK linking flow, holding a stack of screens. It is built either from
 * a navigation model or from one starting screen wrapped in a new stack model. It changes the
 * stack through a stack reducer and renders the top screen with a slide transition.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.selmetec.youla.navigation.compose.ComposeScreen
import com.selmetec.youla.navigation.compose.NavModel
import com.selmetec.youla.navigation.compose.animation.SlideTransition
import com.selmetec.youla.navigation.compose.screen.ComposeStackScreen
import com.selmetec.youla.navigation.compose.state.StackNavModel
import com.selmetec.youla.navigation.reduce.NavigationReducer
import com.selmetec.youla.navigation.reduce.StackNavReducer
import com.selmetec.youla.navigation.state.StackNavState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class ComposeVkLinkingRootScreen(private val navModel: NavModel<StackNavState>) : ComposeStackScreen(navModel = navModel) {

    constructor(rootScreen: ComposeScreen) : this(StackNavModel(rootScreen))

    @IgnoredOnParcel
    override val reducer: NavigationReducer<StackNavState> = StackNavReducer()

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun Content() {
        TopScreenContent(
            {
                SlideTransition()
            }
        )
    }

}
