/*
 * Holds the list of mail apps that Gson reads from the "mailapp" key, plus a detail message that
 * callers set separately.
 */
package com.selmetec.youla.models.email;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailDTOResponse {

	@Expose
	@SerializedName("mailapp")
	private List<MailApp> mailAppList;
	/**
	 * Starts as an empty string, so getDetailMessage returns empty rather than null until it is
	 * set.
	 */
	private String detailMessage = "";

	public List<MailApp> getMailAppList() {
		return mailAppList;
	}

	public String getDetailMessage() {
		return detailMessage;
	}

	public void setDetailMessage(String detailMessage) {
		this.detailMessage = detailMessage;
	}
}
