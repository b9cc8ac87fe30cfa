/*
 * Four request methods, each tagged with an integer code: GET 0, others 1.
 */
package com.selmetec.youla.network;

public enum METHOD {
	POST(1),
	PUT(1),
	GET(0),
	DELETE(1);

	int code;

	METHOD(int code) {
		this.code = code;
	}
}
