/*
 * Loads the country list once from a bundled JSON resource and serves it as a process-wide
 * singleton. The constructor reads the whole raw resource as UTF-8 text, parses it as a JSON array
 * and turns the iso, tel and name strings of each object into a Country, keeping the file's order.
 * Read and parse errors are only printed, so a bad resource yields fewer or no countries rather
 * than an exception. Callers share the mutable list returned by getCountries and search it
 * linearly by ISO or phone code.
 */
package ru.galnorel.phone_input_field;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryMaster
{
    private static CountryMaster mInstance = null;
    private Context context = null;
    private ArrayList<Country> countries = new ArrayList<Country>();
    private String[] isoCodes;

    private CountryMaster(Context context)
    {
        // Holding the application context keeps the long-lived singleton from keeping a view or
        // activity alive.
        this.context = context.getApplicationContext();
        InputStream inputStream = this.context.getResources().openRawResource(R.raw.countries);
        Writer writer = new StringWriter();

        // The stream is copied in chunks of 1024 characters; n is how many were read, so only that
        // prefix of the buffer is written.
        char[] buffer = new char[1024];
        try
        {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1)
            {
                writer.write(buffer, 0, n);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        String jsonString = writer.toString();

        // Starting from an empty array means a parse failure leaves zero countries rather than a
        // null array.
        JSONArray jArray = new JSONArray();
        try
        {
            jArray = new JSONArray(jsonString);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        this.isoCodes = new String[jArray.length()];
        for (int i = 0; i < jArray.length(); i++)
        {
            // optJSONObject gives null for entries that are not objects, and those are skipped;
            // optString gives an empty string for a missing key.
            JSONObject json_data = jArray.optJSONObject(i);

            if (json_data != null)
            {
                Country country = new Country();
                country.isoCode = json_data.optString("iso");
                country.phoneCode = json_data.optString("tel");
                country.countryName = json_data.optString("name");
                this.countries.add(country);

                this.isoCodes[i] = country.isoCode;
            }
        }
    }

    /**
     * Creates the shared instance on the first call; later calls ignore ctx and return the same
     * object and list.
     */
    public static CountryMaster getInstance(Context ctx)
    {
        // Return the instance
        if (mInstance == null)
        {
            mInstance = new CountryMaster(ctx);
        }
        return mInstance;
    }

    public ArrayList<Country> getCountries()
    {
        return this.countries;
    }

    /**
     * Returns the index of the first country whose isoCode equals the argument. When none match,
     * the loop ends with i equal to the size and steps back one, so the last country's index comes
     * back; with 240 entries and no match the result is 239. On an empty list the result is -1.
     */
    public int findIndexByIsoCode(String isoCode)
    {
        int i = 0;
        int n = this.countries.size();
        for(; i < n; i++)
        {
            if(this.countries.get(i).isoCode.equals(isoCode))
            {
                break;
            }
        }
        if(i == this.countries.size())
        {
            i--;
        }
        return i;
    }

    /**
     * Returns the first country whose phone code is exactly equal to the argument, with no
     * normalisation on either side, or null when none matches.
     */
    public Country findByPhoneCode(String phoneCode)
    {
        Country result = null;
        for(int i = 0, n = this.countries.size(); i < n; i++)
        {
            Country ct = this.countries.get(i);
            if(ct.phoneCode.equals(phoneCode))
            {
                result = ct;
                break;
            }
        }
        return result;
    }
}
