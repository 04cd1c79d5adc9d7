/*
 * Holds the four drawable resource ids of the praise icons as one shared constant array for
 * callers to index.
 */
package com.rallerel.liveanchor.util;

import com.rallerel.liveanchor.R;

public final class PraiseUtil {
    /**
     * 点赞飘心图标，随机取一个
     */
    public static final int[] PRAISE_RES_IDS = {
            R.drawable.ic_praise_1, R.drawable.ic_praise_2, R.drawable.ic_praise_3, R.drawable.ic_praise_4
    };

    private PraiseUtil() {
    }
}
