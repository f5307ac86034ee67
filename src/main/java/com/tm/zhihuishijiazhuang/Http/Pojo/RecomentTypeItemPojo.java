/*
 * Holds one type entry with its id, name and image address, all text, and then calls checkMissing.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class RecomentTypeItemPojo extends BasePojo {
    public String id;
    public String name;
    public String imgUrl;

    /**
     * Values bind by key name; checkMissing runs only after all three are set.
     */
    public RecomentTypeItemPojo(@JsonProperty("id") String id, @JsonProperty("name") String name, @JsonProperty("imgUrl") String imgUrl) throws IllegalAccessException, RspErrorException {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        checkMissing();
    }
}
