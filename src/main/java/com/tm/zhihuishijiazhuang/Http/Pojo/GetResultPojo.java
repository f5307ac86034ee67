/*
 * Is the generic envelope of a response: the payload under results, a message under msg and a
 * numeric status.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * T is fixed by the full generic type the deserializer is given; erasure leaves nothing in this
 * class to choose it.
 */
public class GetResultPojo<T extends BasePojo> extends BasePojo {

    public T basePojo;
    public String msg;
    public int status;

    public GetResultPojo(@JsonProperty("results") T basePojo,
                         @JsonProperty("msg") String msg,
                         @JsonProperty("status") Integer status) throws IllegalAccessException, RspErrorException {
        this.basePojo = basePojo;
        this.msg = msg;
        // status arrives as Integer and is unboxed here, so a null status throws
        // NullPointerException before checkMissing runs.
        this.status = status;
        checkMissing();
    }
}
