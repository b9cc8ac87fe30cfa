package ru.albenix.amru.ui.adapter;

/**
 * Contract for adapter rows: the wrapped payload and whether the row is a section header.
 */
public interface ItemData {

    Object getData();

    boolean isSection();
}
