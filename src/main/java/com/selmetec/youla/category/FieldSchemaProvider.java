/*
 * Holds the state shared by the schema providers: one optional load listener and a thread-safe set
 * of URLs whose loads are running. isLoad lets callers detect a load already in progress and wait
 * for the listener instead of starting a duplicate one.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.network.YRequestResult;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class FieldSchemaProvider {
    /**
     * Holds at most one listener. Setting a new one replaces the old one, and null turns
     * notification off.
     */
    LoadListener loadListener;
    /**
     * Synchronized, because loads add and remove URLs on background threads while isLoad is
     * queried from other threads. Each provider instance has its own set.
     */
    final Set<String> currentLoads = Collections.synchronizedSet(new LinkedHashSet<>());

    FieldSchemaProvider() {}

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public boolean isLoad(String loadUrl) {
        return currentLoads.contains(loadUrl);
    }

    public interface LoadListener {
        void onLoad(YRequestResult<List<FieldData>> result);
    }
}
