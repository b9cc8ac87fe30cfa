/*
 * Collects integer order status codes in a nested constant class and offers three static checks
 * that sort a status into sets: finished, cancelled, or tied to a delivery handover. The checks
 * only compare the given int against fixed codes, so any other value, UNKNOWN_ORDER_STATUS
 * included, makes each of them return false. The codes are grouped by range: 1 to 8 for
 * cancellations, the 1000s for payment, 2001 for confirmation, the 3000s for pickup, delivery and
 * disputes, the 4000s for completion, and a separate series from 5000 upward.
 */
package com.selmetec.youla.models;

public final class OrderContract {

    /**
     * All values are compile-time constants, so the switches below can use them as case labels.
     * Two constants used in the same switch must never share a value, because a duplicate case
     * label does not compile.
     */
    public static final class STATUS {
        public static final int CANCELLED_BY_BUYER = 5;
        public static final int CANCELLED_BY_SELLER = 3;
        public static final int CANCELLED_NOT_CONFIRM = 2;
        public static final int CANCELLED_NOT_GIVEN = 7;
        public static final int CANCELLED_NOT_PAY = 1;
        public static final int CANCELLED_NOT_TRANSFERRED = 4;
        public static final int CANCELLED_NOT_TRASFER_TO_DELIVERY = 6;
        public static final int CANCELLED_REJECT_BY_BUYER = 8;

        public static final int CONFIRM_WAIT_SELLER = 2001;//Ожидаем подтверждения

        public static final int DELIVERY_CITY_SENDED = 3103;//Заказ отправлен в город покупателя
        public static final int DELIVERY_POINT_GIVEN = 3104;//Постамат выдал посылку покупателю
        public static final int DELIVERY_POINT_PUT = 3101;//Продавец положил посылку в постамат
        public static final int DELIVERY_POINT_TRANSFER = 3102;
        public static final int FINISH_BY_COURIER = 4004;//Курьер доставил заказ покупателю
        public static final int COURIER_GIVEN = 3105;//Заказ уехал адресату

        public static final int DISPUTE_OPENED = 3003;//покупатель открыл спор
        public static final int DISPUTE_OPENED_WITH_ARBITER = 3004;//принят арбитром

        public static final int MONEY_WAIT = 1002;                  //Ждем оплаты
        public static final int SELF_PICKUP_WAIT = 3001;            //Жлем самовывоз
        public static final int SELF_PICKUP_TRANSFERRED = 3002;     //Продавец передал покупателю

        /**
         * Marks an unrecognized status; none of the three checks below accepts it.
         */
        public static final int UNKNOWN_ORDER_STATUS = -1;

        public static final int PAIMENT_WAIT = 1001;//Совершает оплату

        public static final int FINISH_BY_TIME = 4001;//Заказ завершен по времени
        public static final int FINISH_BY_SELF_PICKUP = 4002;//Продавец передал покупателю
        public static final int FINISH_BY_DISPUTE = 4005;
        public static final int FINISH_BY_DELIVERY_POINT = 4003;//покупатель забрал посылку из постомата
        public static final int FINISH_BY_ARBITER = 4006;//Завершен арбитром

        public static final int NEW_ORDER = 5000;//new заказ
        public static final int ORDER_SOFT_REVIEW = 5100;//заказ на проверке
        public static final int ORDER_HARD_REVIEW = 5150;
        public static final int ORDER_APPROVED = 5200;
        public static final int ORDER_IS_SHIPPED = 5300;
        public static final int ORDER_IS_SHIPPED_EXP = 5350;
        public static final int ORDER_IS_DELIVERIED = 5400;
        public static final int CHINA_DISPUTE_IS_OPEN = 5500;
        public static final int CHINA_REFUNDED = 5600;
        public static final int ORDER_IS_CLOSED = 5700;
        public static final int ORDER_IS_PAID = 5030;        //Заказ оплачен
        public static final int ORDER_IS_CANCELLED = 5050;   //Заказ отменен
    }

    /**
     * Returns true only for the six FINISH_BY_* codes 4001 to 4006. For example, 4004 gives true,
     * while the in-progress code 3105 gives false.
     */
    public static boolean isFinishedStatus(int status) {

        switch (status) {
            case OrderContract.STATUS.FINISH_BY_ARBITER:
            case OrderContract.STATUS.FINISH_BY_COURIER:
            case OrderContract.STATUS.FINISH_BY_DELIVERY_POINT:
            case OrderContract.STATUS.FINISH_BY_DISPUTE:
            case OrderContract.STATUS.FINISH_BY_SELF_PICKUP:
            case OrderContract.STATUS.FINISH_BY_TIME:
            { return true; }
            default: {return false;}
        }
    }

    /**
     * Returns true for each of the eight cancellation codes 1 through 8. Any other value, such as
     * 0 or 1001, gives false.
     */
    public static boolean isCancelledStatus(int status) {
        switch (status) {
            case OrderContract.STATUS.CANCELLED_NOT_PAY:{return true;}
            case OrderContract.STATUS.CANCELLED_NOT_CONFIRM:{return true;}
            case OrderContract.STATUS.CANCELLED_BY_SELLER:{return true;}
            case OrderContract.STATUS.CANCELLED_NOT_TRANSFERRED:{return true;}
            case OrderContract.STATUS.CANCELLED_BY_BUYER:{return true;}
            case OrderContract.STATUS.CANCELLED_NOT_TRASFER_TO_DELIVERY:{return true;}
            case OrderContract.STATUS.CANCELLED_NOT_GIVEN:{return true;}
            case OrderContract.STATUS.CANCELLED_REJECT_BY_BUYER: return true;
            default: {return false;}
        }
    }

    /**
     * Covers codes from several stages: the cancellations 6, 7 and 8, the finishes 4003 and 4004,
     * and the in-progress codes 3101 to 3105. A status can therefore be both a transfer and
     * cancelled (6), or both a transfer and finished (4003). The self-pickup codes 3001, 3002 and
     * 4002 return false.
     */
    public static boolean isTransferStatus(int status) {
        switch (status) {
            case OrderContract.STATUS.CANCELLED_NOT_TRASFER_TO_DELIVERY:
            case OrderContract.STATUS.CANCELLED_NOT_GIVEN:
            case OrderContract.STATUS.CANCELLED_REJECT_BY_BUYER:
            case OrderContract.STATUS.FINISH_BY_DELIVERY_POINT:
            case OrderContract.STATUS.FINISH_BY_COURIER:
            case OrderContract.STATUS.DELIVERY_POINT_PUT:
            case OrderContract.STATUS.DELIVERY_POINT_TRANSFER:
            case OrderContract.STATUS.DELIVERY_CITY_SENDED:
            case OrderContract.STATUS.DELIVERY_POINT_GIVEN:
            case OrderContract.STATUS.COURIER_GIVEN: {
                return true;
            }
            default: return false;
        }
    }

}
