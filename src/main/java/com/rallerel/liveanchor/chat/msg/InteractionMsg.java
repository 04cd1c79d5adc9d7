/*
 * Typed message carrying two integer fields, ul and up.
 */
package com.rallerel.liveanchor.chat.msg;

public class InteractionMsg extends TypedMsg {
    public int ul;
    public int up;
}
