/*
 * Serializable wrapper around a list of Item; getItems returns the list given to the constructor,
 * or null if null was passed.
 */
package ru.albenix.amru.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Type implements Serializable {
    private ArrayList<Item> mItems = new ArrayList<>();

    public Type(ArrayList<Item> items) {
        mItems = items;
    }

    public ArrayList<Item> getItems() {
        return mItems;
    }
}
