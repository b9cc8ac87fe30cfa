/*
 * Holds a label, a list of icon URLs and a list of color strings, filled from JSON by Gson or
 * built directly, and passes them through a Parcel. Each URL is wrapped in the nested Url type,
 * whose value-based equals lets two icons compare equal when their labels, colors and URL strings
 * match in order.
 */
package com.selmetec.youla.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubwayIcon implements Parcelable{
	@SerializedName("label")
	private String label;
	@SerializedName("url")
	private List<Url> urls;
	@SerializedName("color")
	private List<String> colors;

	public SubwayIcon(){}

	/**
	 * Builds an icon with a single URL; colors and label stay null until they are set or addColor
	 * is called.
	 */
	public SubwayIcon(String url) {
		super();
		this.urls = new ArrayList<SubwayIcon.Url>();
		Url urlIcon = new Url(url);
		urls.add(urlIcon);
	}
	public List<Url> getUrls() {
		return urls;
	}
	public void setUrls(List<Url> urls) {
		this.urls = urls;
	}
	public List<String> getColors() {
		return colors;
	}
	public void setColors(List<String> colors) {
		this.colors = colors;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * Creates the color list on first use, so it works after either constructor, both of which
	 * leave colors null.
	 */
	public void addColor(String color) {
		if (this.colors == null) colors = new ArrayList<>();
		colors.add(color);
	}
	public static class Url implements Parcelable{
		@SerializedName("and")
		private String android;

		public Url(String url){
			this.android=url;
		}
		public Url(){}

		public String getAndroid() {
			return android;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(android);
		}

		public static final Parcelable.Creator<Url> CREATOR = new Creator<SubwayIcon.Url>() {
			@Override
			public Url[] newArray(int size) {
				return new Url[size];
			}
			@Override
			public Url createFromParcel(Parcel source) {
				return new Url(source);
			}
		};
		protected Url(Parcel source) {
			super();
			this.android = source.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}
		public void setAndroid(String android) {
			this.android = android;
		}
		/**
		 * Two Url objects are equal when their android strings are both null or equal; hashCode
		 * uses the same rule, so equal Urls hash alike in sets and maps.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null)
				return false;
			if (Url.class != o.getClass())
				return false;
			Url url = (Url) o;
			return android != null ? android.equals(url.android)
					: url.android == null;
		}
		@Override
		public int hashCode() {
			return android != null ? android.hashCode() : 0;
		}
	}

	/**
	 * Writes urls, colors and label in the order the parcel constructor reads them; the typed-list
	 * and string-list calls also encode a null list, which reads back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(urls);
		dest.writeStringList(colors);
		dest.writeString(label);
	}
	protected SubwayIcon(Parcel source) {
		super();
		this.urls = source.createTypedArrayList(Url.CREATOR);
		this.colors = source.createStringArrayList();
		this.label = source.readString();
	}

	public static final Parcelable.Creator<SubwayIcon> CREATOR = new Creator<SubwayIcon>() {
		@Override
		public SubwayIcon createFromParcel(Parcel source) {
			return new SubwayIcon(source);
		}
		@Override
		public SubwayIcon[] newArray(int size) {
			return new SubwayIcon[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Compares the lists element by element in order, so the same URLs or colors in a different
	 * order make two icons unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (SubwayIcon.class != o.getClass())
			return false;
		SubwayIcon that = (SubwayIcon) o;
		if (urls != null ? !urls.equals(that.urls) : that.urls != null)
			return false;
		if (colors != null ? !colors.equals(that.colors) : that.colors != null)
			return false;
		return label != null ? label.equals(that.label) : that.label == null;
	}

	@Override
	public int hashCode() {
		int result = urls != null ? urls.hashCode() : 0;
		result = 31 * result + (colors != null ? colors.hashCode() : 0);
		result = 31 * result + (label != null ? label.hashCode() : 0);
		return result;
	}
}
