/*
 * Fills a RecyclerView with a farmer's subsidy records, one row per SubsidyEntity, showing the
 * Urdu or English project name and status according to the language string given at construction.
 * Binding writes each label in bold through Html.fromHtml and hides the amount or transaction row
 * when it carries no value. A tap opens VerificationSubsidyActivity for a result, passing the
 * farmer's CNIC, the stored employee ID, the project ID and the language. updateData replaces the
 * list and redraws it.
 */
package com.valletia.subsidymonitoring.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletia.subsidymonitoring.FarmerSubsidyActivity;
import com.valletia.subsidymonitoring.Model.SubsidyEntity;
import com.valletia.subsidymonitoring.R;
import com.valletia.subsidymonitoring.Utility.AppSP;
import com.valletia.subsidymonitoring.VerificationSubsidyActivity;

import java.util.List;

public class FarmerSubsidyAdapter extends RecyclerView.Adapter<FarmerSubsidyAdapter.SubsidyViewHolder> {

    private List<SubsidyEntity> subsidyList;
    /**
     * Must be an Activity, because the row click casts it to start the verification screen for a
     * result; it also resolves the label strings and the preferences store.
     */
    private Context context;
    /**
     * Compared with equals against exactly "Urdu" and "English", and forwarded unchanged as
     * "nameOfLocale".
     */
    private String mLang;

    /**
     * Caches the row's views once per inflated layout; the two image views are alternative
     * markers, and only one is shown for each language.
     */
    public static class SubsidyViewHolder extends RecyclerView.ViewHolder {
        public TextView category;
        public TextView cnic;
        public TextView phone;
        public TextView status;
        public TextView tvAmount;
        public TextView tvTrancationId;
        public ImageView imageView;
        public ImageView imageViewRight;

        public SubsidyViewHolder(View v) {
            super(v);
            category = v.findViewById(R.id.category);
            cnic = v.findViewById(R.id.cnic);
            phone = v.findViewById(R.id.phone);
            status = v.findViewById(R.id.status);
            tvAmount = v.findViewById(R.id.tvAmount);
            tvTrancationId = v.findViewById(R.id.tvTranscationId);
            imageView = v.findViewById(R.id.dateImageView);
            imageViewRight = v.findViewById(R.id.dateImageViewRight);
        }
    }

    public FarmerSubsidyAdapter(List<SubsidyEntity> subsidyList, Context mContext, String lang) {
        this.subsidyList = subsidyList;
        this.context = mContext;
        this.mLang = lang;
    }


    @Override
    public int getItemCount() {
        return subsidyList.size() ;
    }

    @Override
    public void onBindViewHolder(SubsidyViewHolder holder, int i) {

        // Each branch sets text and visibility on every view because holders are reused and would
        // otherwise keep an earlier row's state; any other language value leaves the holder as it
        // was.
        if (mLang.equals("Urdu")) {
            holder.imageViewRight.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden marker's space, so the row does not
            // shift.
            holder.imageView.setVisibility(View.INVISIBLE);
            // The value follows the bold label as raw text, and HTML whitespace collapsing reduces
            // the two spaces to one; a null value shows as the word null.
            holder.category.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_category) + "</b> " + " " + subsidyList.get(i).getProjectNameUrdu()));
            holder.status.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_status) + "</b> " + " " + subsidyList.get(i).getStatusUrdu()));
            holder.cnic.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_cnic) + "</b> " + " " + subsidyList.get(i).getFarmerCNIC()));
            holder.phone.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_phone) + "</b> " + " " + subsidyList.get(i).getFarmerPhone()));
            holder.tvAmount.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_amount) + "</b> " + " " + subsidyList.get(i).getAmount()));
            holder.tvTrancationId.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_transcationId) + "</b> " + " " + subsidyList.get(i).getTranscationId()));

            // Only these exact strings count as no amount, so "0.00" stays visible. The text was
            // already set above, so a null amount is hidden rather than shown as null.
            if (subsidyList.get(i).getAmount() == null || subsidyList.get(i).getAmount().equalsIgnoreCase("") || subsidyList.get(i).getAmount().equalsIgnoreCase("0") || subsidyList.get(i).getAmount().equalsIgnoreCase("0.0")) {
                holder.tvAmount.setVisibility(View.GONE);
            } else {
                holder.tvAmount.setVisibility(View.VISIBLE);
            }

            if (subsidyList.get(i).getTranscationId() == null || subsidyList.get(i).getTranscationId().equalsIgnoreCase("")) {
                holder.tvTrancationId.setVisibility(View.GONE);
            } else {
                holder.tvTrancationId.setVisibility(View.VISIBLE);
            }
        }else if (mLang.equals("English")) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageViewRight.setVisibility(View.INVISIBLE);
            holder.category.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_category) + "</b> " + " " + subsidyList.get(i).getProjectName()));
            holder.status.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_status) + "</b> " + " " + subsidyList.get(i).getStatus()));
            holder.cnic.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_cnic) + "</b> " + " " + subsidyList.get(i).getFarmerCNIC()));
            holder.phone.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_phone) + "</b> " + " " + subsidyList.get(i).getFarmerPhone()));
            holder.tvAmount.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_amount) + "</b> " + " " + subsidyList.get(i).getAmount()));
            holder.tvTrancationId.setText(Html.fromHtml("<b>" + context.getString(R.string.farmer_transcationId) + "</b> " + " " + subsidyList.get(i).getTranscationId()));

            if (subsidyList.get(i).getAmount() == null || subsidyList.get(i).getAmount().equalsIgnoreCase("") || subsidyList.get(i).getAmount().equalsIgnoreCase("0") || subsidyList.get(i).getAmount().equalsIgnoreCase("0.0")) {
                holder.tvAmount.setVisibility(View.GONE);
            } else {
                holder.tvAmount.setVisibility(View.VISIBLE);
            }

            if (subsidyList.get(i).getTranscationId() == null || subsidyList.get(i).getTranscationId().equalsIgnoreCase("")) {
                holder.tvTrancationId.setVisibility(View.GONE);
            } else {
                holder.tvTrancationId.setVisibility(View.VISIBLE);
            }
        }

        // Final so the listener keeps this row's entity instead of looking it up later by a
        // position that may have shifted.
        final SubsidyEntity subsidy = subsidyList.get(i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result returns to the hosting activity's onActivityResult with request code
                // FarmerSubsidyActivity.VERIFY_SUBSIDY.
                Intent intent = new Intent(context, VerificationSubsidyActivity.class);
                intent.putExtra("farmer_cnic", subsidy.getFarmerCNIC());
                // The employee ID is stored as an int under "UserId" and sent as text; when
                // nothing is stored it sends "0".
                intent.putExtra("emp_id", String.valueOf(AppSP.getInstance(context).readInt("UserId", 0)));
                intent.putExtra("project_id", subsidy.getProjectID());
                intent.putExtra("nameOfLocale", mLang);
                ((Activity) context).startActivityForResult(intent, FarmerSubsidyActivity.VERIFY_SUBSIDY);
            }
        });
    }

    @Override
    public SubsidyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subsidy_list_row, parent, false);
        return new SubsidyViewHolder(v);
    }

    /**
     * Keeps the caller's list as the backing list, without copying it, and redraws every row.
     */
    public void updateData(List<SubsidyEntity> models) {
        subsidyList = models;
        notifyDataSetChanged();
    }


}
