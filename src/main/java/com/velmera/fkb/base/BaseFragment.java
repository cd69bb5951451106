/*
 * Keeps isPrepared and isVisible current so that lazyLoad, which runs once the view is built and
 * again on every hide or show, can decide whether to load; this base class never reads them
 * itself. Clicks go through BaseActivity's static filter, so a tap in a fragment counts against
 * taps in its activity.
 */
package com.velmera.fkb.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * 碎片基类：子类在 super.onCreate 之前 setContenLayout；视图建好后 initView、initData，再 lazyLoad
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    protected View mContentView;
    protected boolean isPrepared;
    protected boolean isVisible;
    private int layoutId;

    /**
     * Must be called before onCreateView; without it layoutId stays 0 and inflation throws.
     */
    public void setContenLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        mContentView = inflater.inflate(layoutId, container, false);
        initView();
        initData();
        isPrepared = true;
        // A fragment added hidden, like MainActivity's second tab, starts with isVisible false.
        isVisible = !isHidden();
        lazyLoad();
        return mContentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both show and hide, so lazyLoad must check isVisible to tell the two apart.
        isVisible = !hidden;
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        if (!BaseActivity.isFastClick()) {
            onNoDoubleClick(v);
        }
    }

    protected void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
