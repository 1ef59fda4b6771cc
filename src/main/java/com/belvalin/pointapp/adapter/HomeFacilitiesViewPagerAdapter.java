/*
 * Feeds a ViewPager with facility images that repeat in a loop. Each page shows list entry
 * position modulo the list size and loads that entry's image. When the entry has a site URL, a tap
 * opens it in MenuWebActivity. The context is held weakly, and setDataList only swaps the list
 * without notifying the pager.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;
import com.belvalin.pointapp.bean.StoreListBean;
import com.belvalin.pointapp.fragment.HomeFragment;
import com.belvalin.pointapp.widget.OvalImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.calsazo.common.glide.ImageLoader;

public class HomeFacilitiesViewPagerAdapter extends PagerAdapter {

  private final WeakReference<Context> mContext;

  private List<StoreListBean.StoreInfoBean.DataBean> mDataList;

  public HomeFacilitiesViewPagerAdapter(Context context,
      List<StoreListBean.StoreInfoBean.DataBean> dataList) {
    this.mContext = new WeakReference<>(context);
    this.mDataList = dataList;
  }

  public void setDataList(List<StoreListBean.StoreInfoBean.DataBean> mDataList) {
    this.mDataList = mDataList;
  }

  @Override
  public int getCount() {
    // A non-null list reports HomeFragment.MAX_COUNT pages whatever its size, so the user can keep
    // swiping past the last entry.
    return mDataList == null ? 0 : HomeFragment.MAX_COUNT;
  }

  @Override
  public Object instantiateItem(ViewGroup parent, int position) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_home_facility, parent, false);
    // If the context has been collected, the bare inflated view is returned without being filled
    // or added to the parent.
    if (mContext.get() == null) {
      return view;
    }
    if (mDataList != null && mDataList.size() > 0) {
      OvalImageView ivFacility = view.findViewById(R.id.iv_facility);
      // Wrapping example: with three entries, page 7 shows entry 7 % 3 = 1.
      ImageLoader.loadNoCacheImage(mContext.get(), mDataList.get(position % mDataList.size()).getImage_url(),
          ivFacility, R.drawable.default_img);
    }
    if (mDataList != null && mDataList.size() > 0
        && !TextUtils.isEmpty(mDataList.get(position % mDataList.size()).getSite_url())) {
      view.setOnClickListener((View v) -> {
        // The tap does nothing unless the context is still a MainActivity when it happens.
        if (mContext.get() instanceof MainActivity) {
          Bundle bundle = new Bundle();
          Intent intent = new Intent(mContext.get(), MenuWebActivity.class);
          bundle.putString("WEBVIEW_TYPE", "WEBVIEW_OTHER");
          bundle.putString("WEBVIEW_URL", mDataList.get(position % mDataList.size()).getSite_url());
          bundle.putString("WEBVIEW_TITLE", mDataList.get(position % mDataList.size()).getTitle());
          intent.putExtras(bundle);
          (mContext.get()).startActivity(intent);
        }
      });
    }

    parent.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mDataList.get(position % mDataList.size()).getTitle();
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a new list
    // replaces pages already on screen.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
