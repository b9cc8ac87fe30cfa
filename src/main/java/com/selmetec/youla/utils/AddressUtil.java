/*
 * Parses free-text addresses into ExtendedLocation objects and formats ExtendedLocation values
 * back into display strings. getLocationByAddress splits text on ", ", scans the parts from the
 * end to find the house part, then strips corpus, building and house prefixes from its tokens
 * through extractPartByPrefix and positionBySubstring. getLocationByAddressByRegex first
 * normalises text with PARSE_ADDRESS_REGEX and getHouseNumAddress, then hands the rebuilt string
 * to getLocationByAddress. getAddress and getStreetAddress go the other way and join locality,
 * street, house number or description into one line. All methods are static and stateless, but
 * several private helpers mutate the lists they are given.
 */
package com.selmetec.youla.utils;

import android.content.Context;

import com.selmetec.youla.location.common.data.model.GeoType;
import com.selmetec.youla.base.utils.StringUtils;
import com.selmetec.youla.core.R;
import com.selmetec.youla.location.common.data.model.AddressDetails;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressUtil {

    /**
     * Matched case-insensitively against a single address part. The first alternative accepts an
     * optional house prefix (the empty option included), an optional dot and an optional number
     * starting with a digit, so "д5", "12а" and even a blank string all match. The second
     * alternative needs a corpus or building prefix followed by anything.
     */
    public static final String ADDRESS_GROUP_REGEX = "(^\\s*(дом|д|владение|влад|вл|в|)?\\.?\\s*(\\d+.*)?\\s*$)" +
            "|(^\\s*(корпус|корп|кор|к|строение|строен|стр|ст|с)\\.?\\s*(.*)?\\s*$)";
    /**
     * Three optional capture groups for the house, corpus and building parts, separated by a comma
     * or whitespace. Every group is optional, so the pattern can also match an empty string, which
     * the caller has to filter out.
     */
    public static final String PARSE_ADDRESS_REGEX = ",?\\s*((?:(?:(?:дом|д|владение|влад|вл|в)?\\.?)?\\s*)\\d*\\p{L}*[(?:\\/|\\-).]?\\d*\\p{L}*)?" +
            "(?:\\s*,\\s*|\\s+)?((?:(?:корпус|корп|кор|к)\\.?\\s*)\\d*\\p{L}*[\\/.]?\\d*\\p{L}*)?(?:\\s*,\\s*|\\s+)?" +
            "((?:(?:строение|\u0441\u0442\u0430\u0440\u043e\u0435\u043d|стр|ст|с)\\.?\\s*)\\d*\\p{L}*[\\/.]?\\d*\\p{L}*)?";


    /**
     * Returns null for null or empty input, otherwise deletes every dot and space, so "2." becomes
     * "2".
     */
    private static String removeDotsAndSpaces(String string) {
        if (StringUtils.isEmpty(string)) {
            return null;
        }
        return string.replaceAll("(\\.| )", "");
    }

    /**
     * Only the last group is tested: if any of its strings matches ADDRESS_GROUP_REGEX, that whole
     * group is taken out of the caller's list and returned. Otherwise an empty list is returned
     * and the caller's list is left unchanged.
     */
    private static List<String> extractHouseNumberGroup(List<List<String>> groups) {

        int index = -1;
        if (groups.size() > 0) {
            int size = groups.size() - 1;
            applyingRegex:
            for (int q = 0; q < groups.get(size).size(); q++) {
                String regex = ADDRESS_GROUP_REGEX;
                String input = groups.get(size).get(q);
                Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(input);
                if (matcher.matches()) {
                    index = size;
                    break applyingRegex;
                }
            }
        }
        if (index >= 0) {
            List<String> houseNumbers = groups.get(index);
            // Removing the group here means the caller's later street-name assembly no longer sees
            // the house part.
            groups.remove(houseNumbers);
            return houseNumbers;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Finds the first element that starts with the prefix, ignoring case, and removes it from the
     * caller's list. It returns that element lowercased with the first occurrence of the prefix
     * cut out, so the prefix "к" turns "К2" into "2". It returns null when the list is null or
     * empty or when no element matches.
     */
    private static String extractPartByPrefix(String prefix, List<String> source) {
        if (source == null || source.isEmpty()) return null;
        int index = positionBySubstring(prefix, source);
        if (index != -1) {
            String result = getStringWithoutSubstring(source.get(index), prefix);
            source.remove(index);
            return result;
        } else {
            return null;
        }
    }

    /**
     * Builds "locality, street" when the details have a street, then appends "," followed by the
     * house number. Locality "Москва", street "Тверская" and number "5" give "Москва, Тверская,
     * 5".
     */
    public static String getAddress(Context context, ExtendedLocation extendedLocation) {
        StringBuilder address = new StringBuilder();
        AddressDetails details = extendedLocation.details;

        if (!StringUtils.isEmpty(extendedLocation.locality)) {
            address.append(extendedLocation.locality);
        }

        if (details != null && !StringUtils.isEmpty(details.street)) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(details.street);
        } else {
            // With no street, the description is used only when it is empty, when the locality is
            // empty, or when the description already starts with the locality. An empty locality
            // trims to "", and every string starts with "", so an empty locality always passes
            // this check. A non-empty description that starts elsewhere leaves just the locality
            // in the result.
            String desc = !StringUtils.isEmpty(extendedLocation.description) ? extendedLocation.description.trim() : "";
            String loc = !StringUtils.isEmpty(extendedLocation.locality) ? extendedLocation.locality.trim() : "";
            boolean isLocalityEmpty = StringUtils.isEmpty(extendedLocation.locality);
            boolean descriptionIsContainLocality = desc.startsWith(loc);
            boolean isDescriptionEmpty = StringUtils.isEmpty(extendedLocation.description);
            boolean isShortDescriptionEmpty = StringUtils.isEmpty(extendedLocation.shortDescription);
            if (isDescriptionEmpty || isLocalityEmpty || descriptionIsContainLocality) {
                // An empty description falls back to shortDescription, which is appended directly
                // after any locality with no separator.
                if (isDescriptionEmpty && !isShortDescriptionEmpty) {
                    address.append(extendedLocation.shortDescription);
                } else if (!isDescriptionEmpty) {
                    // The description replaces the locality written above instead of repeating it.
                    address.setLength(0);
                    address.append(extendedLocation.description);
                }
            }
        }

        // The number carries a leading space, so appending "," before it produces ", 5".
        String streetNumber = "" +
                (details != null && !StringUtils.isEmpty(details.streetNumber) ? " " + details.streetNumber : "");
        if (!StringUtils.isEmpty(streetNumber)) {
            if (address.length() > 0) {
                address.append(",");
            }
            address.append(streetNumber);
        }
        return address.toString();
    }

    /**
     * Each number is emitted only when it is non-empty, as a space, then its label, then the
     * number. ("", "5", "к", "2", "ст", null) gives " 5 к2", with the leading space kept.
     */
    public static String getHouseNumAddress(String houseLang, String houseNumber,
                                            String buildingLang, String buildingNumber,
                                            String constructLang, String constructNumber) {
        houseLang = StringUtils.isEmpty(houseLang) ? "" : houseLang;
        // A label is blanked when its number is empty, but that part is skipped in the output
        // anyway.
        buildingLang = StringUtils.isEmpty(buildingNumber) ? "" : buildingLang;
        constructLang = StringUtils.isEmpty(constructNumber) ? "" : constructLang;

        StringBuilder buff = new StringBuilder();
        buff.append((StringUtils.isEmpty(houseNumber)) ? "" : (" " +houseLang+houseNumber))
                .append((StringUtils.isEmpty(buildingNumber)) ? "" : (" " + buildingLang + buildingNumber))
                .append((StringUtils.isEmpty(constructNumber)) ? "" : (" " + constructLang  + constructNumber));

        return buff.toString();
    }


    /**
     * Returns null for null, empty or "null" input; otherwise it returns a copy of a new location
     * whose description is the raw input. The house value becomes the last AddressDetails
     * argument, and the city and street are joined into the first copy argument.
     */
    public static ExtendedLocation getLocationByAddress(String address) {
       ExtendedLocation extendedLocation = null;
        if (!StringUtils.isEmpty(address) && !address.equals("null")) {
            extendedLocation = new ExtendedLocation();
            extendedLocation.description = address;
            // Runs of spaces collapse to one space, because the split below needs exactly ", "
            // between parts. The "Тверская,  5 к2" text built by getLocationByAddressByRegex
            // becomes "Тверская, 5 к2" here.
            while (address.indexOf("  ") >= 0) {
                address = address.replace("  ", " ");
            }
            address.replaceAll("[ ]", " ");
            String cityName = null;
            String street = null;
            List<String> addressParts = new ArrayList<>(Arrays.asList(
                    address.split(", ")));

            String corpusNumber = null, buildingNumber = null;

            List<String> houseNumber = new ArrayList<>();

            Matcher matcher = Pattern.compile(ADDRESS_GROUP_REGEX, Pattern.CASE_INSENSITIVE).matcher("");
            // Parts are walked from the last to the first. The first part from the end that
            // matches ADDRESS_GROUP_REGEX becomes the house part, but only while no street or city
            // has been set. The next part becomes the street, and each earlier part overwrites
            // cityName, so the first part of the address ends up as the city.
            if (addressParts.size() > 1) {
                int g = addressParts.size() - 1;
                while(g >= 0 ) {
                    String string = addressParts.get(g);
                    matcher.reset(string);
                    // "Москва, Тверская, д5 к2" yields house tokens ["д5","к2"], street "Тверская"
                    // and city "Москва".
                    if (matcher.matches() &&  houseNumber.isEmpty()&& StringUtils.isEmpty(street) &&
                            StringUtils.isEmpty(cityName)) {
                        // The house part is split on spaces, so "д 5" gives the separate tokens
                        // "д" and "5". The bare prefix token then strips to an empty string and
                        // does not override any value.
                        houseNumber.addAll(Arrays.asList(string.split(" ")));
                    } else if (StringUtils.isEmpty(street)) {
                        street = string;
                    } else {
                        cityName = string;
                    }
                    g--;
                }
            } else {
                // A single part with no ", " is taken as the city name.
                if (addressParts.size() > 0) {
                    cityName = addressParts.get(0);
                }
                String string;
                if (addressParts.size() > 1) {
                    string = addressParts.get(1);
                    matcher.reset(string);
                    if(!matcher.matches()) {
                        street = addressParts.get(1);
                    } else {
                        houseNumber.addAll(Arrays.asList(string.split(" ")));
                        street = null;
                    }
                }
            }

            // Longer prefixes are tried before shorter ones because matching uses startsWith.
            // Trying "к" first would capture "корпус3" and leave "орпус3". Each call removes at
            // most one token, and a later non-empty result overrides an earlier one.
            String corpusExtracted = extractPartByPrefix("корпус", houseNumber);
            corpusNumber = StringUtils.isEmpty(corpusExtracted) ? null : corpusExtracted;
            corpusExtracted = extractPartByPrefix("корп", houseNumber);
            corpusNumber = StringUtils.isEmpty(corpusExtracted) ? corpusNumber : corpusExtracted;
            corpusExtracted = extractPartByPrefix("кор", houseNumber);
            corpusNumber = StringUtils.isEmpty(corpusExtracted) ? corpusNumber : corpusExtracted;
            corpusExtracted = extractPartByPrefix("к", houseNumber);
            corpusNumber = StringUtils.isEmpty(corpusExtracted) ? corpusNumber : corpusExtracted;

            // The same longest-first order applies to building prefixes, so "стр1" is consumed by
            // "стр" before the bare "с" is tried.
            String stroyExtracted = extractPartByPrefix("строение", houseNumber);
            buildingNumber = StringUtils.isEmpty(stroyExtracted) ? null : stroyExtracted;
            stroyExtracted = extractPartByPrefix("\u0441\u0442\u0430\u0440\u043e\u0435\u043d", houseNumber);
            buildingNumber = StringUtils.isEmpty(stroyExtracted) ? buildingNumber : stroyExtracted;
            stroyExtracted = extractPartByPrefix("стр", houseNumber);
            buildingNumber = StringUtils.isEmpty(stroyExtracted) ? buildingNumber : stroyExtracted;
            stroyExtracted = extractPartByPrefix("ст", houseNumber);
            buildingNumber = StringUtils.isEmpty(stroyExtracted) ? buildingNumber : stroyExtracted;
            stroyExtracted = extractPartByPrefix("с", houseNumber);
            buildingNumber = StringUtils.isEmpty(stroyExtracted) ? buildingNumber : stroyExtracted;

            // House prefixes run after the corpus and building prefixes, so tokens such as "к2"
            // are already gone before the short "д" and "в" prefixes are tried.
            String houseExtracted = extractPartByPrefix("дом", houseNumber);
            String houseNum = StringUtils.isEmpty(houseExtracted) ? null : houseExtracted;
            houseExtracted = extractPartByPrefix("д", houseNumber);
            houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
            houseExtracted = extractPartByPrefix("владение", houseNumber);
            houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
            houseExtracted = extractPartByPrefix("влад", houseNumber);
            houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
            houseExtracted = extractPartByPrefix("вл", houseNumber);
            houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
            houseExtracted = extractPartByPrefix("в", houseNumber);
            houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;

            // A token left with no known prefix, such as a bare "5", takes precedence over a
            // prefixed house value. For ["д5","к2"] nothing is left over, so the house value is
            // "5".
            address = (houseNumber !=null && !houseNumber.isEmpty()) ? houseNumber.get(0) : houseNum;

            StringBuilder cityNameBuilder = new StringBuilder();
            if (cityName != null && !cityName.equals("")) {
                cityNameBuilder.append(cityName);
            }
            if (street != null && !street.equals("")) {
                if (cityNameBuilder.length() > 0) {
                    cityNameBuilder.append(", ");
                }
                cityNameBuilder.append(street);
            }

            // Null when neither a city nor a street was found, and otherwise "city, street" or
            // whichever of the two is present.
            String cityAndStreet = cityNameBuilder.length() > 0 ? cityNameBuilder.toString() : null;
            corpusNumber = removeDotsAndSpaces(corpusNumber);
            buildingNumber = removeDotsAndSpaces(buildingNumber);

            // The current fields are read out so that copy can rebuild the location with new
            // address fields and the rest unchanged.
            String cityId = extendedLocation.cityId;
            double lat = extendedLocation.lat;
            double lng = extendedLocation.lng;
            boolean isShowExactAddress = extendedLocation.isShowExactAddress;
            String shortDescription = extendedLocation.shortDescription;
            boolean isMyLocation = extendedLocation.isMyLocation;
            // The original object's shortDescription is set to the parsed city, while copy
            // receives the value captured before this assignment.
            extendedLocation.shortDescription = cityName;
            String manualAddress = extendedLocation.manualAddress;
            // Only the street and the house value are filled in; the four middle arguments are
            // null.
            AddressDetails details = new AddressDetails(street,null,null,null,null, address);
            GeoType geoType = extendedLocation.geoType;
            return extendedLocation.copy(cityAndStreet, cityId, lat, lng, isShowExactAddress, shortDescription, isMyLocation,
                    cityName, manualAddress, details, geoType);
        }
        return extendedLocation;
    }

    /**
     * Normalises text with PARSE_ADDRESS_REGEX: street text and separate house, corpus and
     * building pieces are rebuilt into "street, house к.. ст..", which is then parsed by
     * getLocationByAddress. Null, empty or "null" input returns a fresh location that carries only
     * the description.
     */
    public static ExtendedLocation getLocationByAddressByRegex(String initialDescription) {


        ExtendedLocation extendedLocation = new ExtendedLocation();
        extendedLocation.description = initialDescription;
        if (initialDescription == null || initialDescription.length() == 0 || initialDescription.equals("null")) return extendedLocation;
        initialDescription.replaceAll("[ ]", " ");
        Matcher addressMatcher = Pattern.compile(PARSE_ADDRESS_REGEX, Pattern.CASE_INSENSITIVE).matcher(initialDescription);
        List<List<String>> matchedAddress = new ArrayList<>();
        // Each match becomes a list of its non-empty groups, with the whole match (group 0) first,
        // followed by the captured house, corpus and building parts.
        while (addressMatcher.find()) {
            List<String> parcels = new ArrayList<>();
            for (int i = 0; i <= addressMatcher.groupCount(); i++) {
                String group = addressMatcher.group(i);
                if (!StringUtils.isEmpty(group)) parcels.add(group);
            }
            // Matches in which every group is empty are dropped; this pattern can produce them
            // because all of its parts are optional.
            if (parcels.size() > 0) {
                matchedAddress.add(parcels);
            }
        }

        String regex;
        String input;
        Matcher matcher;

        // The last match is treated as the one holding the house part.
        List<String> addressHouseAndStreetName = matchedAddress.get(matchedAddress.size() - 1);

        // Parts of the last group that are not house/building parts move to the previous group
        Iterator<String> iterator = addressHouseAndStreetName.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            regex = ADDRESS_GROUP_REGEX;
            input = iterator.next();
            matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(input);
            // Index 0 is the whole-match text and is skipped. From the second element on, any
            // captured piece that does not look like a house or building part is moved out, but
            // only when an earlier match exists to receive it.
            if (!matcher.matches() && matchedAddress.size() > 1 && i > 0) {
                iterator.remove();
                String oldStreetName = addressHouseAndStreetName.get(0);
                // The moved piece is cut from this match's full text and appended to the previous
                // match's full text and list, so it counts as street text.
                String newStreetName = oldStreetName.replace(input, "");
                addressHouseAndStreetName.set(0, newStreetName);
                List<String> prelast = matchedAddress.get(matchedAddress.size() - 2);
                prelast.add(input);
                String firstAddressPart = prelast.get(0);
                firstAddressPart += input;
                prelast.set(0, firstAddressPart);
            }
            i++;
        }

        // The house group is taken out of matchedAddress. Its first element is the whole-match
        // text, which is dropped, leaving only the captured pieces for prefix stripping.
        List<String> houseNumber = extractHouseNumberGroup(matchedAddress);
        if (houseNumber != null && houseNumber.size() > 0) {
            houseNumber.remove(0);
        }

        // Same longest-first prefix order as in getLocationByAddress, for the same startsWith
        // reason.
        String corpusExtracted = extractPartByPrefix("корпус", houseNumber);
        String corpused = StringUtils.isEmpty(corpusExtracted) ? null : corpusExtracted;
        corpusExtracted = extractPartByPrefix("корп", houseNumber);
        corpused = StringUtils.isEmpty(corpusExtracted) ? corpused : corpusExtracted;
        corpusExtracted = extractPartByPrefix("кор", houseNumber);
        corpused = StringUtils.isEmpty(corpusExtracted) ? corpused : corpusExtracted;
        corpusExtracted = extractPartByPrefix("к", houseNumber);
        corpused = StringUtils.isEmpty(corpusExtracted) ? corpused : corpusExtracted;

        String strctrExtracted = extractPartByPrefix("строение", houseNumber);
        String strctrName = StringUtils.isEmpty(strctrExtracted) ? null : strctrExtracted;
        strctrExtracted = extractPartByPrefix("\u0441\u0442\u0430\u0440\u043e\u0435\u043d", houseNumber);
        strctrName = StringUtils.isEmpty(strctrExtracted) ? strctrName : strctrExtracted;
        strctrExtracted = extractPartByPrefix("стр", houseNumber);
        strctrName = StringUtils.isEmpty(strctrExtracted) ? strctrName : strctrExtracted;
        strctrExtracted = extractPartByPrefix("ст", houseNumber);
        strctrName = StringUtils.isEmpty(strctrExtracted) ? strctrName : strctrExtracted;
        strctrExtracted = extractPartByPrefix("с", houseNumber);
        strctrName = StringUtils.isEmpty(strctrExtracted) ? strctrName : strctrExtracted;

        String houseExtracted = extractPartByPrefix("дом", houseNumber);
        String houseNum = StringUtils.isEmpty(houseExtracted) ? null : houseExtracted;
        houseExtracted = extractPartByPrefix("д", houseNumber);
        houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
        houseExtracted = extractPartByPrefix("владение", houseNumber);
        houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
        houseExtracted = extractPartByPrefix("влад", houseNumber);
        houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
        houseExtracted = extractPartByPrefix("вл", houseNumber);
        houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;
        houseExtracted = extractPartByPrefix("в", houseNumber);
        houseNum = StringUtils.isEmpty(houseExtracted) ? houseNum : houseExtracted;

        // A leftover unprefixed piece again wins over a prefixed house value, and dots and spaces
        // are then stripped from all three parts.
        String addressSpec = (houseNumber != null && !houseNumber.isEmpty()) ? houseNumber.get(0) : houseNum;
        addressSpec = removeDotsAndSpaces(addressSpec);
        corpused = removeDotsAndSpaces(corpused);
        strctrName = removeDotsAndSpaces(strctrName);

        String resultStreetName = "";
        // The street text is the concatenated full-match text of every group still in
        // matchedAddress.
        for (int j = 0; j < matchedAddress.size(); j++) {
            if (!matchedAddress.get(j).isEmpty()) {
                resultStreetName += matchedAddress.get(j).get(0);
            }
        }

        // The fixed labels "к" and "ст" are exactly the prefixes that getLocationByAddress strips
        // again when it parses the rebuilt string.
        String housenum = getHouseNumAddress("",
                addressSpec,
                "к",
                corpused,
                "ст",
                strctrName);

        resultStreetName = resultStreetName.trim();
        if (!StringUtils.isEmpty(resultStreetName)) {
            // Adds ", " after the street, or only " " when the street already ends with a comma.
            // "Тверская" followed by " 5 к2" gives "Тверская,  5 к2", and the double space is
            // collapsed during the reparse.
            resultStreetName += Character.toString(resultStreetName.charAt(resultStreetName.length() - 1)).equals(",") ? " " : ", ";
        }
        resultStreetName += housenum;

        extendedLocation = AddressUtil.getLocationByAddress(resultStreetName);

        return extendedLocation;
    }

    /**
     * With a street, the street is formatted through the R.string.f_street resource and followed
     * by ", number" when a number exists. Without a street, the raw description is returned, and
     * an empty string when neither is present.
     */
    public static String getStreetAddress(Context context, ExtendedLocation extendedLocation) {
        StringBuilder address = new StringBuilder();
        AddressDetails details = extendedLocation.details;
        if (details != null && !StringUtils.isEmpty(details.street)) {
            address.append(context.getString(R.string.f_street, details.street));
            String streetNumber = "" +
                    (StringUtils.isEmpty(details.streetNumber) ? "" : " " + details.streetNumber);
            if (!StringUtils.isEmpty(streetNumber)) {
                address.append(",");
                address.append(streetNumber);
            }
        } else if (!StringUtils.isEmpty(extendedLocation.description)) {
            address.append(extendedLocation.description);
        }
        return address.toString();
    }


    /**
     * The whole string is lowercased before the first occurrence is removed, so the result is
     * always lowercase. The substring is used as a regex pattern, and the plain letter prefixes
     * used in this class match literally.
     */
    public static String getStringWithoutSubstring(String string, String substring) {
        return string.toLowerCase().replaceFirst(substring.toLowerCase(), "");
    }

    /**
     * Returns the index of the first string that starts with the prefix, ignoring case, or -1 when
     * none does or the list is empty.
     */
    public static int positionBySubstring(String prefix, List<String> strings) {
        for(int i = 0; i < strings.size(); i++) {
            String string = strings.get(i);
            if(string.toLowerCase().startsWith(prefix.toLowerCase())) return i;
        }
        return -1;
    }

}
