/*
 * Holds the pending bet slip: rows of GameBetBean, each with a money button and a delete button,
 * plus a parallel list of base stakes. insertItem and insertList clamp each stake to 5–50000 and
 * record it as the base. changeMoney rebuilds every row with base × multiplier, capped at 50000,
 * then notifies the ActionListener. Tapping a row's money opens an input dialog; the value entered
 * becomes that row's base, and changeMoney runs again. mList and mMoneyList must keep the same
 * length and order, since index i of one pairs with index i of the other.
 */
package com.pelvilor.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvilor.common.activity.AbsActivity;
import com.pelvilor.common.dialog.InputAndTipDialog;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.StringUtil;
import com.pelvilor.common.utils.ToastUtil;
import com.pelvilor.common.utils.WordUtil;
import com.pelvilor.game.R;
import com.pelvilor.game.bean.GameBetBean;

import java.util.ArrayList;
import java.util.List;

public class GameBetAdapter extends RecyclerView.Adapter<GameBetAdapter.Vh> {

    /**
     * Multiplier that changeMoney applies to every base stake; it starts at 1, so stakes stay
     * unscaled until it is set.
     */
    private int mSelectMultiplier = 1;
    private final Context mContext;
    private ActionListener mActionListener;
    private final List<GameBetBean> mList;
    /**
     * Prefix for every row label; a null name shows as empty.
     */
    private String mGameName;

    /**
     * Base stake per row, aligned by index with mList; changeMoney reads it but never rewrites it,
     * so each multiplier change scales from the base, not from the last shown amount.
     */
    private final List<Double> mMoneyList;

    /**
     * Called after changeMoney finishes and after a row's delete button removes it.
     */
    public interface ActionListener {
        void onItemChangeMoney();

        void onItemDelete();
    }

