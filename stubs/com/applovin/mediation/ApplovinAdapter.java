// Stand-in for com.applovin.mediation.ApplovinAdapter (the AppLovin mediation adapter, not served):
// the app only names the class as the key of its network extras; no ad network runs here.
package com.applovin.mediation;

public final class ApplovinAdapter {
}
