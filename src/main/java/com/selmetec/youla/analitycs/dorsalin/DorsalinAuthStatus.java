/*
 * Maps a boolean login flag to AUTHORIZED or DEAUTHORIZED. Each constant carries its lowercase
 * string value in the name field.
 */
package com.selmetec.youla.analitycs.dorsalin;

public enum DorsalinAuthStatus {
    AUTHORIZED("authorized"),
    DEAUTHORIZED("deauthorized");

    final public String name;

    DorsalinAuthStatus(String name) {
        this.name = name;
    }

    public static DorsalinAuthStatus getStatus(boolean status){
        if(status) {
            return AUTHORIZED;
        }else{
            return DEAUTHORIZED;
        }
    }
}
