/*
 * Base for field-schema loaders. A subclass implements loadFields for a request URL, while the
 * base keeps an optional LoadListener and a set of URLs that isLoad checks.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.fielddata.FieldData;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class FieldSchemaProvider {
    LoadListener loadListener;
    /**
     * Collections.synchronizedSet makes each single call, such as the contains in isLoad, atomic
     * across threads.
     */
    final Set<String> loadedUrls = Collections.synchronizedSet(new LinkedHashSet<>());

    FieldSchemaProvider() {}

    public boolean isLoad(String requestUrl) {
        return loadedUrls.contains(requestUrl);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public abstract CategoryRequestResult<List<FieldData>> loadFields(String requestUrl);

    public interface LoadListener {
        void onLoad(CategoryRequestResult<List<FieldData>> result);
    }
}
