/*
 * Declares IPC operations on topics for identified calling apps: listing them, fetching one by
 * subscription id and deleting them. Each call returns nothing and reports its result through the
 * asynchronous callback.
 */
package ru.rustore.sdk.pushclient.interactor;

import com.vk.push.core.IPCInteractor;
import com.vk.push.core.base.AsyncCallback;
import com.vk.push.core.domain.model.CallingAppIds;

import org.jetbrains.annotations.NotNull;

public interface TopicsInteractor extends IPCInteractor {

    void getTopics(@NotNull CallingAppIds callingAppIds, @NotNull AsyncCallback asyncCallback);

    void getTopic(
            @NotNull CallingAppIds callingAppIds,
            @NotNull String subscriptionId,
            @NotNull AsyncCallback asyncCallback
    );

    void deleteTopics(@NotNull CallingAppIds callingAppIds, @NotNull AsyncCallback asyncCallback);
}
