/*
 * Defaults to an empty list and an empty string; setApplications copies the given items into the
 * list this object owns.
 */
package com.selmetec.youla.activities.email;

import java.util.ArrayList;
import java.util.List;

public class EmailProductResponse {
    private List<ChooserItem> applications = new ArrayList<>();
    private String successText = "";

    public List<ChooserItem> getApplications() {
        return applications;
    }

    public void setApplications(List<ChooserItem> applications) {
        this.applications.clear();
        this.applications.addAll(applications);
    }

    public String getSuccessText() {
        return successText;
    }

    public void setSuccessText(String successText) {
        this.successText = successText;
    }
}
