/*
 * Holds the user record that a login response returns: identity, contact, device and time values.
 * Every value is text except grade, which is an int. The annotated constructor only copies the
 * JSON values into fields; it runs no checkMissing step, so absent keys leave their fields empty.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginItemPojo extends BasePojo {

    public String name;
    public String id;
    public String status;
    public String pwd;
    public String gender;
    public String photo;
    /**
     * Kept as an int while the neighbouring values are strings, so the JSON must carry a number
     * for it.
     */
    public int grade;
    /**
     * Field names such as this one are the exact JSON keys; renaming a field needs no change to
     * binding, but changing an annotation key breaks it.
     */
    public String ismi;
    public String uuid;
    public String imei;
    public String qq;
    public String birthday;
    public String mail;
    /**
     * Times and birthday are plain text, so comparing two of them compares characters, which
     * matches time order only if the server uses one fixed-width format.
     */
    public String createTime;
    public String updateTime;
    public String device;
    public String nickName;
    public String phone;
    public String marktcode;
    public String deviceModel;
    public String connectMode;
    public String userIp;
    public String resolution;
    public String education;
    public String lastLoginTime;

    /**
     * Binding is by the annotation key, so the twenty-five parameters may come in any order in the
     * payload. A grade missing from the payload cannot be null here, since the parameter is a
     * primitive int.
     */
    public LoginItemPojo(@JsonProperty("name") String name,
                         @JsonProperty("id") String id,
                         @JsonProperty("status") String status,
                         @JsonProperty("pwd") String pwd,
                         @JsonProperty("gender") String gender,
                         @JsonProperty("photo") String photo,
                         @JsonProperty("grade") int grade,
                         @JsonProperty("ismi") String ismi,
                         @JsonProperty("uuid") String uuid,
                         @JsonProperty("imei") String imei,
                         @JsonProperty("qq") String qq,
                         @JsonProperty("birthday") String birthday,
                         @JsonProperty("mail") String mail,
                         @JsonProperty("createTime") String createTime,
                         @JsonProperty("updateTime") String updateTime,
                         @JsonProperty("device") String device,
                         @JsonProperty("nickName") String nickName,
                         @JsonProperty("phone") String phone,
                         @JsonProperty("marktcode") String marktcode,
                         @JsonProperty("deviceModel") String deviceModel,
                         @JsonProperty("connectMode") String connectMode,
                         @JsonProperty("userIp") String userIp,
                         @JsonProperty("resolution") String resolution,
                         @JsonProperty("education") String education,
                         @JsonProperty("lastLoginTime") String lastLoginTime
    ) throws IllegalAccessException, RspErrorException {

        // Assignments only; nothing is validated or converted before the object is handed back.
        this.name = name;
        this.id = id;
        this.status = status;
        this.pwd = pwd;
        this.gender = gender;
        this.photo = photo;
        this.grade = grade;
        this.ismi = ismi;
        this.uuid = uuid;
        this.imei = imei;
        this.qq = qq;
        this.birthday = birthday;
        this.mail = mail;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.device = device;
        this.nickName = nickName;
        this.phone = phone;
        this.marktcode = marktcode;
        this.deviceModel = deviceModel;
        this.connectMode = connectMode;
        this.userIp = userIp;
        this.resolution = resolution;
        this.education = education;
        this.lastLoginTime = lastLoginTime;
    }
}
