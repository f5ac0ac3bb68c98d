/*
 * Base bottom-sheet fragment that makes the sheet's container transparent once the activity is
 * created, and emits on disposable when its view is destroyed, giving subclasses a teardown
 * signal.
 */
package com.pelvilor.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    protected final Subject<Object> disposable = PublishSubject.create();

    protected View mRootView;

    @Override
    public void onDestroyView() {
        disposable.onNext(new Object());
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing the parent of the fragment's view lets only the fragment's own layout paint a
        // background; getView() must be non-null here.
        int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
        ((View) getView().getParent()).setBackgroundColor(color);
    }
}
