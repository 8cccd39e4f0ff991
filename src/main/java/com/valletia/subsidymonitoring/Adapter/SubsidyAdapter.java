/*
 * Lists subsidy projects in an AdapterView, one shimmering text row per Subsidy, and opens
 * SubsidyActivity for the tapped project. getView reuses rows through a ViewHolder stored as the
 * view's tag and picks the Urdu or English project name by the language string. On a click it
 * packs the project's name, the language, the numeric ID and the URL into the intent. setData
 * swaps the backing list without redrawing, so callers follow it with notifyDataSetChanged.
 */
package com.valletia.subsidymonitoring.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valletia.subsidymonitoring.Model.Subsidy;
import com.valletia.subsidymonitoring.R;
import com.valletia.subsidymonitoring.SubsidyActivity;

import java.util.ArrayList;

public class SubsidyAdapter extends BaseAdapter {

    private ArrayList<Subsidy> mData = new ArrayList<>(0);
    static class ViewHolder {
        public TextView text;
        public ShimmerFrameLayout container;
    }

    private String mLang;
    private Context mContext;

    /**
     * Scratch values written by each click just before the intent is built; all rows share them.
     */
    private String name;
    private int id;
    private String url;

    public SubsidyAdapter(ArrayList<Subsidy> subsidyList, Context mContext, String mLang) {
        this.mData = subsidyList;
        this.mContext = mContext;
        this.mLang = mLang;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so IDs are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag; recycled rows skip these lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.subsidy_item, null);
            // well set up the ViewHolder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.text = convertView.findViewById(R.id.name);
            viewHolder.container = convertView.findViewById(R.id.shimmer_view_container);
            // store the holder with the view.
            convertView.setTag(viewHolder);
        }
        // holder stored with the view
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Started on every bind, whether the row is new or recycled.
        holder.container.startShimmerAnimation();

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Integer.parseInt throws NumberFormatException for a null or non-integer project
                // ID such as "12a", so the ID must be a plain decimal string.
                id = Integer.parseInt(mData.get(position).getProjectID());
                url = mData.get(position).getProjectUrl();

                if (mLang.equalsIgnoreCase("Urdu")) {
                    name = mData.get(position).getProjectUrduName();
                }else if (mLang.equalsIgnoreCase("English")) {
                    name = mData.get(position).getProjectName();
                }

                Intent intent = new Intent(mContext, SubsidyActivity.class);
                intent.putExtra("nameOfSubsidy", name);
                intent.putExtra("nameOfLocale", mLang);
                intent.putExtra("idOfSubsidy", id);
                intent.putExtra("urlOfSubsidy", url);
                mContext.startActivity(intent);

            }
        });

        if (mLang.equals("Urdu")) {
            holder.text.setText(mData.get(position).getProjectUrduName());
        } else if (mLang.equals("English")) {
            holder.text.setText(mData.get(position).getProjectName());
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Does not notify; the view is not told to redraw until notifyDataSetChanged is called.
     */
    public void setData(ArrayList<Subsidy> mData) {
        this.mData = mData;
    }

}
