/*
 * Describes one mail app as Gson reads it (name, URL scheme, intent, domains and a match flag) and
 * lets it pass through an Android Parcel. The Parcel constructor must read the fields in exactly
 * the order that writeToParcel writes them.
 */
package com.selmetec.youla.models.email;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MailApp implements Parcelable {
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("urlscheme")
	private String urlscheme;
	@Expose
	@SerializedName("intent")
	private String intent;
	@Expose
	@SerializedName("domains")
	private List<String> domains;
	@Expose
	@SerializedName("match")
	private boolean match;

	/**
	 * Reads name, urlscheme, intent, domains and then match; changing this order without changing
	 * writeToParcel shifts every field that follows.
	 */
	protected MailApp(Parcel in) {
		name = in.readString();
		urlscheme = in.readString();
		intent = in.readString();
		domains = in.createStringArrayList();
		match = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(urlscheme);
		dest.writeString(intent);
		dest.writeStringList(domains);
		// The match flag goes out as one byte, 1 for true and 0 for false, and the reader treats
		// any nonzero byte as true.
		dest.writeByte((byte) (match ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MailApp> CREATOR = new Creator<MailApp>() {
		@Override
		public MailApp createFromParcel(Parcel in) {
			return new MailApp(in);
		}

		@Override
		public MailApp[] newArray(int size) {
			return new MailApp[size];
		}
	};

	public String getName() {
		return name;
	}

	public String getUrlscheme() {
		return urlscheme;
	}

	public String getIntent() {
		return intent;
	}

	public boolean isMatch() {
		return match;
	}
}
