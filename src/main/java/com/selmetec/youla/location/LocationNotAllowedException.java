/*
 * Checked exception carrying a fixed message about missing location permissions.
 */
package com.selmetec.youla.location;

public class LocationNotAllowedException extends Exception {
    public LocationNotAllowedException() {
        super("No location permissions");
    }
}
