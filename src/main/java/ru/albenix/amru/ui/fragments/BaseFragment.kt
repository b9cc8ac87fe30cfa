/*
 * Base fragment that ties state saving, permission handling, single-click guarding and a UI
 * executor to the fragment lifecycle, and routes network callbacks through a holder bound to that
 * executor. The constructor collaborators are registered as lifecycle observers in init, so they
 * follow the lifecycle from construction on. The callback holder feeds both the server API taken
 * from the registry and the wrap and hold helpers, and it is cleared on back press. Dialogs shown
 * from here target this fragment, and kept dialogs are tracked in a map keyed by class.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import clearnet.android.CallbackHolder
import clearnet.android.hold
import clearnet.interfaces.Subscription

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.am.kutils.service.InstanceState
import ru.am.kutils.service.InstanceStateProvider
import ru.am.kutils.service.PermissionManager
import ru.am.kutils.service.PermissionManagerDelegate
import ru.am.kutils.service.SingleClickWrapper
import ru.am.kutils.service.UIExecutor
import ru.am.kutils.service.UIExecutorDelegate
import ru.am.kutils.service.addObserver
import ru.am.kutils.sugar.Action
import ru.am.navigation.NavigationFragment
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.ui.DialogKeeper
import ru.albenix.amru.utils.analytics.Analytics

import java.util.HashMap

/**
 * Базовый класс для фрагментов.
 *
 * Инкапсулирует базовые методы для сохранения состояния,
 * управления доступом к uiExecutor и сетевым интерфейсам.
 *
 * @property state обёртка для сохранения состояния.
 * @property permissionManager интерфейс для управления доступом.
 */
open class BaseFragment @JvmOverloads constructor(
        private val state: InstanceState = InstanceState(),
        private val permissionManager: PermissionManager = PermissionManager(),
        private val singleClickWrapper: SingleClickWrapper = SingleClickWrapper(),
        @JvmField val uiExecutor: UIExecutor = UIExecutor()
) : NavigationFragment(),
        DialogKeeper,
        PermissionManagerDelegate by permissionManager,
        UIExecutorDelegate by uiExecutor {

    /**
     * Объект для хранения колбек-методов сетевых интерфейсов.
     */
    @JvmField
    protected val callbackHolder: CallbackHolder = CallbackHolder(uiExecutor)

    /**
     * Объект для работы с сетевым интерфейсом реестра.
     * Служит для взаимодействия с сервером.
     */
    @JvmField
    val serverApi: ServerApi = Registry.registry().provideServerApi(callbackHolder)

    /**
     * Объект для работы с потоком UI-интерфейса с помощью RxJava.
     */
    @JvmField
    protected val uiScheduler: Scheduler = Schedulers.from(uiExecutor)

    /**
     * Объект для отправки стастистики.
     */
    open val analytics: Analytics = Registry.registry().analytics

    /**
     * Список открытых диалогов.
     * Привязан к классу диалога для более лёгкого получения.
     */
    private val openedFragmentDialogs = HashMap<Class<*>, DialogFragment>()

    /**
     * Runs during construction, before any lifecycle callback, so each collaborator observes every
     * lifecycle event; the permission manager is also given this fragment.
     */
    init {
        lifecycle.run {
            addObserver(uiExecutor)
            addObserver(callbackHolder)
            addObserver(permissionManager, this@BaseFragment)
            addObserver(singleClickWrapper)
        }
    }

    /**
     * Clears callbackHolder before the default back handling; the result comes unchanged from the
     * superclass.
     */
    override fun onBackPressed(): Boolean {
        callbackHolder.clear()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State is restored before super.onCreate, so a subclass that calls super first already
        // sees restored instance-state values.
        state.onRestoreInstanceState(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        state.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Results go only to the permission manager; super is not called.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun keepDialog(dialog: DialogFragment) {
        // Keyed by the dialog's runtime class, so keeping a second dialog of the same class
        // replaces the first entry.
        openedFragmentDialogs[dialog.javaClass] = dialog
    }

    override fun releaseDialog(dialog: DialogFragment) {
        // Removes by class, so releasing any instance drops whichever dialog of that class is
        // stored.
        openedFragmentDialogs.remove(dialog.javaClass)
    }

    override fun <T : DialogFragment> getDialog(dialog: Class<T>): T? {
        // The lookup matches the exact class, not subclasses; when nothing is kept, the map gives
        // null and cast passes null through.
        return dialog.cast(openedFragmentDialogs[dialog])
    }

    override fun showDialog(dialogFragment: DialogFragment, requestCode: Int) {
        dialogFragment.apply {
            // Setting the target with the request code lets the dialog report its result to this
            // fragment; it is shown in the parent fragment manager without a tag.
            setTargetFragment(this@BaseFragment, requestCode)
            show(this@BaseFragment.parentFragmentManager, null)
        }
    }

    /**
     * Binds the Disposable to callbackHolder through the library's hold and returns what that call
     * returns.
     */
    protected fun Disposable.hold(): Disposable {
        return hold(callbackHolder)
    }

    protected fun Subscription.hold(): Subscription {
        return hold(callbackHolder)
    }

    /**
     * The extension hold on Disposable compiles to the same JVM signature as this overload, so
     * JvmName renames it to holdCall to avoid the clash.
     */
    @JvmName("holdCall")
    protected fun hold(disposable: Disposable): Disposable = disposable.hold()

    @JvmName("holdCall")
    protected fun hold(subscription: Subscription): Subscription = subscription.hold()

    protected fun wrapOnUi(callback: () -> Unit): () -> Unit {
        // callbackHolder wraps the callback as a Runnable, and the returned lambda calls that
        // wrapper rather than the original callback.
        val runnable = callbackHolder.wrap(Runnable { callback() }, Runnable::class.java)
        return { runnable.run() }
    }

    protected fun <T> wrapOnUi(callback: (T) -> Unit): (T) -> Unit {
        // Same as the no-argument version, but the wrapper is an Action, so the argument is passed
        // through apply.
        val action = callbackHolder.wrap(Action<T> { callback(it) }, Action::class.java)
        return { action.apply(it) }
    }

    /**
     * Delegates to state, whose values are written to the bundle in onSaveInstanceState and read
     * back in onCreate.
     */
    open fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> {
        return state.instanceState(defaultValue)
    }

    open fun <T> instanceState(): InstanceStateProvider.Nullable<T> {
        return state.instanceState()
    }

    open fun <T> lateinitInstanceState(): InstanceStateProvider.Lateinit<T> {
        return state.lateinitInstanceState()
    }

    /**
     * Delegates to singleClickWrapper with an explicit timeout; the overloads without
     * timeoutMillis leave the interval to the wrapper.
     */
    open fun wrapToSingleClick(timeoutMillis: Long, origin: View.OnClickListener): View.OnClickListener {
        return singleClickWrapper.wrapToSingleClick(timeoutMillis, origin)
    }

    open fun wrapToSingleClick(timeoutMillis: Long, origin: (View) -> Unit): View.OnClickListener {
        return singleClickWrapper.wrapToSingleClick(timeoutMillis, origin)
    }

    open fun wrapToSingleClick(origin: View.OnClickListener): View.OnClickListener {
        return singleClickWrapper.wrapToSingleClick(origin)
    }

    open fun wrapToSingleClick(origin: (View) -> Unit): View.OnClickListener {
        return singleClickWrapper.wrapToSingleClick(origin)
    }
}
