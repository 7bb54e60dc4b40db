/*
 * One-method callback that delivers a single value of type T.
 */
package com.zallevio.common.password.utils;

/**
 * 回调接口
 */
public interface BaseCallback<T> {
  void response(T t);
}
