/*
 * Declares where the push client gets app state: a suspending check whether push is enabled, a
 * suspending push-token lookup and a plain list of installed apps.
 */
package ru.rustore.sdk.pushclient.apps;

import com.vk.push.common.AppInfo;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppInfoSource {

    /**
     * Kotlin suspend form: the call returns either the Result itself or a suspension marker, and
     * then resumes the continuation later.
     */
    @Nullable
    Object isPushEnabled(@NotNull Continuation<? super Result<Boolean>> continuation);

    @NotNull
    List<AppInfo> getInstalledApps();

    @Nullable
    Object getPushToken(@NotNull Continuation<? super Result<String>> continuation);
}
