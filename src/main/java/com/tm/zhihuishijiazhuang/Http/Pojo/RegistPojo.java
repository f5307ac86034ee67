package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;

/**
 * Reply of register, reset password, change password and profile update. Callers read only the
 * status, so the "results" object carries no keys.
 */
public class RegistPojo extends BasePojo {
}
