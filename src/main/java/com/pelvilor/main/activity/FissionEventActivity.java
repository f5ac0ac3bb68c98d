/*
 * Shows a fission event with its title, rules and task list, fetched by the id passed to forward.
 * getFissionTask loads the event and refreshes the adapter. It runs from main, again on every
 * resume, and after each reward claim, so the task states shown stay current. Tapping a task whose
 * state is 1 claims its reward, and the promote link opens an in-app destination through AppLink.
 */
package com.pelvilor.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.http.HttpCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.main.R;
import com.pelvilor.main.adapter.FissionEventTaskAdapter;
import com.pelvilor.main.bean.FissionTaskBean;
import com.pelvilor.main.custom.AppLink;
import com.pelvilor.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class FissionEventActivity extends AbsActivity implements View.OnClickListener {

    private String fissionId;
    private TextView eventTitle, eventRule, promoteBtn;
    private List<FissionTaskBean> taskList;
    private FissionEventTaskAdapter adapter;

    /**
     * Starts the screen with the event id under the "id" extra, which main reads back.
     */
    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, FissionEventActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fission_event;
    }

    @Override
    protected void main() {
        fissionId = getIntent().getStringExtra("id");
        init();
        getFissionTask();
    }

    private void init() {
        setTitle(WordUtil.getString(R.string.fission_event));
        eventTitle = findViewById(R.id.event_title);
        eventRule = findViewById(R.id.event_rule);
        promoteBtn = findViewById(R.id.btn_promote);
        // The underline span covers the whole label, so the promote button reads as a link.
        SpannableString spannableString = new SpannableString(WordUtil.getString(R.string.promote_now));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        promoteBtn.setText(spannableString);
        promoteBtn.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new FissionEventTaskAdapter(mContext, new ArrayList<>());
        adapter.setOnItemClickListener((data, pos) -> {
            // Only tasks in state 1 start a claim; taps on tasks in any other state are ignored.
            if (data.getState() == 1) {
                MainHttpUtil.getFissionReward(data.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The server message is shown whatever the response code, then the list is
                        // fetched again to show the task's new state.
                        ToastUtil.show(msg);
                        getFissionTask();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    void getFissionTask() {
        MainHttpUtil.getFissionRewardInfo(fissionId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // A zero code with an empty info array changes nothing on screen.
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        eventTitle.setText(obj.getString("title"));
                        // The description arrives with literal backslash-n pairs, which are turned
                        // into real line breaks before display.
                        String description = obj.getString("description").replace("\\n", "\n");
                        eventRule.setText(description);
                        // The items field holds the task list as a JSON array string, which is
                        // parsed into beans and handed to the adapter.
                        taskList = JSON.parseArray(obj.getString("items"), FissionTaskBean.class);
                        adapter.refreshData(taskList);
                    }
                } else {
                    L.e(msg);
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        getFissionTask();
    }

    @Override
    protected void onDestroy() {
        // Cancels the event info request by its tag as the screen is destroyed.
        MainHttpUtil.cancel("GetFissionRewardInfo");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_promote) {
            AppLink.getInstance().go(21, mContext);
        }
    }
}
