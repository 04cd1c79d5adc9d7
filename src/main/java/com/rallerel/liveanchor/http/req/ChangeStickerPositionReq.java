/*
 * The three public fields pasteId, x and y are the whole identity of a request: equals and
 * hashCode ignore everything inherited from PlatformReq.
 */
package com.rallerel.liveanchor.http.req;

/**
 * 上报贴纸位置。x、y 为百分比坐标；pasteId、x、y 都为 0 表示贴纸已移除。
 * 字段都会作为请求参数发送，不要加静态字段。
 */
public class ChangeStickerPositionReq extends PlatformReq {
    public int pasteId;
    public int x;
    public int y;

    public ChangeStickerPositionReq(int stickerId, int x, int y) {
        super();
        this.pasteId = stickerId;
        this.x = x;
        this.y = y;
    }

    /**
     * 同一贴纸、同一位置视为同一请求，队列中去重
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeStickerPositionReq)) {
            return false;
        }
        ChangeStickerPositionReq other = (ChangeStickerPositionReq) o;
        return pasteId == other.pasteId && x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal requests hash equally. For
        // example, pasteId 2, x 10, y 20 gives (62+10)*31+20 = 2252.
        return (pasteId * 31 + x) * 31 + y;
    }
}
