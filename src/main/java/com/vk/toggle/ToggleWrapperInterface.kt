package com.vk.toggle

import com.vk.toggle.internal.PriorityFeatureStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException

internal interface ToggleWrapperInterface {
    /**
     * Поток, сообщающий о завершении синхронизации фич.
     */
    @JvmSynthetic
    fun observeSyncComplete(): Observable<Unit>

    /**
     * Версия [FeatureManager].
     */
    fun version(): Int

    /**
     * Обновляет фичи по ответу с сервера.
     *
     * @throws JSONException когда формат ответа не валидный
     *
     * @see FeatureManager.ServerResponse
     */
    @Throws(JSONException::class)
    fun sync(response: FeatureManager.ServerResponse)

    /**
     * Обновляет фичи с задачи, возвращающей ответ.
     *
     * @see FeatureManager.ServerResponse
     */
    fun sync(task: Observable<FeatureManager.ServerResponse>)

    /**
     * Разрешена ли синхронизация.
     */
    fun canSync(): Boolean

    /**
     * Unlike the other sync overloads, this one takes neither a response nor a task.
     */
    fun sync()

    fun supportedToggles(): FeatureManager.SupportedToggles

    fun changePriorityFeatureStorage(storage: PriorityFeatureStorage)

    /**
     * Подписывает [success] и [error] на [observeSyncComplete]
     */
    @JvmSynthetic
    fun subscribe(
        success: () -> Unit,
        error: (() -> Unit)? = null
    ): Disposable

    fun isSynced(): Boolean

    fun hasFeatureEnabledWithoutDynamic(type: FeatureManager.FeatureType) : Boolean
}
