/*
 * Derives, from a list of SimCardItem, comma-joined strings of per-SIM fields, some hashed with
 * SHA-256 once or twice. getData picks a builder by SimDataType; each builder returns "" for an
 * empty list, and otherwise builds its string once under a lock on this and caches it in a
 * volatile field. The phone and country-code builders fill two caches in one pass, and isValid and
 * hasAtLeastOneReadySim both rest on the SIM-state string. Apart from simStates, which is
 * package-visible, the caches are private and no method here clears them, so items should be in
 * place before the first request.
 */
package ru.pelraro.notify.core.accounts;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import ru.pelraro.notify.core.utils.Utils;

public class SimCardData extends ArrayList<SimCardItem> {
    /**
     * Cached result of buildCommonIsoCountryCode; it may stay null for a single SIM without a
     * code, which forces recomputation on each call.
     */
    private volatile String commonIsoCountryCode;
    /**
     * Caches for the hashed and double-hashed IMEI and IMSI strings, each built by its own method.
     */
    private volatile String doubleHashedImei;
    private volatile String doubleHashedImsi;
    private volatile String hashedImei;
    private volatile String hashedImsi;
    private volatile String networkOperatorNames;
    /**
     * Read by isValid through buildSimStates; unlike the other caches it is visible to the
     * package.
     */
    volatile String simStates;
    /**
     * Written together with simPhones by whichever of buildSimPhones or buildSimIsoCountryCodes
     * runs first.
     */
    private volatile String simIsoCountryCodes;
    private volatile String simOperatorNames;
    private volatile String simOperators;
    private volatile String simPhones;

