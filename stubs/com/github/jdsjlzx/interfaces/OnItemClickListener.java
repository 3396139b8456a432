// Stand-in for OnItemClickListener (com.github.jdsjlzx LRecyclerView), which no registry here serves: a tap on a row, with its position in the wrapped adapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
