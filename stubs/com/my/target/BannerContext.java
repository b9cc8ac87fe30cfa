// Stand-in for the myTarget SDK (com.my.target.BannerContext): what a banner is created in (no member is called).
package com.my.target;

public class BannerContext {
}
