/*
 * Hosts a stack-navigation screen for the profile-delete flow: a parcelable StackNavState model is
 * paired with a StackNavReducer, and the content is drawn through TopScreenContent with a slide
 * transition.
 */
package com.selmetec.youla.profile_delete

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
class ComposeProfileDeleteRootScreen(
    private val navModel: NavModel<StackNavState>
) : ComposeStackScreen(navModel) {

    /**
     * Not written to the parcel, so each restore from navModel runs this initializer again and
     * gets a fresh reducer.
     */
    @IgnoredOnParcel
    override val reducer: NavigationReducer<StackNavState> = StackNavReducer()

    /**
     * Starts the stack from a single root screen by wrapping it in a StackNavModel.
     */
    constructor(rootScreen: ComposeScreen) : this(StackNavModel(rootScreen))

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun Content() {
        TopScreenContent {
            SlideTransition()
        }
    }
}
