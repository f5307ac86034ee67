package com.dp.quickframe.http.entityhandler;

/**
 * 进度回调
 * 
 */

public interface EntityCallBack {
    /**
     * Check count for zero before turning current into a percentage; for example, 512 of 2048 is
     * 25%.
     */
    public void callBack(long count, long current, boolean isDone);
}
