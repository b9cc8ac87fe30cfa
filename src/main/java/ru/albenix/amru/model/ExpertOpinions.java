/*
 * Read-only bundle of up to three expert opinions (test drive, comparison, advice), each optional
 * and assembled through a Builder. An Opinion is built the same way and formats its numeric id
 * into a fixed page-address template. isValid, from Justifiable, reports whether the bundle has
 * anything to show, which needs at least one of the three opinions to be set.
 */
package ru.albenix.amru.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.albenix.amru.service.Justifiable;

public class ExpertOpinions implements Serializable, Justifiable {

    private Opinion testDrive;
    private Opinion compare;
    private Opinion advice;

    private ExpertOpinions(Builder builder) {
        testDrive = builder.testDrive;
        compare = builder.compare;
        advice = builder.advice;
    }

    public Opinion testDrive() {
        return testDrive;
    }

    public Opinion compare() {
        return compare;
    }

    public Opinion advice() {
        return advice;
    }

    /**
     * Wraps the three fields in a list and uses Kotlin's CollectionsKt.any, so it returns true as
     * soon as one is non-null and false when the Builder set none.
     */
    @Override
    public boolean isValid() {
        List<Opinion> opinions = Arrays.asList(
                testDrive, compare, advice
        );

        return CollectionsKt.any(opinions, opinion -> opinion != null);
    }

    /**
     * Unset fields stay null. build() copies the current values into the new object, so later
     * setter calls on the same builder do not change objects already built.
     */
    public static final class Builder {

        private Opinion testDrive;
        private Opinion compare;
        private Opinion advice;

        public Builder setTestDrive(Opinion opinion) {
            testDrive = opinion;
            return this;
        }

        public Builder setCompare(Opinion opinion) {
            compare = opinion;
            return this;
        }

        public Builder setAdvice(Opinion opinion) {
            advice = opinion;
            return this;
        }

        public ExpertOpinions build() {
            return new ExpertOpinions(this);
        }
    }

    public static final class Opinion implements Serializable {

        private static final String EXPERT_OPINION_URL_TEMPLATE = "http://m.carmagazine.example/journal/%s/?from=application";

        private int id;
        private String title;
        private String subTitle;
        private PhotoCar photo;

        private Opinion(Builder builder) {
            id = builder.id;
            title = builder.title;
            subTitle = builder.subTitle;
            photo = builder.photo;
        }

        public int id() {
            return id;
        }

        public String title() {
            return title;
        }

        public String subTitle() {
            return subTitle;
        }

        public PhotoCar photo() {
            return photo;
        }

        /**
         * Fills the template's %s with the id as decimal text; if setId was never called, the id
         * is 0 and the address contains 0.
         */
        public String url() {
            return String.format(EXPERT_OPINION_URL_TEMPLATE, id);
        }

        public static final class Builder {

            private int id;
            private String title;
            private String subTitle;
            private PhotoCar photo;

            public Builder setPhoto(PhotoCar photo) {
                this.photo = photo;
                return this;
            }

            public Builder setSubTitle(String subTitle) {
                this.subTitle = subTitle;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setId(int id) {
                this.id = id;
                return this;
            }

            public Opinion build() {
                return new Opinion(this);
            }
        }
    }
}
