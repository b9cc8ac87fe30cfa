package com.selmetec.youla.navigation.fm.owner

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.selmetec.youla.navigation.applyState
import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.fm.NavigationContainerImpl
import com.selmetec.youla.navigation.state.StackNavState

class NavigationContainerOwner(
    private val navigator: NavigationContainerImpl
) {

    private var viewModel: NavigatorOwnerViewModel? = null

    fun initialize(
        lifecycleOwner: LifecycleOwner,
        render: FragmentNavigationRenderer,
        initialState: StackNavState,
        bundle: Bundle?
    ) {
        // Both checks are needed: the saved-state registry owner and the ViewModelStoreOwner smart
        // cast used by ViewModelProvider below.
        check(lifecycleOwner is SavedStateRegistryOwner)
        check(lifecycleOwner is ViewModelStoreOwner)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The renderer is attached only while the host is resumed and is detached on
                // pause, so the navigator never draws into a paused host.
                navigator.render = render
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                navigator.render = null
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // After this, viewModel is null, so a later saveState writes nothing to the
                // bundle.
                lifecycleOwner.lifecycle.removeObserver(this)
                viewModel = null
            }

        })

        val factory = NavigatorOwnerViewModelFactory(
            initialState
        )
        val viewModel = ViewModelProvider(lifecycleOwner, factory)
            .get(NavigatorOwnerViewModel::class.java)

        // The restored or initial state is applied before the renderer is attached.
        navigator.applyState(viewModel.getState(bundle))

        this.viewModel = viewModel

        // Attaches the renderer right away; the observer detaches it on the next pause.
        navigator.render = render
    }

    fun saveState(outState: Bundle) {
        viewModel?.updateState(outState, navigator.getState())
    }
}
