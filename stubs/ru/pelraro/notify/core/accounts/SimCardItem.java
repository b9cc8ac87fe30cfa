// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.accounts.SimCardItem): one SIM card's details, the fields SimCardData reads.
package ru.pelraro.notify.core.accounts;

public class SimCardItem {
    public String imsi;
    public String imei;
    public String simState;
    public String operator;
    public String operatorName;
    public String networkOperatorName;
    public String simPhoneNumber;
    public String simCountryIso;
    public boolean isReady;

    @Override
    public String toString() {
        return "SimCardItem{simState='" + simState + "', operator='" + operator + "', operatorName='" + operatorName
                + "', networkOperatorName='" + networkOperatorName + "', simCountryIso='" + simCountryIso + "'}";
    }
}
