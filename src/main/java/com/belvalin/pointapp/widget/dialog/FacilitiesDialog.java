/*
 * A dialog that shows a list of store entries in a RecyclerView through a
 * HomeFacilityRecyclerAdapter. The adapter is created in the constructor, so callers can reach it
 * through getAdapter or enableSelecting before the dialog is shown. The dialog view is built once
 * on the first onCreateDialog and reused afterwards. Clicking the close image or the cl_popup view
 * dismisses it.
 */
package com.belvalin.pointapp.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.adapter.HomeFacilityRecyclerAdapter;
import com.belvalin.pointapp.bean.StoreListBean;

import java.util.ArrayList;
import java.util.List;

public class FacilitiesDialog extends DialogFragment {

    public static String TAG = "FacilitiesDialog";

    private final HomeFacilityRecyclerAdapter mAdapter;

    private Dialog mDialog;

    public FacilitiesDialog(List<StoreListBean.StoreInfoBean> data, HomeFacilityRecyclerAdapter.OnFacilityItemClick listener) {
        // The list and listener go straight to the adapter, which is the only holder of this
        // state; the dialog keeps no copy.
        mAdapter = new HomeFacilityRecyclerAdapter(data, listener);
    }

    /**
     * Used when the system recreates the dialog; it comes back with an empty list.
     */
    public FacilitiesDialog() {
        this(new ArrayList<>(), null);
    }

    public HomeFacilityRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    public void enableSelecting() {
        mAdapter.enableSelecting();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built once, so the adapter is attached a single time and later calls return the same
        // dialog.
        if (mDialog == null) {

            mDialog = new Dialog(getContext(), R.style.AppTheme);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.popup_facilities);

            mDialog.findViewById(R.id.cl_popup).setOnClickListener(view -> mDialog.dismiss());
            mDialog.findViewById(R.id.close_image).setOnClickListener(view -> mDialog.dismiss());

            RecyclerView recycler = mDialog.findViewById(R.id.facility_recycler);
            recycler.setAdapter(mAdapter);

            // The window animation is set here, after the content view is in place.
            mDialog.getWindow().getAttributes().windowAnimations = R.style.popup_animation;
        }
        return mDialog;
    }
}
