/*
 * Applies a stack navigation state to a FragmentManager back stack. render compares the last
 * applied state with the new one through diff, records the new state, then runs the resulting Pop
 * and Push actions. Each pushed screen becomes one transaction on the back stack, named with the
 * screen's id, which lets init rebuild the applied state from existing entries. When the top
 * screen is a multi-stack screen, pops run immediately and, once transactions finish, the
 * container fragment receives that screen's nested state. An empty new state calls exitAction
 * instead of popping.
 */
package com.selmetec.youla.navigation.fm

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.FragmentStrictMode
import com.selmetec.youla.navigation.NavigationRenderer
import com.selmetec.youla.navigation.fm.modifier.EmptyModifier
import com.selmetec.youla.navigation.fm.modifier.FragmentTransactionModifier
import com.selmetec.youla.navigation.fm.multi.MultiStackContainer
import com.selmetec.youla.navigation.fm.multi.MultiStackFragmentScreen
import com.selmetec.youla.navigation.screen.Screen
import com.selmetec.youla.navigation.state.StackNavState
import kotlinx.parcelize.Parcelize
import ru.ok.tracer.crash.report.TracerCrashReport
import timber.log.Timber
import kotlin.math.max

open class FragmentNavigationRenderer(
    private val context: Context,
    protected val fragmentManager: FragmentManager,
    protected val containerId: Int,
    protected val exitAction: () -> Unit,
    private val transactionModifier: FragmentTransactionModifier = EmptyModifier
) : NavigationRenderer<StackNavState> {

    /**
     * Resolved on first fragment instantiation; NONE mode skips synchronization, so it assumes
     * access from a single thread.
     */
    private val classLoader: ClassLoader by lazy(LazyThreadSafetyMode.NONE) {
        context.classLoader
    }

    /**
     * Last state applied by render and the baseline for the next diff; it starts from the back
     * stack rebuilt in init.
     */
    internal var currentState: StackNavState
        private set

    /**
     * Uses the activity's own FragmentManager and finishes the activity when the stack becomes
     * empty.
     */
    constructor(
        activity: FragmentActivity,
        containerId: Int,
        transactionModifier: FragmentTransactionModifier = EmptyModifier
    ) : this(
        activity,
        activity.supportFragmentManager,
        containerId,
        { activity.finish() },
        transactionModifier
    )

    init {
        // Fragment reuse and target fragment usage violations are only passed to the listener,
        // which logs them.
        fragmentManager.setStrictModePolicy(
            FragmentStrictMode.Policy.Builder()
                .penaltyListener { Timber.e(it) }
                .detectFragmentReuse()
                .detectTargetFragmentUsage()
                .build()
        )
        // Back stack names are screen ids (see push), so unnamed entries are skipped and each
        // named one becomes a placeholder carrying just the id, which is all diff compares.
        val chain = mutableListOf<Screen>()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val fragmentTag = fragmentManager.getBackStackEntryAt(i).name
            if (fragmentTag != null) {
                chain.add(RestoredScreen(fragmentTag))
            }
        }
        currentState = StackNavState(chain)
    }

    /**
     * A screen implementing FragmentCreator supplies its fragment; otherwise the factory
     * instantiates the class named by fragmentName and the screen is attached through
     * withScreenData.
     */
    private fun createFragment(screen: FragmentScreen): Fragment =
        if (screen is FragmentCreator) screen.create()
        else fragmentManager.fragmentFactory
            .instantiate(classLoader, screen.fragmentName)
            .withScreenData(screen)

    /**
     * Same choice as createFragment, but the result does not go through withScreenData.
     */
    private fun createMultiStackFragment(screen: MultiStackFragmentScreen): Fragment =
        if (screen is FragmentCreator) screen.create()
        else fragmentManager.fragmentFactory
            .instantiate(classLoader, screen.fragmentName)

    protected open fun pop(count: Int, isImmediate: Boolean) {
        // Index of the lowest entry to remove: with 5 entries and count 2 it is 3, and the
        // inclusive pop removes entries 3 and 4.
        val findFragmentTagToPopUpTo = fragmentManager.backStackEntryCount - count
        val tagToPopUpTo: String? = if (
            findFragmentTagToPopUpTo >= 0
            && findFragmentTagToPopUpTo < fragmentManager.backStackEntryCount
        ) {
            fragmentManager.getBackStackEntryAt(findFragmentTagToPopUpTo).name
        } else {
            // A count of zero, a negative count or one larger than the stack puts the index out of
            // range, and a null name is passed on.
            null
        }
        // Immediate pops let render look up the container fragment right afterwards; otherwise the
        // pop is only queued.
        if (isImmediate) {
            fragmentManager.popBackStackImmediate(tagToPopUpTo, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            fragmentManager.popBackStack(tagToPopUpTo, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    protected open fun push(screens: List<Screen>) {
        // Each screen gets its own transaction and back stack entry, so Pop(n) later matches n
        // entries.
        for (screen in screens) when (screen) {
            is FragmentScreen -> {
                fragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .also { transaction ->
                        val fragment = createFragment(screen)
                        // The modifier gets the transaction and the new fragment before add or
                        // replace is recorded.
                        transactionModifier.modify(transaction, screen, fragment)
                        // Replace removes the fragments currently in the container; add places the
                        // new fragment above them.
                        if (screen.replacePreviousScreen) {
                            transaction.replace(containerId, fragment, screen.id)
                        } else {
                            transaction.add(containerId, fragment, screen.id)
                        }
                    }
                    .addToBackStack(screen.id)
                    .commit()
            }

            is MultiStackFragmentScreen -> pushMultiStackFragment(screen)
            else -> throw IllegalStateException(
                "FragmentNavigationRenderer works with FragmentScreen and MultiStackFragmentScreen only! Received $screen"
            )
        }
    }

    protected open fun pushMultiStackFragment(screen: MultiStackFragmentScreen) {
        val fragment = createMultiStackFragment(screen)
        fragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .apply {
                // Same add-or-replace rule as push, but no transaction modifier is applied here.
                if (screen.replacePreviousScreen) {
                    replace(containerId, fragment, screen.id)
                } else {
                    add(containerId, fragment, screen.id)
                }
            }
            .addToBackStack(screen.id)
            .commit()

        // Runs the commit at once instead of waiting for the queue.
        fragmentManager.executePendingTransactions()
    }

    override fun render(state: StackNavState) {
        // diff must run before currentState is overwritten, since it needs the previous state.
        val actions = diff(currentState, state)
        currentState = state

        // Only the top screen decides multi-stack handling, including whether pops run
        // immediately.
        val activeScreen = state.chain.lastOrNull()
        val isMultiStackNavigation = activeScreen is MultiStackFragmentScreen

        if (actions.isEmpty().not()) {
            // currentState already holds the new state; an empty chain here, with actions present,
            // means the previous chain was not empty, so the app exits instead of popping the last
            // fragments.
            if (currentState.chain.isEmpty()) {
                exitAction.invoke()
                return
            }
            // diff yields Pop before Push, so old screens are removed before new ones are added.
            actions.forEach { action ->
                when (action) {
                    is Pop -> pop(action.count, isMultiStackNavigation)
                    is Push -> push(action.screens)
                }
            }
        }

        if (isMultiStackNavigation) {
            // Flushes queued transactions so findFragmentById sees the fragment just added.
            fragmentManager.executePendingTransactions()
            val containerFragment = fragmentManager.findFragmentById(containerId)
            // A missing fragment or one that is not a MultiStackContainer is reported as a
            // non-fatal error and the nested state is not applied.
            if (containerFragment !is MultiStackContainer) {
                TracerCrashReport.report(
                    IllegalStateException(
                        "${containerFragment?.javaClass?.simpleName} cannot be cast to MultiStackContainer"
                    ),
                    "YOUPLATF-5134"
                )
                return
            }
            containerFragment.applyMultiState((activeScreen as MultiStackFragmentScreen).multiStackNavState)
        }
    }

    @Parcelize
    private class RestoredScreen(override var id: String) : Screen() {
        override fun toString() = "[$id]"
    }

    companion object {
        /**
         * Finds the first index where screen ids differ and returns the steps to reach the new
         * chain from there; equal ids count as the same screen.
         */
        fun diff(prevLogicState: StackNavState, newLogicState: StackNavState): List<StackAction> = when {
            prevLogicState.chain.isEmpty() && newLogicState.chain.isEmpty() -> emptyList()
            prevLogicState.chain.isEmpty() -> listOf(Push(newLogicState.chain))
            newLogicState.chain.isEmpty() -> listOf(Pop(prevLogicState.chain.size))
            else -> {
                // Runs to the longer chain's length so extra screens on either side show up as a
                // null id.
                val maxSize = max(prevLogicState.chain.size, newLogicState.chain.size)
                (0 until maxSize).asSequence()
                    .mapNotNull { i ->
                        val prevId = prevLogicState.chain.getOrNull(i)?.id
                        val newId = newLogicState.chain.getOrNull(i)?.id
                        if (prevId != newId) {
                            // Everything from index i upward in the old chain is removed; prev
                            // [A,B,C] and new [A,D] differ at i=1, giving Pop(2) then Push([D]).
                            val prevScreensToPop = prevLogicState.chain.size - i
                            // The old chain ended first: prev [A,B] and new [A,B,C] give
                            // Push([C]); prev [A,B,C] and new [A] take the next branch and give
                            // Pop(2).
                            if (prevId == null) listOf(
                                Push(newLogicState.chain.subList(i, newLogicState.chain.size))
                            )
                            else if (newId == null) listOf(Pop(prevScreensToPop))
                            else listOf(
                                Pop(prevScreensToPop),
                                Push(newLogicState.chain.subList(i, newLogicState.chain.size))
                            )
                        } else {
                            // firstOrNull stops at the first differing index, and identical chains
                            // produce an empty list.
                            null
                        }
                    }
                    .firstOrNull() ?: emptyList()
            }
        }
    }
}
