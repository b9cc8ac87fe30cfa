/*
 * Checked parse-failure exception, built from a message or a wrapped cause.
 */
package com.selmetec.youla.feed.contract;

public class YJsonParseException extends Exception {
    public YJsonParseException(String message) {
        super(message);
    }

    public YJsonParseException(Throwable e) {
        super(e);
    }
}
