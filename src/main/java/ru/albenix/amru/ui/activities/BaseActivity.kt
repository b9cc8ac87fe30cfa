/*
 * The base activity wires up UI-thread callback delivery, the server API, saved instance state,
 * and auth and network listeners. Server API and authorizer callbacks pass through callbackHolder,
 * which is bound to uiExecutor. The executor is readied in onCreate, then paused in onDestroy,
 * when the holder is also cleared. The state object is restored in onCreate and saved in
 * onSaveInstanceState, and it backs every instanceState delegate.
 */
package ru.albenix.amru.ui.activities

import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import clearnet.android.CallbackHolder

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import ru.am.kutils.service.InstanceState
import ru.am.kutils.service.InstanceStateProvider
import ru.am.kutils.service.UIExecutor
import ru.am.kutils.sugar.Action
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.ui.broadcast.NetworkChangeReceiver

open class BaseActivity(
    private val state: InstanceState = InstanceState()
) : AppCompatActivity() {

    protected val uiExecutor = UIExecutor()
    /**
     * Shares uiExecutor, so Rx work observed here runs on the same executor as the held callbacks.
     */
    protected val uiScheduler: Scheduler = Schedulers.from(uiExecutor)
    protected val callbackHolder = CallbackHolder(uiExecutor)
    /**
     * This is built during construction. It relies on callbackHolder, which is declared above it
     * and so is already set.
     */
    @JvmField
    protected val serverApi: ServerApi = Registry
        .registry()
        .provideServerApi(callbackHolder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs inside super.onCreate, so the state is restored before any subclass onCreate
        // body reads its delegates.
        state.onRestoreInstanceState(savedInstanceState)
        uiExecutor.ready()
        // Auth changes reach onAuthChanged only through callbackHolder, which onDestroy clears.
        Registry.registry().authorizer.subscribe(
            callbackHolder.wrap(Action<Boolean> { isAuthorized ->
                onAuthChanged(isAuthorized)
            }, Action::class.java)
        )
        // The receiver field is set at construction, so it is non-null here. It is unregistered in
        // onDestroy.
        registerReceiver(networkChangeReceiver, IntentFilter(CONNECTIVITY_ACTION))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        state.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkChangeReceiver)
        uiExecutor.pause()
        callbackHolder.clear()
    }

    /**
     * By default, losing authorization closes the activity. Subclasses may override this.
     */
    protected open fun onAuthChanged(isAuthorized: Boolean) {
        if (!isAuthorized) {
            finish()
        }
    }

    private val networkChangeReceiver = NetworkChangeReceiver()

    /**
     * Values kept through these providers survive activity recreation via the save and restore
     * calls above.
     */
    fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> = state.instanceState<T>(defaultValue)

    fun <T> instanceState(): InstanceStateProvider.Nullable<T> = state.instanceState<T>()

    fun <T> lateinitInstanceState(): InstanceStateProvider.Lateinit<T> = state.lateinitInstanceState<T>()
}
