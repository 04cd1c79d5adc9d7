package com.rallerel.liveanchor.chat;

import java.util.List;

/**
 * 缓冲区聊天功能
 */

public interface IBufferChat<D extends BaseChatMsg> extends Runnable{

    /**
     * 播放
     */
    void play();

    /**
     * 添加一堆
     */
    void addChat(List<D> list);

    /**
     * 添加一个
     */
    void addChat(D data);

    /**
     * 释放资源
     */
    void release();
}
