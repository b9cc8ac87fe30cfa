/*
 * Read-only title and content pair; both start as empty strings rather than null.
 */
package ru.albenix.amru.model;

import java.io.Serializable;

public final class PlanItem implements Serializable {

    private String title = "";
    private String content = "";

    public String title() {
        return title;
    }

    public String content() {
        return content;
    }
}
