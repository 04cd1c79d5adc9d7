/*
 * Bottom-sheet grid for picking a sticker from the shared AppUtil.stickerList. The adapter reads
 * that static list on every call and puts a "none" cell at position 0. Tapping a sticker passes it
 * to OnItemClickListener.onItemClick, and tapping the none cell calls onItemCancel. Either way the
 * dialog then closes. The listener is optional and can be set at any time after construction,
 * because clicks read it when they happen.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.databinding.DialogStickerBinding;
import com.rallerel.liveanchor.http.resp.GetStickerResp;
import com.rallerel.liveanchor.image.ImageLoader;
import com.rallerel.liveanchor.util.AppUtil;

public class StickerDialog extends CommonDialog {

    private DialogStickerBinding binding;
    private OnItemClickListener mOnItemClickListener;

    public StickerDialog(Context context) {
        super(context);
        init();
    }

    public StickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    @Override
    public View getViewForAnimation() {
        return binding.llBottom;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }

    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {

    }

    private void init() {
        binding = DialogStickerBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.getRoot().setOnClickListener(v -> dismiss());
        // Position 0 is the "no sticker" entry; stickers follow from position 1.
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The count is the list size plus one for the none cell, so 5 stickers give 6
                // cells; a null list gives 0, and then even the none cell is not shown.
                return AppUtil.stickerList == null ? 0 : AppUtil.stickerList.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // Adapter positions are one ahead of list indexes, so position 3 returns
                // stickerList index 2.
                return AppUtil.stickerList == null ? null : AppUtil.stickerList.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated on every call; convertView is ignored, so cell views
                // are not recycled.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sticker, parent, false);
                ImageView ivItem = view.findViewById(R.id.ivItem);
                if (position > 0) {
                    // The sticker is captured by the click lambda below, so the listener receives
                    // exactly the sticker drawn in this cell.
                    GetStickerResp.Sticker item = AppUtil.stickerList.get(position - 1);
                    ImageLoader.getInstance().displayImage(item.picUrl, ivItem);
                    view.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(item);
                        }
                        // The dialog closes after the callback whether or not a listener is set.
                        dismiss();
                    });
                } else {
                    ivItem.setImageResource(R.drawable.ic_sticker_none);
                    view.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemCancel();
                        }
                        dismiss();
                    });
                }
                return view;
            }
        };
        binding.gvStickers.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * onItemClick receives the chosen sticker, and onItemCancel signals that the none cell was
     * picked.
     */
    public interface OnItemClickListener {
        void onItemClick(GetStickerResp.Sticker item);

        void onItemCancel();
    }
}
