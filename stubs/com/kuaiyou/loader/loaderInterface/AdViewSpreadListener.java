// Stand-in for com.kuaiyou.loader.loaderInterface.AdViewSpreadListener (AdView ad SDK, not on Maven
// Central): events of a splash ad.
package com.kuaiyou.loader.loaderInterface;

public interface AdViewSpreadListener {

    void onAdReceived();

    void onAdFailedReceived(String error);

    void onAdDisplayed();

    void onAdNotifyCustomCallback(int ruleTime, int delayTime);

    void onAdClicked();

    void onAdClosed();

    void onAdClosedByUser();

    void onAdSpreadPrepareClosed();
}
