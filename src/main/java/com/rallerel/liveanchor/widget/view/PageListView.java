package com.rallerel.liveanchor.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rallerel.liveanchor.model.ResultCallback;

/**
 * ListView that asks its OnNextPageListener for the next page (2, 3, ...) once the last row is
 * shown. Only one request is outstanding at a time: it ends when the listener reports through the
 * ResultCallback or when the adapter's data changes. A callback result of false means there are no
 * more pages.
 */
public class PageListView extends ListView {

    public interface OnNextPageListener {
        void onNextPage(int pageIndex, ResultCallback cb);
    }

    private OnNextPageListener mListener;
    private int mPageIndex = 1;
    private boolean isLoading;
    private boolean isNoMore;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            isLoading = false;
        }
    };

    public PageListView(Context context) {
        this(context, null);
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    requestNextPage();
                }
            }
        });
    }

    private void requestNextPage() {
        if (mListener == null || isLoading || isNoMore) {
            return;
        }
        isLoading = true;
        mPageIndex++;
        mListener.onNextPage(mPageIndex, (isSucceed, resultCallback) -> {
            isLoading = false;
            if (!isSucceed) {
                isNoMore = true;
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        mListener = listener;
    }
}
