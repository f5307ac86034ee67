/*
 * Wraps a list of address entries of type T found under the JSON key addresses.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PListPojo<T extends BasePojo> extends BasePojo {
    public List<T> addresses;

    /**
     * T is fixed by the generic type the deserializer is given, so the caller must supply it for
     * the entries to be built.
     */
    public PListPojo(@JsonProperty("addresses") List<T> addresses) throws IllegalAccessException, RspErrorException {
        this.addresses = addresses;
        checkMissing();
    }
}
