// Stand-in for the PictureSelector library's entry point (com.wildma.pictureselector.PictureSelector):
// opens PictureSelectActivity for the fragment; the result comes back to the fragment's
// onActivityResult under the same request code with a PictureBean in the "picture_result" extra.
package com.wildma.pictureselector;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PictureSelector {
    private final Fragment fragment;
    private final int requestCode;

    private PictureSelector(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(fragment, requestCode);
    }

    /**
     * cut: crop the picked image centred to aspectX:aspectY and scale it to width x height.
     */
    public void selectPicture(boolean cut, int width, int height, int aspectX, int aspectY) {
        Intent intent = new Intent(fragment.getActivity(), PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.EXTRA_CUT, cut)
                .putExtra(PictureSelectActivity.EXTRA_WIDTH, width)
                .putExtra(PictureSelectActivity.EXTRA_HEIGHT, height)
                .putExtra(PictureSelectActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(PictureSelectActivity.EXTRA_ASPECT_Y, aspectY);
        fragment.startActivityForResult(intent, requestCode);
    }
}
