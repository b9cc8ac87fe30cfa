/*
 * Callback that merges attribution results into the shared map ˎ: ˋ copies each entry in,
 * overwriting same-named keys, then saves ˎ and passes it to AppsFlyerLib.access$6700, while ˊ
 * saves ˎ and forwards the error text. Saving writes ˎ as JSON under "deeplinkAttribution" through
 * the Context held weakly in ॱ.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d {
    private Map ˎ;
    private WeakReference ॱ;

    AppsFlyerLib$3(AppsFlyerLib lib, Map map, WeakReference reference) {
        ˎ = map;
        ॱ = reference;
    }

    @Override
    final public void ˋ(Map<String, String> map) {
        for (String key : map.keySet()) {
            ˎ.put(key, map.get(key));
        }
        ˏ(ˎ);
        AppsFlyerLib.access$6700(ˎ);
    }

    @Override
    final public void ˊ(String data) {
        // When AppsFlyerLib.ˏॱ is null the failure path does nothing, not even the save.
        if (AppsFlyerLib.ˏॱ != null) {
            ˏ(ˎ);
            AppsFlyerLib.ˏॱ.onAttributionFailure(data);
        }
    }

    private void ˏ(Map<String, String> map) {
        // If the Context has been collected, the save is skipped silently.
        if (ॱ.get() != null) {
            String json = new JSONObject(map).toString();
            AppsFlyerLib.access$6300((Context) ॱ.get(), "deeplinkAttribution", json);
        }
    }
}
