package com.selmetec.youla.models;

/**
 * Title and description of a product statistics metric (shows, views), for its info dialog.
 */
public class StatisticsInfoDialogModel {

    private final String title;
    private final String description;

    public StatisticsInfoDialogModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
