/*
 * Decides whether the device has a connected network fast enough to use, working only from the
 * active NetworkInfo: any connected link that is not mobile passes, and a mobile link passes
 * unless its subtype is on a fixed list of slow or unknown ones.
 */
package com.solsavel.tpgautochips.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Connectivity {

    /*
     * Connected, and on a link fast enough for the app: Wi-Fi, Ethernet, or mobile of 3G or better.
     * */
    public static boolean isConnectedFast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null) counts the same as a network that is not connected, so callers
        // only have to handle false.
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        // Example: a connected mobile link with subtype EDGE returns false, and one with LTE
        // reaches default and returns true; any subtype missing from this list counts as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }
}