    /**
     * Joins the SHA-256 of each non-empty IMSI with commas, skipping SIMs without one, so IMSIs
     * "a", "" and "b" give two hashes and one comma. The empty-list check returns "" without
     * touching the cache. The null check outside the lock lets later calls skip locking, and the
     * second check inside stops a thread that waited from building again.
     */
    private String buildHashedImsi() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.hashedImsi == null) {
            synchronized (this) {
                if (this.hashedImsi == null) {
                    final StringBuilder builder = new StringBuilder();
                    // Items are visited in list order, so hash positions follow SIM order.
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.imsi)) {
                            // A comma goes in only when something was already appended, so there
                            // is no leading comma and no empty slot.
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(Utils.stringToSHA256(simCardItem.imsi));
                        }
                    }
                    // Assigned only once the string is complete, so threads reading the volatile
                    // field outside the lock see either null or the full value.
                    this.hashedImsi = builder.toString();
                }
            }
        }
        return this.hashedImsi;
    }

    /**
     * Same build-once pattern over the raw SIM states; if no SIM reports a state the cached value
     * is "", which isValid treats as invalid.
     */
    private String buildSimStates() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.simStates == null) {
            synchronized (this) {
                if (this.simStates == null) {
                    final StringBuilder builder = new StringBuilder();
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.simState)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(simCardItem.simState);
                        }
                    }
                    this.simStates = builder.toString();
                }
            }
        }
        return this.simStates;
    }

    /**
     * Same pattern over each SIM's operator field, joined unhashed.
     */
    private String buildSimOperators() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.simOperators == null) {
            synchronized (this) {
                if (this.simOperators == null) {
                    final StringBuilder builder = new StringBuilder();
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.operator)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(simCardItem.operator);
                        }
                    }
                    this.simOperators = builder.toString();
                }
            }
        }
        return this.simOperators;
    }

    /**
     * Same pattern over each SIM's operatorName, joined as is.
     */
    private String buildSimOperatorNames() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.simOperatorNames == null) {
            synchronized (this) {
                if (this.simOperatorNames == null) {
                    final StringBuilder builder = new StringBuilder();
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.operatorName)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(simCardItem.operatorName);
                        }
                    }
                    this.simOperatorNames = builder.toString();
                }
            }
        }
        return this.simOperatorNames;
    }

    /**
     * Same pattern over networkOperatorName; the explicit iterator walks the list in the same
     * order as a for-each loop.
     */
    private String buildNetworkOperatorNames() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.networkOperatorNames == null) {
            synchronized (this) {
                if (this.networkOperatorNames == null) {
                    final StringBuilder builder = new StringBuilder();
                    final Iterator<SimCardItem> iterator = iterator();
                    while (iterator.hasNext()) {
                        final SimCardItem simCardItem = iterator.next();
                        if (!TextUtils.isEmpty(simCardItem.networkOperatorName)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(simCardItem.networkOperatorName);
                        }
                    }
                    this.networkOperatorNames = builder.toString();
                }
            }
        }
        return this.networkOperatorNames;
    }

    /**
     * Same pattern as buildHashedImsi, hashing each non-empty IMEI instead.
     */
    private String buildHashedImei() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.hashedImei == null) {
            synchronized (this) {
                if (this.hashedImei == null) {
                    final StringBuilder builder = new StringBuilder();
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.imei)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(Utils.stringToSHA256(simCardItem.imei));
                        }
                    }
                    this.hashedImei = builder.toString();
                }
            }
        }
        return this.hashedImei;
    }

    /**
     * Hashes each non-empty IMSI, then hashes that hash string again; it does not read the
     * hashedImsi cache and builds its own string.
     */
    private String buildDoubleHashedImsi() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.doubleHashedImsi == null) {
            synchronized (this) {
                if (this.doubleHashedImsi == null) {
                    final StringBuilder builder = new StringBuilder();
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.imsi)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(Utils.stringToSHA256(Utils.stringToSHA256(simCardItem.imsi)));
                        }
                    }
                    this.doubleHashedImsi = builder.toString();
                }
            }
        }
        return this.doubleHashedImsi;
    }

    /**
     * Double hashing as in buildDoubleHashedImsi, applied to IMEIs.
     */
    private String buildDoubleHashedImei() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.doubleHashedImei == null) {
            synchronized (this) {
                if (this.doubleHashedImei == null) {
                    final StringBuilder builder = new StringBuilder();
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.imei)) {
                            if (!TextUtils.isEmpty(builder)) {
                                builder.append(",");
                            }
                            builder.append(Utils.stringToSHA256(Utils.stringToSHA256(simCardItem.imei)));
                        }
                    }
                    this.doubleHashedImei = builder.toString();
                }
            }
        }
        return this.doubleHashedImei;
    }

    /**
     * One pass fills both simPhones and simIsoCountryCodes, so after either builder runs, the
     * other returns its cache without another pass. Empty entries are skipped per list, so
     * positions need not line up: SIMs (p1, "us") and ("", "gb") give phones "p1" and codes
     * "us,gb".
     */
    private String buildSimPhones() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.simPhones == null) {
            synchronized (this) {
                if (this.simPhones == null) {
                    String phones = "";
                    String countryCodes = "";
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.simPhoneNumber)) {
                            if (!TextUtils.isEmpty(phones)) {
                                phones = phones + ",";
                            }
                            phones = phones + simCardItem.simPhoneNumber;
                        }
                        if (!TextUtils.isEmpty(simCardItem.simCountryIso)) {
                            if (!TextUtils.isEmpty(countryCodes)) {
                                countryCodes = countryCodes + ",";
                            }
                            countryCodes = countryCodes + simCardItem.simCountryIso;
                        }
                    }
                    // Both caches are set inside the same lock, so they come from the same pass.
                    this.simPhones = phones;
                    this.simIsoCountryCodes = countryCodes;
                }
            }
        }
        return this.simPhones;
    }

    /**
     * Repeats the loop of buildSimPhones and writes the same two caches; the two methods differ
     * only in which cache they check and return.
     */
    private String buildSimIsoCountryCodes() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.simIsoCountryCodes == null) {
            synchronized (this) {
                if (this.simIsoCountryCodes == null) {
                    String phones = "";
                    String countryCodes = "";
                    for (SimCardItem simCardItem : this) {
                        if (!TextUtils.isEmpty(simCardItem.simPhoneNumber)) {
                            if (!TextUtils.isEmpty(phones)) {
                                phones = phones + ",";
                            }
                            phones = phones + simCardItem.simPhoneNumber;
                        }
                        if (!TextUtils.isEmpty(simCardItem.simCountryIso)) {
                            if (!TextUtils.isEmpty(countryCodes)) {
                                countryCodes = countryCodes + ",";
                            }
                            countryCodes = countryCodes + simCardItem.simCountryIso;
                        }
                    }
                    this.simPhones = phones;
                    this.simIsoCountryCodes = countryCodes;
                }
            }
        }
        return this.simIsoCountryCodes;
    }

    /**
     * With one SIM, the result is that SIM's code as stored, which may be null; a null is not
     * cached and is recomputed on every call. With several SIMs, the result is the code shared by
     * all SIMs that have one, or "" when they differ or none has one.
     */
    private String buildCommonIsoCountryCode() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.commonIsoCountryCode == null) {
            synchronized (this) {
                if (this.commonIsoCountryCode == null) {
                    String simCountryIso;
                    if (!this.isEmpty()) {
                        if (this.size() == 1) {
                            simCountryIso = this.get(0).simCountryIso;
                        } else {
                            // The scan keeps the shared code, or empties it when two codes differ
                            String firstIso = null;
                            for (SimCardItem simCardItem : this) {
                                if (!TextUtils.isEmpty(simCardItem.simCountryIso)) {
                                    if (TextUtils.isEmpty(firstIso)) {
                                        firstIso = simCardItem.simCountryIso;
                                        continue;
                                    }
                                    // Codes are compared ignoring case and the first spelling is
                                    // kept, so "RU" then "ru" gives "RU".
                                    if (firstIso.equalsIgnoreCase(simCardItem.simCountryIso)) {
                                        continue;
                                    }
                                    // For "ru", "kz", "ru" the scan stops at "kz" and the third
                                    // SIM is not examined.
                                    firstIso = "";
                                    break;
                                }
                            }
                            // firstIso stays null only when no SIM had a non-empty code.
                            simCountryIso = firstIso == null ? "" : firstIso;
                        }
                    } else {
                        simCountryIso = "";
                    }
                    this.commonIsoCountryCode = simCountryIso;
                }
            }
        }
        return this.commonIsoCountryCode;
    }

    /**
     * Dispatches each SimDataType to its builder; all eleven constants have a case, so none
     * reaches the default throw, and a null argument fails at the switch with
     * NullPointerException.
     */
    public String getData(final SimDataType simDataType) {
        switch (simDataType) {
            default:
                throw new IllegalArgumentException();
            case HASHED_IMSI:
                return this.buildHashedImsi();
            case HASHED_IMEI:
                return this.buildHashedImei();
            case SIM_STATES:
                return this.buildSimStates();
            case SIM_OPERATORS:
                return this.buildSimOperators();
            case SIM_OPERATOR_NAMES:
                return this.buildSimOperatorNames();
            case NETWORK_OPERATOR_NAMES:
                return this.buildNetworkOperatorNames();
            case DOUBLE_HASHED_IMSI:
                return this.buildDoubleHashedImsi();
            case DOUBLE_HASHED_IMEI:
                return this.buildDoubleHashedImei();
            case SIM_PHONES:
                return this.buildSimPhones();
            case SIM_ISO_COUNTRY_CODES:
                return this.buildSimIsoCountryCodes();
            case COMMON_ISO_COUNTRY_CODE:
                return this.buildCommonIsoCountryCode();
        }
    }

    /**
     * Returns false when isValid fails; otherwise ORs isReady over every SIM without stopping
     * early, so flags false, true give true, and all false give false.
     */
    public boolean hasAtLeastOneReadySim() {
        boolean result = this.isValid();
        if (result && !this.isEmpty()) {
            final Iterator<SimCardItem> iterator = this.iterator();
            result = false;
            while (iterator.hasNext()) {
                result |= iterator.next().isReady;
            }
        }
        return result;
    }

    /**
     * Compares the whole joined state string: "" (no SIMs or no states) and exactly
     * "no_permission" are invalid, while "ready" or "no_permission,ready" are valid.
     */
    public boolean isValid() {
        final String states = this.buildSimStates();
        return !TextUtils.isEmpty(states) && !TextUtils.equals(states, "no_permission");
    }

    /**
     * Builds SimCardData{items='[...]'} from each item's toString joined with commas; it reads the
     * items directly and neither uses nor fills any cache.
     */
    public String toString() {
        final StringBuilder builder = new StringBuilder().append("SimCardData{items='[");
        String items = "";
        final Iterator<SimCardItem> iterator = this.iterator();
        while (iterator.hasNext()) {
            final SimCardItem simCardItem = iterator.next();
            // The comma test looks at the accumulated text, so an item whose toString is empty
            // adds no comma before the next one.
            if (!TextUtils.isEmpty(items)) {
                items += ",";
            }
            items += simCardItem.toString();
        }
        return builder.append(items).append(']').append('\'').append('}').toString();
    }

    /**
     * Each constant selects one builder in getData.
     */
    public enum SimDataType {
        HASHED_IMSI,
        HASHED_IMEI,
        SIM_STATES,
        SIM_OPERATORS,
        SIM_OPERATOR_NAMES,
        NETWORK_OPERATOR_NAMES,
        DOUBLE_HASHED_IMSI,
        DOUBLE_HASHED_IMEI,
        SIM_PHONES,
        SIM_ISO_COUNTRY_CODES,
        COMMON_ISO_COUNTRY_CODE;
    }

    public enum FindSimPhoneResult {
        HAS_MATCH,
        UNKNOWN,
        NO_MATCH;
    }
}
