/*
 * Shows a paged ranking for the user id passed as "toUid". The refresh view asks the data helper
 * for each page, the page's info strings are joined and parsed into JSON objects, and
 * ContributeAdapter binds each object's avatar, nickname and total. The rank shown is the row's
 * place in the adapter list plus one, so it follows the order the server returns. The pending list
 * request is cancelled by its name when the screen is destroyed.
 */
package com.pelvilor.sugar.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.adapter.RefreshAdapter;
import com.pelvilor.common.custom.CommonRefreshView;
import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;
import com.pelvilor.sugar.http.LiveHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The contribution list of the user in the "toUid" extra: who gave that user most in gifts,
 * guards and danmu, with how much.
 */
public class LiveContributeActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_contribute;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.live_contribute));
        // Passed to every page request as it is, including null when the starter left the extra
        // out.
        String toUid = getIntent().getStringExtra("toUid");
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ContributeAdapter adapter = new ContributeAdapter(mContext);
        // The helper captures adapter and toUid, so every refresh and load-more fills the same
        // adapter for the same user.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<JSONObject>() {
            @Override
            public RefreshAdapter<JSONObject> getAdapter() {
                return adapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                LiveHttpUtil.getContributeList(toUid, p, callback);
            }

            @Override
            public List<JSONObject> processData(String[] info) {
                // Arrays.toString wraps the elements in brackets and joins them with ", ", so info
                // elements that are JSON objects become one JSON array text; for example the two
                // strings {"total":"5"} and {"total":"3"} become [{"total":"5"}, {"total":"3"}],
                // parsed into two JSONObjects.
                return JSON.parseArray(Arrays.toString(info), JSONObject.class);
            }

            // The four result hooks do no extra work after a page loads or fails.
            @Override
            public void onRefreshSuccess(List<JSONObject> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<JSONObject> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
        refreshView.initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the list request by its name before the activity is torn down.
        LiveHttpUtil.cancel("getContributeList");
        super.onDestroy();
    }

    /** One row a giver: the rank, avatar, name and what was given. */
    private static class ContributeAdapter extends RefreshAdapter<JSONObject> {

        ContributeAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder is a bare anonymous subclass with no fields, so the row views are looked
            // up again on each bind.
            return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_live_contribute, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject row = mList.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.rank)).setText(String.valueOf(position + 1));
            // Each field is read by key from the row object; fastjson's getString gives null for a
            // missing key.
            ImgLoader.displayAvatar(mContext, row.getString("avatar"), (ImageView) v.findViewById(R.id.avatar));
            ((TextView) v.findViewById(R.id.name)).setText(row.getString("user_nicename"));
            ((TextView) v.findViewById(R.id.total)).setText(row.getString("total"));
        }
    }
}
