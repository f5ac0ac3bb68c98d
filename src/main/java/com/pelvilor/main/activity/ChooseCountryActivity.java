/*
 * Lists the countries sent by the server, flattened from groups into one list in which each entry
 * carries its group title as tag. The adapter, the floating-header decoration and the side index
 * all read the same mList, which is cleared and refilled in place on each response. A separate
 * watcher debounces typing on mHandler, and the keyboard's search key loads at once instead. Each
 * load cancels the request before it.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.custom.SideIndexBar;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.ChooseCountryAdapter;
import com.pelvilor.main.bean.ChooseCountryBean;
import com.pelvilor.main.http.MainHttpUtil;
import com.pelvilor.main.utils.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the country of a phone number. The list comes from the server grouped by initial; typing
 * searches it, the side index jumps to an initial. The choice goes back in the result: its
 * dialling code as "toName", its name as "CountryName".
 */
public class ChooseCountryActivity extends AbsActivity implements OnItemClickListener<ChooseCountryBean> {

    private EditText mEdit;
    private TextView mTag;
    private RecyclerView mRecyclerView;
    private ChooseCountryAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Final and shared by the adapter and the decoration, so updates clear and refill this
     * instance instead of replacing it.
     */
    private final List<ChooseCountryBean> mList = new ArrayList<>();
    /**
     * Main-thread handler holding the debounced search queued by the text watcher. The search key
     * and onDestroy clear it.
     */
    final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_country;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.choose_country));
        mEdit = findViewById(R.id.edit);
        mTag = findViewById(R.id.tag);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ChooseCountryAdapter(mContext, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mDecoration = new SuspensionDecoration(mContext, mList);
        mDecoration.setActionListener(new ChooseCountryTagListener(this));
        mRecyclerView.addItemDecoration(mDecoration);
        SideIndexBar indexBar = findViewById(R.id.index_bar);
        indexBar.setActionListener(new ChooseCountrySideIndexListener(this));
        mEdit.setOnEditorActionListener(new ChooseCountryEditorListener(this));
        mEdit.addTextChangedListener(new ChooseCountryActivityKeywordTextWatcher(this));
        loadData(null);
    }

    /**
     * The countries whose name or code holds keyword, all when it is null or empty.
     */
    void loadData(String keyword) {
        // Cancels the request still tagged getCountryCode before sending the next one, so only the
        // latest keyword's request is pending.
        MainHttpUtil.cancel("getCountryCode");
        MainHttpUtil.getCountryCode(keyword, new CountryCallback());
    }

    class CountryCallback extends HttpCallback {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // A non-zero code leaves the current list as it is.
            if (code != 0) {
                return;
            }
            List<ChooseCountryBean> list = new ArrayList<>();
            // info holds one JSON string per group. Arrays.toString joins them as [a, b], which
            // parses back into one array. For example, groups {"title":"A",...} and
            // {"title":"B",...} become a two-element JSONArray.
            JSONArray groups = (JSONArray) JSON.parse(Arrays.toString(info));
            for (int i = 0; i < groups.size(); i++) {
                JSONObject group = groups.getJSONObject(i);
                List<ChooseCountryBean> countries = JSON.parseArray(group.getString("lists"), ChooseCountryBean.class);
                if (countries == null) {
                    continue;
                }
                for (ChooseCountryBean bean : countries) {
                    // Every country of a group takes the group's title as tag, and entries of one
                    // group stay next to each other in the flattened list.
                    bean.setTag(group.getString("title"));
                    list.add(bean);
                }
            }
            // The new list is built in full before the shared one is touched, so an exception
            // while parsing leaves the old rows shown.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The pinned tag shows the first country's tag, or nothing when the result is empty.
            mTag.setText(mList.isEmpty() ? "" : mList.get(0).getSuspensionTag());
        }
    }

    String getKeyword() {
        return mEdit.getText().toString().trim();
    }

    /**
     * Handles only the IME search action: it drops the queued debounced search, loads now with the
     * trimmed text and hides the keyboard. Returning false for other actions leaves them to the
     * default handling.
     */
    static boolean lambdaEditorAction(ChooseCountryActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.mHandler.removeCallbacksAndMessages(null);
            activity.loadData(activity.getKeyword());
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Scrolls the first country of the touched initial to the top; an initial with no country
     * leaves the list where it is.
     */
    static void lambdaSelectionPosition(ChooseCountryActivity activity, int pos) {
        // pos indexes SideIndexBar.INDEX_ITEMS. The scan is linear and stops at the first row
        // whose tag matches, ignoring case.
        String letter = SideIndexBar.INDEX_ITEMS[pos];
        for (int i = 0; i < activity.mList.size(); i++) {
            if (letter.equalsIgnoreCase(activity.mList.get(i).getSuspensionTag())) {
                ((LinearLayoutManager) activity.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    static void lambdaTagChanged(ChooseCountryActivity activity, String tag) {
        activity.mTag.setText(tag);
    }

    @Override
    public void onItemClick(ChooseCountryBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("toName", bean.getTel());
        intent.putExtra("CountryName", bean.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the queued callbacks keeps a debounced search from firing after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        MainHttpUtil.cancel("getCountryCode");
        super.onDestroy();
    }
}
