/*
 * Callbacks for a beauty and filter panel: two resets, a chosen filter entry, and four adjustments
 * that each take an integer level.
 */
package com.rallerel.liveanchor.model;

import com.rallerel.liveanchor.entity.FilterInfoEntity;

public interface FilterBeautyCallback {
    void onClickBeautyReset();

    void onClickFilterReset();

    void onClickFilter(FilterInfoEntity filterEntity);

    void onClickWhite(int level);

    void onClickFaceLift(int level);

    void onClickBuffing(int level);

    void onClickBigEye(int level);
}
