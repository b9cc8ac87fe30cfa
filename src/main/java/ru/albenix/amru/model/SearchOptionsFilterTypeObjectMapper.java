/*
 * Describes each filter field of SearchOptions by a string key. getFieldKeys lists the keys, and
 * for any key the other methods give its label string resource and its FilterType, and read or
 * write the matching SearchOptions property. A caller can walk the keys and handle every field the
 * same way, picking an editor by FilterType and moving values in and out through getValue and
 * setValue. FIELDS and the four switches list the same 27 keys, so a new field needs an entry in
 * all five places. For an unknown key the methods give -1 or null, and setValue does nothing.
 */
package ru.albenix.amru.model;

import java.util.ArrayList;

import ru.albenix.amru.R;
import ru.albenix.amru.descriptors.FilterType;
import ru.albenix.amru.descriptors.FilterTypeObjectMapper;

/**
 * Holds no state, so one instance can serve any number of SearchOptions objects.
 */
public class SearchOptionsFilterTypeObjectMapper implements FilterTypeObjectMapper<SearchOptions> {
    /**
     * getFieldKeys reports keys in this order, so it sets the order in which a caller walking the
     * keys meets the fields. Each key is also a case label in every switch below; a key left out
     * of a switch would fall to that switch's default.
     */
    private static final String[] FIELDS = new String[]{"regions", "brand", "model", "generation", "years", "price", "bodyTypes", "doorsNum", "seatsCount", "carColors", "wheelType", "gearTypes", "driveTypes", "mileage", "engineTypes", "engineVol", "enginePower", "seller", "carStates", "pts", "certificateId", "isVinChecked", "hasPhoto", "isCustoms", "isDealerHasCar", "publication", "isCreditable"};
    /**
     * Returns the static array itself, not a copy, so every caller gets the same array in FIELDS
     * order.
     */
    public String[] getFieldKeys() {
        return FIELDS;
    }

    /**
     * A switch on a String compares with equals, so keys must match exactly, including case, and a
     * null key throws NullPointerException. Unknown keys give -1, which lets a caller tell an
     * unmapped key from a real resource id.
     */
    public int getDescriptionResId(String key) {
        int descriptionResId;
        switch (key) {
            case "regions":
                descriptionResId = R.string.region;
                break;
            case "brand":
                descriptionResId = R.string.brand;
                break;
            case "model":
                descriptionResId = R.string.model;
                break;
            case "generation":
                descriptionResId = R.string.generation;
                break;
            case "years":
                descriptionResId = R.string.year;
                break;
            case "price":
                descriptionResId = R.string.price;
                break;
            case "bodyTypes":
                descriptionResId = R.string.body_types;
                break;
            case "doorsNum":
                descriptionResId = R.string.doors;
                break;
            case "seatsCount":
                descriptionResId = R.string.seats;
                break;
            case "carColors":
                descriptionResId = R.string.color;
                break;
            case "wheelType":
                descriptionResId = R.string.wheel;
                break;
            case "gearTypes":
                descriptionResId = R.string.gear_type;
                break;
            case "driveTypes":
                descriptionResId = R.string.drive_type;
                break;
            case "mileage":
                descriptionResId = R.string.mileage;
                break;
            case "engineTypes":
                descriptionResId = R.string.engine_type;
                break;
            case "engineVol":
                descriptionResId = R.string.volume;
                break;
            case "enginePower":
                descriptionResId = R.string.power;
                break;
            case "seller":
                descriptionResId = R.string.sellers;
                break;
            case "carStates":
                descriptionResId = R.string.state;
                break;
            case "pts":
                descriptionResId = R.string.owners;
                break;
            case "certificateId":
                descriptionResId = R.string.certificated;
                break;
            case "isVinChecked":
                descriptionResId = R.string.vin_checked;
                break;
            case "hasPhoto":
                descriptionResId = R.string.onlyWithPhoto;
                break;
            case "isCustoms":
                descriptionResId = R.string.only_customs_clearing;
                break;
            case "isDealerHasCar":
                descriptionResId = R.string.only_in_presence;
                break;
            case "publication":
                descriptionResId = R.string.publication_date;
                break;
            case "isCreditable":
                descriptionResId = R.string.filter_field_is_creditable;
                break;
            default:
                descriptionResId = -1;
                break;
        }
        return descriptionResId;
    }

    /**
     * Groups keys by the kind of value they hold, and the groups match the casts in setValue.
     * REGION_LIST and ITEM_LIST keys take an ArrayList, RANGE keys a Range, BOOLEAN keys a
     * Boolean, PRICE a Price and NAMEABLE (model) a ConcreteModel. SELECTABLE keys take an Item,
     * except brand and generation, which take a Brand and a Generation. For example, "engineVol"
     * gives RANGE, and setValue for that key casts to Range before calling setEngineVol.
     */
    public FilterType getFilterType(String key) {
        FilterType byKey;
        switch (key) {
            case "regions":
                byKey = FilterType.REGION_LIST;
                break;
            case "brand":
            case "generation":
            case "certificateId":
            case "pts":
            case "publication":
            case "seller":
            case "wheelType":
                byKey = FilterType.SELECTABLE;
                break;
            case "model":
                byKey = FilterType.NAMEABLE;
                break;
            case "years":
            case "enginePower":
            case "engineVol":
            case "mileage":
                byKey = FilterType.RANGE;
                break;
            case "price":
                byKey = FilterType.PRICE;
                break;
            case "bodyTypes":
            case "carStates":
            case "doorsNum":
            case "seatsCount":
            case "carColors":
            case "gearTypes":
            case "driveTypes":
            case "engineTypes":
                byKey = FilterType.ITEM_LIST;
                break;
            case "isVinChecked":
            case "hasPhoto":
            case "isCustoms":
            case "isDealerHasCar":
            case "isCreditable":
                byKey = FilterType.BOOLEAN;
                break;
            default:
                // Null rather than a fallback type; switching on a null enum throws
                // NullPointerException, so a caller that switches on the result needs a null check
                // first.
                byKey = null;
                break;
        }
        return byKey;
    }

