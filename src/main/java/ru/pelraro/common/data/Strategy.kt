package ru.pelraro.common.data

/**
 * Strategy of location tracking
 */
sealed class Strategy
