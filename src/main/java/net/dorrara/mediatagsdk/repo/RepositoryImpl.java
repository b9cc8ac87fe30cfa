/*
 * Process-wide holder of the upload repository, forwarding each URL to the wrapped MSMeterApi.
 */
package net.dorrara.mediatagsdk.repo;

import androidx.annotation.NonNull;

import net.dorrara.mediatagsdk.net.MSMeterApiWrapper;

import retrofit2.Call;

public class RepositoryImpl implements Repository {

    private final MSMeterApiWrapper apiWrapper;

    public RepositoryImpl(final MSMeterApiWrapper apiWrapper){
        this.apiWrapper = apiWrapper;
    }

    private static Repository instance;

    /**
     * The first wrapper wins; later wrappers are ignored until release() clears the instance.
     */
    public static Repository instance(final MSMeterApiWrapper apiWrapper) {
        if(instance == null) {
            instance = new RepositoryImpl(apiWrapper);
        }
        return instance;
    }

    /**
     * Throws until instance(apiWrapper) has run, and SendDataWorker relies on this.
     */
    public static Repository instance() {
        if (instance == null){
            throw new IllegalArgumentException("Can't create instance without context");
        }
        return instance;
    }

    public static void release(){
        instance = null;
    }


    @NonNull
    @Override
    public Call<Void> uploadData(String url) {

        // Returns the call unexecuted, so the caller decides how to run it.
        return this.apiWrapper.client().sendData(url);

    }


}
