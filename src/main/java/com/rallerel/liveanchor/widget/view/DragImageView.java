/*
 * Sticker image that the user drags inside its parent while a delete target is shown. On
 * touch-down it records start positions and limits, fades in the delete view and sets a white
 * background. On move it follows the finger within the limits and turns red when its top overlaps
 * the delete view. On release it either uploads zeros and removes a parent child, or uploads its
 * position as percentages through postUpdate; then it clears the background and fades the delete
 * view out. Uploads go through PlayerCoverModel, and sticker data is read from the view tag
 * R.id.sticker_res.
 */
package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.http.resp.GetStickerResp;
import com.rallerel.liveanchor.model.PlayerCoverModel;
import com.rallerel.liveanchor.util.ScreenUtil;

/**
 * 支持拖拽移动的ImageView
 */
public class DragImageView extends AppCompatImageView {
    protected static final String TAG = "DragImageView";

    /**
     * Touch-down state: startX/startY are the view's coordinates in its parent, and
     * startRawX/startRawY are the finger's screen coordinates. A move adds the finger's raw delta
     * to the view's start.
     */
    private float startX;
    private float startY;
    private float startRawX;
    private float startRawY;
    /**
     * Upper bounds that keep the view inside: maxX comes from the screen width and maxY from the
     * parent height, each minus the view's own size. Both are recomputed at every touch-down.
     */
    private int maxX;
    private int maxY;
    /**
     * Last y reached, kept as a field because ACTION_UP tests it against the delete view.
     */
    private float newY;
    private Drawable drawableWhite;
    private Drawable drawableRed;
    /**
     * Background currently set, compared by reference so the drawable is swapped only when the
     * overlap state changes.
     */
    private Drawable currentDrawable;
    private PlayerCoverModel mModel;
    private ViewGroup vg;
    private View mDeleteView;

    /**
     * The model and the delete view are both used by the touch handling and by postUpdate.
     */
    public DragImageView(Context context, PlayerCoverModel model, View deleteView) {
        super(context);
        init(model, deleteView);
    }

    private void init(PlayerCoverModel model, View deleteView) {
        setClickable(true);
        setFocusable(true);
        mModel = model;
        mDeleteView = deleteView;
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        drawableWhite = ResourcesCompat
                .getDrawable(this.getResources(), R.drawable.shape_move_sticker_bg, null);
        drawableRed = ResourcesCompat
                .getDrawable(this.getResources(), R.drawable.shape_move_sticker_red_bg, null);
    }

    /**
     * Leaves the model and delete view null, so setModel and setDeleteView must be called before
     * the first touch.
     */
    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null, null);
    }

    public void setModel(PlayerCoverModel model) {
        mModel = model;
    }

    public void setDeleteView(View deleteView) {
        mDeleteView = deleteView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float newX;
        // Masking strips the pointer-index bits. Pointer down/up and cancel match no case and are
        // just consumed.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startRawX = ev.getRawX();
                startRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                // A tap without a move is judged at the view's own position.
                newY = startY;
                vg = (ViewGroup) getParent();
                // The horizontal limit uses the screen width, not the parent width: for example, a
                // 1080 px screen and a 200 px view give maxX 880.
                maxX = ScreenUtil.getScreenWidth() - getWidth();
                maxY = vg.getHeight() - getHeight();
                showDeleteView();
                setTouchBg(drawableWhite);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw (500, 900) with the view at (100, 300); the finger at (560,
                // 850) gives (160, 250) before clamping.
                newX = ev.getRawX() - startRawX;
                newY = ev.getRawY() - startRawY;
                newX += startX;
                newY += startY;
                if (newX > maxX) {
                    newX = maxX;
                } else if (newX < 0) {
                    newX = 0;
                }
                if (newY > maxY) {
                    newY = maxY;
                } else if (newY < 0) {
                    newY = 0;
                }
                setX(newX);
                setY(newY);
                invalidate();
                // Turns red when the delete view's bottom edge lies more than 20 px below the
                // sticker's top. For example, a delete view at y 0 with height 120 and newY 90
                // gives 30, so red.
                if (((mDeleteView.getY() + mDeleteView.getHeight()) - newY) > 20) {
                    if (currentDrawable != drawableRed) {
                        setTouchBg(drawableRed);
                    }
                } else {
                    if (currentDrawable != drawableWhite) {
                        setTouchBg(drawableWhite);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Same 20 px test as during the move. A drop here uploads zeros and removes the
                // parent's child at index 1; otherwise the position is uploaded. Without a move,
                // newY is still the position at touch-down.
                if (((mDeleteView.getY() + mDeleteView.getHeight()) - newY) > 20) {
                    mModel.uploadStickerPosition(0, 0, 0);
                    vg.removeViewAt(1);
                } else {
                    postUpdate();
                }
                // Runs after either branch, so the highlight is always cleared on release.
                setBackgroundDrawable(null);
                hideDeleteView();
        }
        // Returning true without calling super claims every event, so onTouchEvent and any click
        // listener on this view are never reached.
        return true;
    }

    private void setTouchBg(Drawable drawable) {
        currentDrawable = drawable;
        setBackgroundDrawable(drawable);
    }

    /**
     * The delete view is made VISIBLE only when the fade-in ends.
     */
    private void showDeleteView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDeleteView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mDeleteView.startAnimation(animation);
    }

    /**
     * Mirror of showDeleteView: it fades out and becomes GONE at the end.
     */
    private void hideDeleteView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDeleteView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mDeleteView.startAnimation(animation);
    }

    /**
     * Does nothing when no sticker tag is set. x is sent as a percentage of the screen width; y is
     * measured below the delete view's height, as a percentage of the parent height minus that
     * height, with integer truncation. Example: x 270 on a 1080 screen gives 25; y 400 with a
     * delete height of 100 in a 1300 parent gives 300*100/1200 = 25.
     */
    public void postUpdate() {
        //把位置（坐标点）信息回传后台
        GetStickerResp.Sticker sticker = (GetStickerResp.Sticker) getTag(R.id.sticker_res);
        if (sticker != null) {
            vg = (ViewGroup) getParent();
            mModel.uploadStickerPosition(
                    sticker.id,
                    ((int) getX()) * 100 / (ScreenUtil.getScreenWidth()),
                    ((int) getY() - mDeleteView.getHeight()) * 100 / (vg.getHeight() - mDeleteView
                            .getHeight())
            );
        }
    }
}
