/*
 * String constants for Dorsalin customer ids, customer properties and a payment status value.
 * DefaultDorsalinManager uses the registered id together with the device id and login property
 * keys.
 */
package com.selmetec.youla.analitycs.dorsalin;

public interface DorsalinKeys {
    interface IDS {
        String REGISTERED = "registered";
    }

    interface CONSTANTS {
        String PAYMENT_STATUS = "Оплата";
    }

    interface PROPERTIES {
        String DEVICE_ID = "device_id";
        String LOGGED = "is_logged_in";
    }
}
