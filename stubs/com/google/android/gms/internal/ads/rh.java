/*
 * Stand-in for an internal Google Mobile Ads class (not served to this build): StatusBinding's
 * kind 0 only holds it.
 */
package com.google.android.gms.internal.ads;

/**
 * An ads object held by StatusBinding kind 0.
 */
public class rh {
}
