package com.vk.mvi.middleware.write

import com.vk.mvi.KittenMviAnyThread
import com.vk.mvi.KittenMviDelicateApi
import com.vk.mvi.MviPatch
import com.vk.mvi.MviState
import com.vk.mvi.middleware.MviMiddleware
import com.vk.mvi.middleware.MviMiddlewareStoreGateway

/**
 * Middleware, доступное для изменения стейта с помощью патчей.
 * Предоставляет методы для взаимодействия с базовым [MviStore] без блокировок.
 *
 * @param State стейт MVI [MviStore]
 * @param Patch патч
 * @property gateway шлюз доступа к MVI [MviStore] из middleware [PatchWriteOnlyMviMiddleware]
 *
 * @see MviMiddleware
 * @see ReadOnlyMviMiddleware
 * @see StateWriteOnlyMviMiddleware
 * @see WriteOnlyMviMiddleware
 * @see ReadWriteMviMiddleware
 */
@KittenMviDelicateApi
interface PatchWriteOnlyMviMiddleware<State : MviState, Patch : MviPatch> : MviMiddleware<State> {

    /**
     * Narrows the inherited gateway so that only the Patch type is fixed; the other type arguments
     * are star-projected, so this interface can only call gateway methods that need State or
     * Patch.
     */
    override val gateway: MviMiddlewareStoreGateway<State, *, *, *, Patch, *>

    /**
     * Дифференциально изменяет [MviState], применяя к текущему состоянию заданный [patch].
     * Метод позволяет эффективно обновлять состояние, модифицируя только те элементы,
     * для которых явно задан соответствующий [patch]. Алгоритм этого процесса хранится в параметре, [patch],
     * который и является собственно набором изменений для state.
     *
     * @param patch набор изменений, которые необходимо применить к текущему [MviState]
     * @return результирующее состояние [MviState], полученное в результате применения [patch]
     *
     * @see onApplyPatch
     */
    @KittenMviAnyThread
    fun applyPatch(patch: Patch): State {
        // The middleware passes itself along with the patch, so the gateway always receives the
        // caller together with the change. The result is whatever state the gateway returns.
        return gateway.applyPatch(patch, this)
    }
}
