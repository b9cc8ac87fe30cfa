/*
 * Declares five distinct int codes, numbered zero to four.
 */
package com.selmetec.youla.promocode;

public interface PromocodeContract {

    int OK = 0;
    int GET_MORE_BONUSES = 1;
    int GET_BONUSES = 2;
    int REACTIVATE = 3;
    int SUPPORT = 4;

}
