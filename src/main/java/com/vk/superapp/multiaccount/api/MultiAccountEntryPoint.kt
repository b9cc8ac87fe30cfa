package com.vk.superapp.multiaccount.api

/**
 * Return argument if not null otherwise [MultiAccountEntryPoint.Unknown]
 */
fun MultiAccountEntryPoint?.nonNull(): MultiAccountEntryPoint = this ?: MultiAccountEntryPoint.Unknown
