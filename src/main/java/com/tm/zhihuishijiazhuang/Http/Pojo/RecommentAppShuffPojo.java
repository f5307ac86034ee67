/*
 * Combines an application list under the JSON key app with a rotating-item block under shuffling.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecommentAppShuffPojo extends BasePojo {
    public RecomentListTypePojo<AppPojo> appPojo;
    public ShuffBasePojo<ShuffPojo> shuffPojo;

    /**
     * The app object is read as RecomentListTypePojo, so its items sit under an inner list key;
     * checkMissing runs once both parts are stored.
     */
    public RecommentAppShuffPojo(@JsonProperty("app") RecomentListTypePojo<AppPojo> appPojo, @JsonProperty("shuffling") ShuffBasePojo<ShuffPojo> shuffPojo) throws IllegalAccessException, RspErrorException {
        this.appPojo = appPojo;
        this.shuffPojo = shuffPojo;
        checkMissing();
    }
}
