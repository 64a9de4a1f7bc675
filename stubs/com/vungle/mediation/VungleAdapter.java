// Stand-in for com.vungle.mediation.VungleAdapter (the Vungle mediation adapter, not served): the
// app only names the class as the key of its network extras; no ad network runs here.
package com.vungle.mediation;

public final class VungleAdapter {
}
