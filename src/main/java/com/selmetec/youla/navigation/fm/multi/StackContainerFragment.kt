/*
 * Holds one navigation stack in its own child fragment manager, with a FrameLayout as the fragment
 * container. While resumed it lends a renderer to the parent MultiStackContainer under its index,
 * and withdraws it on pause. Its transactions animate only after the state rendered on attach.
 */
package com.selmetec.youla.navigation.fm.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.navigation.fm.FragmentNavigationRenderer
import com.selmetec.youla.navigation.fm.FragmentScreen
import com.selmetec.youla.navigation.fm.modifier.AnimationModifier

/**
 * Container of a single stack of fragments
 */
class StackContainerFragment : Fragment() {

    // Animations stay disabled while the renderer is attached in onResume
    private var animationsEnabled = false
    /**
     * Lazy, so the arguments are read on first use. requireArguments throws when none were set;
     * createStackContainerFragment sets them.
     */
    internal val index: Int by lazy(LazyThreadSafetyMode.NONE) {
        readIndexArgument()
    }
    private val transactionModifier = object : AnimationModifier() {
        override fun modify(
            transaction: FragmentTransaction,
            screen: FragmentScreen,
            fragment: Fragment
        ): FragmentTransaction {
            return if (animationsEnabled) {
                super.modify(transaction, screen, fragment)
            } else transaction
        }
    }
    /**
     * Built on first resume, when requireContext can succeed, and reused for the rest of this
     * instance's life.
     */
    private val renderer: FragmentNavigationRenderer by lazy(LazyThreadSafetyMode.NONE) {
        createRenderer()
    }

    /**
     * Every stack shares the same containerId, so the lookup is scoped to this fragment's own
     * child manager.
     */
    val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(containerId)

    private fun createRenderer(): FragmentNavigationRenderer {
        return FragmentNavigationRenderer(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            containerId = containerId,
            exitAction = ::noOp,
            transactionModifier = transactionModifier
        )
    }

    private fun noOp() = Unit

    private fun readIndexArgument(): Int {
        return requireArguments().getInt(ARG_INDEX)
    }

    override fun onPause() {
        super.onPause()
        (parentFragment as? MultiStackContainer)?.setRender(index, null)
    }

    override fun onResume() {
        super.onResume()
        // setRender renders any stored state synchronously, so a restored or replayed stack
        // appears without animation.
        animationsEnabled = false
        (parentFragment as? MultiStackContainer)?.setRender(index, renderer)
        animationsEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        val fl = FrameLayout(requireContext())
        fl.id = containerId
        return fl
    }
}
