/*
 * Integer ids of binding variables, which DataBinderMapperImpl turns back into their names.
 */
package com.yx.singer.home;

public class BR {
  public static final int _all = 0;

  public static final int clicklistener = 1;

  public static final int item = 2;
}
