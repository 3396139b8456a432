// Stand-in for OnRefreshListener (com.github.jdsjlzx LRecyclerView), which no registry here serves: called when the list is pulled down at its top.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
