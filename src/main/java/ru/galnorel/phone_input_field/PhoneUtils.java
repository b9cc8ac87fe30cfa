/*
 * Returns the input unchanged if any step throws; otherwise it returns the utility's INTERNATIONAL
 * rendering of the number, with RU passed as the region.
 */
package ru.galnorel.phone_input_field;

import com.selmetec.phonenumbers.PhoneNumberUtil;
import com.selmetec.phonenumbers.Phonenumber;

public class PhoneUtils
{
    public static String formatInternational(String phoneNumberString)
    {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.b();

        String result = phoneNumberString;
        try
        {
            Phonenumber.PhoneNumber phoneNumber;
            phoneNumber = phoneUtil.a(phoneNumberString, "RU");
            result = phoneUtil.a(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }
}
