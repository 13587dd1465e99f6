/*
 * Persists one serialized notification string in the private preferences file named by USER,
 * replacing any earlier value on each write.
 */
package com.solsavel.tpgautochips.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import static com.solsavel.tpgautochips.Utility.Constant.NOTIFICATION_DATA;
import static com.solsavel.tpgautochips.Utility.Constant.USER;

public class SharedPrefs {

    private SharedPreferences prefs;
    public SharedPrefs(Context context) {

        prefs=context.getSharedPreferences(USER,Context.MODE_PRIVATE);
    }

    public void setData(String data){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(NOTIFICATION_DATA,data);
        editor.apply();
    }

    public String getData(){
        // Returns an empty string, not null, when nothing has been stored yet.
        return prefs.getString(NOTIFICATION_DATA,"");
    }
}
