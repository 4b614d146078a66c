/*
 * Maps each listed property name to a fixed integer id, so other code can refer to the property by
 * number rather than by string.
 */
package brivotia.revenue.app;

public class BR {
  /**
   * Zero is taken by _all. The other names get ids 1 to 21 in case-sensitive name order, so
   * inserting a name would shift every later id.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int castMasterList = 2;

  public static final int energysourcelist = 3;

  public static final int farmerContactInfoDto = 4;

  public static final int list = 5;

  public static final int methodusedList = 6;

  public static final int model = 7;

  public static final int ownerShipList = 8;

  public static final int permanentlyNotUseList = 9;

  public static final int planningcommandarealist = 10;

  public static final int schemeEstablishmentYearList = 11;

  public static final int schemestatusList = 12;

  public static final int schemeusedlesslist = 13;

  public static final int swbElevationFlowlist = 14;

  public static final int swbStorageStatuslist = 15;

  public static final int swbStoragelist = 16;

  public static final int swbflowschemelist = 17;

  public static final int temporarilyNotUseList = 18;

  public static final int tubewelltypelist = 19;

  public static final int upgradePlantsTypelist = 20;

  /**
   * This is the highest id. Any added name needs a value that no other field uses.
   */
  public static final int viewmodel = 21;
}
