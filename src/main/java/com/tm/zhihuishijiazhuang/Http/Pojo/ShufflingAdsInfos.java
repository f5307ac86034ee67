/*
 * Home carousel reply with the list of pages from "shuffling" and the separately sent
 * "totalCount". The annotated constructor fills both.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Home carousel. totalCount is its own key and not counted from the list; MainFragment uses it
 * as the number of pages, so it must not exceed the list length.
 */
public class ShufflingAdsInfos extends BasePojo {
    /**
     * 轮播列表
     */
    public List<ShufflingItem> shufflingItem;
    /**
     * 总数量
     */
    public int totalCount;

    /**
     * totalCount is an int here, while ShuffBasePojo takes the same key as a String. An exception
     * from checkMissing() leaves the constructor, so no object is built.
     */
    public ShufflingAdsInfos(@JsonProperty("shuffling") List<ShufflingItem> shufflingItem,
                             @JsonProperty("totalCount") int totalCount) throws IllegalAccessException, RspErrorException {
        this.shufflingItem = shufflingItem;
        this.totalCount = totalCount;
        checkMissing();
    }
}
