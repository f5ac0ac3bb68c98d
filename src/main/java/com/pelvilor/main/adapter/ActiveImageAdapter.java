/*
 * Keeps the chosen picture files in mList, followed by one add tile, a bean with no file, while
 * fewer than MAX_COUNT pictures are chosen. The constructor seeds the list with the tile, addImage
 * inserts a picture before the last entry, and a tap on a picture removes it. After each change
 * fixAddTile drops or restores the tile, the whole list is redrawn and the listener receives the
 * new picture count. The caller answers onAddClick by choosing a picture and passing its file to
 * addImage.
 */
package com.pelvilor.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvilor.common.glide.ImgLoader;
import com.pelvilor.main.R;
import com.pelvilor.main.bean.ActiveImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a new post, up to MAX_COUNT, then an "add" tile (a bean with no file) while
 * there is room. Tapping the add tile asks the listener for a picture; tapping a picture takes it
 * out again.
 */
public class ActiveImageAdapter extends RecyclerView.Adapter<ActiveImageAdapter.Vh> {

    public static final int MAX_COUNT = 9;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<ActiveImageBean> mList = new ArrayList<>();
    private final View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;

    public ActiveImageAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // With no pictures yet, the list holds only the add tile, so the grid shows the add button
        // first.
        mList.add(new ActiveImageBean());
        mOnClickListener = new ActiveImageAdapterImageClickListener(this);
    }

    static void onImageClick(ActiveImageAdapter adapter, View v) {
        ActiveImageBean bean = (ActiveImageBean) v.getTag();
        if (bean == null) {
            return;
        }
        // A null file is what marks the add tile.
        if (bean.getImageFile() == null) {
            if (adapter.mActionListener != null) {
                adapter.mActionListener.onAddClick();
            }
        } else {
            // At the limit the tile is absent; after one of the nine pictures is removed,
            // fixAddTile adds it back.
            adapter.mList.remove(bean);
            adapter.fixAddTile();
            adapter.notifyDataSetChanged();
            if (adapter.mActionListener != null) {
                // The reported count leaves out the add tile.
                adapter.mActionListener.onImageCountChanged(adapter.getImageFiles().size());
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void addImage(File file) {
        // With 8 pictures and the tile (size 9), the file is inserted at index 8; the size becomes
        // 10, the count 9, and fixAddTile then removes the tile.
        mList.add(mList.size() - 1, new ActiveImageBean(file));
        fixAddTile();
        notifyDataSetChanged();
        if (mActionListener != null) {
            mActionListener.onImageCountChanged(getImageFiles().size());
        }
    }

    /**
     * Keeps the add tile last, and only while fewer than MAX_COUNT pictures are chosen.
     */
    private void fixAddTile() {
        // An empty list gives no last entry: hasAdd is false and count is 0, so a tile is added.
        ActiveImageBean last = mList.isEmpty() ? null : mList.get(mList.size() - 1);
        boolean hasAdd = last != null && last.getImageFile() == null;
        // The tile is only ever checked at the end of the list, so the count is the size minus one
        // while it is there.
        int count = hasAdd ? mList.size() - 1 : mList.size();
        if (count >= MAX_COUNT && hasAdd) {
            mList.remove(mList.size() - 1);
        } else if (count < MAX_COUNT && !hasAdd) {
            mList.add(new ActiveImageBean());
        }
    }

    /**
     * A new list in display order, without the add tile, is built on each call.
     */
    public List<File> getImageFiles() {
        List<File> files = new ArrayList<>();
        for (ActiveImageBean bean : mList) {
            if (bean.getImageFile() != null) {
                files.add(bean.getImageFile());
            }
        }
        return files;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_active_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mImage;
        View mDelete;

        Vh(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mDelete = itemView.findViewById(R.id.btn_delete);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(ActiveImageBean bean) {
            itemView.setTag(bean);
            // The add tile gets the add icon and no delete mark; a picture is loaded from its file
            // path and shows the delete mark.
            if (bean.getImageFile() == null) {
                mImage.setImageResource(R.mipmap.icon_active_add_image);
                mDelete.setVisibility(View.GONE);
            } else {
                ImgLoader.display(mContext, bean.getImageFile().getAbsolutePath(), mImage);
                mDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ActionListener {
        void onAddClick();

        void onImageCountChanged(int count);
    }
}
