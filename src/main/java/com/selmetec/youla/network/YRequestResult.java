/*
 * Holds one request's outcome: the parsed data, an error, the meta JSON and the load URL, page,
 * status and detail. Results can be merged page by page with addAll.
 */
package com.selmetec.youla.network;

import java.util.List;

import org.json.JSONObject;

public class YRequestResult<T> {
	private YError error;
	private T data;
	private JSONObject meta;
	private String loadUrl;
	private int page;

	private int status;
	private String detail;

	public void setError(YError error) {
		this.error = error;
	}

	/**
	 * An empty list counts as empty, the same as null data.
	 */
	public boolean isEmpty() {
		return data == null || (data instanceof List && ((List) data).size() == 0);
	}

	public boolean hasError() {
		return error != null;
	}

	public YError getError() {
		return error;
	}

	@SuppressWarnings("unchecked")
	public void addAll(T data) {
		if (data != null) {
			if (this.data == null) {
				this.data = data;
			} else if (this.data instanceof List) {
				((List) this.data).addAll((List) data);
			}
		}
	}

	public void addAll(YRequestResult<T> other) {
		addAll(other.getData());
	}

	/**
	 * Any non-list value counts as one item.
	 */
	public int size() {
		if (data == null) {
			return 0;
		} else if (data instanceof List) {
			return ((List) data).size();
		} else {
			return 1;
		}
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setMeta(JSONObject meta) {
		this.meta = meta;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public T getData() {
		return data;
	}

	public JSONObject getMeta() {
		return meta;
	}

	public String getLoadUrl() {
		return loadUrl;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	@Override
	public String toString() {
		return "YRequestResult{" +
				"error=" + error +
				", data=" + data +
				", meta=" + meta +
				", loadUrl='" + loadUrl + '\'' +
				", page=" + page +
				", status=" + status +
				", detail='" + detail + '\'' +
				'}';
	}
}
