/*
 * Chat contract for message type D: send one or many messages, push a batch onto the view, and
 * release resources.
 */
package com.rallerel.liveanchor.chat;

import java.util.List;

public interface ISimpleChat<D extends BaseChatMsg> {
    /**
     * 批量更新聊天信息到视图上
     */
    void updateChatView(List<D> list);

    /**
     * 发送多条消息
     */
    void sendMultiMsg(List<D> list);

    /**
     * 发送单条消息
     */
    void sendSingleMsg(D data);

    /**
     * 释放资源
     */
    void release();
}
