/*
 * Carries the single text value found under the JSON key result, then runs checkMissing on it.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommitRecordPojo extends BasePojo {

    public String result;

    public CommitRecordPojo(@JsonProperty("result") String result) throws IllegalAccessException, RspErrorException {
        this.result = result;
        checkMissing();
    }
}
