/*
 * Declares a factory that builds a non-null ClientSession from one app's info and its settings.
 */
package ru.rustore.sdk.pushclient.factory;

import com.vk.push.common.AppInfo;

import org.jetbrains.annotations.NotNull;

import ru.rustore.sdk.pushclient.settings.AppSettings;
import ru.rustore.sdk.pushclient.session.ClientSession;

public interface SessionFactory {

    @NotNull
    ClientSession createSession(@NotNull AppInfo appInfo, @NotNull AppSettings appSettings);
}
