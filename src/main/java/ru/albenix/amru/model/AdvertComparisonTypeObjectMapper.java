/*
 * Describes by string key the Advert fields shown in a comparison. FIELDS gives the keys in
 * display order. For each key, the first three switches return its label string resource, its
 * comparison type and its value read from an Advert. Those three switches cover the same twelve
 * keys, so a new field needs a case in each of them and an entry in FIELDS. Every listed key
 * compares as CHAR_SEQUENCE.
 */
package ru.albenix.amru.model;

import ru.albenix.amru.R;
import ru.albenix.amru.descriptors.ComparisonType;
import ru.albenix.amru.descriptors.ComparisonTypeObjectMapper;

public class AdvertComparisonTypeObjectMapper implements ComparisonTypeObjectMapper<Advert> {
    /**
     * Callers get the keys in this order from getFieldKeys. Some keys are getter names and others
     * are field names, and each must match a case label exactly.
     */
    private static final String[] FIELDS = new String[] {
        "bodyType",
        "year",
        "modification",
        "engineVolAndType",
        "getEnginePowerWithUnit",
        "driveType",
        "transmission",
        "getCondition",
        "getMileageWithUnit",
        "color",
        "city",
        "owners",
    };

    @Override
    public String[] getFieldKeys() {
        // Returns the static array itself, so anything written into it changes the keys for every
        // instance.
        return FIELDS;
    }

    @Override
    public int getDescriptionResId(String key) {
        switch (key) {
            case "getCondition": return R.string.state;
            case "transmission": return R.string.transmission;
            case "owners": return R.string.owners;
            case "year": return R.string.year;
            case "color": return R.string.color;
            case "city": return R.string.place_name;
            case "driveType": return R.string.drive_type;
            case "modification": return R.string.modification;
            case "getMileageWithUnit": return R.string.mileage;
            case "engineVolAndType": return R.string.engine_capacity_and_power;
            case "getEnginePowerWithUnit": return R.string.power;
            case "bodyType": return R.string.body_types;
            // An unknown key yields -1 instead of a resource id, so callers must check before
            // looking the string up. A null key throws NullPointerException, as any switch on a
            // String does.
            default: return -1;
        }
    }

    @Override
    public ComparisonType getComparisonType(String key) {
        switch (key) {
            case "getCondition": return ComparisonType.CHAR_SEQUENCE;
            case "transmission": return ComparisonType.CHAR_SEQUENCE;
            case "owners": return ComparisonType.CHAR_SEQUENCE;
            case "year": return ComparisonType.CHAR_SEQUENCE;
            case "color": return ComparisonType.CHAR_SEQUENCE;
            case "city": return ComparisonType.CHAR_SEQUENCE;
            case "driveType": return ComparisonType.CHAR_SEQUENCE;
            case "modification": return ComparisonType.CHAR_SEQUENCE;
            case "getMileageWithUnit": return ComparisonType.CHAR_SEQUENCE;
            case "engineVolAndType": return ComparisonType.CHAR_SEQUENCE;
            case "getEnginePowerWithUnit": return ComparisonType.CHAR_SEQUENCE;
            case "bodyType": return ComparisonType.CHAR_SEQUENCE;
            // Unknown keys give null, not a default type.
            default: return null;
        }
    }

    @Override
    public Object getValue(Advert object, String key) {
        // Each key is dispatched to one Advert accessor. For example, key year returns getYear()
        // and key engineVolAndType returns engineVolAndType(). An unknown key returns null.
        switch (key) {
            case "getCondition": return object.getCondition();
            case "transmission": return object.getTransmission();
            case "owners": return object.getOwners();
            case "year": return object.getYear();
            case "color": return object.getColor();
            case "city": return object.getCity();
            case "driveType": return object.getDriveType();
            case "modification": return object.getModification();
            case "getMileageWithUnit": return object.getMileageWithUnit();
            case "engineVolAndType": return object.engineVolAndType();
            case "getEnginePowerWithUnit": return object.getEnginePowerWithUnit();
            case "bodyType": return object.getBodyType();
            default: return null;
        }
    }

    @Override
    public void setValue(Advert object, String key, Object value) {
        // Only eight keys are handled here. getCondition, getMileageWithUnit, engineVolAndType and
        // getEnginePowerWithUnit fall to the default and leave the Advert unchanged. The value is
        // cast to String, so any other type throws ClassCastException, while null is passed
        // through to the setter.
        switch (key) {
            case "transmission": object.setTransmission((java.lang.String) value);
            break;
            case "owners": object.setOwners((java.lang.String) value);
            break;
            case "year": object.setYear((java.lang.String) value);
            break;
            case "color": object.setColor((java.lang.String) value);
            break;
            case "city": object.setCity((java.lang.String) value);
            break;
            case "driveType": object.setDriveType((java.lang.String) value);
            break;
            case "modification": object.setModification((java.lang.String) value);
            break;
            case "bodyType": object.setBodyType((java.lang.String) value);
            break;
            default:
            break;
        }
    }
}
