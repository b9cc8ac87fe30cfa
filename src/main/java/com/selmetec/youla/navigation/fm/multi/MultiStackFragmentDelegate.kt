/*
 * Hosts several navigation stacks, each in a StackContainerFragment added to one container of the
 * child fragment manager. A new MultiStackNavState is sent to the registered stack renderers, then
 * the selected stack is shown and the others hidden. Stacks register on resume through setRender,
 * which replays any stored state. The host must forward onViewCreated and onDestroyView, since
 * stacks are switched only while its view exists.
 */
package com.selmetec.youla.navigation.fm.multi

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.state.MultiStackNavState

class MultiStackFragmentDelegate(
    val fragment: Fragment,
    @IdRes val fragmentContainerId: Int,
    val selectStackCallback: (selectedId: Int) -> Unit
) : MultiStackContainer {

    private val childFragmentManager = fragment.childFragmentManager
    private val renderers: MutableMap<Int, FragmentNavigationRenderer> = mutableMapOf()
    private var viewCreated: Boolean = false

    /**
     * Null assignments are ignored, so the last non-null state is kept. Stacks with no registered
     * renderer are skipped here and rendered later by setRender.
     */
    var multiStackNavState: MultiStackNavState? = null
        set(value) {
            if (value != null) {
                field = value
                for ((index, renderer) in renderers) {
                    val navState = value.stacks[index]
                    if (navState != null) renderer.render(navState)
                }
                selectStack(value.selectedStack)
            }
        }

    private fun selectStack(
        selectedId: Int
    ) {
        // Before the host view exists the switch is deferred, and onViewCreated replays it from
        // the stored state.
        if (!viewCreated) return
        selectStackCallback(selectedId)
        val stacks = childFragmentManager
            .fragments
            .filterIsInstance<StackContainerFragment>()
        val currentStack = stacks.find { it.isVisible }
        if (currentStack?.index == selectedId) return
        val transaction = childFragmentManager.beginTransaction()
        // A missing stack fragment is created lazily and tagged with its index, which
        // getCurrentFragmentByTabId relies on.
        if (stacks.none { it.index == selectedId }) {
            val fragment = createStackContainerFragment(selectedId)
            transaction.add(fragmentContainerId, fragment, selectedId.toString())
            transaction.show(fragment)
        }
        // Hidden stacks are capped at STARTED so they pause and drop their renderer, while the
        // shown one may resume and register again.
        for (stack in stacks) {
            if (stack.index != selectedId) {
                transaction.hide(stack)
                transaction.setMaxLifecycle(stack, Lifecycle.State.STARTED)
            } else if (stack.index == selectedId) {
                transaction.show(stack)
                transaction.setMaxLifecycle(stack, Lifecycle.State.RESUMED)
            }
        }
        // Runs synchronously, and still commits after the host's state has been saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun applyMultiState(multiStackNavState: MultiStackNavState) {
        this.multiStackNavState = multiStackNavState
    }

    val currentFragment: Fragment?
        get() = childFragmentManager
            .fragments
            .filterIsInstance<StackContainerFragment>()
            .find { it.isVisible }?.currentFragment

    fun getCurrentFragmentByTabId(tabId: Int) =
        (childFragmentManager.findFragmentByTag(tabId.toString()) as? StackContainerFragment)
            ?.currentFragment

    fun onDestroyView() {
        viewCreated = false
    }

    fun onViewCreated() {
        viewCreated = true
        multiStackNavState?.let {
            selectStack(it.selectedStack)
        }
    }

    override fun setRender(
        index: Int,
        render: FragmentNavigationRenderer?
    ) {
        if (render != null) {
            renderers[index] = render
            val navState = multiStackNavState?.stacks?.get(index)
            if (navState != null) render.render(navState)
        } else renderers.remove(index)
    }

}
