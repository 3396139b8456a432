// Stand-in for OnLoadMoreListener (com.github.jdsjlzx LRecyclerView), which no registry here serves: called when the list reaches its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
