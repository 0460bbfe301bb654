/*
 * Holds three fixed integer ids: zero for _all, one for clicklistener and two for item.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;
  public static final int clicklistener = 1;
  public static final int item = 2;
}
