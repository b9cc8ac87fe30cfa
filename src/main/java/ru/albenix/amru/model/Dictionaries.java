/*
 * Holds the app's reference lists for car adverts and serves them as Item lists, ranges and id
 * lookups. Most getters pass through their field's getItems(). The wheel, seller and PTS variants
 * build new lists whose first entry carries one of the public marker ids, with a label from string
 * resources. Every single-item lookup ends in getTypeById, a linear scan by id, and the ByIds
 * variants loop over those lookups. Both seller getters share one side effect: they first append
 * an official-dealer entry to the list from sellers.getItems() when it has none.
 */
package ru.albenix.amru.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.albenix.amru.R;
import ru.albenix.amru.net.clear.Registry;

public class Dictionaries implements Serializable {

    /**
     * Marker ids for the leading "any"/"all" entries that the WithAnyItem, WithAll and
     * search-options getters prepend; this class only inserts them and never looks them up.
     */
    public static final String ANY_WHEEL_ID = "_any_wheel";
    public static final String ANY_PTS_ID = "_any_pts";
    public static final String ALL_SELLERS_ID = "_all_sellers";

    /**
     * No code in this class assigns these fields, and each getter dereferences its field directly,
     * so a field must be set before its getter runs; only getPtsListForSearchOptions tolerates a
     * null pts.
     */
    Faults faults;
    DictRange mileage;
    DictRange engineVol;
    DictRange enginePower;
    Type carState;
    Type engineTypes;
    Type gearTypes;
    Type driveTypes;
    Type sellers;
    Complaints complaintTypes;
    Type pts;
    Type carColors;
    Type wheelTypes;
    Type publication;
    Type effects;
    Type searchOrder;
    Type bodyTypes;
    Type doorsNum;
    Type seatsCount;
    Type salon;
    Type heatSeat;
    Type lightType;
    Type electricWindow;
    Type powerstreering;
    Type wheelAdjust;
    Type propCaraudioMedia;
    Type propCaraudioFormat;
    Type airbagType;
    Type passengerSeatAdjusting;
    Type driverSeatAdjusting;

    public ArrayList<Fault> getFaults() {
        return faults.getItems();
    }

    public ArrayList<Item> getAirbagTypeList() {
        return airbagType.getItems();
    }

    public ArrayList<Item> getPassengerSeatAdjustingList() {
        return passengerSeatAdjusting.getItems();
    }

    public ArrayList<Item> getDriverSeatAdjustingList() {
        return driverSeatAdjusting.getItems();
    }

    public ArrayList<Item> getSalonList() {
        return salon.getItems();
    }

    public ArrayList<Item> getHeatSeatList() {
        return heatSeat.getItems();
    }

    public ArrayList<Item> getLightTypeList() {
        return lightType.getItems();
    }

    public ArrayList<Item> getElectricWindowList() {
        return electricWindow.getItems();
    }

    public ArrayList<Item> getPowerStreeringList() {
        return powerstreering.getItems();
    }

    public ArrayList<Item> getWheelAdjustList() {
        return wheelAdjust.getItems();
    }

    public ArrayList<Item> getPropCarAudioMediaList() {
        return propCaraudioMedia.getItems();
    }

    public ArrayList<Item> getPropCarAudioFormatList() {
        return propCaraudioFormat.getItems();
    }

    public ArrayList<Item> getFullBodyTypesList() {
        return bodyTypes.getItems();
    }

    public ArrayList<Item> getDoorsNumList() {
        return doorsNum.getItems();
    }

    public ArrayList<Item> getSeatsCountList() {
        return seatsCount.getItems();
    }

    public ArrayList<Item> getCarColorsList() {
        return carColors.getItems();
    }

    public ArrayList<Item> getWheelTypes() {
        return wheelTypes.getItems();
    }

    /**
     * Inserts into a copy, so the list returned by getItems() is left unchanged; e.g. wheels [A,
     * B] become [any, A, B], with the label taken from the registry's string provider rather than
     * from a Context.
     */
    public ArrayList<Item> getWheelTypesWithAnyItem() {
        ArrayList<Item> wheels = new ArrayList<>(wheelTypes.getItems());
        String anyItem = Registry.registry().getStringProvider().getString(R.string.luboj_hint);
        wheels.add(0, new Item(ANY_WHEEL_ID, anyItem));

        return wheels;
    }

    public ArrayList<Item> getGearTypes() {
        return gearTypes.getItems();
    }

    public ArrayList<Item> getDriveTypes() {
        return driveTypes.getItems();
    }


    public DictRange getMileage() {
        return mileage;
    }

    public ArrayList<Item> getEngineTypes() {
        return engineTypes.getItems();
    }

    /**
     * Runs the official-dealer check before returning the list; the check skips adding when an
     * empty-id item is already present, so repeated calls on the same list add no second entry.
     */
    public ArrayList<Item> getSellers(Context context) {
        addOfficialSellerIfNeeded(context);
        return sellers.getItems();
    }

