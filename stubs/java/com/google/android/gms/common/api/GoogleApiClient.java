/*
 * Stand-in for Google Play services' API client, which can't be had here: the handle that
 * GameHelper gives and the games calls take.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
