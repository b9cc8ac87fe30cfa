package com.selmetec.youla.utils.delegates.activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import io.reactivex.Flowable

/**
 * Представляет собой надстройку над [ActivityResultContract] и [ActivityResultCallback]. <BR></BR>
 * [ActivityResultContract] нужно передать в конструктор и реализовать [mapUIEvent].
 * При отработке [ActivityResultCallback] сработает [EventsDelegate.postEvent]. <BR></BR>
 * Чтобы зарегистрировать [LifecycleOwner] его нужно добавить в lifecycle через [addObserver].
 * Для запуска [ActivityResultContract] есть соответствующие открытые методы
 * <p>
 * Если нужно более кастомное решение, то этот класс можно отнаследовать и доопределить
 * свою обработку соответствующим переопределением открытых методов
 */
abstract class ActivityResultDelegateAbs<I, O>(
    contract: ActivityResultContract<I, O>,
    activityResultRegistry: ActivityResultRegistry,
    key: String
) : DefaultLifecycleObserver {

    private val eventsDelegate: EventsDelegate = EventsDelegateImpl()
    val uiEvents: Flowable<UIEvent> = eventsDelegate.uiEvents
    /**
     * Set only in onCreate, so calling launch before the owner has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<I>

    private val contract: ActivityResultContract<I, O> = contract
    private val registry: ActivityResultRegistry = activityResultRegistry
    private val key: String = key

    open fun launch(input: I) {
        launcher.launch(input)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Registration has to happen here, because registering with a LifecycleOwner that is
        // already STARTED throws. Each result is mapped and posted to uiEvents.
        launcher = registry.register(key, owner,
            contract,
            { result ->
                eventsDelegate.postEvent(mapUIEvent(result))
            })
    }
    /**
     * These overrides add nothing beyond the default behaviour; subclasses may override them to
     * hook into the lifecycle.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Goes through the open launch(input), so subclass overrides such as request code saving still
     * apply.
     */
    fun launch(routeEvent: BaseRouteEvent.StartForResult<I>) {
        launch(routeEvent.input)
    }

    /**
     * Результат [ActivityResultContract], который можно либо проэмить как [BaseUiEvent.Result],
     * либо смаппить под свое [UIEvent]
     */
    abstract fun mapUIEvent(result: O): UIEvent
}
