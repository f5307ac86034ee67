/*
 * Holds a list of T under the JSON key list with a total count kept as text.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecomentListTypePojo<T extends BasePojo> extends BasePojo {
    public List<T> list;
    public String totalCount;

    /**
     * T comes from the declaring field type, for example AppPojo in RecommentAppShuffPojo; the
     * count is text and needs parsing before any arithmetic.
     */
    public RecomentListTypePojo(@JsonProperty("list") List<T> list, @JsonProperty("totalCount") String totalCount) throws IllegalAccessException, RspErrorException {
        this.list = list;
        this.totalCount = totalCount;
        checkMissing();
    }
}
