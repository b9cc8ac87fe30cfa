/*
 * Defines integer promotion status codes and helpers that classify a status or scan a list of
 * PromotionEntity items for one. isShowOnProfile and STATUS.isVisibleStatus accept the same five
 * statuses, PAYMENT_WAITING, PAYMENT_ACCEPTED, PAID, ACTIVE and PAUSED; the first takes a raw code
 * and the second a possibly null entity. hasPaused, hasFailed, hasNew and hasEnded all route
 * through isStatus, which reports whether any list item holds a given code.
 */
package com.selmetec.youla.data.model.promotion;

import java.util.List;

public final class PromotionContract {

    /**
     * For example 40 gives true, while 10, 60, 70 or any code outside the constants gives false.
     */
    public static boolean isShowOnProfile(int status){
        switch (status){
            case PromotionContract.STATUS.ACTIVE:
            case PromotionContract.STATUS.PAID:
            case PromotionContract.STATUS.PAUSED:
            case PromotionContract.STATUS.PAYMENT_ACCEPTED:
            case PromotionContract.STATUS.PAYMENT_WAITING:
                return true;
            default:
                return false;
        }
    }

    public final static class STATUS {

        public final static int NEW = 10;

        public final static int PAYMENT_WAITING = 20;

        public final static int PAYMENT_ACCEPTED = 25;

        public final static int PAID = 30;

        public final static int ACTIVE = 40;

        public final static int PAUSED = 50;

        public final static int ENDED = 60;

        public final static int FAILED = 70;

        public static boolean hasPaused(List<PromotionEntity> promotionList) {
            return isStatus(promotionList, PAUSED);
        }

        /**
         * A null or empty list gives false. Otherwise every item is visited with no early exit,
         * and the OR makes the result true once any item matches: statuses [40, 50] checked for
         * PAUSED yield true. A null item in the list throws NullPointerException.
         */
        private static boolean isStatus(List<PromotionEntity> promotionList, int status) {
            if (promotionList == null || promotionList.isEmpty()) {
                return false;
            }

            boolean isStatus = false;
            for (PromotionEntity item : promotionList) {
                isStatus |= item.getStatus() == status;
            }
            return isStatus;
        }

        public static boolean isVisibleStatus(PromotionEntity promotion) {
            // A null promotion counts as not visible instead of throwing.
            if (promotion == null) {
                return false;
            }
            else {
                switch (promotion.getStatus()){
                    case PromotionContract.STATUS.ACTIVE:
                    case PromotionContract.STATUS.PAID:
                    case PromotionContract.STATUS.PAUSED:
                    case PromotionContract.STATUS.PAYMENT_ACCEPTED:
                    case PromotionContract.STATUS.PAYMENT_WAITING:
                        return true;
                    default: return false;
                }
            }
        }

        public static boolean hasFailed(List<PromotionEntity> promotionList) {
            return isStatus(promotionList, FAILED);
        }

        public static boolean hasNew(List<PromotionEntity> promotionList) {
            return isStatus(promotionList, NEW);
        }

        public static boolean hasEnded(List<PromotionEntity> promotionList) {
            return isStatus(promotionList, ENDED);
        }

        public static boolean isFailed(int status) {
            return FAILED == status;
        }
    }
}
