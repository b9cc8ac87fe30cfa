/*
 * Lists the pages a favourite can be changed from, each holding the label that Favourite events
 * send.
 */
package com.selmetec.youla.analitycs;

public enum AnalyticsManager$Favourite$PAGE {
  MAIN("Main"),
  AD("Ad"),
  SELLER("Seller"),
  FAVOURITE("Favourite"),
  SEARCH("Search");
  String label;

  AnalyticsManager$Favourite$PAGE(final String Main) {
    this.label = Main;
  }
}
