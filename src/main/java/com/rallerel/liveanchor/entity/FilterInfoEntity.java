/*
 * Data holder for one filter entry: a title, an integer type, an icon int and a checked flag.
 */
package com.rallerel.liveanchor.entity;

public class FilterInfoEntity {

    /**
     * 滤镜标题
     */
    public String title;
    /**
     * 滤镜类型
     */
    public int filterType;
    /**
     * 滤镜图片
     */
    public int icon;

    public boolean isChecked;
}
