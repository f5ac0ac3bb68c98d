/*
 * Base for one link in a chain of view animations: the constructor builds the link's animators via
 * create, start plays them, and a subclass calls runNext when it is done, which starts the next
 * link and then reports true to the finish callback.
 */
package com.pelvilor.game.views.shaiBao.chain;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class AnimatorChain {

    private final List<Animator> mAnimatorList = new ArrayList<>();
    private AnimatorChain next;
    private Consumer<Boolean> mCallBack;

    /**
     * create runs before subclass field initializers, so a subclass field assigned inside create
     * must have no initializer or it is reset afterwards.
     */
    public AnimatorChain(View root) {
        create(root);
    }

    public abstract void create(View root);

    public abstract void start();

    protected void runNext() {
        if (null != next) {
            next.start();
        }
        if (null != mCallBack) {
            mCallBack.accept(true);
        }
    }

    public void setNext(AnimatorChain next) {
        this.next = next;
    }

    public void setFinishCallBack(Consumer<Boolean> mCallBack) {
        this.mCallBack = mCallBack;
    }

    protected void registerAnimator(Animator animator) {
        mAnimatorList.add(animator);
    }

    public void cancel() {
        mAnimatorList.forEach(Animator::cancel);
    }

    public void release() {
        cancel();
        mAnimatorList.clear();
    }


}
