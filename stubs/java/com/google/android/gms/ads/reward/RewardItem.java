/*
 * Stand-in for the AdMob SDK's reward, which can't be had here: the project reads none of it.
 */
package com.google.android.gms.ads.reward;

/**
 * Empty here; AdMob's RewardItem gives getType() and getAmount().
 */
public interface RewardItem {
}
