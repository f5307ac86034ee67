/*
 * Single-method callback that takes a total, a current value and a done flag.
 */
package com.dp.quickframe.http.entityhandler;

/**
 * 进度回调
 * 
 */

public interface EntityCallBack {
    public void callBack(long count, long current, boolean isDone);
}
