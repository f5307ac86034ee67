/*
 * One phone number with its note, used as an element of ServiceListPojo's telephone list. Jackson
 * builds it from the "telephone" and "intro" keys.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class TelephoneListPojo extends BasePojo {
    /**
     * 电话号码
     */
    public String telephone;
    /**
     * 号码说明
     */
    public String intro;

    /**
     * checkMissing() runs after both assignments, so it sees both values.
     */
    public TelephoneListPojo(@JsonProperty("telephone") String telephone,
                             @JsonProperty("intro") String intro) throws IllegalAccessException, RspErrorException {
        this.telephone = telephone;
        this.intro = intro;
        checkMissing();
    }
}
