package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ShuffBasePojo<T extends BasePojo> extends BasePojo {
    /**
     * 轮播列表
     */
    public List<T> list;
    /**
     * 总数量
     */
    public String totalCount;

    /**
     * Same keys as RecomentDailPojo: the list is read from "shuffling", e.g.
     * {"shuffling":{"shuffling":[...],"totalCount":"3"}} in RecommentAppShuffPojo.
     */
    public ShuffBasePojo(@JsonProperty("shuffling") List<T> list, @JsonProperty("totalCount") String totalCount) throws IllegalAccessException, RspErrorException {
        this.list = list;
        this.totalCount = totalCount;
        checkMissing();
    }
}
