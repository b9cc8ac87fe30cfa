/*
 * Keeps one advert draft in a private SharedPreferences file: the AdvertOptions as Gson JSON under
 * ADVERT_OPTIONS, with a HAS_NEW_ADVERT flag beside it. The flag controls writing: save stores the
 * JSON only while the flag is true and otherwise resets it to "{}". autoSave starts a fresh draft
 * and raises the flag, hasDraft reports whether a usable draft exists, autoSaveRestored reads it
 * back and clearDraft drops both. All methods are static and share only these preferences.
 */
package ru.albenix.amru.model.advertOptions;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import ru.albenix.amru.net.clear.Registry;

public class AdvertOptionsSource {
    private static final String CLAZZ_PREF = "AdvertOptionsPrefs";
    private static final String SAVE_REF = "ADVERT_OPTIONS";
    private static final String HAS_NEW_ADVERT = "HAS_NEW_ADVERT";

    private AdvertOptionsSource() {
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    private static void setHasNewAdvert(boolean hasNewAdvert) {
        appPrefs().edit().putBoolean(HAS_NEW_ADVERT, hasNewAdvert).apply();
    }

    private static boolean hasNewAdvert() {
        return appPrefs().getBoolean(HAS_NEW_ADVERT, false);
    }

    /**
     * A new AdvertOptions with its constructor defaults, unrelated to anything stored.
     */
    public static AdvertOptions standard() {
        return new AdvertOptions();
    }

    /**
     * clearDraft sets the flag to false, so raising the flag has to come after it. Once the flag
     * is true, later save calls store the returned object's JSON instead of wiping it.
     */
    public static AdvertOptions autoSave() {
        clearDraft();
        setHasNewAdvert(true);
        return standard();
    }

    /**
     * Ignores the flag. With nothing stored, or after clearDraft, the "{}" parses to an
     * AdvertOptions with no fields set from JSON, not to null.
     */
    public static AdvertOptions autoSaveRestored() {
        return getGson().fromJson(appPrefs().getString(SAVE_REF, "{}"), AdvertOptions.class);
    }

    /**
     * Parses a fixed JSON literal into a filled AdvertOptions, hands it to save, raises the flag
     * and returns the parsed object.
     */
    public static AdvertOptions filledDebugInfo() {
        AdvertOptions advertOptions = getGson().fromJson("{\"bodyType\":{\"id\":\"13\",\"name\":\"\u0421\u0435\u0434\u0430\u043d\"},\"bodyTypeList\":[{\"id\":\"10\",\"name\":\"\u041c\u0438\u043d\u0438\u0432\u044d\u043d\"},{\"id\":\"11\",\"name\":\"\u041f\u0438\u043a\u0430\u043f\"},{\"id\":\"12\",\"name\":\"\u0420\u043e\u0434\u0441\u0442\u0435\u0440\"},{\"id\":\"13\",\"name\":\"\u0421\u0435\u0434\u0430\u043d\"},{\"id\":\"14\",\"name\":\"\u0422\u0430\u0440\u0433\u0430\"},{\"id\":\"15\",\"name\":\"\u0423\u043d\u0438\u0432\u0435\u0440\u0441\u0430\u043b\"},{\"id\":\"17\",\"name\":\"\u0424\u0443\u0440\u0433\u043e\u043d\"},{\"id\":\"19\",\"name\":\"\u0428\u0430\u0441\u0441\u0438\"},{\"id\":\"21\",\"name\":\"\u0425\u0435\u0442\u0447\u0431\u044d\u043a\"},{\"id\":\"22\",\"name\":\"\u0424\u0430\u0441\u0442\u0431\u044d\u043a\"},{\"id\":\"25\",\"name\":\"\u0411\u043e\u0440\u0442\"},{\"id\":\"26\",\"name\":\"\u041a\u0440\u043e\u0441\u0441\u043e\u0432\u0435\u0440\"},{\"id\":\"28\",\"name\":\"\u041b\u0438\u0444\u0442\u0431\u044d\u043a\"},{\"id\":\"29\",\"name\":\"\u0425\u0430\u0440\u0434\u0442\u043e\u043f\"},{\"id\":\"30\",\"name\":\"\u041a\u043e\u043c\u0431\u0438\"},{\"id\":\"31\",\"name\":\"\u0411\u0440\u043e\u0433\u0430\u043c\"},{\"id\":\"32\",\"name\":\"\u0421\u043f\u043e\u0440\u0442\u0431\u044d\u043a\"},{\"id\":\"33\",\"name\":\"\u041b\u0430\u043d\u0434\u043e\"},{\"id\":\"34\",\"name\":\"\u0422\u0435\u043d\u0442\"},{\"id\":\"4\",\"name\":\"\u0412\u043d\u0435\u0434\u043e\u0440\u043e\u0436\u043d\u0438\u043a\"},{\"id\":\"5\",\"name\":\"\u041a\u0430\u0431\u0440\u0438\u043e\u043b\u0435\u0442\"},{\"id\":\"6\",\"name\":\"\u041a\u0443\u043f\u0435\"},{\"id\":\"8\",\"name\":\"\u041b\u0438\u043c\u0443\u0437\u0438\u043d\"},{\"id\":\"9\",\"name\":\"\u041c\u0438\u043a\u0440\u043e\u0430\u0432\u0442\u043e\u0431\u0443\u0441\"}],\"brand\":{\"id\":\"25\",\"isNew\":false,\"isPopular\":true,\"name\":\"Acura\"},\"carStateVal\":{\"id\":\"6\",\"name\":\"\u0431\u0438\u0442\u044b\u0439\"},\"check\":\"0c81eae7568ca5e18f78ce1f878d4a64\",\"colorVal\":{\"hex\":\"d9ccb4\",\"id\":\"24\",\"name\":\"\u0441\u0430\u0444\u0430\u0440\u0438\"},\"comment\":\"\",\"commentsEnabled\":false,\"contactPerson\":\"\u0418\u0432\u0430\u043d \u041f\u0435\u0442\u0440\u043e\u0432\",\"description\":\"\",\"doorsNum\":\"4\",\"doorsNumList\":[\"2\",\"3\",\"4\",\"5\"],\"driveType\":{\"id\":\"1\",\"name\":\"\u041f\u0435\u0440\u0435\u0434\u043d\u0438\u0439\"},\"emailContact\":\"\",\"enginePower\":\"165\",\"engineType\":{\"id\":\"1\",\"name\":\"\u0411\u0435\u043d\u0437\u0438\u043d\"},\"engineVolume\":\"2\",\"externalId\":\"5259525227871070440\",\"gearType\":{\"id\":\"2\",\"name\":\"\u041c\u0435\u0445\u0430\u043d\u0438\u043a\u0430\"},\"inspectionPlace\":\"\",\"isAbs\":false,\"isAdvertWinterTires\":false,\"isAerography\":false,\"isAlarm\":false,\"isAuthorizedInStartAddAdvert\":true,\"isBodyKit\":false,\"isCentralLock\":false,\"isClimateConditioner\":false,\"isClimateMissing\":false,\"isComputer\":false,\"isCruiseControl\":false,\"isCustomsCleared\":true,\"isEba\":false,\"isEbd\":false,\"isEditedAdvert\":false,\"isEds\":false,\"isElectricMirror\":false,\"isEsp\":false,\"isFogLight\":false,\"isGas\":false,\"isGps\":false,\"isHaggle\":false,\"isHandsFree\":false,\"isHeatMirror\":false,\"isImmobiliser\":false,\"isLampWasher\":false,\"isLeatherWheel\":false,\"isLightSensor\":false,\"isLowMeltDisk\":false,\"isOnGuarantee\":false,\"isPanoramicRoof\":false,\"isParkSensor\":false,\"isRainSensor\":false,\"isRoadConditionSystem\":false,\"isSunRoof\":false,\"isTcs\":false,\"isTintedGlass\":false,\"isTowHitch\":false,\"isUnRunning\":false,\"isWheelHeater\":false,\"mileage\":\"300000\",\"model\":{\"indexPseudoModel\":-1,\"model\":{\"id\":\"3086\",\"isNew\":false,\"isPopular\":true,\"name\":\"Vigor\",\"pseudoModels\":[]}},\"modification\":{\"driveType\":1,\"enginePower\":\"165\",\"engineType\":1,\"engineVolume\":\"2\",\"gearType\":2,\"generationId\":\"7046\",\"generationTitle\":\"1 \u043f\u043e\u043a\u043e\u043b\u0435\u043d\u0438\u0435\",\"isSection\":false,\"modificationId\":\"91397\",\"title\":\"2.0i 20V G (165 \u043b. \u0441.)\"},\"modificationList\":[{\"isSection\":true,\"title\":\"1 \u043f\u043e\u043a\u043e\u043b\u0435\u043d\u0438\u0435\"},{\"driveType\":1,\"enginePower\":\"165\",\"engineType\":1,\"engineVolume\":\"2\",\"gearType\":2,\"generationId\":\"7046\",\"generationTitle\":\"1 \u043f\u043e\u043a\u043e\u043b\u0435\u043d\u0438\u0435\",\"isSection\":false,\"modificationId\":\"91397\",\"title\":\"2.0i 20V G (165 \u043b. \u0441.)\"},{\"driveType\":1,\"enginePower\":\"190\",\"engineType\":1,\"engineVolume\":\"2.5\",\"gearType\":1,\"generationId\":\"7046\",\"generationTitle\":\"1 \u043f\u043e\u043a\u043e\u043b\u0435\u043d\u0438\u0435\",\"isSection\":false,\"modificationId\":\"91398\",\"title\":\"2.5i 20V S (190 \u043b. \u0441.)\"},{\"isSection\":false,\"modificationId\":\"-1\",\"title\":\"\u041d\u0435 \u043f\u043e\u043c\u043d\u044e / \u041d\u0443\u0436\u043d\u043e\u0439 \u043c\u043e\u0434\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438 \u043d\u0435\u0442 \u0432 \u0441\u043f\u0438\u0441\u043a\u0435\"}],\"photoList\":[],\"price\":\"500000\",\"ptsVal\":{\"id\":\"4\",\"name\":\"4\"},\"region\":{\"id\":\"1856\",\"name\":\"\u0421\u043e\u0440\u0441\u043a\",\"type\":\"\"},\"seatsNumList\":[\"2\",\"4\",\"5\",\"6\",\"7\",\"8\",\"9\",\"10\",\"0\"],\"vinCode\":\"\",\"wheelVal\":{\"id\":\"1\",\"name\":\"\u041b\u0435\u0432\u044b\u0439\"},\"year\":\"1992\",\"yearsList\":[\"1995\",\"1994\",\"1993\",\"1992\",\"1991\",\"1990\",\"1989\"]}",
                AdvertOptions.class);
        save(advertOptions);
        setHasNewAdvert(true);
        return advertOptions;
    }

    /**
     * A draft counts only if the flag is set and the stored JSON contains "brand". This is a plain
     * substring test on the raw text, not a parse. If the flag is set but the text is null, empty
     * or lacks "brand", both the flag and the draft are reset, so later calls return false without
     * reading the text again. Example: right after autoSave the stored text is "{}", so this
     * returns false and lowers the flag.
     */
    public static boolean hasDraft() {
        boolean hasNewAdvert = hasNewAdvert();
        if (hasNewAdvert) {
            // The default is null, so a missing key counts as empty; TextUtils.isEmpty is true for
            // both null and "".
            String json = appPrefs().getString(SAVE_REF, null);
            if (TextUtils.isEmpty(json) || !json.contains("brand")) {
                hasNewAdvert = false;
                setHasNewAdvert(false);
                clearDraft();
            }
        }

        return hasNewAdvert;
    }

    /**
     * Writes "{}" rather than removing the key, so autoSaveRestored and hasDraft both find an
     * empty object afterwards.
     */
    public static void clearDraft() {
        appPrefs().edit().putString(SAVE_REF, "{}").apply();
        setHasNewAdvert(false);
    }

    private static Gson getGson() {
        return Registry.registry().getGson();
    }

    private static SharedPreferences appPrefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name differs from SearchOptionsSource's, so the
        // two stores never share keys.
        return Registry.registry().getContext().getSharedPreferences(CLAZZ_PREF, 0);
    }


    /**
     * While the flag is false, the argument is ignored and the stored JSON is reset to "{}". The
     * flag is raised only by autoSave and filledDebugInfo; after that, each call writes the
     * object's JSON and replaces any earlier draft.
     */
    public static void save(AdvertOptions advertOptions) {
        if (!hasNewAdvert()) {
            clearDraft();
        } else {
            String jsonOptions = getGson().toJson(advertOptions);
            appPrefs().edit().putString(SAVE_REF, jsonOptions).apply();
        }
    }
}
