// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.utils.AlarmReceiver): the alarm receiver and its builder type (no member is called).
package ru.pelraro.notify.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    public static class AlarmBuilder {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
