/*
 * Shows a list of facilities in which a single row is marked as selected, tracked both by the
 * selected flag on each StoreInfoBean and by the index mCurrentSelected.
 * updateDefaultSelectedFavoriteFacility picks the starting row from the facility id held by
 * GlobalUtils. Row taps then move the selection and report the new row to a weakly held listener.
 * After one tap, later taps are ignored until enableSelecting clears the guard, so the owner must
 * call it once it has handled the callback.
 */
package com.belvalin.pointapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.StoreListBean;
import com.belvalin.pointapp.utils.GlobalUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeFacilityRecyclerAdapter
        extends RecyclerView.Adapter<HomeFacilityRecyclerAdapter.ViewHolder> {
    /**
     * Rows are held by reference, and selection flags are written straight into these beans, so
     * the caller's list sees them too.
     */
    private final List<StoreListBean.StoreInfoBean> mData;
    /**
     * Held weakly so the adapter does not keep the listener alive; if it has been collected, taps
     * still move the selection but no callback is made.
     */
    private final WeakReference<OnFacilityItemClick> mItemFacilityClickRef;
    /**
     * -1 means nothing is chosen yet; in that case the tap handler has no previous row to clear.
     */
    private int mCurrentSelected = -1;
    /**
     * Set by a tap and cleared only by enableSelecting; while true, every tap is ignored.
     */
    private boolean mSelecting = false;

    public HomeFacilityRecyclerAdapter(List<StoreListBean.StoreInfoBean> data, OnFacilityItemClick itemFacilityClick) {
        mData = data;
        mItemFacilityClickRef = new WeakReference<>(itemFacilityClick);
    }

    /**
     * A stored id of 0 selects the first favorite; any other id selects the row whose cid matches.
     * If nothing matches, row 0 is kept. For example, id 0 with favorites at rows 2 and 5 gives
     * row 2. mData must be non-empty, or get(0) throws IndexOutOfBoundsException.
     */
    public void updateDefaultSelectedFavoriteFacility() {
        final int selectedFacility = GlobalUtils.getInstance().getSelectedFacility();
        mCurrentSelected = 0;
        for (int i = 0; i < mData.size(); i++) {
            final StoreListBean.StoreInfoBean facility = mData.get(i);
            if (selectedFacility == 0) {
                if (facility.isFavorite()) {
                    mCurrentSelected = i;
                    break;
                }
            } else if (facility.getCid() == selectedFacility) {
                mCurrentSelected = i;
                break;
            }
        }
        // Only the flag is set here and no notify call is made, so the change shows once the row
        // is next bound.
        mData.get(mCurrentSelected).setSelected(true);
    }

    /**
     * Needs a selection to exist first; while mCurrentSelected is -1, get throws.
     */
    public StoreListBean.StoreInfoBean getSelectedFacility() {
        return mData.get(mCurrentSelected);
    }

    public List<StoreListBean.StoreInfoBean>getData() {
        return mData;
    }

    public void enableSelecting() {
        mSelecting = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_facility, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
        // The listener is reset on each bind. Taps are dropped while the guard is set, or when the
        // row is already the selected one.
        holder.itemView.setOnClickListener((View v) -> {
            // getAdapterPosition() returns -1 while a row is being laid out or removed; such a tap
            // is ignored.
            if (mSelecting || holder.getAdapterPosition() == RecyclerView.NO_POSITION
                    || mCurrentSelected == holder.getAdapterPosition())
                return;
            // The guard is set before any state changes, so a second quick tap cannot start
            // another selection.
            mSelecting = true;
            final int previousSelected = mCurrentSelected;
            // The holder's current adapter position is read at tap time rather than the bound
            // position, because rows may have moved since binding.
            mCurrentSelected = holder.getAdapterPosition();
            // Moving from row 1 to row 3 clears and redraws row 1, then sets and redraws row 3, so
            // only those two rows rebind.
            if (previousSelected != -1) {
                mData.get(previousSelected).setSelected(false);
                notifyItemChanged(previousSelected);
            }
            if (mCurrentSelected != -1) {
                mData.get(mCurrentSelected).setSelected(true);
                notifyItemChanged(mCurrentSelected);
            }
            // The listener receives the bean of the newly selected row.
            if (mItemFacilityClickRef.get() != null)
                mItemFacilityClickRef.get().onFacilityItem(mData.get(mCurrentSelected));
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (mData == null)
            return 0;
        return mData.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView favoriteFacility;
        private final TextView facilityName;
        private final ImageView selectedFacility;

        public ViewHolder(View itemView) {
            super(itemView);
            favoriteFacility = itemView.findViewById(R.id.favorite_facility);
            facilityName = itemView.findViewById(R.id.facility_name);
            selectedFacility = itemView.findViewById(R.id.selected_facility);
        }

        /**
         * A selected row gets a grey tint and a visible check mark. INVISIBLE rather than GONE
         * keeps the icons' space, so names stay aligned across rows.
         */
        private void bind(StoreListBean.StoreInfoBean facility) {
            itemView.setBackgroundTintList((facility.isSelected()) ?
                    itemView.getContext().getColorStateList(R.color.colorBackgroundGrey) :
                    itemView.getContext().getColorStateList(R.color.colorWhite));
            favoriteFacility.setVisibility((facility.isFavorite()) ? View.VISIBLE : View.INVISIBLE);
            facilityName.setText(facility.getName());
            selectedFacility.setVisibility((facility.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnFacilityItemClick {
        void onFacilityItem(StoreListBean.StoreInfoBean facility);
    }
}
