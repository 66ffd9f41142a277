/*
 * Gson fills this address record from JSON by the capitalised key on each field, and Lombok's
 * @Data adds accessors, equals, hashCode and toString.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserAddressBean {
    @SerializedName("StuId")
    public String stuId;
    @SerializedName("Receiver")
    public String receiver;
    @SerializedName("PhoneNumber")
    public String phoneNumber;
    @SerializedName("ProvinceName")
    public String provinceName;
    @SerializedName("CityName")
    public String cityName;
    @SerializedName("DistrictName")
    public String districtName;
    @SerializedName("ReceiveAddress")
    public String receiveAddress;
    /**
     * The type is boxed, so a missing key leaves null rather than zero.
     */
    @SerializedName("TransportCost")
    public Double transportCost;
}
