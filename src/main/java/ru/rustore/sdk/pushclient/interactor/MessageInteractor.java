/*
 * Declares an IPC interactor that delivers a batch of remote messages for identified calling apps.
 * It reports the outcome through the callback, not through a return value.
 */
package ru.rustore.sdk.pushclient.interactor;

import com.vk.push.common.messaging.RemoteMessage;
import com.vk.push.core.IPCInteractor;
import com.vk.push.core.base.AsyncCallback;
import com.vk.push.core.domain.model.CallingAppIds;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MessageInteractor extends IPCInteractor {

    void deliverMessages(
            @NotNull CallingAppIds callingAppIds,
            @NotNull List<RemoteMessage> remoteMessages,
            @NotNull AsyncCallback asyncCallback
    );
}
