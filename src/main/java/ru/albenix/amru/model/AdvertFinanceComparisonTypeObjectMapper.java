/*
 * Describes the four AdvertFinance averages shown in a financial comparison, keyed by getter name.
 * FIELDS fixes their order, and each key maps to a label resource, the CHAR_SEQUENCE comparison
 * type and the matching getter's value.
 */
package ru.albenix.amru.model;

import ru.albenix.amru.R;
import ru.albenix.amru.descriptors.ComparisonType;
import ru.albenix.amru.descriptors.ComparisonTypeObjectMapper;

public class AdvertFinanceComparisonTypeObjectMapper implements ComparisonTypeObjectMapper<AdvertFinance> {
    private static final String[] FIELDS = new String[] {
        "getAvgCost",
        "getAvgYearCost",
        "getAvgPriceDrop",
        "getAvgSaleDays",
    };

    @Override
    public String[] getFieldKeys() {
        return FIELDS;
    }

    @Override
    public int getDescriptionResId(String key) {
        switch (key) {
            case "getAvgSaleDays": return R.string.comparison_financial_avg_days;
            case "getAvgYearCost": return R.string.comparison_financial_car_cost;
            case "getAvgPriceDrop": return R.string.comparison_financial_price_drop;
            case "getAvgCost": return R.string.comparison_financial_avg_price;
            // Unknown keys give -1 here and null from the two methods below, so callers must check
            // for both.
            default: return -1;
        }
    }

    @Override
    public ComparisonType getComparisonType(String key) {
        switch (key) {
            case "getAvgSaleDays": return ComparisonType.CHAR_SEQUENCE;
            case "getAvgYearCost": return ComparisonType.CHAR_SEQUENCE;
            case "getAvgPriceDrop": return ComparisonType.CHAR_SEQUENCE;
            case "getAvgCost": return ComparisonType.CHAR_SEQUENCE;
            default: return null;
        }
    }

    @Override
    public Object getValue(AdvertFinance object, String key) {
        switch (key) {
            case "getAvgSaleDays": return object.getAvgSaleDays();
            case "getAvgYearCost": return object.getAvgYearCost();
            case "getAvgPriceDrop": return object.getAvgPriceDrop();
            case "getAvgCost": return object.getAvgCost();
            default: return null;
        }
    }

    @Override
    public void setValue(AdvertFinance object, String key, Object value) {
        // No key is writable: every key, known or not, falls to the default and the object is left
        // unchanged. A null key still throws NullPointerException from the String switch.
        switch (key) {
            default:
            break;
        }
    }
}
