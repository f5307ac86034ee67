/*
 * Combines the details of one application under appInfo with its rotating items under shuffling.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecommentAppDetail extends BasePojo {

    public AppDetailPojo appDetailPojo;
    public RecomentDailPojo<ShuffPojo> shuffPojo;

    /**
     * The payload is {"appInfo": {...}, "shuffling": {"shuffling": [...], "totalCount": "..."}},
     * because RecomentDailPojo reads its list from its own shuffling key.
     */
    public RecommentAppDetail(@JsonProperty("appInfo") AppDetailPojo appDetailPojo,@JsonProperty("shuffling") RecomentDailPojo<ShuffPojo> shuffPojo) throws IllegalAccessException, RspErrorException {
        this.appDetailPojo = appDetailPojo;
        this.shuffPojo = shuffPojo;
        checkMissing();
    }
}
