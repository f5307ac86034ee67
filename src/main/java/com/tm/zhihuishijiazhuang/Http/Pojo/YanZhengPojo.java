/*
 * Reply to a verification code request: the send result as text and the session the code belongs
 * to.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class YanZhengPojo extends BasePojo {
    /**
     * 发送结果 "true" 表示验证码已发送
     */
    public String result;
    /**
     * 验证码所在会话
     */
    public String sessionId;

    /**
     * The key is lowercase "sessionid", as in LoginPojo. There is no checkMissing() call, so a
     * failed send may leave both null.
     */
    public YanZhengPojo(@JsonProperty("result") String result,
                        @JsonProperty("sessionid") String sessionId) throws IllegalAccessException, RspErrorException {
        // result stays a String, so callers compare it with "true" as text and do not read it as a
        // boolean.
        this.result = result;
        this.sessionId = sessionId;
    }
}
