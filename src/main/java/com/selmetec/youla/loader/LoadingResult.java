/*
 * Holds a list result and an optional error. addAll keeps the first non-null list and appends
 * later ones into it, so that list is mutated.
 */
package com.selmetec.youla.loader;

import com.selmetec.youla.network.YError;

import java.util.List;

public class LoadingResult<T extends List> {
	private T data;
	private YError error;

	public void setError(YError error) {
		this.error = error;
	}

	public T getResult() {
		return data;
	}

	/**
	 * Stays false after clear, which empties the list but keeps it.
	 */
	public boolean isEmpty() {
		return data == null;
	}

	public boolean hasError() {
		return error != null;
	}

	public YError getError() {
		return error;
	}

	public void addAll(T data) {
		if (data != null) {
			if (this.data == null) {
				this.data = data;
			} else {
				this.data.addAll(data);
			}
		}
	}

	public void clear() {
		if (data != null) {
			data.clear();
		}
	}
}
