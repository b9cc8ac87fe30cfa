/*
 * Callback interface handing a typed response to one method.
 */
package com.selmetec.youla.network;

public interface YResponseListener<T> {
	void onYResponse(T response);
}
