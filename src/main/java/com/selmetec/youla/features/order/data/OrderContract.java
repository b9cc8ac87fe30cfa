/*
 * Defines integer codes for order statuses and groups them to answer three questions: whether an
 * order is finished, cancelled or tied to delivery. The finished and cancelled checks look the
 * code up in fixed lists. The delivery check compares the code with nine constants directly. The
 * groups overlap: two cancelled codes and two finished codes also count as delivery statuses.
 */
package com.selmetec.youla.features.order.data;

import java.util.Arrays;
import java.util.List;

public final class OrderContract {
    /**
     * Holds only constants, and all codes share one int space. No two names may share a value, or
     * the checks below would confuse them.
     */
    public static final class STATUS {

        public static final int
        CANCELLED_NOT_PAY = 1,
                CANCELLED_NOT_CONFIRM = 2,
                CANCELLED_BY_SELLER = 3,
                CANCELLED_NOT_TRANSFERRED = 4,
                CANCELLED_BY_BUYER = 5,
                CANCELLED_NOT_TRASFER_TO_DELIVERY = 6,
                CANCELLED_NOT_GIVEN = 7,
        CANCELLED_REJECT_BY_BUYER = 8,
        CANCELLED_SUSPECTED_FRAUD = 9,
                MONEY_WAIT = 1002, PAIMENT_WAIT = 1001, ANTIFRAUD_CHECK_WAIT = 1003,
                SELF_PICKUP_WAIT = 3001, SELF_PICKUP_TRANSFERRED = 3002, DISPUTE_OPENED = 3003, DISPUTE_OPENED_WITH_ARBITER = 3004,
                FINISH_BY_TIME = 4001, FINISH_BY_SELF_PICKUP = 4002, FINISH_BY_DELIVERY_POINT = 4003, FINISH_BY_COURIER = 4004, FINISH_BY_DISPUTE = 4005, FINISH_BY_ARBITER = 4006,
                CONFIRM_WAIT_SELLER = 2001,
                DELIVERY_POINT_PUT = 3101, DELIVERY_POINT_TRANSFER = 3102, DELIVERY_CITY_SENDED = 3103, DELIVERY_POINT_GIVEN = 3104, COURIER_GIVEN = 3105,
        UNKNOWN_ORDER_STATUS = -1,
        NEW_ORDER = 5000,
                ORDER_IS_PAID = 5030,
                ORDER_IS_CANCELLED = 5050,
                ORDER_SOFT_REVIEW = 5100,
                ORDER_HARD_REVIEW = 5150,
                ORDER_APPROVED = 5200,
                ORDER_IS_SHIPPED = 5300,
                ORDER_IS_SHIPPED_EXP = 5350,
                ORDER_IS_DELIVERIED = 5400,
                ORDER_IS_CLOSED = 5700;
    }

    /**
     * Holds six finish codes. Arrays.asList gives a fixed-size list, and the field is private and
     * never modified here.
     */
    private static final List<Integer> FINISHED_STATUSES = Arrays.asList(
        STATUS.FINISH_BY_TIME,
        STATUS.FINISH_BY_SELF_PICKUP,
        STATUS.FINISH_BY_DELIVERY_POINT,
        STATUS.FINISH_BY_COURIER,
        STATUS.FINISH_BY_DISPUTE,
        STATUS.FINISH_BY_ARBITER
    );

    private static final List<Integer> CANCELED_STATUSES = Arrays.asList(
            STATUS.CANCELLED_NOT_PAY,
            STATUS.CANCELLED_NOT_CONFIRM,
            STATUS.CANCELLED_BY_SELLER,
            STATUS.CANCELLED_NOT_TRANSFERRED,
            STATUS.CANCELLED_BY_BUYER,
            STATUS.CANCELLED_NOT_TRASFER_TO_DELIVERY,
            STATUS.CANCELLED_NOT_GIVEN,
            STATUS.CANCELLED_REJECT_BY_BUYER,
            STATUS.CANCELLED_SUSPECTED_FRAUD
    );

    /**
     * Является ли переданный статус сделки <b>завершенным</b>.
     */
    public static boolean isFinishedStatus(int status) {
        // The int is boxed to Integer and compared with equals in a linear scan. For example, 4003
        // returns true, while 3003 or -1 returns false.
        return FINISHED_STATUSES.contains(status);
    }

    /**
     * Является ли переданный статус сделки <b>отмененным</b>.
     */
    public static boolean isCancelledStatus(int status) {
        // The same scan over nine codes: 5 returns true and 4001 returns false.
        return CANCELED_STATUSES.contains(status);
    }

    /**
     * Является ли переданный статус сделки связанным с <b>доставкой</b>.
     */
    public static boolean isTransferStatus(int status) {
        // For example, 4003 is both finished and a delivery status, while 4002 is finished but not
        // delivery. 6 and 7 are both cancelled and delivery.
        return status == STATUS.CANCELLED_NOT_TRASFER_TO_DELIVERY
            || status == STATUS.CANCELLED_NOT_GIVEN
            || status == STATUS.FINISH_BY_DELIVERY_POINT
            || status == STATUS.FINISH_BY_COURIER
            || status == STATUS.DELIVERY_POINT_PUT
            || status == STATUS.DELIVERY_POINT_TRANSFER
            || status == STATUS.DELIVERY_CITY_SENDED
            || status == STATUS.DELIVERY_POINT_GIVEN
            || status == STATUS.COURIER_GIVEN;
    }
}
