// Stand-in for the Accengage SDK (com.ad4screen.sdk.service.modules.push.ClientCreatorFactory): no client creator is set up in this build; the default intent launches the app.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;
import android.content.Intent;

import com.ad4screen.sdk.model.media.Media;
import com.ad4screen.sdk.service.modules.push.model.PushMessage;

import java.net.URISyntaxException;

public final class ClientCreatorFactory {
    private ClientCreatorFactory() {
    }

    public static NotificationClientCreator createClientCreator(Context context) {
        return null;
    }

    public static Intent getDefaultIntent(Context context) throws ClassNotFoundException, URISyntaxException {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new ClassNotFoundException("no launch activity");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Media getRichPushMedia(Context context, PushMessage message) {
        return null;
    }
}
