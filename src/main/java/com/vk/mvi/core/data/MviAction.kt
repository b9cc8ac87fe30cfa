package com.vk.mvi.core.data

/**
 * Маркер для дата классов, представляющих экшены
 */
interface MviAction
