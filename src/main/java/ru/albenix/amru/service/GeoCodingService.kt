package ru.albenix.amru.service

import ru.am.models.GeoLocation

/**
 * A ZERO_RESULTS or otherwise empty response has no location to return, so it belongs in
 * failCallback, not successCallback. Callers should not assume either callback arrives on their
 * own thread.
 */
interface GeoCodingService {

    /**
     * Expected geo coding response format.
     *______________________________________________________________________________________________
     * If exactly one result is found, the status code is OK, and the results array contains a single entry:
     * {
     *    "results" : [
     *       {
     *          "geometry" : {
     *             "location" : {
     *                "lat" : -34.397,
     *                "lng" : 150.644
     *             },
     *       },
     *    ],
     *    "status" : "OK"
     * }
     *______________________________________________________________________________________________
     * If no results are found, the status code is "ZERO_RESULTS", and the results object is empty:
     * {
     *    "results" : [],
     *    "status" : "ZERO_RESULTS"
     * }
     *______________________________________________________________________________________________
     * So, if you will pass some strange address here results will be an empty array.
     * We need to handle it to properly respond to Geo coding query.
     */
    fun retrieveGeoLocation(
        city: String,
        address: String,
        successCallback: (GeoLocation) -> Unit,
        failCallback: (Exception) -> Unit
    )
}
