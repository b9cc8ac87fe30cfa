/*
 * Gson-mapped response that carries the list of mail apps from the JSON key "mailapp" plus a
 * detail message that code sets afterwards.
 */
package com.selmetec.youla.features.settings.email.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailDTOResponse {
    @Expose
    @SerializedName("mailapp")
    private List<MailApp> mailAppList;
    private String detailMessage = "";

    public EmailDTOResponse() {
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public List<MailApp> getMailAppList() {
        return mailAppList;
    }

    public void setDetailMessage(@NonNull String detailMessage) {
        this.detailMessage = detailMessage;
    }
}
