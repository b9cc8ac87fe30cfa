/*
 * Builds the text of an SQL WHERE clause together with the list of values bound to it, for
 * ContentResolver calls that take a selection and selection arguments. Each condition is appended
 * to one shared builder. After the first condition, later ones are joined with AND, or with OR in
 * addOrCondition, and any bound value is added to the list in the order its text appears. A null
 * value writes an IS NULL test and binds nothing. The IN-list path needs initInCondition first,
 * then addInCondition for each value, then closeInCondition. selection() and selectionArgs()
 * return null until a condition has set mIsNotFirst.
 */
package com.selmetec.youla.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Selection {

    /**
     * Set once any condition text has been written. It decides whether the next condition gets a
     * joining AND or OR, and whether selection() and selectionArgs() return anything.
     */
    private boolean mIsNotFirst = false;
    private final StringBuilder mSelectionBuilder;
    /**
     * Values for the bound arguments, kept in the order their conditions were written. They are
     * held as Object so multiplyEquals can add elements of any type, and are turned into strings
     * only in selectionArgs().
     */
    private final List<Object> mSelectionArgs;
    /**
     * Field and operator text stored by initInCondition and read by addInCondition when it opens
     * the IN list.
     */
    private String inConditionField;
    private String inConditionOperator;


    public Selection() {
        mSelectionBuilder = new StringBuilder();
        mSelectionArgs = new ArrayList<>();
    }

    public Selection addCondition(String table, String field, OPERATOR operator,
                                  String value) {
        if (mIsNotFirst) {
            mSelectionBuilder.append(" AND ");
        }

        if (table != null) {
            mSelectionBuilder.append(table).append(".");
        }

        mSelectionBuilder.append(field);

        // A null value binds no argument. NOT_EQUAL becomes "is not null" and every other operator
        // becomes "is null". For example, field "a" with NOT_EQUAL and a null value gives "a is
        // not null".
        if (value == null) {
            if (operator.equals(OPERATOR.NOT_EQUAL)) {
                mSelectionBuilder.append(" is not null");
            } else {
                mSelectionBuilder.append(" is null");
            }
        } else {
            mSelectionBuilder.append(operator.getOperator());
            mSelectionArgs.add(value);
        }

        mIsNotFirst = true;
        return this;
    }

    public Selection addCondition(String field, OPERATOR operator, String value) {
        return addCondition(null, field, operator, value);
    }

    /**
     * The older callers' names for addCondition(field, operator, value).
     */
    public Selection where(String field, OPERATOR operator, String value) {
        return addCondition(field, operator, value);
    }

    public Selection add(String field, OPERATOR operator, String value) {
        return addCondition(field, operator, value);
    }

    public Selection addCustomCondition(String table, String field, String condition) {
        if (mIsNotFirst) {
            mSelectionBuilder.append(" AND ");
        }
        if (table != null) {
            mSelectionBuilder.append(table).append(".");
        }
        mSelectionBuilder.append(field).append(condition);

        mIsNotFirst = true;
        return this;
    }

    /**
     * Works like addCondition but joins with OR and takes no table. No parentheses are added, so
     * when mixed with AND conditions, SQL gives AND the higher precedence.
     */
    public Selection addOrCondition(String field, OPERATOR operator, String value) {
        if (mIsNotFirst) {
            mSelectionBuilder.append(" OR ");
        }

        mSelectionBuilder.append(field);

        if (value == null) {
            if (operator.equals(OPERATOR.NOT_EQUAL)) {
                mSelectionBuilder.append(" is not null");
            } else {
                mSelectionBuilder.append(" is null");
            }
        } else {
            mSelectionBuilder.append(operator.getOperator());
            mSelectionArgs.add(value);
        }

        mIsNotFirst = true;
        return this;
    }

    public String selection() {
        return mIsNotFirst ? mSelectionBuilder.toString() : null;
    }

    public String[] selectionArgs() {
        if (mIsNotFirst) {
            String[] args = new String[mSelectionArgs.size()];
            for (int i = 0; i < mSelectionArgs.size(); i++) {
                // String.valueOf turns a null element into the text "null" and the number 5 into
                // "5".
                args[i] = String.valueOf(mSelectionArgs.get(i));
            }
            return args;
        }

        return null;
    }

    public Selection addInCondition(String value) throws Exception {
        if (TextUtils.isEmpty(inConditionField) || TextUtils.isEmpty(inConditionOperator)) {
            throw new Exception("Empty condition field");
        }
        // The opening "field op ( ?" is written only while the builder is empty, so the IN list
        // has to start the selection. Three values followed by closeInCondition give "( ?  ,?  ,?
        // )" after the field and operator.
        if (mSelectionBuilder.length() == 0) {
            mSelectionBuilder.append(inConditionField)
                    .append(inConditionOperator)
                    .append(" ( ")
                    .append("? ");
        } else {
            mSelectionBuilder.append(" ,? ");
        }
        mSelectionArgs.add(value);
        mIsNotFirst = true;
        return this;
    }

    public Selection initInCondition(OPERATOR operator, String field) {
        inConditionField = field;
        inConditionOperator = operator.getOperator();
        return this;
    }

    public boolean isEmpty() {
        return mSelectionBuilder.length() == 0;
    }

    public Selection closeInCondition() {
        mSelectionBuilder.append(")");
        return this;
    }

    @Override
    public String toString() {
        return "Selection{" +
                "inConditionField='" + inConditionField + '\'' +
                ", inConditionOperator='" + inConditionOperator + '\'' +
                ", mIsNotFirst=" + mIsNotFirst +
                ", mSelectionBuilder=" + mSelectionBuilder +
                ", mSelectionArgs=" + mSelectionArgs +
                '}';
    }

    /**
     * Writes one placeholder per element, so values {1, 2, 3} give "field IN (? ,? ,?)" with
     * arguments "1", "2" and "3". No AND is written before it, and an empty collection leaves
     * mIsNotFirst unchanged.
     */
    public Selection multiplyEquals(String field, Collection values) {
        mSelectionBuilder.append(field).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) { mSelectionBuilder.append(" ,"); }

            mSelectionBuilder.append("?");

            mIsNotFirst = true;
        }
        mSelectionBuilder.append(")");

        mSelectionArgs.addAll(values);

        return this;
    }
}
