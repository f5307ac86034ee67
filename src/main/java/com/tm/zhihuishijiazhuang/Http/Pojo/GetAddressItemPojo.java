/*
 * Holds one address entry as a name and a url, both text.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetAddressItemPojo extends BasePojo {
    public String url;
    public String name;

    /**
     * Parameter order (name, url) differs from field order; binding is by key name, so neither
     * order matters.
     */
    public GetAddressItemPojo(@JsonProperty("name") String name, @JsonProperty("url") String url) throws IllegalAccessException, RspErrorException {
        this.url = url;
        this.name = name;
        checkMissing();
    }
}
