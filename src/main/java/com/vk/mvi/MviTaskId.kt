package com.vk.mvi

/**
 * Идентификатор задачи
 * Используется для отмены выполнения задач в [MviTaskExecutor]
 */
public interface MviTaskId {
    /**
     * The companion object is itself an MviTaskId. Writing MviTaskId as a value gives one shared
     * id, equal wherever it is used.
     */
    public companion object : MviTaskId {
        public fun random(): MviTaskRandomId = MviTaskRandomId()
        public fun string(id: String): MviTaskStringId = MviTaskStringId(id)

        /**
         * T is reified, so T::class is the type written at the call site.
         */
        public inline fun <reified T : Any> type(): MviTaskClassId<T> =
            MviTaskClassId<T>(T::class)
    }
}
