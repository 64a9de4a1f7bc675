// Stand-in for com.applovin.sdk.AppLovinAdLoadListener (the AppLovin SDK; see stubs/com/applovin).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
