/*
 * Defines integer promotion status codes and static checks over them. The has* methods tell
 * whether any promotion in a list has a given status, and the visibility checks accept five of the
 * codes. isVisibleStatus works on an entity and isShowOnProfile on a raw int, and both accept the
 * same five codes.
 */
package com.selmetec.youla.models;

import com.selmetec.youla.models.entity.PromotionEntity;

import java.util.List;

public final class PromotionContract {

    public static final class STATUS {

        public static final int NEW = 10;
        public static final int PAYMENT_WAITING = 20;
        public static final int PAYMENT_ACCEPTED = 25;
        public static final int PAID = 30;
        public static final int ACTIVE = 40;
        public static final int PAUSED = 50;
        public static final int ENDED = 60;
        public static final int FAILED = 70;

        public static boolean hasPaused(List<PromotionEntity> promotionEntities) {
            return isStatus(promotionEntities, PromotionContract.STATUS.PAUSED);
        }

        public static boolean hasEnded(List<PromotionEntity> promotionEntities) {
            return isStatus(promotionEntities, PromotionContract.STATUS.ENDED);
        }

        public static boolean hasFailed(List<PromotionEntity> promotionEntities){
            return isStatus(promotionEntities, FAILED);
        }

        public static boolean hasNew(List<PromotionEntity> promotionEntities) {
            return isStatus(promotionEntities, PromotionContract.STATUS.NEW);
        }

        private static boolean isStatus(List<PromotionEntity> promotionEntities,
                                        int status) {
            // A null or empty list makes each has* check return false.
            if (promotionEntities == null || promotionEntities.isEmpty()) {
                return false;
            }
            // The result is an OR over all entries, so the loop reads every entry's status instead
            // of stopping at the first match. For statuses [40, 50], hasPaused is true and
            // hasEnded is false.
            boolean is = false;
            for (PromotionEntity promotionEntity : promotionEntities) {
                is |= promotionEntity.getStatus() == status;
            }

            return is;
        }

        public static boolean isVisibleStatus(PromotionEntity promotionEntity) {
            if (promotionEntity == null) {
                return false;
            }
            int status = promotionEntity.getStatus();

            // The visible codes are 20, 25, 30, 40 and 50. NEW (10), ENDED (60) and FAILED (70)
            // are not visible, and a null entity gives false.
            return (status == PAYMENT_WAITING) ||
                    (status == PAYMENT_ACCEPTED) ||
                    (status == PAID) ||
                    (status == ACTIVE) ||
                    (status == PAUSED);
        }

        public static boolean isFailed(int status){
            return STATUS.FAILED == status;
        }
    }

    public static boolean isShowOnProfile(int status) {
        return (status == PromotionContract.STATUS.PAYMENT_WAITING) ||
                (status == PromotionContract.STATUS.PAYMENT_ACCEPTED) ||
                (status == PromotionContract.STATUS.PAID) ||
                (status == PromotionContract.STATUS.ACTIVE) ||
                (status == PromotionContract.STATUS.PAUSED);
    }
}
