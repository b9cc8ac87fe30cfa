/*
 * Declares sending a PushRequest, returning a Task that completes with Unit.
 */
package ru.rustore.sdk.pushclient.task;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.pushclient.request.PushRequest;

public interface RequestTask {

    @NotNull
    Task<Unit> send(@NotNull PushRequest request);
}
