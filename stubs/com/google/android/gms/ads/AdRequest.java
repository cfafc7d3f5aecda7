// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// Splash calls. Ads are not rebuilt; with no ad server, no ad ever loads.
package com.google.android.gms.ads;

import android.os.Bundle;

/** What an ad load asks for. */
public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
