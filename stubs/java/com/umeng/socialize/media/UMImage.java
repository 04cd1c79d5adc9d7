// Stand-in for the Umeng share SDK's image media (com.umeng.socialize.media.UMImage): holds the image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
