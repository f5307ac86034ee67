/*
 * Holds a login result: the session id and the user record nested under the JSON key userSession.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginPojo extends BasePojo {
    public String sessionId;
    public LoginItemPojo loginItemPojo;
    /**
     * The key is lowercase sessionid while the field is sessionId; no checkMissing call follows,
     * so both values may stay null.
     */
    public LoginPojo(@JsonProperty("sessionid") String sessionId,
                     @JsonProperty("userSession") LoginItemPojo loginItemPojo
    ) throws IllegalAccessException, RspErrorException {
        this.sessionId = sessionId;
        this.loginItemPojo = loginItemPojo;
    }
}
