package com.fenvavel.common.view;

/**
 * The region picked in CityUtils' picker: three names, then their ids in the same order.
 */
public interface CityChoiceListener {
    void onCityChoice(String province, String city, String district, String provinceCode, String cityCode,
                      String adcode);
}
