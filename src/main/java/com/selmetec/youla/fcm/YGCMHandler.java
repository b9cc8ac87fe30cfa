/*
 * Routes push processing through onPushReceive, which passes the context and intent unchanged to
 * the SDK's base GCM handler.
 */
package com.selmetec.youla.fcm;

import android.content.Context;
import android.content.Intent;

import com.ad4screen.sdk.GCMHandler;

public class YGCMHandler extends GCMHandler {

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        super.onPushReceive(context, intent);
    }

    @Override
    protected void processPush(Context context, Intent intent) {
        // An override of onPushReceive in a subclass therefore also receives pushes that arrive
        // through processPush.
        onPushReceive(context, intent);
    }
}
