/*
 * Base fragment for screens that use a ViewBinding. onAttach keeps the context and host activity.
 * onCreate builds the binding VB through BaseActivity.createBinding with an inflater from that
 * context, and onCreateView returns its root. onViewCreated passes a full-screen flag to the
 * subclass through init. The binding outlives each view and is cleared only in onDestroy, so a
 * recreated view reuses it unless its root is still attached somewhere.
 */
package com.rallerel.liveanchor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.rallerel.liveanchor.activity.BaseActivity;
import com.rallerel.liveanchor.util.NavigationUtil;
import com.rallerel.liveanchor.util.ScreenUtil;

/**
 * Base of the fragments. The binding exists from the end of onCreate (subclasses already use it
 * there) until onDestroy, so onDestroyView bodies may still release views through it.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so mContext is already set here, and the binding exists
        // before any view does.
        binding = BaseActivity.createBinding(getClass(), BaseFragment.class, LayoutInflater.from(mContext));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root that still has a parent cannot be returned as a new view, because adding it again
        // would throw. The null check covers a binding that was never built.
        if (binding == null || binding.getRoot().getParent() != null) {
            binding = BaseActivity.createBinding(getClass(), BaseFragment.class, inflater);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 全面屏且无导航栏, as the bottom dialogs decide it.
        init(ScreenUtil.isAllScreenDevice(mContext) && !NavigationUtil.hasNavigationBar(mContext));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Called once for each created view, after onViewCreated's super call. The flag is the
     * combined result, not the full-screen check alone.
     */
    public abstract void init(boolean isAllScreenDevice);
}
