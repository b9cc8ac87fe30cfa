/*
 * Turns a Response into a Model, and may throw parse or server-detail exceptions.
 */
package com.selmetec.youla.feed.contract;

import com.selmetec.youla.exceptions.ServerDetailException;

public interface YJsonParser<Response, Model> {

    Model parse(Response response) throws YJsonParseException, ServerDetailException;
}
