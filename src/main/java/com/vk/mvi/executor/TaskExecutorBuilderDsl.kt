package com.vk.mvi.executor

/**
 *  This annotation marks all [MviTaskExecutor] DSLs to prevent implicit receiver of different nesting scope
 */
@DslMarker
annotation class TaskExecutorBuilderDsl
