/*
 * Turns an OkHttp response into a YRequestResult by reading a JSON envelope. On success, Gson
 * deserializes the "data" member into the type the subclass reports, and the "meta", "detail" and
 * "status" members are copied next to it. On an unsuccessful HTTP status, the parsed body is
 * handed to ServerDetailException instead. Subclasses supply getParseType(), and they can override
 * addOtherKeys to read more envelope keys.
 */
package com.selmetec.youla.feed.parser;

import androidx.annotation.NonNull;

import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.feed.contract.YJsonParseException;
import com.selmetec.youla.feed.contract.YJsonParser;
import com.selmetec.youla.network.YRequestResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsGsonParser<T> implements YJsonParser<okhttp3.Response, YRequestResult<T>> {

	@NonNull
	private final Gson gson;

	public AbsGsonParser(@NonNull Gson gson) {
		this.gson = gson;
	}

	/**
	 * Must return the full generic type of the data member, because Gson uses it to build T.
	 */
	protected abstract java.lang.reflect.Type getParseType();

	@Override
	public YRequestResult<T> parse(okhttp3.Response response)
			throws YJsonParseException, ServerDetailException {
		if (response == null) {
			throw new YJsonParseException("response is null");
		}
		java.lang.reflect.Type parseType = getParseType();
		ResponseBody body = response.body();
		try {
			if (response.isSuccessful() && body != null) {
				JSONObject jsonObject = new JSONObject(body.string());
				return addOtherKeys(
						gson.fromJson(
								jsonObject.optString("data"),
								parseType
						),
						jsonObject
				);
			} else if (body != null) {
				JSONObject jsonObject = new JSONObject(body.string());
				throw new ServerDetailException(jsonObject);
			}
		} catch (JSONException jsonException) {
			// Malformed JSON and I/O failures while reading the body are both reported as
			// YJsonParseException.
			throw new YJsonParseException(jsonException);
		} catch (IOException e) {
			throw new YJsonParseException(e);
		} finally {
			// The body is closed on every path, including the successful return and the
			// ServerDetailException branch, so callers cannot read it again afterwards.
			if (body != null) {
				body.close();
			}
		}

		// Reached only when the body is null, whatever the HTTP status is.
		throw new YJsonParseException("response body is null");
	}

	/**
	 * Each key is copied only when present, so an envelope without "status" leaves the result's
	 * own status value untouched.
	 */
	protected YRequestResult<T> addOtherKeys(T data, JSONObject jsonObject) {
		YRequestResult<T> responseResult = new YRequestResult<>();
		responseResult.addAll(data);
		if (jsonObject.has("meta")) {
			responseResult.setMeta(jsonObject.optJSONObject("meta"));
		}
		if (jsonObject.has("detail")) {
			responseResult.setDetail(jsonObject.optString("detail"));
		}
		if (jsonObject.has("status")) {
			responseResult.setStatus(jsonObject.optInt("status"));
		}
		return responseResult;
	}


}
