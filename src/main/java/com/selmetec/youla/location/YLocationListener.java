/*
 * Callbacks through which the location manager delivers fixes, geocoded updates and failures to
 * its users.
 */
package com.selmetec.youla.location;

import com.selmetec.youla.models.FeatureLocation;

public interface YLocationListener {
	void onLocationError();
	void onLocationReceived(FeatureLocation location);
	void onLocationChanged(FeatureLocation current, FeatureLocation changed);
	void onLocationFailed();

	int getLocationType();
}