    /**
     * Adds the official-dealer entry to the source list before copying it, then puts the
     * all-sellers marker at index 0 of the copy only, so the marker never reaches the source list.
     */
    public ArrayList<Item> getSellersWithAll(Context context) {
        addOfficialSellerIfNeeded(context);
        ArrayList<Item> sellers = new ArrayList<>(this.sellers.getItems());
        sellers.add(0, new Item(ALL_SELLERS_ID, context.getString(R.string.all_sellers)));

        return sellers;
    }

    /**
     * Scans for an item whose id equals the empty string and, when none is found, appends one with
     * that id and the only_official_dealer label at the end of the list. Seller ids must be
     * non-null, since getId().equals is called on each.
     */
    private void addOfficialSellerIfNeeded(Context context) {
        ArrayList<Item> sellersList = sellers.getItems();

        boolean hasOfficialSeller = false;
        for (Item seller : sellersList) {
            if (seller.getId().equals("")) {
                hasOfficialSeller = true;
                break;
            }
        }

        if (!hasOfficialSeller) {
            sellersList.add(new Item("", context.getString(R.string.only_official_dealer)));
        }

    }

    public ArrayList<Item> getCarStateList() {
        return carState.getItems();
    }

    public ArrayList<Item> getPtsList() {
        return pts.getItems();
    }
    /**
     * Builds a fresh list: keeps only PTS items whose id maps to a fixed label in
     * ptsCustomNameFromId, copies each with that label and the source hex, then prepends the
     * any-PTS marker. E.g. ids ["0", "3", "9"] give [any, 0, 3] with the custom labels, and "9" is
     * dropped. A null or empty pts yields just the marker.
     */
    public ArrayList<Item> getPtsListForSearchOptions() {
        ArrayList<Item> ptsList = new ArrayList<>();

        if (pts != null && pts.getItems() != null && !pts.getItems().isEmpty()) {
            for (Item pt : pts.getItems()) {
                String ptsName = ptsCustomNameFromId(pt.getId());
                if (!TextUtils.isEmpty(ptsName)) {
                    Item ptItem = new Item(pt.getId(), ptsName);
                    ptItem.setHex(pt.getHex());
                    ptsList.add(ptItem);
                }
            }
        }

        ptsList.add(0, new Item(ANY_PTS_ID, Registry.registry().getStringProvider().getString(R.string.any_pts_counter)));

        return ptsList;
    }

    /**
     * Maps ids "0" to "5" to fixed display labels and returns null for anything else, which the
     * caller treats as "skip"; a null id throws NullPointerException from the String switch.
     */
    private String ptsCustomNameFromId(String id) {
        switch (id) {
            case "0":
                return "Не указано";
            case "1":
                return "1";
            case "2":
                return "Не более 2";
            case "3":
                return "Не более 3";
            case "4":
                return "Не более 4";
            case "5":
                return "5 и более";
            default:
                return null;
        }
    }

    public ArrayList<Item> getPublicationList() {
        return publication.getItems();
    }

    public ArrayList<Item> getSearchOrderList() {
        return searchOrder.getItems();
    }

    public DictRange getEngineVolList() {
        return engineVol;
    }

    public DictRange getEnginePowerList() {
        return enginePower;
    }

    public ArrayList<Item> getEffects() {
        return effects.getItems();
    }

    public ArrayList<Complaint> getComplaintTypes() {
        return complaintTypes.getItems();
    }

    /**
     * Resolves each id through getAirbagTypeById, skipping unknown, null or empty ids, and keeps
     * the input order. Returns null, not an empty list, when ids is null or empty or nothing
     * matched; e.g. ids ["a", "x"] with only "a" known give [a]. The other ByIds methods below
     * follow the same pattern.
     */
    public ArrayList<Item> getAirbagTypeByIds(ArrayList<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            ArrayList<Item> propsList = new ArrayList<>();

            for (String id : ids) {
                Item property = getAirbagTypeById(id);
                if (property != null) {
                    propsList.add(property);
                }
            }

            if (!propsList.isEmpty()) {
                return propsList;
            }
        }

