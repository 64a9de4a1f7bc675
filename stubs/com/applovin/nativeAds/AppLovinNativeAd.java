// Stand-in for com.applovin.nativeAds.AppLovinNativeAd (the AppLovin SDK): no ad ever loads here.
package com.applovin.nativeAds;

public interface AppLovinNativeAd {
}
