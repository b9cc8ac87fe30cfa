/*
 * Loads an asset file as a UTF-8 string, used for bundled JSON.
 */
package com.selmetec.youla.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {
    public static String loadJsonFromAssets(Context context, String fileName) {
        String json = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Any IOException, including a missing asset, is printed and turned into a null
            // return, so callers must check for null.
            return null;
        }
        return json;

    }
}
