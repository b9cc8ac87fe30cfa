/*
 * Declares a suspending registration call that takes one string and completes with a Result
 * wrapping a RegistrationResult or a failure.
 */
package ru.rustore.sdk.pushclient.service;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.rustore.sdk.pushclient.result.RegistrationResult;

public interface RegistrationService {

    @Nullable
    Object register(
            @NotNull String str,
            @NotNull Continuation<? super Result<RegistrationResult>> continuation
    );
}
