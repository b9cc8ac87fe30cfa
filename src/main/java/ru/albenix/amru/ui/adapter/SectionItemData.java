/*
 * Holds a section title as item data: getData returns that same title string and isSection is
 * always true.
 */
package ru.albenix.amru.ui.adapter;

public class SectionItemData implements ItemData{

    private String title;

    public SectionItemData(String title) {
        this.title = title;
    }

    @Override
    public Object getData() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    public String getTitle() {
        return title;
    }

}