    /**
     * Reads one property through its SearchOptions getter, using the is/has methods for the five
     * flag keys. filter is used only for a known key, so an unknown key returns null even when
     * filter is null. A null result can mean an unknown key or a null returned by the getter
     * itself.
     */
    public Object getValue(SearchOptions filter, String key) {
        Object value;
        switch (key) {
            case "regions":
                value = filter.getRegions();
                break;
            case "brand":
                value = filter.getBrand();
                break;
            case "model":
                value = filter.getModel();
                break;
            case "generation":
                value = filter.getGeneration();
                break;
            case "years":
                value = filter.getYears();
                break;
            case "price":
                value = filter.getPrice();
                break;
            case "bodyTypes":
                value = filter.getBodyTypes();
                break;
            case "doorsNum":
                value = filter.getDoorsNum();
                break;
            case "seatsCount":
                value = filter.getSeatsCount();
                break;
            case "carColors":
                value = filter.getCarColors();
                break;
            case "wheelType":
                value = filter.getWheelType();
                break;
            case "gearTypes":
                value = filter.getGearTypes();
                break;
            case "driveTypes":
                value = filter.getDriveTypes();
                break;
            case "mileage":
                value = filter.getMileage();
                break;
            case "engineTypes":
                value = filter.getEngineTypes();
                break;
            case "engineVol":
                value = filter.getEngineVol();
                break;
            case "enginePower":
                value = filter.getEnginePower();
                break;
            case "seller":
                value = filter.getSeller();
                break;
            case "carStates":
                value = filter.getCarStates();
                break;
            case "pts":
                value = filter.getPts();
                break;
            case "certificateId":
                value = filter.getCertificateId();
                break;
            case "isVinChecked":
                value = filter.isVinChecked();
                break;
            case "hasPhoto":
                value = filter.hasPhoto();
                break;
            case "isCustoms":
                value = filter.isCustoms();
                break;
            case "isDealerHasCar":
                value = filter.isDealerHasCar();
                break;
            case "publication":
                value = filter.getPublication();
                break;
            case "isCreditable":
                value = filter.isCreditable();
                break;
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Writes one property through its setter after casting value to the type its case names. A
     * value of another type throws ClassCastException before the setter runs, while null passes
     * every cast. An unknown key returns without touching filter and throws nothing.
     */
    public void setValue(SearchOptions filter, String key, Object value) {
        switch (key) {
            case "regions":
                // The raw ArrayList cast checks only the list class, not its elements, so element
                // types are not verified at this point.
                filter.setRegions((ArrayList) value);
                return;
            case "brand":
                filter.setBrand((Brand) value);
                return;
            case "model":
                filter.setModel((ConcreteModel) value);
                return;
            case "generation":
                filter.setGeneration((Generation) value);
                return;
            case "years":
                filter.setYears((Range) value);
                return;
            case "price":
                filter.setPrice((Price) value);
                return;
            case "bodyTypes":
                filter.setBodyTypes((ArrayList) value);
                return;
            case "doorsNum":
                filter.setDoorsNum((ArrayList) value);
                return;
            case "seatsCount":
                filter.setSeatsCount((ArrayList) value);
                return;
            case "carColors":
                filter.setCarColors((ArrayList) value);
                return;
            case "wheelType":
                filter.setWheelType((Item) value);
                return;
            case "gearTypes":
                filter.setGearTypes((ArrayList) value);
                return;
            case "driveTypes":
                filter.setDriveTypes((ArrayList) value);
                return;
            case "mileage":
                filter.setMileage((Range) value);
                return;
            case "engineTypes":
                filter.setEngineTypes((ArrayList) value);
                return;
            case "engineVol":
                filter.setEngineVol((Range) value);
                return;
            case "enginePower":
                filter.setEnginePower((Range) value);
                return;
            case "seller":
                filter.setSeller((Item) value);
                return;
            case "carStates":
                filter.setCarStates((ArrayList) value);
                return;
            case "pts":
                filter.setPts((Item) value);
                return;
            case "certificateId":
                filter.setCertificateId((Item) value);
                return;
            case "isVinChecked":
                filter.setVinChecked((Boolean) value);
                return;
            case "hasPhoto":
                filter.setPhoto((Boolean) value);
                return;
            case "isCustoms":
                filter.setCustoms((Boolean) value);
                return;
            case "isDealerHasCar":
                filter.setDealerHasCar((Boolean) value);
                return;
            case "publication":
                filter.setPublication((Item) value);
                return;
            case "isCreditable":
                filter.setCreditable((Boolean) value);
                return;
            default:
                return;
        }
    }
}
