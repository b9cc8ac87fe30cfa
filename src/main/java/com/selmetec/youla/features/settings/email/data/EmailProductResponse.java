/*
 * Holds what the email chooser needs: the resolved mail applications and a success text. Both
 * default to empty values, so getters return non-null results on a fresh object.
 */
package com.selmetec.youla.features.settings.email.data;

import androidx.annotation.NonNull;

import com.selmetec.youla.features.settings.email.presentation.ChooserItem;

import java.util.ArrayList;
import java.util.List;

public class EmailProductResponse {
    /**
     * Final and owned by this object. The setter copies entries into it rather than replacing it,
     * so getApplications returns this same live list.
     */
    private final List<ChooserItem> applications = new ArrayList<>();
    private String successText = "";

    public EmailProductResponse() {
    }

    public List<ChooserItem> getApplications() {
        return applications;
    }

    public String getSuccessText() {
        return successText;
    }

    /**
     * Replaces the current contents with a copy of the given list, so later changes to the
     * caller's list do not show up here. Passing null makes addAll throw a NullPointerException
     * after the list has already been cleared.
     */
    public void setApplications(List<ChooserItem> applications) {
        this.applications.clear();
        this.applications.addAll(applications);
    }

    public void setSuccessText(@NonNull String successText) {
        this.successText = successText;
    }
}
