// Stand-in for Huawei location kit (com.huawei.hms.location): HMS is not on this device; receives location updates.
package com.huawei.hms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
