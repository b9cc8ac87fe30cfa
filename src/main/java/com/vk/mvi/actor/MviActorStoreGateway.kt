package com.vk.mvi.actor

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.executor.MviTaskExecution

/**
 * Интерфейс для прокидывания MVI-стора в актор. Используется
 * как родительский интерфейс для [MviGatewayActor].
 */
interface MviActorStoreGateway<
        State : MviState,
        TaskId : MviTaskId,
        Task : MviTask<TaskId>,
        Patch : MviPatch,
        Event : MviEvent
> {

    /**
     * Отправляет эвент
     */
    @KittenMviAnyThread
    fun sendEvent(event: Event)

    /**
     * Возвращает текущий стейт MVI-стора
     */
    @get:KittenMviAnyThread
    val currentState: State

    /**
     * Применяет Patch на текущий стейт MVI-стора и возвращает новый стейт
     */
    @KittenMviAnyThread
    fun applyPatch(patch: Patch): State

    /**
     * Ищет экзекуцию по таск-ид. Если не найдено, вернет null
     */
    @KittenMviAnyThread
    fun findTaskExecution(id: TaskId): MviTaskExecution?

    /**
     * Проверяет, есть ли таск в очереди
     */
    @KittenMviAnyThread
    fun isTaskEnqueued(id: TaskId): Boolean

    /**
     * Начать выполнять таск
     */
    @KittenMviAnyThread
    fun startTask(task: Task)

    /**
     * Отменить таск
     */
    @KittenMviAnyThread
    fun cancelTask(id: TaskId): MviTaskExecution?

    /**
     * Очистить очередь для этого таск-ид
     */
    @KittenMviAnyThread
    fun clearQueue(id: TaskId)

    /**
     * Очистить все очереди
     */
    @KittenMviAnyThread
    fun clearAllQueues()
}
