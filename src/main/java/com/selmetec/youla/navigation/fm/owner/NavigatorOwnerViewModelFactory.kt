/*
 * Passes the initial StackNavState to NavigatorOwnerViewModel. ViewModelProvider calls create only
 * when its store has no instance yet.
 */
package com.selmetec.youla.navigation.fm.owner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.navigation.state.StackNavState

class NavigatorOwnerViewModelFactory(
    private val initialState: StackNavState
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(NavigatorOwnerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NavigatorOwnerViewModel(initialState) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
