package com.selmetec.youla.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtils {

    /**
     * Both ends are inclusive: getYears(2000, 2002) gives "2000", "2001", "2002". since > to gives
     * an empty list.
     */
    public static List<String> getYears(long since, long to) {
        List<String> list = new ArrayList<>();
        for (long year = since; year <= to; year++) {
            list.add(Long.toString(year));
        }
        return list;
    }

    public static boolean isEmpty(String str) {
        return null == str || str.length() == 0;
    }

    /**
     * @param string  - any string without mask
     * @param pattern - pattern for applied moneyMask replace *(char) by string
     * @return masked string
     */
    public static String maskText(String string, String pattern) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        if (TextUtils.isEmpty(pattern)) {
            return string;
        }

        StringBuilder builder = new StringBuilder();
        final int patLen = pattern.length();

        int stringPos = 0;
        int patPos = 0;

        char c;
        // Each '*' takes the next input character and other pattern characters are copied. Surplus
        // input and surplus '*' are dropped: ("1234", "** **") gives "12 34", and ("12", "***-*")
        // gives "12-".
        while (patPos < patLen) {
            c = pattern.charAt(patPos);
            if (c == '*') {
                if (stringPos < string.length()) {
                    builder.append(string.charAt(stringPos++));
                }
            } else {
                builder.append(c);
            }
            patPos++;
        }
        return builder.toString();
    }

    /**
     * The street part of an address: street itself, without a leading "locality, " when the geocoder
     * repeated the locality there. Null when street is empty.
     */
    public static String getFormattedStreet(String locality, String street) {
        if (TextUtils.isEmpty(street)) {
            return null;
        }
        String result = street.trim();
        if (!TextUtils.isEmpty(locality) && result.length() > locality.length()
                && result.regionMatches(true, 0, locality, 0, locality.length())) {
            String rest = result.substring(locality.length()).replaceFirst("^[,\\s]+", "");
            if (!rest.isEmpty() && rest.length() < result.length() - locality.length()) {
                result = rest;
            }
        }
        return result;
    }

    /**
     * Splits a house number such as "12 5" on single spaces: the first token is the house. Null for
     * null, empty or single-token input (the caller then keeps the raw number).
     */
    public static Map<String, String> parseHouse(String houseNumber) {
        if (TextUtils.isEmpty(houseNumber)) {
            return null;
        }
        String[] splitted = houseNumber.split(" ");
        if (splitted.length <= 1) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String token : splitted) {
            if (!token.isEmpty()) {
                map.put("house", token);
                break;
            }
        }
        return map;
    }

}
