/*
 * Declares a start operation returning a Task that completes with Unit.
 */
package ru.rustore.sdk.pushclient.task;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.rustore.sdk.core.tasks.Task;

public interface StartableTask {

    @NotNull
    Task<Unit> start();
}
