package com.selmetec.youla.fragments.main.mauntable

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import javax.inject.Inject

/**
 * Base of the fragments that MainScreenRouter mounts into the main container and that
 * FragmentsContainer keeps in its stacks, keyed by containerIndex.
 *
 * The router calls init once with the host before the first mount, then mount and unmount each
 * time the fragment enters or leaves the container, and release when it drops the fragment for
 * good. A released fragment is refused by FragmentsContainer.push.
 */
abstract class MauntableFragment : Fragment(), Injectable, DisposableDelegate by DisposableDelegateImpl() {

    @Inject
    lateinit var yExecutors: YExecutors

    /**
     * Only cached fragments are kept in FragmentsContainer's stacks.
     */
    var isCached: Boolean = true

    var isReleased: Boolean = false
        private set

    /**
     * Run on every onActivityCreated, so the views made in onCreateView are set up again each
     * time the fragment is mounted with a new view.
     */
    private val activityCreatedActions = ArrayList<() -> Unit>()
    private var activityCreated = false

    abstract fun containerIndex(): Int

    abstract fun mount()

    abstract fun unmount()

    /**
     * Called when the bottom tab of a mounted fragment is selected again. True means handled.
     */
    open fun onReselect(): Boolean = false

    open fun init(a: CasaActivity) {
        isReleased = false
    }

    open fun release() {
        isReleased = true
        activityCreatedActions.clear()
        clearAll()
    }

    /**
     * Runs at once when the activity is already created for the current view, else on the next
     * onActivityCreated, and again on each later one.
     */
    protected fun putOnActivityCreatedAction(action: () -> Unit) {
        activityCreatedActions.add(action)
        if (activityCreated) action()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        activityCreatedActions.toList().forEach { it() }
    }

    override fun onDestroyView() {
        activityCreated = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        clearAll()
        super.onDestroy()
    }
}
