package com.vk.mvi

import com.vk.mvi.executor.MviTaskExecutionStrategy

/**
 * Интерфейс задачи
 * Используется для начала её выполнения с помощью MviStore.
 */
public interface MviTask<out TaskId : MviTaskId> {
    public val id: TaskId
    /**
     * With no override, a task gets MviTaskExecutionStrategy.none().
     */
    public val strategy: MviTaskExecutionStrategy<@UnsafeVariance TaskId> get() = MviTaskExecutionStrategy.none()
}
