/*
 * Sets up drag-to-reorder for a RecyclerView through ItemTouchHelper. Swipe and long-press drag
 * are both off, so a drag starts only when other code calls startDrag on the helper. Allowed
 * directions come from the list's layout manager on each query. During a drag, each move goes to
 * the ItemTouchHelperContract as two adapter positions, and the contract also hears when a row is
 * picked up and released.
 */
package com.pelvilor.common.callback;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import org.jetbrains.annotations.NotNull;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    /**
     * 實現 Recycler views 上下或是左右拖曳排列效果
     */
    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // set movement flags based on the layout manager
        if (layoutManager instanceof LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // GridLayoutManager extends LinearLayoutManager, so a grid also passes the check above and
        // this overwrites it with all four directions; any other layout manager keeps 0 and cannot
        // drag.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }

        final int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        mAdapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the row
        // from its new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A drag's end reports IDLE, possibly with a null holder; only a non-idle state with a
        // holder counts as a pickup.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            mAdapter.onRowSelected(viewHolder);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NotNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Pairs with onRowSelected and runs after the helper has reset the row's view.
        mAdapter.onRowClear(viewHolder);
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(RecyclerView.ViewHolder myViewHolder);

        void onRowClear(RecyclerView.ViewHolder myViewHolder);

    }
}
