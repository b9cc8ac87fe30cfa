// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.utils.components.CustomHandler): the dispatcher's handler on its own looper.
package ru.pelraro.notify.core.utils.components;

import android.os.Handler;
import android.os.Looper;

public class CustomHandler extends Handler {
    public CustomHandler(Looper looper) {
        super(looper);
    }
}
