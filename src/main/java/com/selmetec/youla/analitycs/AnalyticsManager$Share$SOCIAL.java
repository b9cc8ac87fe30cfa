/*
 * Lists share targets with the label each one sends; ETC sends "more".
 */
package com.selmetec.youla.analitycs;

public enum AnalyticsManager$Share$SOCIAL {
  VK("VK"),
  OK("OK"),
  FB("FB"),
  TWITTER("Twitter"),
  ETC("more");
  String label;

  AnalyticsManager$Share$SOCIAL(final String vk) {
    this.label = vk;
  }
}