    public GameBetAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mMoneyList = new ArrayList<>();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Only a non-empty list replaces the rows; null or empty input keeps the current rows.
     * mMoneyList is untouched here, so the new list must match it in count and order.
     */
    public void refreshList(List<GameBetBean> list) {
        if (list!=null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first row whose id equals the given id, or -1 when the id is null,
     * empty or absent.
     */
    private int findItemPosition(String id) {
        if (!TextUtils.isEmpty(id)) {
            final int size = mList.size();
            for (int i = 0; i < size; i++) {
                GameBetBean item = mList.get(i);
                if (id.equals(item.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Negative positions are ignored, so the -1 that findItemPosition returns for a missing id
     * does nothing here.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            mList.remove(position);
            mMoneyList.remove(position);
            notifyItemRemoved(position);
            // Rebinding every row after the removed one refreshes the positions that their click
            // lambdas captured in setData.
            notifyItemRangeChanged(position, mList.size(), "payload");
        }
    }

    /**
     * Skips an item whose id is already listed; an item with an empty id is never found, so it is
     * always added.
     */
    public void insertItem(GameBetBean item) {
        if (item == null) {
            return;
        }
        int pos = findItemPosition(item.getId());
        if (pos >= 0) {
            return;
        }
        pos = mList.size();
        mList.add(item);
        // Clamps the stake to 5–50000: "" or "3" becomes 5, "60000" becomes 50000 and "20" stays
        // 20. The clamped value is written back to the bean and stored as the row's base.
        double minGameMoney = TextUtils.isEmpty(item.getGameMoney()) ? 0 : Double.parseDouble(item.getGameMoney());
        if (minGameMoney < 5) {
            minGameMoney = 5.0;
        }
        if (minGameMoney > 50000) {
            minGameMoney = 50000.0;
        }
        item.setGameMoney(StringUtil.toDecimalString(minGameMoney));
        mMoneyList.add(minGameMoney);
        notifyItemInserted(pos);
    }

    /**
     * Appends all items without insertItem's duplicate-id check. Each stake is clamped the same
     * way, and one base entry is added per item, so both lists keep the same length.
     */
    public void insertList(List<GameBetBean> betItems) {
        if (betItems != null && betItems.size() > 0) {
            int position = mList.size();
            mList.addAll(betItems);
            for (GameBetBean item : betItems) {
                double minGameMoney = TextUtils.isEmpty(item.getGameMoney()) ? 0 : Double.parseDouble(item.getGameMoney());
                if (minGameMoney < 5) {
                    minGameMoney = 5.0;
                }
                if (minGameMoney > 50000) {
                    minGameMoney = 50000.0;
                }
                item.setGameMoney(StringUtil.toDecimalString(minGameMoney));
                mMoneyList.add(minGameMoney);
            }
            notifyItemRangeInserted(position, betItems.size());
        }
    }

    public void setMultiplier(int multiplier) {
        mSelectMultiplier = multiplier;
    }

    /**
     * Builds a fresh copy of each row with stake = base × multiplier, capped at 50000, and swaps
     * the copies in through refreshList. For example, base 20 × 3 gives 60, and base 20000 × 5
     * gives 50000. The copies take the name, the IDs, the page name, the id and the rate from the
     * old rows. The listener is called even when there are no rows.
     */
    public void changeMoney() {
        List<GameBetBean> moneyList = new ArrayList<>();
        if (mList.size() != 0) {
            for (int i = 0; i < mList.size(); i++) {
                double mM = mMoneyList.get(i) * mSelectMultiplier;
                if (mM > 50000) {
                    mM = 50000.0;
                }
                GameBetBean item = new GameBetBean();
                GameBetBean betItem = mList.get(i);
                item.setBetItemName(betItem.getBetItemName());
                item.setBetItemID(betItem.getBetItemID());
                item.setBetPageName(betItem.getBetPageName());
                item.setBetItemPageID(betItem.getBetItemPageID());
                item.setGameMoney(StringUtil.toDecimalString(mM));
                item.setId(betItem.getId());
                item.setBetRate(betItem.getBetRate());
                moneyList.add(item);
            }
            refreshList(moneyList);
        }
        mActionListener.onItemChangeMoney();
    }

    public void setGameName(String name) {
        mGameName = name;
    }

    /**
     * Returns the live list itself, so the caller sees later changes and its own edits reach the
     * rows.
     */
    public List<GameBetBean> getList() {
        return mList;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_bet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Empties both lists together so they stay aligned.
     */
    public void clear() {
        mList.clear();
        mMoneyList.clear();
        notifyDataSetChanged();
    }

    class Vh extends RecyclerView.ViewHolder {

        private final TextView mItemText;
        private final TextView mRateVal;
        private final Button mMoney;
        private final ImageButton mDeleteBtn;

        Vh(View itemView) {
            super(itemView);
            mItemText = itemView.findViewById(R.id.itemText);
            mRateVal = itemView.findViewById(R.id.rateVal);
            mMoney = itemView.findViewById(R.id.money);
            mDeleteBtn = itemView.findViewById(R.id.deleteBtn);
        }

        /**
         * The label reads "game-page | item" with only the item part in red; for example, "A", "B"
         * and "C" give "A-B | C". The span is set before the inserts, and text inserted ahead of
         * it shifts it along, so it stays on the item.
         */
        void setData(GameBetBean bean, int position) {
            final String s1 = mGameName == null ? "" : mGameName;
            final String s2 = bean.getBetPageName() == null ? "" : bean.getBetPageName();
            final String s3 = bean.getBetItemName() == null ? "" : bean.getBetItemName();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s3);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E35147")), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.insert(0, " | ");
            builder.insert(0, s2);
            builder.insert(0, "-");
            builder.insert(0, s1);
            itemView.setTag(position);
            mItemText.setText(builder);
            mRateVal.setText(bean.getBetRate());
            // Clamps the stake to 5–50000 again and writes it back to the bean, so the button
            // always shows a value inside that range.
            double gameMoney = TextUtils.isEmpty(bean.getGameMoney()) ? 0 : Double.parseDouble(bean.getGameMoney());
            if (gameMoney < 5) {
                gameMoney = 5;
            }
            if (gameMoney > 50000) {
                gameMoney = 50000;
            }
            bean.setGameMoney(StringUtil.toDecimalString(gameMoney));
            mMoney.setText(bean.getGameMoney());
            mDeleteBtn.setOnClickListener(v -> {
                removeItem(position);
                mActionListener.onItemDelete();
            });
            mMoney.setOnClickListener(v -> showDialog(position, bean));
        }
    }

    /**
     * If the input is empty, the range tip is shown and the dialog stays open. Otherwise the
     * number is clamped to 5–50000, stored as the row's new base and scaled by changeMoney;
     * entering 100 with multiplier 2 shows 200.
     */
    private void showDialog(int position, GameBetBean bean) {
        String tLabBetchiprange = WordUtil.getString(R.string.hhh_chiprange);
        String tip = tLabBetchiprange + " 5~50000";
        InputAndTipDialog dialog = new InputAndTipDialog();
        dialog.setTitle(String.format(WordUtil.getString(R.string.hhh_change_bet_prive), WordUtil.getString(R.string.balance)));
        dialog.setTip(tip);
        dialog.setMaxValue(50000);
        dialog.setColorOK(Color.parseColor("#844BD0"));
        dialog.setColorCancel(Color.parseColor("#844BD0"));
        dialog.setActionListener(new InputAndTipDialog.ActionListener() {
            @Override
            public void onConfirmClick(String content, DialogFragment dialog) {
                double money = 0;
                boolean ret = false;
                if (TextUtils.isEmpty(content)) {
                    ret = true;
                } else {
                    money = Double.parseDouble(content);
                }
                if (ret) {
                    try {
                        ToastUtil.show(tip);
                        return;
                    } catch (Exception e) {
                        L.e(e.getMessage());
                    }
                } else {
                    if (money < 5) {
                        money = 5;
                    }
                    if (money > 50000) {
                        money = 50000;
                    }
                    int pos;
                    // A row with an id is found by search, so its current index is used; a row
                    // without an id falls back to the position captured at bind time.
                    if (TextUtils.isEmpty(bean.getId())) {
                        pos = position;
                    } else {
                        pos = findItemPosition(bean.getId());
                    }
                    mMoneyList.set(pos, money);
                    changeMoney();
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.show(((AbsActivity) mContext).getSupportFragmentManager(), "InputAndTipDialog");
    }
}
