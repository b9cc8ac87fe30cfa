/*
 * Holds an icon URL that Gson reads from a nested "url" object. The entity is never stored
 * locally: getId, getUri and getCv all return null. getUrl dereferences the nested object, so it
 * needs that object to be present.
 */
package com.selmetec.youla.models.entity;

import android.content.ContentValues;
import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IconEntity extends YBaseEntity {
	public String getUrl() {
		return url.getUrl();
	}

	@Expose
	@SerializedName(value = "url")
	private IconUrl url;

	private class IconUrl {
		public IconUrl() {}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		private String url;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public Uri getUri() {
		return null;
	}

	@Override
	public ContentValues getCv(Integer position) {
		return null;
	}
}
