/*
 * Reacts to an instance ID token refresh by running the base handling and then asking
 * BackgroundService to update the push token.
 */
package com.selmetec.youla.gcm;

import com.selmetec.youla.services.BackgroundService;
import com.google.android.gms.iid.InstanceIDListenerService;

public final class YInstanceIdListenerService extends InstanceIDListenerService {

	@Override
	public void onTokenRefresh() {
		super.onTokenRefresh();
		BackgroundService.updatePushToken(this);
	}
}
