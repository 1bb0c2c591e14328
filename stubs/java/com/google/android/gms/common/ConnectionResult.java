// Stand-in for Google Play services ConnectionResult (not served here): an empty result object.
package com.google.android.gms.common;

public class ConnectionResult {
}
