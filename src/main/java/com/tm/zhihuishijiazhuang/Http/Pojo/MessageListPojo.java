/*
 * Holds one page of messages under the JSON key newsList together with a total count.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MessageListPojo extends BasePojo {
    /**
     * 信息列表
     */
    public List<MessageListDetailPojo> messageListDetailPojos;
    /**
     * 总数量
     */
    public int size;

    /**
     * A missing size cannot be null, since the parameter is a primitive int.
     */
    public MessageListPojo(@JsonProperty("newsList") List<MessageListDetailPojo> messageListDetailPojos,@JsonProperty("size") int size) throws IllegalAccessException, RspErrorException {
        this.messageListDetailPojos = messageListDetailPojos;
        this.size = size;
        checkMissing();
    }
}
