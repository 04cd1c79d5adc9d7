/*
 * Shows a bottom menu for the live room with mute, camera flip, chat and list management entries.
 * Mute and flip keep their state in isMute and isSwitch and report each change to the
 * MoreDialogCallback. Chat reports and closes, and management opens a BlackListDialog and closes
 * this menu. A tap on the root outside the entries closes it.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogMoreBinding;

public class MoreDialog extends CommonDialog {

    private DialogMoreBinding binding;
    private boolean isMute;
    /**
     * setMute calls this without a null check, so the mute paths need a non-null callback; the
     * chat and flip paths check it.
     */
    private final MoreDialogCallback mResultCallback;
    private boolean isSwitch;

    public MoreDialog(Context context, MoreDialogCallback resultCallback) {
        super(context);
        this.mResultCallback = resultCallback;
        init();
    }

    /**
     * Setting the state from outside also updates the icon and reports onMute back to the
     * callback.
     */
    public void setMute(boolean mute) {
        isMute = mute;
        setMute();
    }

    @Override
    public View getViewForAnimation() {
        return binding.clContent;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {

        if (isAllScreenDevice) {
            ViewGroup.LayoutParams rlBottomNavParams = binding.clContent.getLayoutParams();

            // On full-screen devices with no navigation bar, the content grows by
            // full_display_bottom. This runs on the first show() only.
            rlBottomNavParams.height += getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);

        }

    }

    private void init() {
        binding = DialogMoreBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.llManagement.setOnClickListener(v -> {
            // The black-list dialog is shown before this menu starts its slide-out, so the two
            // briefly overlap until the animation ends.
            BlackListDialog blackListDialog = new BlackListDialog(getContext());
            blackListDialog.show();
            dismiss();

        });
        binding.llOverturn.setOnClickListener(v -> {
            setSwitchCamera();
        });
        binding.llSilence.setOnClickListener(v -> {
            isMute = !isMute;
            setMute();
        });
        binding.llChat.setOnClickListener(v -> {
            if (mResultCallback != null) {
                mResultCallback.onChat();
            }
            dismiss();
        });

    }

    /**
     * Applies isMute to the sound icon and reports it through onMute, both on each tap and on
     * setMute(boolean).
     */
    public void setMute() {
        if (isMute) {
            binding.ivSound.setImageResource(R.drawable.ic_sound_off);
            mResultCallback.onMute(true);
            isMute = true;
        } else {
            binding.ivSound.setImageResource(R.drawable.ic_sound);
            mResultCallback.onMute(false);
            isMute = false;
        }
    }

    public void setSwitchCamera() {

        // Taps alternate the direction, 0 to 360 degrees then 360 back to 0, each over 500 ms, so
        // the icon turns one way and then back.
        if (isSwitch) {
            binding.ivSwitchCamera.startAnimation(getRotateAnimation(360f, 0f, 500));
        } else {
            binding.ivSwitchCamera.startAnimation(getRotateAnimation(0f, 360f, 500));
        }
        isSwitch = !isSwitch;
        if (mResultCallback != null) {
            mResultCallback.onSwitchCamera();
        }
    }

    /**
     * The rotation pivots on the view's centre, and fill-after keeps the end angle once it stops.
     */
    public static Animation getRotateAnimation(float fromDegrees, float toDegrees, int durationMillis) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMillis);
        rotate.setFillAfter(true);
        return rotate;
    }

    public interface MoreDialogCallback {

        void onMute(boolean isMute);

        void onSwitchCamera();

        void onChat();
    }
}
