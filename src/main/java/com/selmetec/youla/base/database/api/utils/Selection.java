/*
 * Builds a SQL WHERE clause and its positional arguments side by side for a ContentResolver query.
 * Each add method appends a fragment to selectionBuilder and, in the same call, appends its values
 * to selectionArgs, so the ? placeholders and the arguments stay in the same order. hasCondition
 * decides whether a joiner is written and whether selection() and selectionArgs() return anything.
 * IN lists are built in three steps: initInCondition, then repeated addInCondition calls, then
 * closeInCondition.
 */
package com.selmetec.youla.base.database.api.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class Selection {
    /**
     * Set by every add method; it drives the AND or OR separators and makes selection() and
     * selectionArgs() return null until something has been added.
     */
    private boolean hasCondition = false;

    private final StringBuilder selectionBuilder;
    /**
     * Objects are kept as given and turned into strings only in selectionArgs().
     */
    private final List<Object> selectionArgs;
    /**
     * Holds the field and operator text set by initInCondition, which addInCondition requires.
     */
    private String inConditionField;
    private String inConditionOperator;

    public Selection() {
        selectionBuilder = new StringBuilder();
        selectionArgs = new ArrayList<>();
    }

    public Selection addBetweenCondition(@NonNull String field, @NonNull OPERATOR operator, @NonNull String valFrom, @NonNull String valueTo) {
        return addBetweenCondition(null, field, operator, valFrom, valueTo);
    }

    public Selection addCondition(@NonNull String field, @NonNull OPERATOR operator, String value) {
        return addCondition(null, field, operator, value);
    }

    /**
     * custom is appended raw right after the field and adds no arguments, so it must bring its own
     * leading space and literal values. For example, (null,"deleted"," IS NULL") gives deleted IS
     * NULL.
     */
    public Selection addCustomCondition(String table, String field, String custom) {
        if (hasCondition) {
            selectionBuilder.append(" AND ");
        }

        if (table != null) {
            selectionBuilder.append(table).append(".");
        }

        selectionBuilder.append(field).append(custom);

        hasCondition = true;

        return this;
    }

    /**
     * The list is opened only while the builder is still empty, so the IN clause must be the first
     * thing written, and closeInCondition must follow. For example, IN on "id" with values 1 and 2
     * gives id IN  ( ?  ,? ) with the arguments ["1","2"].
     */
    public Selection addInCondition(String value) throws Exception {
        if (TextUtils.isEmpty(inConditionField) || TextUtils.isEmpty(inConditionOperator)) {
            throw new Exception("Empty condition field");
        }

        if (selectionBuilder.length() == 0) {
            selectionBuilder.append(inConditionField).append(inConditionOperator).append(" ( ? ");
        } else {
            selectionBuilder.append(" ,? ");
        }

        selectionArgs.add(value);

        hasCondition = true;

        return this;
    }

    /**
     * Joins with OR and never adds a table prefix. Since SQL binds AND tighter than OR, a AND b OR
     * c means (a AND b) OR c.
     */
    public Selection addOrCondition(@NonNull String field, @NonNull OPERATOR operator, String value) {
        if (hasCondition) {
            selectionBuilder.append(" OR ");
        }

        selectionBuilder.append(field);

        // A null value becomes IS NULL, or IS NOT NULL for NOT_EQUAL, and binds no argument,
        // because = ? can never match NULL.
        if (value == null) {
            if (operator.equals(OPERATOR.NOT_EQUAL)) {
                selectionBuilder.append(" is not null");
            } else {
                selectionBuilder.append(" is null");
            }
        } else {
            selectionBuilder.append(operator.operator);
            selectionArgs.add(value);
        }

        hasCondition = true;

        return this;
    }

    public Selection closeInCondition() {
        selectionBuilder.append(")");
        return this;
    }

    /**
     * Only returns a fragment and leaves this object unchanged. Empty values are skipped, so the
     * caller must bind just the non-empty ones, in order. If every value is empty, the result is
     * field IN ( ) with no placeholders.
     */
    public String getInConditionAsString(String field, String[] valuesAsString) {
        StringBuilder builder = new StringBuilder();

        builder.append(field)
                .append(" IN (");

        boolean flag = true;
        for (String id : valuesAsString) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }

            if (flag) {
                flag = false;
                builder.append(" ? ");
            } else {
                builder.append(" ,? ");
            }
        }

        builder.append(" )");

        return builder.toString();
    }

    /**
     * Must be called before addInCondition. It only records the field and the operator text; it
     * writes nothing to the builder.
     */
    public Selection initInCondition(OPERATOR operator, String field) {
        inConditionField = field;
        inConditionOperator = operator.getOperator();

        return this;
    }

    /**
     * Checks the text itself rather than hasCondition, so a fragment written by multiplyEquals
     * with an empty collection counts as not empty.
     */
    public boolean isEmpty() {
        return selectionBuilder.length() == 0;
    }

    @NotNull
    public Selection multiplyEquals(@NotNull String field, @NotNull Collection collection) {
        selectionBuilder.append(field).append(" IN (");

        for (int i = 0; i < collection.size(); i++) {
            if (i > 0) {
                selectionBuilder.append(" ,");
            }
            selectionBuilder.append("?");

            hasCondition = true;
        }
        selectionBuilder.append(")");
        selectionArgs.addAll(collection);

        return this;
    }

    /**
     * A null selection makes the query unfiltered.
     */
    public String selection() {
        if (hasCondition) {
            return selectionBuilder.toString();
        } else {
            return null;
        }
    }

    @Nullable
    public String[] selectionArgs() {
        if (hasCondition) {
            String[] selectionArray = new String[selectionArgs.size()];

            // Each argument goes through String.valueOf, so the number 7 is bound as "7".
            for(int i = 0; i < selectionArgs.size(); i++) {
                selectionArray[i] = String.valueOf(selectionArgs.get(i));
            }

            return selectionArray;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "Selection{" +
                "inConditionField='" + inConditionField + '\'' +
                ", inConditionOperator='" + inConditionOperator + '\'' +
                ", mIsNotFirst=" + hasCondition +
                ", mSelectionBuilder=" + selectionBuilder +
                ", mSelectionArgs=" + selectionArgs +
                '}';
    }


    /**
     * The operator argument is not used; the fragment is always BETWEEN ? AND ?, and valFrom and
     * valueTo are appended as two arguments in that order.
     */
    public Selection addBetweenCondition(@Nullable String table, @NonNull String field, @NonNull OPERATOR operator,
                                         @NonNull String valFrom, @NonNull String valueTo) {

        if (hasCondition) {
            selectionBuilder.append(" AND ");
        }

        if (table != null) {
            selectionBuilder.append(table).append(".");
        }

        selectionBuilder.append(field).append(OPERATOR.BETWEEN.operator);
        selectionArgs.add(valFrom);
        selectionArgs.add(valueTo);

        hasCondition = true;

        return this;
    }

    /**
     * For example, ("e","name",EQUAL,"x") after an earlier condition appends AND e.name = ? and
     * the argument "x".
     */
    public Selection addCondition(@Nullable String table, @NonNull String field, @NonNull OPERATOR operator, String value) {
        if (hasCondition) {
            selectionBuilder.append(" AND ");
        }

        if (table != null) {
            selectionBuilder.append(table).append(".");
        }

        selectionBuilder.append(field);

        if (value == null) {
            if (operator.equals(OPERATOR.NOT_EQUAL)) {
                selectionBuilder.append(" is not null");
            } else {
                selectionBuilder.append(" is null");
            }
        } else {
            selectionBuilder.append(operator.operator);
            selectionArgs.add(value);
        }

        hasCondition = true;

        return this;
    }

    /**
     * Works the same as the array overload, in the collection's iteration order.
     */
    public String getInConditionAsString(String fieldName, Collection<String> valuesAsString) {
        StringBuilder builder = new StringBuilder();

        builder.append(fieldName)
                .append(" IN (");

        boolean flag = true;
        for (String id : valuesAsString) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }

            if (flag) {
                flag = false;
                builder.append(" ? ");
            } else {
                builder.append(" ,? ");
            }
        }

        builder.append(" )");

        return builder.toString();
    }
}
