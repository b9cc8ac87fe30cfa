package com.selmetec.youla.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer whether changing a promoted product needs the user's confirmation, and
 * the dialog text for it.
 */
public class PromotionCheckerResult {

    @SerializedName("need_confirm")
    private boolean needConfirm;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
