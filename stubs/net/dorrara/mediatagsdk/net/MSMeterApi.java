// Stand-in for the media measurement SDK's HTTP interface (net.dorrara.mediatagsdk.net.MSMeterApi): one measurement sent as a GET of the full URL the repository builds.
package net.dorrara.mediatagsdk.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MSMeterApi {
    @GET
    Call<Void> sendData(@Url String url);
}
