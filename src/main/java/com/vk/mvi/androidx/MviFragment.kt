/*
 * Provides a base Fragment that hands its lifecycle work to an MviFragmentController built from
 * the fragment itself. onCreate runs the controller's setup, and onCreateView lets the controller
 * inflate the view. onViewCreated then binds the feature's view state to that view. The feature
 * and view owner are both read from the same controller, and state saving does nothing by default.
 */
package com.vk.mvi.androidx

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.vk.mvi.core.MviFeature
import com.vk.mvi.core.MviViewController
import com.vk.mvi.core.StateSaver
import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.data.MviViewState
import com.vk.mvi.core.markers.MainThread

/**
 * Базовый класс MviFragment.
 * @param F описание интерфейса бизнесс логики экрана
 * @param VS [MviViewState] состояние представления экрана
 * @param A [MviAction] действия к которым должно быть способно view
 */
abstract class MviFragment<F : MviFeature<VS, A>, VS : MviViewState, A : MviAction> :
    Fragment(),
    MviViewController<F, VS, A>,
    StateSaver<MviState> {

    /**
     * Created on first use, so the controller exists by the time onCreate calls it or feature or
     * viewOwner is first read.
     */
    private val controller by lazy { createController(this) }

    /**
     * The same fragment fills three roles: the view controller, the state saver and the binding
     * target.
     */
    private fun createController(fragment: MviFragment<*, *, *>) = MviFragmentController(
        view = fragment,
        saver = fragment,
        bind = fragment
    )

    /**
     * Read from the shared controller on each access and cast to the subclass's feature type F.
     */
    override val feature get() = controller.feature as F
    override val viewOwner get() = controller.viewOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onCreate()
    }

    @MainThread
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = controller.onCreateView(inflater, container)

    /**
     * By default no state is saved; subclasses override this to return a Parcelable.
     */
    override fun onSaveState(): Parcelable? = null

    /**
     * By default no state is restored from the saved data; subclasses override this to rebuild an
     * MviState.
     */
    override fun onRestoreState(data: Parcelable): MviState? = null

    @MainThread
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super and after onCreateView has returned the view, so the feature's
        // view state is bound to a view that already exists.
        controller.onBindViewState(feature.viewState, view)
    }
}
