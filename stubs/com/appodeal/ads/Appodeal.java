// Stand-in for the Appodeal SDK (an ad service): initialize loads one rewarded video, show plays it at once.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static final int REWARDED_VIDEO = 128;
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_CURRENCY = "video";
    private static RewardedVideoCallbacks callbacks;
    private static boolean loaded;

    /**
     * The key and ad types are ignored and nothing is fetched, unlike the Appodeal SDK, which
     * loads ads from its servers.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        loaded = true;
        if (callbacks != null) {
            callbacks.onRewardedVideoLoaded();
        }
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks rewardedVideoCallbacks) {
        callbacks = rewardedVideoCallbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return loaded;
    }

    /** Plays the loaded video through the callbacks and uses it up until the next initialize. */
    public static void show(Activity activity, int adTypes) {
        if (!loaded) {
            return;
        }
        loaded = false;
        callbacks.onRewardedVideoShown();
        callbacks.onRewardedVideoFinished(REWARD_AMOUNT, REWARD_CURRENCY);
        callbacks.onRewardedVideoClosed(true);
    }
}
