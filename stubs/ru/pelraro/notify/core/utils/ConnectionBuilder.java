// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.utils.ConnectionBuilder): builds an HTTP connection (no member is called).
package ru.pelraro.notify.core.utils;

public class ConnectionBuilder {
}
