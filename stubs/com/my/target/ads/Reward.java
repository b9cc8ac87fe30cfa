// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build but a blank rewarded ad (RewardedAd); every other load ends in "no ad".
package com.my.target.ads;

/** What a rewarded ad grants. */
public final class Reward {

    public final String type;

    public Reward(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
