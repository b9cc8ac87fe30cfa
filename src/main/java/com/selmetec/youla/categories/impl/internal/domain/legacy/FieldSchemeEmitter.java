/*
 * Turns the network provider's load-listener callback into an RxJava Observable. On subscribe,
 * each result the provider reports is pushed to that subscriber's emitter, and clearLoadListener
 * unhooks it again.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import com.selmetec.youla.categories.api.data.CategoryRequestResult;
import com.selmetec.youla.fielddata.FieldData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class FieldSchemeEmitter implements ObservableOnSubscribe<CategoryRequestResult<List<FieldData>>> {
    private final FieldSchemaNetworkProvider networkProvider;

    FieldSchemeEmitter(FieldSchemaNetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
    }

    @Override
    public void subscribe(ObservableEmitter<CategoryRequestResult<List<FieldData>>> emitter) throws Exception {
        networkProvider.setLoadListener(emitter::onNext);
    }

    void clearLoadListener() {
        // The manager calls this when its shared observable is disposed, so the provider stops
        // reporting into a dead emitter.
        networkProvider.setLoadListener(null);
    }
}
