/*
 * Row holders fill their views from an untyped message and its position.
 */
package com.rallerel.liveanchor.chat;

/**
 * ViewHolder需要实现的方法
 */

public interface IChatHolder {
    void bindData(Object data, int position);
}
