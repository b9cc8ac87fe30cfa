/*
 * Turns the network provider's load-finished callback into an RxJava Observable, so that code
 * arriving while a load is already running can wait for its result. Subscribing installs the
 * emitter as the provider's only listener, and onDispose removes it.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.network.YRequestResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Each subscription calls subscribe, which replaces the provider's single listener, so only the
 * newest subscriber gets results. The emitter is never completed here.
 */
class FeatureFunc implements ObservableOnSubscribe<YRequestResult<List<FieldData>>> {
    private final FieldSchemaNetworkProvider networkProvider;

    FeatureFunc(FieldSchemaNetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
    }

    @Override
    public void subscribe(ObservableEmitter<YRequestResult<List<FieldData>>> emitter) throws Exception {
        // Every finished loadFields call, successful or failed, is pushed to this subscriber as
        // one onNext item.
        networkProvider.setLoadListener(emitter::onNext);
    }

    /**
     * Clears the listener so that a disposed subscriber's emitter no longer receives results.
     */
    void onDispose() {
        networkProvider.setLoadListener(null);
    }
}
