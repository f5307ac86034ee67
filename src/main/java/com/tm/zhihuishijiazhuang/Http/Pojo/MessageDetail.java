/*
 * Wraps one message that a response nests under the JSON key news.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class MessageDetail extends BasePojo {

    public MessageInfoPojo messageInfoPojo;

    /**
     * The field takes its value from the news key; checkMissing runs once it is stored.
     */
    public MessageDetail(@JsonProperty("news") MessageInfoPojo messageInfoPojo) throws IllegalAccessException, RspErrorException {
        this.messageInfoPojo = messageInfoPojo;
        checkMissing();
    }
}
