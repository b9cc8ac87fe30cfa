/*
 * Drives a feature: actions go through sendAction to applyAction on the state thread, and patches
 * from updateState go to the reducer there. After each patch, intercept may turn the state change
 * into further actions sent the same way. The view reads the reducer's view state. Action
 * delegates created here share this feature's disposables and send through it, and their appliers
 * are destroyed with the feature in onDestroy.
 */
package com.vk.mvi.core.base

import androidx.annotation.AnyThread
import androidx.annotation.CallSuper
import com.vk.mvi.core.InitialActionDispatcher
import com.vk.mvi.core.MviFeature
import com.vk.mvi.core.MviReducer
import com.vk.mvi.core.data.MviAction
import com.vk.mvi.core.data.MviPatch
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.data.MviViewState
import com.vk.mvi.core.delegate.MviActionDelegate
import com.vk.mvi.core.delegate.MviActionDelegateScope
import com.vk.mvi.core.delegate.MviActionDelegateScopedApplier
import com.vk.mvi.core.internal.executors.MviExecutors
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.logging.MviL
import com.vk.mvi.core.markers.MainThread
import com.vk.mvi.core.markers.StateThread
import com.vk.mvi.core.plugin.ReactiveExtension
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Базовый класс для управления логикой работы фичи.
 *
 * @property initialAction - стартовое событие
 * @property reducer - редьюсер
 */
abstract class MviFeatureBase<
        VS : MviViewState,
        S : MviState,
        A : MviAction,
        P : MviPatch>(
    private var initialAction: A?,
    private val reducer: MviReducer<VS, P, S>
) : MviFeature<VS, A>, InitialActionDispatcher, ReactiveExtension {

    private val ownDisposables = CompositeDisposable()
    override val disposables = CompositeDisposable()

    @StateThread
    abstract fun applyAction(state: S, action: A)

    /**
     * Receives the state before and after each patch; returned actions are re-sent through
     * sendAction, and null or an empty list sends nothing.
     */
    @CallSuper
    @StateThread
    protected open fun intercept(
        oldState: S,
        state: S,
        patch: P
    ): List<A>? {
        ThreadType.assert_(ThreadType.STATE)
        return null
    }

    /**
     * Order: reducer first, then subscriptions shared with delegates, then each delegate applier's
     * onDestroy.
     */
    @CallSuper
    @MainThread
    override fun onDestroy() {
        ThreadType.assert_(ThreadType.MAIN)
        reducer.destroy()
        disposables.dispose()
        ownDisposables.dispose()
    }

    override val viewState: VS
        get() = reducer.viewState

    @AnyThread
    override fun sendAction(vararg actions: A) {
        MviExecutors.doOnState {
            dispatchActions(actions, this)
        }
    }

    /**
     * Sends the initial action at most once, since it is cleared after the first call.
     */
    @MainThread
    final override fun sendInitialAction() {
        ThreadType.assert_(ThreadType.MAIN)
        initialAction?.let { sendAction(it) }
        initialAction = null
    }

    @AnyThread
    protected fun updateState(patch: P) {
        enqueuePatch(patch)
    }

    @AnyThread
    protected fun createActionDelegate(
        applier: MviActionDelegateScopedApplier<S, A, P>
    ): MviActionDelegate<S, A, P> {
        // If the feature is already destroyed, RxJava disposes this at once, so the applier's
        // onDestroy runs immediately.
        ownDisposables.add(Disposable.fromAction { destroyApplier(applier) })

        return MviActionDelegate(
            applier,
            object : MviActionDelegateScope<A, P>() {

                override val disposables: CompositeDisposable = this@MviFeatureBase.disposables

                override fun sendAction(vararg actions: A) {
                    this@MviFeatureBase.sendAction(*actions)
                }

                override fun updateState(patch: P) {
                    this@MviFeatureBase.updateState(patch)
                }
            }
        )
    }

    private fun dispatchActions(actions: Array<out A>, base: MviFeatureBase<VS, S, A, P>) {
        for (action in actions) {
            MviL.events.logAction(action)
            // State is read again for every action, so with sendAction(a1, a2) both are logged and
            // applied in order, each against the reducer state at that moment.
            base.applyAction(base.reducer.unsafeState(), action)
        }
    }

    @AnyThread
    private fun enqueuePatch(patch: P) {
        MviExecutors.doOnState {
            applyPatch(this, patch)
        }
    }

    private fun applyPatch(base: MviFeatureBase<VS, S, A, P>, patch: P) {
        // Captured before sendPatch so intercept can compare the old and new state.
        val state = base.reducer.unsafeState()
        base.reducer.sendPatch(patch)
        base.intercept(state, base.reducer.unsafeState(), patch)?.forEach { base.sendAction(it) }
    }

    private fun destroyApplier(applier: MviActionDelegateScopedApplier<S, A, P>) {
        applier.onDestroy()
    }
}
