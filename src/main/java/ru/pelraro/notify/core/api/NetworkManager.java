/*
 * Plugin contract for checking connectivity and proxy state and for creating connection builders
 * for a given method string.
 */
package ru.pelraro.notify.core.api;

import java.io.IOException;

import ru.pelraro.notify.core.utils.ClientException;
import ru.pelraro.notify.core.utils.ConnectionBuilder;

public interface NetworkManager extends ApiPlugin {

    public void testNetwork();

    public boolean hasNetwork();

    public boolean hasProxy();

    ConnectionBuilder getConnectionBuilder(String method) throws IOException, ClientException;
}
