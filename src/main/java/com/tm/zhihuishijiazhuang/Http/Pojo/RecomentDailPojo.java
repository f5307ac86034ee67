/*
 * Holds a list of T read from the JSON key shuffling with a total count kept as text.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecomentDailPojo<T extends BasePojo> extends BasePojo {
    /**
     * 应用列表
     */
    public List<T> list;
    /**
     * 总数量
     */

    public String totalCount;

    /**
     * The list comes from the shuffling key, not list; RecommentAppDetail nests this object under
     * another shuffling key, so the payload reads shuffling inside shuffling.
     */
    public RecomentDailPojo(@JsonProperty("shuffling") List<T> list, @JsonProperty("totalCount") String totalCount) throws IllegalAccessException, RspErrorException {
        this.list = list;
        this.totalCount = totalCount;
        checkMissing();
    }
}
