/*
 * Wraps the weather details that a response nests under the JSON key weather.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetWeatherPojo extends BasePojo {
    public GetWeatherInfoPojo getWeatherInfoPojo;
    /**
     * The field takes the object from the weather key, not from a key matching its own name.
     */
    public GetWeatherPojo(@JsonProperty("weather") GetWeatherInfoPojo getWeatherInfoPojo) throws IllegalAccessException, RspErrorException {
        this.getWeatherInfoPojo = getWeatherInfoPojo;
        // Runs after the nested object is stored, so an absent weather block can be caught here.
        checkMissing();
    }
}
