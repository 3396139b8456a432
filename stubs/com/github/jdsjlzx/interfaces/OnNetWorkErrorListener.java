// Stand-in for OnNetWorkErrorListener (com.github.jdsjlzx LRecyclerView), which no registry here serves: called when the network-error footer is tapped.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
