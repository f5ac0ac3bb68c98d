/*
 * Shows a bottom-anchored dialog listing banks and hands the tapped bank to a caller-supplied
 * callback before closing. The list comes from a JSON array in the "bank_list" argument when that
 * key is present; otherwise loadData chains two requests, first fetching fiat currencies and then
 * the banks of the first one. Both paths end in loadList, which replaces the adapter's items.
 * Callers set the pick callback, and optionally a cancel callback, before the dialog is shown; the
 * pick callback is cleared in onDestroy.
 */
package com.pelvilor.common.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.pelvilor.common.R;
import com.pelvilor.common.adapter.BankAdapter;
import com.pelvilor.common.bean.BankBean;
import com.pelvilor.common.bean.CurrencyBean;
import com.pelvilor.common.dialog.AbsDialogFragment;
import com.pelvilor.common.http.CommonHttpUtil;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.CommonCallback;
import com.pelvilor.common.utils.L;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 *
 * 银行卡类型列表dialog
 */
public class BankFragment extends AbsDialogFragment implements View.OnClickListener {

    private BankAdapter mAdapter;
    private CommonCallback<BankBean> mCommonCallback;
    /**
     * Runs only from onCancel, so closing through the cancel button or an item pick does not
     * trigger it.
     */
    private Callable<Void> mCancelCallback;
	/**
	 * Receives a fresh value on every onPause, which subscribers can treat as a pause signal.
	 */
	private final Subject<Object> disposable = PublishSubject.create();

	@Override
	protected int getLayoutId() {
		return R.layout.bank_fragment;
	}

	@Override
	protected int getDialogStyle() {
		return R.style.dialog;
	}

	@Override
	protected void setWindowAttributes(Window window) {
		// Full width, content height, pinned to the bottom edge, with a bottom-to-top animation.
		window.setWindowAnimations(R.style.bottomToTopAnim);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);
	}

	@Override
	protected boolean canCancel() {
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Arguments are read before super, then used once the views are wired to choose between
		// the passed list and a network fetch.
		Bundle bundle = getArguments();
		super.onActivityCreated(savedInstanceState);
		RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		mAdapter = new BankAdapter(mContext);
		recyclerView.setAdapter(mAdapter);
		// The pick callback is called without a null check, so setCommonCallback must run before
		// any item can be tapped.
		mAdapter.setOnItemClickListener((bankBean, position) -> {
			mCommonCallback.callback(bankBean);
			dismiss();
		});
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		// A null bundle or a missing key triggers loadData; a present key, even with an empty
		// array, skips the requests.
		if (bundle == null || !bundle.containsKey("bank_list")) {
			loadData();
		} else {
			loadList(JSON.parseArray(bundle.getString("bank_list"), BankBean.class));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_cancel) {
			dismiss();
		}
	}

	@Override
	public void onPause() {
		disposable.onNext(new Object());
		super.onPause();
	}

	private void loadData() {
		CommonHttpUtil.getFiatMoneyList(new HttpCallback() {
			@Override
			public void onSuccess(int code, String msg, String[] info) {
				// 默认请求第一个的银行列表

				if (code == 0 && info != null && info.length > 0) {
					// Arrays.toString joins the JSON object strings into one array text; for
					// example, elements {"id":"1"} and {"id":"2"} become [{"id":"1"}, {"id":"2"}].
					List<CurrencyBean> list = JSON.parseArray(Arrays.toString(info), CurrencyBean.class);
					if (list.size() > 0) {
						// Only the first currency's banks are requested, and its id must be a
						// numeric string for parseInt.
						CurrencyBean bean = list.get(0);
						CommonHttpUtil.getBankList(Integer.parseInt(bean.getId()), new HttpCallback() {
							@Override
							public void onSuccess(int code, String msg, String[] info) {
								// A nonzero code, null info or an empty array leaves the list
								// unchanged and logs nothing.
								if (code == 0 && info != null) {
									if (info.length > 0) {
										try {
											// A parse failure is caught and logged with the first
											// raw element, leaving the adapter's current list as
											// it is.
											List<BankBean> list = JSON.parseArray(Arrays.toString(info), BankBean.class);
											loadList(list);
										} catch (Exception e) {
											String data = "info[0]:" + info[0] + "\n\n\nException:" + e.getClass() + "---message--->" + e.getMessage();
											Timber.e("getBankList接口返回数据异常:%s", data);
										}
									}
								}
							}

							@Override
							public void onError() {
								Timber.tag("getCountryList").v("Get CountryList HttpClient Error");
							}
						});
					}
				}
			}

			@Override
			public void onError() {
				Timber.e("Get getFiatMoneyList HttpClient Error");
			}
		});
	}

	private void loadList(List<BankBean> list) {
		mAdapter.setList(list);
	}

	public void setCommonCallback(CommonCallback<BankBean> commonCallback) {
		mCommonCallback = commonCallback;
	}

	public void setCancelCallback(Callable<Void> cancelCallback) {
		mCancelCallback = cancelCallback;
	}

	@Override
	public void onDestroy() {
		// Clearing the pick callback drops the reference to the caller once the fragment is
		// destroyed.
		mCommonCallback = null;
		super.onDestroy();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Exceptions from the cancel callback are logged and not rethrown, so they do not escape
		// onCancel.
		if (mCancelCallback != null) {
			try {
				mCancelCallback.call();
			} catch (Exception e) {
				L.e(e.getMessage());
			}
		}
	}
}
