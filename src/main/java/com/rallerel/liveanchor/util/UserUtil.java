/*
 * Returns the string that PreferencesUtil stores under its PREF_KEY_TICKET key.
 */
package com.rallerel.liveanchor.util;

import com.rallerel.imgo.util.PreferencesUtil;

public class UserUtil {

    public static String getTicket() {
        return PreferencesUtil.getString(PreferencesUtil.PREF_KEY_TICKET);
    }
}
