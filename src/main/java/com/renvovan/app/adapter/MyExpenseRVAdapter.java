/*
 * Binds expense reports to a RecyclerView, one ExpenseModel per item, using the
 * listview_my_expense layout. onCreateViewHolder inflates the layout, and MyViewHolder looks up
 * its child views once. onBindViewHolder then fills in text, whole-number amounts, status colour
 * and icon visibility for a position and reattaches the click listeners. Taps on the parent layout
 * and the left icon call OnItemClickListener, and taps on the right icon call OnDeleteButtonClick,
 * each passing the ExpenseModel at the bound position.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.ExpenseModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyExpenseRVAdapter extends RecyclerView.Adapter<MyExpenseRVAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ExpenseModel> mList;
    private OnAdapterInteractionListener mOnAdapterInteractionListener;

    public MyExpenseRVAdapter(Context context,
                            Fragment fragment, ArrayList<ExpenseModel> mList){
        // Throws ClassCastException unless the fragment implements OnAdapterInteractionListener.
        mOnAdapterInteractionListener = (OnAdapterInteractionListener)fragment;
        mContext = context;
        this.mList = mList;
    }

    /**
     * Passing the parent with attachToRoot false lets the row's layout parameters be resolved
     * against the RecyclerView without adding the view to it; RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public MyExpenseRVAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_my_expense,viewGroup,false);
        return new MyExpenseRVAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyExpenseRVAdapter.MyViewHolder holder, final int position) {
        holder.textReportTitle.setText(mList.get(position).getReportTitle());
        holder.textReportId.setText(mList.get(position).getVisibleReportId());
        // A null or empty submission date shows "NA" instead of going through formatDate.
        if (mList.get(position).getSubmittedOn() != null && !(mList.get(position).getSubmittedOn().equals(""))) {
            holder.textDate.setText(formatDate(mList.get(position).getSubmittedOn()));
        } else {
            holder.textDate.setText("NA");
        }
        // Parsing to double and casting to int truncates toward zero, so "99.99" displays 99. A
        // null or non-numeric amount throws from Double.valueOf.
        int numberOfLeaves = (int) Double.valueOf(mList.get(position).getReimbursableAmount()).doubleValue();
        holder.textReimbursableAmount.setText(String.valueOf(numberOfLeaves));

        numberOfLeaves = (int) Double.valueOf(mList.get(position).getBillableAmount()).doubleValue();
        holder.textBillableAmount.setText(String.valueOf(numberOfLeaves));

        holder.textStatus.setText(mList.get(position).getStatus());

        // The lambda captures the position given to this bind and reads mList when tapped.
        holder.layoutParent.setOnClickListener(v -> mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position)));
        if (mList.get(position).getViolation()) {
            holder.imgViolation.setVisibility(View.VISIBLE);
        } else {
            holder.imgViolation.setVisibility(View.INVISIBLE);
        }

        // The "App" plus "Level" test must run before the plain "App" test, or an intermediate
        // approval would take the green colour. Matching is case-sensitive, and a null status
        // throws here.
        if (mList.get(position).getStatus().contains("App") && mList.get(position).getStatus().contains("Level")) {//approved at an intermediate level
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.textStatus.setText(mList.get(position).getStatus());

        } else if (mList.get(position).getStatus().contains("App")) {//completely approved
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_green));
        } else if (mList.get(position).getStatus().contains("Rej")) {//completely rejected
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_red));
        } else if (mList.get(position).getStatus().contains("Not Submitted")) {//not submitted
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        } else {
            // Unmatched wording gets colorPrimary. Because every branch sets a colour, a reused
            // holder never shows the previous item's status colour.
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.textStatus.setText(mList.get(position).getStatus());
        }

        // Null flags count as false. INVISIBLE keeps each icon's space in the layout, unlike GONE.
        if (mList.get(position).getDeletable() != null && mList.get(position).getDeletable()) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.INVISIBLE);
        }

        // Submit wins when both submit and download flags are true. The tag names the left icon's
        // current action and is cleared when the icon is hidden, so a reused holder carries no
        // stale action.
        if (mList.get(position).getSubmitable() != null && mList.get(position).getSubmitable()) {
            holder.imgLeft.setVisibility(View.VISIBLE);
            holder.imgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_submit));
            holder.imgLeft.setTag("submit");
        } else if (mList.get(position).getDownloadable() != null && mList.get(position).getDownloadable()) {
            holder.imgLeft.setVisibility(View.VISIBLE);
            holder.imgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_download));
            holder.imgLeft.setTag("download");
        } else {
            holder.imgLeft.setVisibility(View.INVISIBLE);
            holder.imgLeft.setTag("");
        }

        // Listeners are reset on every bind so a reused holder reports the ExpenseModel of its
        // current position.
        holder.imgRight.setOnClickListener(v -> mOnAdapterInteractionListener.OnDeleteButtonClick(v, mList.get(position)));
        holder.imgLeft.setOnClickListener(v -> mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position)));
        holder.layoutParent.setOnClickListener(v -> mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is shown instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's child views, found once when the holder is created; onBindViewHolder only
     * sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textReportTitle, textReportId, textDate, textReimbursableAmount, textBillableAmount, textStatus;
        ImageView imgLeft, imgRight, imgViolation;
        RelativeLayout layoutParent;
            public MyViewHolder(View itemView) {
                super(itemView);
                textReportTitle = itemView.findViewById(R.id.text_report_title);
                textReportId = itemView.findViewById(R.id.text_report_id_value);
                textDate = itemView.findViewById(R.id.text_date);
                textReimbursableAmount = itemView.findViewById(R.id.text_reimbursable_value);
                textBillableAmount = itemView.findViewById(R.id.text_billable_value);
                textStatus = itemView.findViewById(R.id.text_status);
                imgLeft = itemView.findViewById(R.id.img_left);
                imgRight = itemView.findViewById(R.id.img_right);
                imgViolation = itemView.findViewById(R.id.img_violation);
                layoutParent = itemView.findViewById(R.id.layout_parent);
            }
        }

    /**
     * Converts a hyphen-separated day, month and year into month abbreviation and day, a line
     * break, then the year. It prints the stack trace and returns null when the input does not
     * parse from its start.
     */
    private String formatDate(String date) {
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        Date dateObj = null;
        SimpleDateFormat output = null;
        try {
            dateObj = input.parse(date);
            output = new SimpleDateFormat("MMM dd\nyyyy");
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return output.format(dateObj);
    }
}
