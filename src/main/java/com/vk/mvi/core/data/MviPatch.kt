package com.vk.mvi.core.data

/**
 * Маркер для дата классов, представляющих *дельту* изменения состояния
 *
 * Патчи применяются к состоянию функцией [com.vk.mvi.core.base.MviReducerBase.applyPatch]
 */
interface MviPatch
