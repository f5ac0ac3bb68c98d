/*
 * Base fragment that, once a subclass has set mRootView, pads the title view below the status bar,
 * sets a title from getTitleId, and makes touches on the root hide the soft keyboard. On view
 * destruction it emits on disposable and hides the keyboard before super runs. Every step that
 * needs mRootView or one of its child views does nothing when that view is null.
 */
package com.pelvilor.common.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.pelvilor.common.R;
import com.pelvilor.common.interfaces.IFragment;
import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.common.utils.ScreenDimenUtil;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Optional;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements IFragment {

	protected View mRootView;
	public final Subject<Object> disposable = PublishSubject.create();

	@Override
	public void onDestroyView() {
		// Emitting before super lets subscribers react while the view still exists.
		disposable.onNext(new Object());
		hideSoftInput();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setStatusHeight();
		if (getTitleId() != 0) setTitle(getTitleId());
		setTouchHideSoftInput();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setTouchHideSoftInput() {
		Optional.ofNullable(mRootView).ifPresent(v -> v.setOnTouchListener((view, motionEvent) -> {
			hideSoftInput();
			// Returning true consumes the touch, so the root does no further handling after the
			// keyboard is hidden.
			return true;
		}));
	}

	private void setStatusHeight() {
		Optional.<View>ofNullable(mRootView).ifPresent(root -> Optional.<View>ofNullable(root.findViewById(R.id.title)).ifPresent(v -> {
			int statusBarHeight = ScreenDimenUtil.getInstance().getStatusBarHeight();
			// The title gets top padding equal to the status bar height only when that height
			// exceeds 19dp; otherwise its padding is left as it is.
			if (statusBarHeight > DpUtil.dp2px(19)) {
				v.setPadding(0, statusBarHeight, 0, 0);
			}
		}));
	}

	protected void setTitle(CharSequence title) {
		Optional.<View>ofNullable(mRootView).ifPresent(v -> Optional.<TextView>ofNullable(v.findViewById(R.id.titleView)).ifPresent(v1 -> v1.setText(title)));
	}

	protected void setTitle(int resId) {
		Optional.<View>ofNullable(mRootView).ifPresent(v -> Optional.<TextView>ofNullable(v.findViewById(R.id.titleView)).ifPresent(v1 -> v1.setText(resId)));
	}

	@Override
	public int getTitleId() {
		// Zero means no title; a subclass returns a string resource id to have onViewCreated set
		// it.
		return 0;
	}
}
