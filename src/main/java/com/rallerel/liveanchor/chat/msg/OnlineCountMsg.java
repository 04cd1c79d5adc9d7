/*
 * Typed message carrying a single integer field, o.
 */
package com.rallerel.liveanchor.chat.msg;

public class OnlineCountMsg extends TypedMsg {
    public int o;
}
