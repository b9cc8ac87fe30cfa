/*
 * Status codes a remote OAuth call can report; from scans the values linearly, so from(-1) gives
 * ACCESS_DENIED and any unmatched code such as 5 gives REMOTE_ERROR.
 */
package ru.pelraro.mailapp.service.oauth;

public enum OperationStatus {
    RESULT_OK(0),
    NO_ACCOUNTS(-2),
    ACCESS_DENIED(-1),
    REMOTE_ERROR(-3),
    MAIL_APP_ABSENT(-4),
    UNSUPPORTED_MAIL_APP(-5);

    private int mCode;

    OperationStatus(int code) {
        mCode = code;
    }

    static OperationStatus from(int code) {
        for (OperationStatus status: values()) {
            if (status.mCode == code) {
                return status;
            }
        }

        return REMOTE_ERROR;
    }
}
