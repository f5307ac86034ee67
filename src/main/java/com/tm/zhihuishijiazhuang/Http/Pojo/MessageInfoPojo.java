/*
 * Holds one message with its content, id, title and creation and update times, all as text. The
 * constructor assigns them and then calls checkMissing.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class MessageInfoPojo extends BasePojo {
    /**
     * 信息内容
     */
    public String content;
    /**
     * 信息id
     */
    public String id;
    /**
     * 信息创建时间
     */
    public String createTime;
    /**
     * 信息标题
     */
    public String title;
    /**
     * 信息更新时间
     */
    public String updateTime;

    /**
     * Values bind by key name, so parameter order does not need to match the payload.
     */
    public MessageInfoPojo(@JsonProperty("content") String content,
                           @JsonProperty("id") String id,
                           @JsonProperty("createTime") String createTime,
                           @JsonProperty("title") String title,
                           @JsonProperty("updateTime") String updateTime) throws IllegalAccessException, RspErrorException {
        this.content = content;
        this.id = id;
        this.createTime = createTime;
        this.title = title;
        this.updateTime = updateTime;
        // Runs after all five assignments; an exception here means no message object exists.
        checkMissing();
    }
}
