/*
 * Holds option sets for modifications, body types, years, seats and doors, and exposes body types
 * as Item lists and years, seats and doors as lists of key strings.
 */
package ru.albenix.amru.model.infotypes;

import java.util.ArrayList;

import ru.albenix.amru.model.Item;

public class InfoTypes {

    public static final String KEY_FORGET = "forget";

    private ModificationInfoTypes modifications;
    private ItemInfoTypes bodytypes;
    private ItemInfoTypes years;
    private ItemInfoTypes seatsNum;
    private ItemInfoTypes doorsNum;

    public ModificationInfoTypes getModifications() {
        // When modifications is null, each call returns a new empty instance rather than null.
        return modifications == null ? new ModificationInfoTypes() : modifications;
    }

    public ArrayList<Item> getBodyTypes() {
        return bodytypes.toItemList();
    }

    public ArrayList<String> getYears() {
        return years.getKeyList();
    }

    public ArrayList<String> getSeatNum() {
        return seatsNum.getKeyList();
    }

    public ArrayList<String> getDoorsNum() {
        return doorsNum.getKeyList();
    }
}
