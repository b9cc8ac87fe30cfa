package com.vk.superapp.vkpay.checkout.ext

import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.io.IOException

/**
 * Check if [Throwable] is an IO error.
 *
 * @return
 * - true if the [Throwable] is an IOException or a VKApiExecutionException with a code of -1,
 * indicating a network issue.
 * - false otherwise
 */
fun Throwable.isIOError() = this is VKApiExecutionException && code == -1 || this is IOException
