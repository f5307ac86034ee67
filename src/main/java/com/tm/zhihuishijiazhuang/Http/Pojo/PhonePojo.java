/*
 * Holds the emergency phone list under the JSON key serviceList with a count under size.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PhonePojo extends BasePojo {
    /**
     * 应急电话列表
     */
    public List<ServiceListPojo> serviceListPojos;
    /**
     * 应急电话数量
     */
    public int size;

    public PhonePojo(@JsonProperty("serviceList") List<ServiceListPojo> serviceListPojos, @JsonProperty("size") int size) throws IllegalAccessException, RspErrorException {
        this.serviceListPojos = serviceListPojos;
        this.size = size;
        // Runs after both values are stored; a missing size arrives as the int default, not as
        // null.
        checkMissing();
    }
}
