/*
 * Builds the animators that an adapter plays on a row's view when the row first appears.
 */
package com.lorvito.sqtwin.baseadapterL.commonadcpter.animator;

import android.animation.Animator;
import android.view.View;

/**
 * 动画提供者
 */
public interface AnimatorProvider {

    Animator[] createAnimators(View view);
}
