/*
 * Holds one service with its intro, name and list of phone entries. Jackson builds it through the
 * annotated constructor, which assigns every field before calling checkMissing().
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One entry of PhonePojo's "serviceList": a service with its phone numbers.
 */
public class ServiceListPojo extends BasePojo {
    /**
     * 服务简介
     */
    public String intro;
    /**
     * 服务名称
     */
    public String serviceName;
    /**
     * 电话列表
     */
    public List<TelephoneListPojo> telephoneListPojos;

    /**
     * The JSON key is "telephoneList" while the field is telephoneListPojos, so renaming the field
     * leaves the key unchanged. Each list element is built as a TelephoneListPojo.
     */
    public ServiceListPojo(@JsonProperty("intro") String intro,
                           @JsonProperty("serviceName") String serviceName,
                           @JsonProperty("telephoneList") List<TelephoneListPojo> telephoneListPojos) throws IllegalAccessException, RspErrorException {
        this.intro = intro;
        this.serviceName = serviceName;
        this.telephoneListPojos = telephoneListPojos;
        checkMissing();
    }
}
