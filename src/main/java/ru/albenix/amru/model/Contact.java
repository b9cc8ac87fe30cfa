/*
 * Holds seller contact details; getFullAddress joins city and address into one display line
 * without repeating the city.
 */
package ru.albenix.amru.model;

import java.io.Serializable;
import java.util.ArrayList;

import ru.am.kutils.Objects;

public class Contact implements Serializable {
    private String seller;
    private ArrayList<Phone> phones;
    private String city;
    private String address;
    private boolean anonymous;
    private String salePointId;

    public String getSeller() {
        return seller;
    }

    public ArrayList<Phone> getPhones() {
        return phones;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getFullAddress() {
        // When the address equals or begins with the city, it is returned as is, e.g. city Kazan
        // with address "Kazan, Lenina 1". An empty city matches every non-null address this way.
        if (Objects.equal(city, address) || (address != null && city != null && address.startsWith(city))) {
            return address;
        }
        // Otherwise the non-empty parts are joined with a comma, e.g. Kazan and Lenina 1 give
        // "Kazan, Lenina 1", and a null city with address Lenina 1 gives just "Lenina 1".
        StringBuilder sb = new StringBuilder();
        if (city != null && !city.isEmpty()) {
            sb.append(city);
        }

        if (address != null && !address.isEmpty()) {
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(address);
        }

        return sb.length() == 0 ? "" : sb.toString();
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getSalePointId() {
        return salePointId;
    }
}
