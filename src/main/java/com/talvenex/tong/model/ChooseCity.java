package com.talvenex.tong.model;

/**
 * The city the user picked. Row type of ChooseCityDao (greenDAO); its fields map one-to-one onto the
 * columns of "CHOOSE_CITY".
 */
public class ChooseCity {
    private Long id;
    private String city;

    public ChooseCity(Long id, String city) {
        this.id = id;
        this.city = city;
    }

    public ChooseCity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
