/*
 * Decides when to fire RequestNetWorkData from two signals, the view existing and the user-visible
 * hint, and lazyLoad checks both whenever either changes.
 */
package com.lorvito.sqtwin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A fragment that calls RequestNetWorkData once, the first time it is both created and visible to
 * the user (in a ViewPager, when its page is selected).
 */
public abstract class LazzyFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Reset with each new view, so a fragment whose view is destroyed and recreated loads
        // again once it is visible.
        loaded = false;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; lazyLoad then waits for onViewCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            RequestNetWorkData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    protected abstract void RequestNetWorkData();
}
