package com.vk.mvi.middleware.write

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.KittenMviDelicateApi
import com.vk.mvi.KittenMviInternalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.middleware.MviMiddlewareStoreGateway

/**
 * Middleware только на запись.
 * Предоставляет методы для взаимодействия с базовым [MviStore] без блокировок.
 *
 * @param State стейт MVI [MviStore]
 * @param Action экшн, отправляемый в MVI [MviStore]
 * @param Id тип идентификатора [MviTask]
 * @param Task задача, выполняемая в MVI [MviStore]
 * @param Patch патч
 * @param Event одноразовое событие
 * @property gateway шлюз доступа к MVI [MviStore] из middleware [WriteOnlyMviMiddleware]
 *
 * @see MviMiddleware
 * @see ReadOnlyMviMiddleware
 * @see PatchWriteOnlyMviMiddleware
 * @see StateWriteOnlyMviMiddleware
 * @see ReadWriteMviMiddleware
 */
@KittenMviInternalApi
@KittenMviDelicateApi
interface WriteOnlyMviMiddleware<
        State : MviState,
        Action : MviAction,
        Id : MviTaskId,
        Task : MviTask<Id>,
        Patch : MviPatch,
        Event : MviEvent> :
    PatchWriteOnlyMviMiddleware<State, Patch>,
    StateWriteOnlyMviMiddleware<State>
{

    /**
     * This fully typed gateway is a subtype of both inherited star-projected declarations, so one
     * property satisfies both parent interfaces.
     */
    override val gateway: MviMiddlewareStoreGateway<State, Action, Id, Task, Patch, Event>

    /**
     * This repeats the inherited default, now resolved against the fully typed gateway.
     */
    @KittenMviAnyThread
    override fun applyPatch(patch: Patch): State {
        return gateway.applyPatch(patch, this)
    }

    @KittenMviAnyThread
    override fun applyState(state: State): State {
        return gateway.applyState(state, this)
    }

    /**
     * Посылает [action] в стору [MviStore]. [MviAction] отсылается в обработку в [MviReducer]
     * для очередного инвоука по формированию нового стейта или в [MviMiddleware] для дальнейшего
     * распространения сайд-эффекта.
     *
     * @param action экшн, отсылаемый в стору и обрабатываемый [MviMiddleware]-ей и [MviReducer]-ом
     *
     * @see onSendAction
     */
    @KittenMviAnyThread
    fun sendAction(action: Action) {
        // Every send goes through the gateway with this middleware as the sender; nothing is
        // queued or checked here.
        gateway.sendAction(action, this)
    }

    /**
     * Посылает [event] в стору [MviStore]. [MviEvent] отсылается
     * в обработку в [MviMiddleware] для единоразового (one-shot) сайд-эффекта.
     *
     * @param event событие, отсылаемое в стору и обрабатываемое [MviMiddleware]-ами
     *
     * @see onSendEvent
     */
    @KittenMviAnyThread
    fun sendEvent(event: Event) {
        gateway.sendEvent(event, this)
    }

    /**
     * Стартует выполнение таски на экзекьюторе
     *
     * @param task таска, выполняемая на экзекьюторе
     *
     * @see onStartExecution
     */
    @KittenMviAnyThread
    fun startTask(task: Task) {
        // The task is handed to the gateway together with its starter; execution happens outside
        // this method.
        gateway.startTask(task, this)
    }
}
