/*
 * Base DialogFragment that ties network callbacks and Rx work to its lifecycle through one
 * UIExecutor. The executor is marked ready in onResume and paused in onPause. callbackHolder,
 * serverApi and uiScheduler are all built on this executor. Disposables and subscriptions passed
 * to hold are kept in callbackHolder, which is cleared in onDestroy. If the target fragment is a
 * DialogKeeper, it is told to keep this dialog in onCreate and to release it in onDestroy.
 */
package ru.albenix.amru.ui.dialog

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import clearnet.android.CallbackHolder
import clearnet.interfaces.Subscription

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.am.kutils.cancel
import ru.am.kutils.service.UIExecutor
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.ui.DialogKeeper

open class BaseDialogFragment : DialogFragment() {

    protected val uiExecutor = UIExecutor()
    /**
     * Kotlin initializes properties in declaration order, so uiExecutor must come before
     * callbackHolder, and callbackHolder before serverApi.
     */
    protected val callbackHolder = CallbackHolder(uiExecutor)

    protected val serverApi: ServerApi =
            Registry.registry().provideServerApi(callbackHolder)

    protected val uiScheduler: Scheduler = Schedulers.from(uiExecutor)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogKeeper?.keepDialog(this)
    }

    override fun onResume() {
        super.onResume()
        uiExecutor.ready()
    }

    override fun onPause() {
        // The executor is paused before super.onPause runs.
        uiExecutor.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // Held callbacks are cleared before super.onDestroy runs.
        callbackHolder.clear()
        super.onDestroy()
        dialogKeeper?.releaseDialog(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        cancel()
        super.onCancel(dialog)
    }

    protected fun Disposable.hold(): Disposable {
        callbackHolder.hold(this)
        return this
    }

    protected fun Subscription.hold(): Subscription {
        callbackHolder.hold(this)
        return this
    }

    /**
     * The extension `Disposable.hold()` compiles to the same JVM signature as `hold(Disposable)`,
     * so the plain overloads are renamed to avoid the clash.
     */
    @JvmName("holdCall")
    protected fun hold(disposable: Disposable): Disposable = disposable.hold()

    @JvmName("holdCall")
    protected fun hold(subscription: Subscription): Subscription = subscription.hold()

    /**
     * This is null when there is no target fragment or the target is not a DialogKeeper, and then
     * keep and release are skipped.
     */
    protected val dialogKeeper: DialogKeeper?
        get() = targetFragment as? DialogKeeper
}
