package com.zallevio.common.password.utils;

import java.util.Collection;

/**
 * 判空工具类
 */
public class EmptyUtils {
  /**
   * True when the collection is not null and holds at least one item.
   */
  public static boolean isNotEmpty(Collection<?> collection) {
    // A null collection counts as empty, so callers need no separate null check.
    return collection != null && !collection.isEmpty();
  }
}
