/*
 * Extends YRequestResult with an AfViewParams fixed at construction. The no-argument constructor
 * supplies a fresh instance rather than leaving the field null.
 */
package com.selmetec.youla.network;

import com.selmetec.youla.models.AfViewParams;

public class BundlesRequestResult<T> extends YRequestResult<T> {
    public final AfViewParams afViewParams;

    public BundlesRequestResult() {
        this.afViewParams = new AfViewParams();
    }

    public BundlesRequestResult(AfViewParams afViewParams) {
        this.afViewParams = afViewParams;
    }
}
