/*
 * Holds one row of a message list, including its read state and sort key, all as text. The
 * constructor assigns every field and then calls checkMissing.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class MessageListDetailPojo extends BasePojo {

    /**
     * 信息内容
     */
    public String content;
    /**
     * 信息id
     */
    public String id;
    /**
     * 信息是否已阅读
     * 2:未读 1：已读
     */
    public String readStatus;
    /**
     * 信息标题
     */
    public String title;
    /**
     * 信息排序
     */
    public String sort;
    /**
     * 信息更新时间
     */
    public String updateTime;

    public MessageListDetailPojo(@JsonProperty("content") String content,
                                 @JsonProperty("id") String id,
                                 @JsonProperty("readStatus") String readStatus,
                                 @JsonProperty("title") String title,
                                 @JsonProperty("sort") String sort,
                                 @JsonProperty("updateTime") String updateTime) throws IllegalAccessException, RspErrorException {
        this.content = content;
        this.id = id;
        this.readStatus = readStatus;
        this.title = title;
        this.sort = sort;
        this.updateTime = updateTime;
        // Runs after all six assignments so it sees the complete row.
        checkMissing();
    }

}
