/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward for a watched video, never given here.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
