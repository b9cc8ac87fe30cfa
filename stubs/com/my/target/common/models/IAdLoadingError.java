// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.common.models;

/** Why no ad was loaded. */
public interface IAdLoadingError {

    int getCode();

    String getMessage();
}
