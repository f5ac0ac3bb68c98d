package com.pelvilor.sugar.activity;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.live.R;

/**
 * The contribution list of the user in the "toUid" extra. The list itself comes with the live
 * rooms; for now the screen opens and shows its title.
 */
public class LiveContributeActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_contribute;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.live_contribute));
    }
}
