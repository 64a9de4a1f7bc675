// Stand-in for the AppLovin SDK's internal ad service (named by ad/loading/AdLoadedNotifier). No ad
// ever loads here, so it serves none.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
}
