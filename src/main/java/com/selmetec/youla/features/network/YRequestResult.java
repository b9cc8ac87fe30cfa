/*
 * Carries data of type T together with an error, meta JSON, load URL, detail text, page and
 * status. Its helpers treat data either as a List or as a single value.
 */
package com.selmetec.youla.features.network;

import com.selmetec.youla.utils.YError;

import java.util.List;

import org.json.JSONObject;

public class YRequestResult<T> {
    private YError error;
    private T data;
    private JSONObject meta;
    private String loadUrl;
    private String detail;
    private int page;
    private int status;

    /**
     * Null input is ignored. With no data yet, the given object itself is kept, not copied. A List
     * is appended to in place, so [a, b] plus [c] becomes [a, b, c]. Non-list data keeps its first
     * value and drops the new one.
     */
    public void addAll(T data) {
        if(data != null) {
            if(this.data == null) {
                this.data = data;
            } else if(this.data instanceof List) {
                ((List)this.data).addAll((List)data);
            }
        }
    }

    public void addAll(YRequestResult<T> result) {
        // Merges only the data, and result must not be null; its error, meta and page are not
        // copied.
        addAll(result.getData());
    }

    public void clear() {
        // Empties a list in place, which also empties any list that was shared through addAll; any
        // other data becomes null.
        if(data instanceof List) {
            ((List)data).clear();
        } else {
            data = null;
        }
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

    public String getSearchId() {
        if (meta != null && meta.has("search_id")) {
            // Comes from the search_id entry of meta, and is null when meta or that key is
            // missing.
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
        boolean result = data == null;
        // Non-list data counts as non-empty, and size() likewise counts it as 1.
        if(!result && data instanceof List) {
            result = ((List)data).size() == 0;
        }
        return result;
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

    public int size() {
        return (data == null)
            ? 0
            : (data instanceof List)
                ? ((List)data).size()
                : 1;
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
