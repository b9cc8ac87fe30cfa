package net.dorrara.mediatagsdk.net;

/**
 * Whether the device is online.
 */
public class InetModel {

    public boolean state;
}
