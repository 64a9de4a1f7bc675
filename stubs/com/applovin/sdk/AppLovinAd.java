// Stand-in for com.applovin.sdk.AppLovinAd (the AppLovin SDK; see stubs/com/applovin): no ad ever
// loads here.
package com.applovin.sdk;

public interface AppLovinAd {
}
