package com.vk.mvi.core.data

/**
 * Неизменяемый слепок состояния
 */
interface MviState
