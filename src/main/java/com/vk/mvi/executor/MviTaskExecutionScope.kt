package com.vk.mvi.executor

/**
 * Callback scope marker for [com.vk.mvi.executor.inline.MviInlineTaskExecutor] execution function.
 */
interface MviTaskExecutionScope
