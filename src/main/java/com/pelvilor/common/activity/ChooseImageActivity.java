/*
 * main builds a four-column grid and puts the camera tile at index 0. It then queries the media
 * store on an IO thread and appends the file tiles on the main thread. Selection lives in
 * mCheckedList in tap order; confirm returns those paths in that order. A camera shot finishes the
 * screen at once with its single path.
 */
package com.pelvilor.common.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvilor.common.R;
import com.pelvilor.common.bean.ChooseImageBean;
import com.pelvilor.common.interfaces.ImageResultCallback;
import com.pelvilor.common.utils.L;
import com.pelvilor.common.utils.MediaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks up to "maxCount" (default 1) images from the album, newest first, or takes one with the
 * camera (the first tile). Returns RESULT_OK with the image paths in the string list
 * "chooseImage".
 */
public class ChooseImageActivity extends AbsActivity {

    /**
     * Clamped to at least 1, so a missing, zero or negative extra still allows one pick.
     */
    private int mMaxCount;
    /**
     * Index 0 is always the camera tile, followed by files in query order, so adapter positions
     * equal list indices.
     */
    private final List<ChooseImageBean> mList = new ArrayList<>();
    /**
     * Checked file tiles in the order picked; its size drives the limit check and the confirm
     * label.
     */
    private final List<ChooseImageBean> mCheckedList = new ArrayList<>();
    private ImageAdapter mAdapter;
    private TextView mBtnConfirm;
    private Disposable mLoadDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_image;
    }

    @Override
    protected void main() {
        setTitle(getString(R.string.choose_image));
        mMaxCount = Math.max(1, getIntent().getIntExtra("maxCount", 1));
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(v -> confirm());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new ImageAdapter();
        recyclerView.setAdapter(mAdapter);
        // Added before the query starts, so the grid shows the camera tile immediately.
        mList.add(new ChooseImageBean(ChooseImageBean.CAMERA));
        // Starts the label at zero picked and disables the button.
        updateConfirm();
        // mList and the adapter are touched only on the main thread; a failed query is just
        // logged, leaving only the camera tile.
        mLoadDisposable = Observable.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    for (File file : files) {
                        mList.add(new ChooseImageBean(ChooseImageBean.FILE, file));
                    }
                    mAdapter.notifyDataSetChanged();
                }, e -> L.e(e.getMessage()));
    }

    private List<File> queryImages() {
        List<File> files = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor; ordering by DATE_ADDED descending puts the newest
        // images first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        File file = new File(path);
                        // Rows whose file no longer exists on disk are skipped.
                        if (file.exists()) {
                            files.add(file);
                        }
                    }
                }
            }
        }
        return files;
    }

    private void onItemClick(ChooseImageBean bean, int position) {
        // The camera tile bypasses selection: a taken photo finishes the screen with that one
        // path, and album images checked earlier are not returned.
        if (bean.getType() == ChooseImageBean.CAMERA) {
            MediaUtil.getImageByCamera(this, new ImageResultCallback() {
                @Override
                public void onSuccess(File file) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(file.getAbsolutePath());
                    finishWith(paths);
                }
            });
            return;
        }
        if (bean.isChecked()) {
            bean.setChecked(false);
            mCheckedList.remove(bean);
        } else {
            // At the limit with room for more than one, the tap is ignored. For example, with max
            // 3 and three checked, a fourth tile stays unchecked until one is cleared.
            if (mCheckedList.size() >= mMaxCount) {
                if (mMaxCount != 1) {
                    return;
                }
                // with room for one, a new pick replaces the old one
                ChooseImageBean old = mCheckedList.remove(0);
                old.setChecked(false);
                // indexOf finds the old tile's position so its check mark is redrawn; this relies
                // on list indices matching adapter positions.
                mAdapter.notifyItemChanged(mList.indexOf(old));
            }
            bean.setChecked(true);
            mCheckedList.add(bean);
        }
        mAdapter.notifyItemChanged(position);
        updateConfirm();
    }

    private void updateConfirm() {
        // The checked count and the maximum are the two format arguments of the label.
        mBtnConfirm.setText(getString(R.string.choose_image_confirm, mCheckedList.size(), mMaxCount));
        // Disabled while nothing is checked; confirm checks again for a click that slips through.
        mBtnConfirm.setEnabled(mCheckedList.size() > 0);
    }

    private void confirm() {
        if (mCheckedList.isEmpty()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (ChooseImageBean bean : mCheckedList) {
            // Paths follow pick order, not grid order.
            paths.add(bean.getImageFile().getAbsolutePath());
        }
        finishWith(paths);
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("chooseImage", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending query result from touching the adapter of a destroyed screen.
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
        super.onDestroy();
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Vh> {

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Vh vh, int position) {
            ChooseImageBean bean = mList.get(position);
            if (bean.getType() == ChooseImageBean.CAMERA) {
                // Cancels any image load still pending on a recycled view, so a late file load
                // cannot overwrite the camera icon.
                Glide.with(vh.mImg).clear(vh.mImg);
                vh.mImg.setScaleType(ImageView.ScaleType.CENTER);
                vh.mImg.setImageResource(R.drawable.icon_choose_camera);
                vh.mCheck.setVisibility(View.GONE);
            } else {
                vh.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(vh.mImg).load(bean.getImageFile()).into(vh.mImg);
                vh.mCheck.setVisibility(View.VISIBLE);
                vh.mCheck.setSelected(bean.isChecked());
            }
            vh.itemView.setOnClickListener(v -> {
                // Position is read at click time rather than bind time because items may have
                // moved; NO_POSITION means the view is being removed.
                int pos = vh.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(mList.get(pos), pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Vh extends RecyclerView.ViewHolder {
            final ImageView mImg;
            final ImageView mCheck;

            Vh(View itemView) {
                super(itemView);
                mImg = itemView.findViewById(R.id.img);
                mCheck = itemView.findViewById(R.id.check);
            }
        }
    }
}