        return null;
    }

    /**
     * A null or empty id returns null without scanning; otherwise it delegates to getTypeById, as
     * do all the single-item lookups below.
     */
    public Item getAirbagTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getAirbagTypeList());
        }
        return null;
    }

    public Item getSeatsNumTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getSeatsCountList());
        }
        return null;
    }

    public Item getDoorsNumTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getDoorsNumList());
        }
        return null;
    }

    public ArrayList<Item> getPassengerSeatAdjustingByIds(ArrayList<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            ArrayList<Item> propsList = new ArrayList<>();

            for (String id : ids) {
                Item property = getPassengerSeatAdjustingById(id);
                if (property != null) {
                    propsList.add(property);
                }
            }

            if (!propsList.isEmpty()) {
                return propsList;
            }
        }

        return null;
    }

    public Item getPassengerSeatAdjustingById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getPassengerSeatAdjustingList());
        }
        return null;
    }

    public ArrayList<Item> getDriverSeatAdjustingByIds(ArrayList<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            ArrayList<Item> propsList = new ArrayList<>();

            for (String id : ids) {
                Item property = getDriverSeatAdjustingById(id);
                if (property != null) {
                    propsList.add(property);
                }
            }

            if (!propsList.isEmpty()) {
                return propsList;
            }
        }

        return null;
    }

    public Item getDriverSeatAdjustingById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getDriverSeatAdjustingList());
        }
        return null;
    }

    public ArrayList<Item> getPropCarAudioFormatByIds(ArrayList<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            ArrayList<Item> propsList = new ArrayList<>();
            for (String id : ids) {
                Item property = getPropCarAudioFormatById(id);
                if (property != null) {
                    propsList.add(property);
                }
            }

            if (!propsList.isEmpty()) {
                return propsList;
            }
        }

        return null;
    }

    public Item getPropCarAudioFormatById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getPropCarAudioFormatList());
        }
        return null;
    }

    public ArrayList<Item> getPropCarAudioMediaByIds(ArrayList<String> ids) {
        if (ids != null && !ids.isEmpty()) {
            ArrayList<Item> propsList = new ArrayList<>();
            for (String id : ids) {
                Item property = getPropCarAudioMediaById(id);
                if (property != null) {
                    propsList.add(property);
                }
            }

            if (!propsList.isEmpty()) {
                return propsList;
            }
        }

        return null;
    }

    public Item getPropCarAudioMediaById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getPropCarAudioMediaList());
        }
        return null;
    }

    public Item getPtsById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getPtsList());
        }
        return null;
    }

    public Item geEffectById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getEffects());
        }
        return null;
    }

    public Item getCarColorById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getCarColorsList());
        }
        return null;
    }

    public Item getWheelTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getWheelTypes());
        }
        return null;
    }

    public Item getCarStateById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getCarStateList());
        }
        return null;
    }

    public Item getEngineTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getEngineTypes());
        }
        return null;
    }

    public Item getGearTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getGearTypes());
        }
        return null;
    }

    public Item getDriveTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getDriveTypes());
        }
        return null;
    }

    public Item getSalonById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getSalonList());
        }
        return null;
    }

    public Item getHeatSeatById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getHeatSeatList());
        }
        return null;
    }

    public Item getLightTypeById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getLightTypeList());
        }
        return null;
    }

    public Item getElectricWindowById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getElectricWindowList());
        }
        return null;
    }

    public Item getPowerStreeringById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getPowerStreeringList());
        }
        return null;
    }

    public Item getWheelAdjustById(String id) {
        if (id != null && !id.isEmpty()) {
            return getTypeById(id, getWheelAdjustList());
        }
        return null;
    }

    /**
     * Linear scan returning the first item whose id equals id, so with duplicate ids the earlier
     * item wins; a null id or null list gives null. Unlike the wrappers above, an empty id is
     * still searched.
     */
    public Item getTypeById(String id, List<Item> listItems) {
        if (id != null && listItems != null) {
            for (Item item : listItems) {
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Keeps the input order and any duplicates, and presizes the result to the input size; a null
     * list throws.
     */
    public ArrayList<String> getIdsListFromItemsList(List<Item> list) {
        ArrayList<String> ids = new ArrayList<>(list.size());

        for (Item item : list) {
            ids.add(item.getId());
        }

        return ids;
    }

    /**
     * Filters allItemsList to the items whose id appears in listWithIds, in allItemsList order
     * rather than id order; an item is added once per matching id, so duplicate ids duplicate it.
     * Returns null when either list is null or empty, but an empty list when no ids match. E.g.
     * items [A, B, C] with ids ["C", "A"] give [A, C].
     */
    public ArrayList<Item> getItemsListFromIdsList(
            List<Item> allItemsList, List<String> listWithIds) {

        if (allItemsList != null && !allItemsList.isEmpty() &&
                listWithIds != null && !listWithIds.isEmpty()) {

            ArrayList<Item> items = new ArrayList<>();

            for (Item item : allItemsList) {
                for (String itemId : listWithIds) {
                    if (item.getId().equals(itemId)) {
                        items.add(item);
                    }
                }
            }

            return items;
        }

        return null;
    }

    /**
     * Wrapper for the fault list; getItems returns the field itself, so every caller of getFaults
     * shares the same list.
     */
    private class Faults implements Serializable {

        private ArrayList<Fault> items;

        public ArrayList<Fault> getItems() {
            return items;
        }
    }

    /**
     * Same wrapper shape for the complaint list returned by getComplaintTypes.
     */
    private class Complaints implements Serializable {

        private ArrayList<Complaint> items;

        public ArrayList<Complaint> getItems() {
            return items;
        }
    }
}
