/*
 * Describes the main screen as a parcelable fragment screen whose state is a set of parallel
 * navigation stacks. Default builds that state with multiStackState, which calls configureStacks
 * to register stacks 1, 2, 4 and 5, each seeded with one root screen. No stack 3 is registered, so
 * an id of 3 has no stack here.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.categories.impl.internal.presentation.search.CategoriesScreen
import com.selmetec.youla.main.MainFragment
import com.selmetec.youla.navigation.fm.multi.MultiStackFragmentScreen
import com.selmetec.youla.navigation.state.MultiStackNavState
import com.selmetec.youla.navigation.state.MultiStackNavStateBuilder
import com.selmetec.youla.navigation.state.StackNavStateBuilder
import com.selmetec.youla.navigation.state.multiStackState
import com.selmetec.youla.preferences.impl.PreferencesScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class MainScreen(
    private var navState: MultiStackNavState,
) : MultiStackFragmentScreen(MainFragment::class, navState) {

    /**
     * Reads and writes go straight to the constructor property, so a state assigned here is the
     * one that is parcelled with the screen.
     */
    override var multiStackNavState: MultiStackNavState
        get() = navState
        set(value) {
            navState = value
        }

    companion object {

        private fun configureStacks(multiStackState: MultiStackNavStateBuilder) {
            // These integer ids are the same ones that MainSelectStack.SelectStack and the router
            // use to pick a stack.
            multiStackState.stack(1) { configureFeedStack(this) }
            multiStackState.stack(2) { configureCategoriesStack(this) }
            multiStackState.stack(4) { configureChatStack(this) }
            multiStackState.stack(5) { configurePreferencesStack(this) }
        }

        private fun configureFeedStack(stack: StackNavStateBuilder) {
            stack.screen(FeedScreen())
        }

        private fun configureCategoriesStack(stack: StackNavStateBuilder) {
            stack.screen(CategoriesScreen())
        }

        private fun configureChatStack(stack: StackNavStateBuilder) {
            stack.screen(ChatScreen())
        }

        private fun configurePreferencesStack(stack: StackNavStateBuilder) {
            stack.screen(PreferencesScreen())
        }

        /**
         * Every call builds a fresh state, so the router can use it both for the first screen and
         * to reset after logout.
         */
        fun Default(): MainScreen = MainScreen(
            multiStackState {
                configureStacks(this)
            }
        )
    }
}
