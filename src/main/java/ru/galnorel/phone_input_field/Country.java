/*
 * Plain data holder for one country entry; every field starts as an empty string rather than null.
 */
package ru.galnorel.phone_input_field;

public class Country
{
    public String countryName;
    public String isoCode;
    public String phoneCode;
    public String description;

    public Country()
    {
        this.countryName = "";
        this.isoCode = "";
        this.phoneCode = "";
        this.description = "";
    }
}
