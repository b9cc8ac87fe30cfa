/*
 * Holds the navigation state in memory across configuration changes and writes it to the
 * saved-state Bundle under "nav_state" for process recreation.
 */
package com.selmetec.youla.navigation.fm.owner

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.navigation.state.StackNavState

class NavigatorOwnerViewModel(
    private val initialState: StackNavState
) : ViewModel() {

    private var cachedState: StackNavState? = null

    /**
     * The in-memory cache comes first, then the Bundle's parcel, then initialState. The cache is
     * filled only by updateState.
     */
    fun getState(bundle: Bundle?): StackNavState = cachedState ?: bundle
        ?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("nav_state", StackNavState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("nav_state")
            }
        }
        ?: initialState

    fun updateState(outState: Bundle, state: StackNavState) {
        cachedState = state
        outState.putParcelable("nav_state", state)
    }
}
