/*
 * Wraps an MSMeterApi instance so RepositoryImpl can obtain it through client().
 */
package net.dorrara.mediatagsdk.net;

import androidx.annotation.NonNull;

public class MSMeterApiWrapper {

    private final MSMeterApi api;

    public MSMeterApiWrapper(final MSMeterApi api){
        this.api = api;
    }

    @NonNull
    public MSMeterApi client() {
        return api;
    }
}
