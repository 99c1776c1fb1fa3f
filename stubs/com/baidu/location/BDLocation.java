// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not on Maven Central): a position
// with its address parts.
package com.baidu.location;

/**
 * Only address parts are kept in this stub, while Baidu's BDLocation also carries latitude,
 * longitude and a location result type.
 */
public class BDLocation {

    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }

    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public void setCountry(String country) { this.country = country; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
    public void setStreet(String street) { this.street = street; }
}
