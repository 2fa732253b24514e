// Stand-in for the ad network's AdRequest: the network cannot be reached here and its library is
// not served, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
