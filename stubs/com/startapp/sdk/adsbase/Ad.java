// Stand-in for the StartApp SDK com.startapp.sdk.adsbase.Ad.
package com.startapp.sdk.adsbase;

public class Ad {
}
