/*
 * Backs a list view with an in-memory list of beverages, building or reusing one row per entry.
 * Callers fill it through clearList and addItems, and getView then reads each entry to tint the
 * row and the star with the beverage's color string, show its name and show its stock count. The
 * count turns red when the stock alarm preference is on and the count is at or below the
 * configured threshold.
 */
package com.evmetec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmetec.activity.R;
import com.evmetec.lib.entity.Beverage;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class ListBeverageAdapter extends BaseAdapter {

  /**
   * Starts empty and is filled only through addItems; getItems hands out this same list object, so
   * changes made through it show in the adapter.
   */
  private List<Beverage> list;
  private Context context;

  static class ViewHolder {
    TextView color;

    ImageView star;

    TextView name;

    TextView qtt;
  }

  public ListBeverageAdapter(Context context) {
    this.context = context;
    this.list = new ArrayList<>();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.row_beverage, null);
      viewHolder = new ViewHolder();
      viewHolder.color = (TextView) convertView.findViewById(R.id.tvBeverageRowBG);
      viewHolder.star = (ImageView) convertView.findViewById(R.id.ivBeverageStar);
      viewHolder.name = (TextView) convertView.findViewById(R.id.tvBeverageRowName);
      viewHolder.qtt = (TextView) convertView.findViewById(R.id.tvBeverageRowQtt);
      convertView.setTag(viewHolder);
    } else {
      // A recycled row already carries the holder stored in its tag when it was first inflated, so
      // the view lookups are not repeated.
      viewHolder = (ViewHolder) convertView.getTag();
    }

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    Beverage beverage = list.get(position);
    // coloring the line
    viewHolder.color.setBackgroundColor(Color.parseColor(beverage.getColor()));
    // verify if it is favorite
    if (beverage.isStar()) {
      viewHolder.star.setVisibility(View.VISIBLE);
      viewHolder.star.setColorFilter(Color.parseColor(beverage.getColor()));
    } else {
      viewHolder.star.setVisibility(View.INVISIBLE);
    }
    // set the beverage name
    viewHolder.name.setText(beverage.getName());
    // Set the quantity of this beverage in stock
    viewHolder.qtt.setText("-");
    // Reset before the checks because a recycled row may still show the previous beverage's count
    // or red color.
    viewHolder.qtt.setTextColor(Color.BLACK);
    // A negative quantity keeps the black dash. For example, with the alarm on and a threshold of
    // "3", a quantity of 2 shows "2" in red while 4 stays black.
    if (beverage.getQtt() >= 0) {
      viewHolder.qtt.setText(beverage.getQtt() + "");
      // sets to red if the stock alarm is enabled and the stock is low
      if (prefs.getBoolean("stock_alarm", false)) {
        if (beverage.getQtt() <= Integer.parseInt(prefs.getString("stock_alarm_qtt", "3"))) {
          viewHolder.qtt.setTextColor(Color.RED);
        }
      }
    }
    return convertView;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Gives the index of the first entry equal to this item, so an earlier equal entry yields that
    // earlier index.
    return list.indexOf(getItem(position));
  }

  public List<Beverage> getItems() {
    return list;
  }

  public void clearList() {
    this.list.clear();
  }

  public void addItems(List<Beverage> list) {
    this.list.addAll(list);
  }}
