// Stand-in for the Appodeal SDK (an ad service): what a rewarded video reports to.
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
    void onRewardedVideoLoaded();

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoFinished(int amount, String reward);

    void onRewardedVideoClosed(boolean finished);
}
