/*
 * Generic list reply that reuses RecomentDailPojo's fields but reads the list from the "shuffling"
 * key.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 轮播列表：与 RecomentDailPojo 同一结构（"shuffling" 列表和 "totalCount"）
 */
public class ShuffBasePojo<T extends BasePojo> extends RecomentDailPojo<T> {

    /**
     * Only the JSON key names differ from the parent, and both values go straight to super.
     */
    public ShuffBasePojo(@JsonProperty("shuffling") List<T> list, @JsonProperty("totalCount") String totalCount) throws IllegalAccessException, RspErrorException {
        super(list, totalCount);
    }
}
