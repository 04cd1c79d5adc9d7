/*
 * Typed message with a string c and a user list cL, which starts empty rather than null.
 */
package com.rallerel.liveanchor.chat.msg;

import java.util.ArrayList;
import java.util.List;

public class OnlineUserMsg extends TypedMsg {
    public String c;
    public List<OnlineUser> cL = new ArrayList<>();

    public static class OnlineUser {
        public String u;
        public String n;
        public String a;
        public int l;
    }
}
