/*
 * Holds one server response: the payload, any error, the JSON meta and paging fields. addAll
 * merges payloads from later pages into the held data. size and isEmpty count a List payload by
 * its length and any other payload as a single item.
 */
package com.selmetec.youla.categories.api.data;

import com.selmetec.youla.utils.YError;

import java.util.List;

import org.json.JSONObject;

public class CategoryRequestResult<T>{
	private YError error;
	private T data;
	private JSONObject meta;
	private String loadUrl;
	private int page;
	private int status;
	private String detail;

	public CategoryRequestResult(){}

	/**
	 * Null input is ignored. The first non-null payload is stored by reference, and later ones are
	 * appended only when the held payload is a List; otherwise nothing changes.
	 */
	public void addAll(T data){
		if (data == null)
			return;
		if (this.data == null) {
			this.data = data;
			return;
		}
		if (this.data instanceof List) ((List)this.data).addAll((List)data);
	}

	public void addAll(CategoryRequestResult<T> r){
		final T rdata = r.getData();
		addAll(rdata);
	}

	/**
	 * A List is emptied in place and the same object is kept; any other payload is set to null.
	 */
	public void clear(){
		if (data instanceof List)
			((List)data).clear();
		else data = null;
	}

	public T getData() {
		return data;
	}

	public String getDetail() {
		return detail;
	}

	public YError getError() {
		return error;
	}

	public String getLoadUrl() {
		return loadUrl;
	}

	public JSONObject getMeta() {
		return meta;
	}

	public int getPage() {
		return page;
	}

	/** @return Возвращает SearchId в строковом представлении. Если SearchId отсутствует в
	 * ResultSet, то возвращает null. */
	public String getSearchId(){
		// Returns null both when meta is missing and when it lacks the search_id key.
		if (meta != null && meta.has("search_id")) {
			return meta.optString("search_id");
		}
		return null;
	}

	public int getStatus() {
		return status;
	}

	public boolean hasError() {
		return error != null;
	}

	public boolean isEmpty() {
		return data == null
				|| (data instanceof List && ((List)data).size() == 0);
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setError(YError error) {
		this.error = error;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	public void setMeta(JSONObject meta) {
		this.meta = meta;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * For example, a list of three gives 3, a non-list object gives 1 and null gives 0.
	 */
	public int size() {
		if (data == null) {
			return 0;
		} else if (data instanceof List) {
			return ((List<?>) data).size();
		} else {
			return 1;
		}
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
