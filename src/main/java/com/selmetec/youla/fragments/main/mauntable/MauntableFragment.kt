package com.selmetec.youla.fragments.main.mauntable

import androidx.fragment.app.Fragment
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import javax.inject.Inject

/**
 * A tab screen of the main activity that MainScreenRouter mounts into its container and keeps in
 * FragmentsContainer while another one is shown. containerIndex tells the screens apart (1000..1999
 * home, 2000..2999 category, 4000 chats, 5001 favorites).
 */
abstract class MauntableFragment : Fragment(), Injectable, DisposableDelegate by DisposableDelegateImpl() {

    @Inject
    lateinit var yExecutors: YExecutors

    /**
     * A released fragment is not taken back into FragmentsContainer.
     */
    var isReleased: Boolean = false
        private set

    /**
     * Whether FragmentsContainer may keep this fragment for a later return.
     */
    open val isCached: Boolean
        get() = true

    /**
     * Called by the router with the host activity before the fragment is first mounted.
     */
    open fun init(a: CasaActivity) {
        isReleased = false
    }

    abstract fun containerIndex(): Int

    /**
     * The fragment became the shown one.
     */
    abstract fun mount()

    /**
     * Another fragment took its place; it may come back from the container.
     */
    abstract fun unmount()

    /**
     * The tab of this fragment was pressed again; true when the fragment handled it.
     */
    open fun onReselect(): Boolean = false

    open fun release() {
        isReleased = true
        clearAll()
    }

    override fun onDestroyView() {
        clearAll()
        super.onDestroyView()
    }
}
