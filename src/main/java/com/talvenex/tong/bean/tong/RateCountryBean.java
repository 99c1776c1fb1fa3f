package com.talvenex.tong.bean.tong;

/**
 * A country of the exchange-rate tool: its name and its currency code.
 */
public class RateCountryBean {
    public String name;
    public String currency;

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }
}
