/*
 * Shows a grid of games from a list of game ids. Each cell takes its picture and name from
 * GameDataUtil by id, and a tap passes the id and position to the listener. The adapter keeps its
 * own copy of the ids, which refreshData replaces as a whole.
 */
package com.pelvilor.game.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilor.common.interfaces.OnItemClickListener;
import com.pelvilor.game.R;
import com.pelvilor.game.utils.GameDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's game grid: one cell per game id with the game's picture and name; a click reports the
 * game id.
 */
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.Vh> {

    private final LayoutInflater mInflater;
    /**
     * Elements are copied in, so later changes to the caller's list do not reach the grid until
     * refreshData is called.
     */
    private final List<Integer> mList = new ArrayList<>();
    private OnItemClickListener<Integer> mOnItemClickListener;

    public GameAdapter(Context context, List<Integer> list) {
        mInflater = LayoutInflater.from(context);
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * A null list empties the grid, and every cell is redrawn.
     */
    public void refreshData(List<Integer> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mName = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(v -> {
                // A cell can be tapped while the data is changing; getAdapterPosition then returns
                // -1 (NO_POSITION), and the range check drops such taps.
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position >= 0 && position < mList.size()) {
                    mOnItemClickListener.onItemClick(mList.get(position), position);
                }
            });
        }

        void setData(int gameId, int position) {
            int image = GameDataUtil.getInstance().getGameImage(gameId);
            // An id without a picture gives 0; the drawable is then cleared so that a reused cell
            // does not keep the previous game's picture.
            if (image != 0) {
                mImg.setImageResource(image);
            } else {
                mImg.setImageDrawable(null);
            }
            mName.setText(GameDataUtil.getInstance().getGameName(gameId));
        }
    }
}
