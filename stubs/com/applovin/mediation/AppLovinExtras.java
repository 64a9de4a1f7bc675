// Stand-in for com.applovin.mediation.AppLovinExtras (the AppLovin mediation adapter, not served):
// builds the extras bundle of an ad request.
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {
    public static final class Keys {
        public static final String MUTE_AUDIO = "mute_audio";
    }

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putBoolean(Keys.MUTE_AUDIO, muteAudio);
            return extras;
        }
    }
}
