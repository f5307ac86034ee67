/*
 * Holds a weather report for one city as eight text values, including day and night picture
 * addresses and both a temperature and a current temperature.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetWeatherInfoPojo extends BasePojo {
    public String currentCity;
    public String weatherDate;
    public String wind;
    public String temperature;
    public String dayPictureUrl;
    public String nightPictureUrl;
    public String currentTemperature;
    public String weather;

    /**
     * Values bind by JSON key, so key order is free. Unlike most classes here, no checkMissing
     * call is made, so any absent key just leaves its field null.
     */
    public GetWeatherInfoPojo(@JsonProperty("currentCity") String currentCity,
                              @JsonProperty("weatherDate") String weatherDate,
                              @JsonProperty("wind") String wind,
                              @JsonProperty("temperature") String temperature,
                              @JsonProperty("dayPictureUrl") String dayPictureUrl,
                              @JsonProperty("nightPictureUrl") String nightPictureUrl,
                              @JsonProperty("currentTemperature") String currentTemperature,
                              @JsonProperty("weather") String weather
    ) throws IllegalAccessException, RspErrorException {
        this.currentCity = currentCity;
        this.weatherDate = weatherDate;
        this.wind = wind;
        this.temperature = temperature;
        this.dayPictureUrl = dayPictureUrl;
        this.nightPictureUrl = nightPictureUrl;
        this.currentTemperature = currentTemperature;
        // Temperatures are kept as text, so any arithmetic or comparison needs the caller to parse
        // them first.
        this.weather = weather;
    }
}
