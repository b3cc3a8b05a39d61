// Stand-in for the AdMob SDK (an ad service): VerVideos only declares fields of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
