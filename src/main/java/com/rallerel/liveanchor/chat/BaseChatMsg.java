package com.rallerel.liveanchor.chat;

/**
 * 聊天消息基类接口
 */

public interface BaseChatMsg {
}
