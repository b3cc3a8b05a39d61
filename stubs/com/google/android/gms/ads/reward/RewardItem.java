// Stand-in for the AdMob SDK (an ad service): the reward a watched video earns.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
