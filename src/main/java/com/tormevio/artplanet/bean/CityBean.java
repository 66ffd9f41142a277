/*
 * Holds a city's code and name, which Gson reads from the CityCode and CityName JSON keys; Lombok
 * adds the accessors and equality.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CityBean {

    // 所在城市编码
    @SerializedName("CityCode")
    public String cityCode;
    // 所在城市
    @SerializedName("CityName")
    public String cityName;
}
