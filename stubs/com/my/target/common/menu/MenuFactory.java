// Stand-in for myTarget (com.my.target, the maker's ads SDK): no ads in this build; every load ends in "no ad".
package com.my.target.common.menu;

public interface MenuFactory {

    Menu createMenu();
}
