/*
 * Extension helpers that derive task ids from a task, either fresh random ids or ids keyed by its
 * type.
 */
@file:JvmName("MviTaskIdKt")

package com.vk.mvi

public fun <Task : MviTask<*>> Task.randomTaskId(): MviTaskRandomId = MviTaskRandomId()

/**
 * The reified type is the static type at the call site, so a subclass held as its supertype yields
 * the supertype's class.
 */
public inline fun <reified Task : MviTask<*>> Task.typeTaskId(): MviTaskClassId<Task> =
    MviTaskClassId<Task>(Task::class)
