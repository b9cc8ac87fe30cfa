/*
 * POSTs to Counters.URI.RESET_DISCOUNTS with no params or listeners, so the reply is only stored.
 */
package com.selmetec.youla.requests.counters;

import com.selmetec.youla.database.models.Counters;

public class ResetDiscountsRequest extends ResetCountersRequest {
    public ResetDiscountsRequest() {
        super(Counters.URI.RESET_DISCOUNTS, null, null, null);
    }
}
