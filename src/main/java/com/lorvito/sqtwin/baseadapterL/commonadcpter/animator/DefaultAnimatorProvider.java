/*
 * Returns two animators for one view, alpha from 0 to 1 and translationY from half its measured
 * height to 0: a 120px row starts 60px lower, while an unmeasured one doesn't move.
 */
package com.lorvito.sqtwin.baseadapterL.commonadcpter.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Rows fade in while sliding up a little.
 */
public class DefaultAnimatorProvider implements AnimatorProvider {
    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 2f, 0f)
        };
    }
}
