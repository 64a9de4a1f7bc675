// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (see MobileAds in
// stubs/): the state of each mediation adapter by class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
