package com.vk.mvi.core.data

/**
 * Отображение изменений состояния в изменения View,
 * создаётся в [com.vk.mvi.core.base.MviReducerBase.provideViewState]
 */
interface MviViewState
