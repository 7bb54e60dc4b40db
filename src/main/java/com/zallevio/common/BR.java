package com.zallevio.common;

/**
 * A data binding-generated class that contains constants for allBinding expressions in layouts.
 */
public class BR {
  /**
   * Id 0 is the slot that stands for every bindable property at once.
   */
  public static final int _all = 0;
}
