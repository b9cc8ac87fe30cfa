package com.vk.mvi.middleware.write

import com.vk.mvi.KittenMviDelicateApi
import com.vk.mvi.KittenMviInternalApi
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.MviTask
import com.vk.mvi.MviTaskId
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.ReadOnlyMviMiddleware

/**
 * Middleware с правами на чтение и запись.
 * Предоставляет методы для взаимодействия с базовым [MviStore] без блокировок.
 *
 * @param State стейт MVI [MviStore]
 * @param Action экшн, отправляемый в MVI [MviStore]
 * @param Id тип идентификатора [MviTask]
 * @param Task задача, выполняемая в MVI [MviStore]
 * @param Patch патч
 * @param Event одноразовое событие
 *
 * @see WriteOnlyMviMiddleware
 *
 * @see MviMiddleware
 * @see ReadOnlyMviMiddleware
 * @see PatchWriteOnlyMviMiddleware
 * @see StateWriteOnlyMviMiddleware
 */
@KittenMviInternalApi
@KittenMviDelicateApi
interface ReadWriteMviMiddleware<
        State : MviState,
        Action : MviAction,
        Id : MviTaskId,
        Task : MviTask<Id>,
        Patch : MviPatch,
        Event : MviEvent> :
    ReadOnlyMviMiddleware<State, Action, Id, Task, Patch, Event>,
    WriteOnlyMviMiddleware<State, Action, Id, Task, Patch, Event>
