/*
 * Supplies a looping ViewPager of facility names. It reports a fixed 500 pages for any non-null
 * list and shows entry position modulo the list size on each page; for example, page 499 of four
 * entries shows entry 3.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.StoreListBean;

import java.util.List;

public class HomeFacilityNameViewPagerAdapter extends PagerAdapter {

  private Context mContext;

  private List<StoreListBean.StoreInfoBean> mDataList;
  public HomeFacilityNameViewPagerAdapter(Context context,
      List<StoreListBean.StoreInfoBean> dataList) {
    this.mContext = context;
   this.mDataList = dataList;
  }

  @Override
  public int getCount() {
    return mDataList == null ? 0 : 500;
  }

  @Override
  public Object instantiateItem(ViewGroup parent, int position) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_facility_name, parent, false);
    // The name goes into the TextView whose id is iv_facility_name in item_home_facility_name.
    TextView tvFacilityName = view.findViewById(R.id.iv_facility_name);
    tvFacilityName.setText(mDataList.get(position % mDataList.size()).getName());
    parent.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mDataList.get(position % mDataList.size()).getName();
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes every page be recreated whenever the adapter is notified of a
    // change.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
