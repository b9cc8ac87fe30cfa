package com.vk.mvi.middleware.write

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.KittenMviDelicateApi
import com.vk.mvi.MviState
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.MviMiddlewareStoreGateway

/**
 * Middleware, доступное для изменения стейта с помощью конкретного состояния.
 * Предоставляет методы для взаимодействия с базовым [MviStore] без блокировок.
 *
 * @param State стейт MVI [MviStore]
 * @property gateway шлюз доступа к MVI [MviStore] из middleware [StateWriteOnlyMviMiddleware]
 *
 * @see MviMiddleware
 * @see ReadOnlyMviMiddleware
 * @see PatchWriteOnlyMviMiddleware
 * @see WriteOnlyMviMiddleware
 * @see ReadWriteMviMiddleware
 * @see MviMiddlewareStoreGateway
 */
@KittenMviDelicateApi
interface StateWriteOnlyMviMiddleware<State : MviState> : MviMiddleware<State> {

    /**
     * Only State is fixed here; all other gateway type arguments are star-projected, so applyState
     * is the only typed write this interface can make.
     */
    override val gateway: MviMiddlewareStoreGateway<State, *, *, *, *, *>

    /**
     * Принудительно изменяет [MviState], не используя [MviPatch].
     * В отличие от [PatchWriteOnlyMviMiddleware.applyPatch], метод позволяет
     * полностью заменить текущее состояние на новое без постепенной модификации
     * элементов стейта.
     *
     * @param state новый полноценный экземпляр [MviState] для замены текущего
     * @return актуальный стейт, отображающий результат применения переданного состояния
     *
     * @see onApplyState
     */
    @KittenMviAnyThread
    fun applyState(state: State): State {
        // The middleware passes itself with the replacement state. The returned value comes from
        // the gateway and is not necessarily the same instance as the state passed in.
        return gateway.applyState(state, this)
    }
}
