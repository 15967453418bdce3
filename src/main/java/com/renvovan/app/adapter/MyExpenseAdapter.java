/*
 * Feeds a ListView with one expense report per ExpenseModel, showing title, report id, submission
 * date, whole-number reimbursable and billable amounts, a status coloured by its wording, and up
 * to three icons. getView reuses rows through a Holder kept in the view tag and rebinds every
 * field on each call. It also wires taps on the row, its parent layout and the left icon to
 * OnItemClickListener, and taps on the right icon to OnDeleteButtonClick, each passing the row's
 * ExpenseModel.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovan.app.R;
import com.renvovan.app.bean.ExpenseModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyExpenseAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ExpenseModel> mList;
    private OnAdapterInteractionListener mOnAdapterInteractionListener;

    public MyExpenseAdapter(Context context,
                            Fragment fragment, ArrayList<ExpenseModel> mList){
        // Throws ClassCastException unless the fragment implements OnAdapterInteractionListener.
        mOnAdapterInteractionListener = (OnAdapterInteractionListener)fragment;
        mContext = context;
        this.mList = mList;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        View view = convertView;
        // With no recycled view, the row is inflated and its child views are cached in a Holder; a
        // recycled view carries that Holder as its tag.
        if (convertView == null) {
            holder = new Holder();
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.listview_my_expense, null);

            holder.textReportTitle = view.findViewById(R.id.text_report_title);
            holder.textReportId = view.findViewById(R.id.text_report_id_value);
            holder.textDate = view.findViewById(R.id.text_date);
            holder.textReimbursableAmount = view.findViewById(R.id.text_reimbursable_value);
            holder.textBillableAmount = view.findViewById(R.id.text_billable_value);
            holder.textStatus = view.findViewById(R.id.text_status);
            holder.imgLeft = view.findViewById(R.id.img_left);
            holder.imgRight = view.findViewById(R.id.img_right);
            holder.imgViolation = view.findViewById(R.id.img_violation);
            holder.layoutParent = view.findViewById(R.id.layout_parent);

            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        holder.textReportTitle.setText(mList.get(position).getReportTitle());
        holder.textReportId.setText(mList.get(position).getVisibleReportId());
        // A null or empty submission date shows "NA" and skips formatDate.
        if (mList.get(position).getSubmittedOn() != null && !(mList.get(position).getSubmittedOn().equals(""))) {
            holder.textDate.setText(formatDate(mList.get(position).getSubmittedOn()));
        } else {
            holder.textDate.setText("NA");
        }
        // The amount string is parsed as a double and cast to int, which drops the fraction toward
        // zero: "1250.75" shows 1250 and "-3.9" shows -3. A null or non-numeric string throws from
        // Double.valueOf.
        int numberOfLeaves = (int) Double.valueOf(mList.get(position).getReimbursableAmount()).doubleValue();
        holder.textReimbursableAmount.setText(String.valueOf(numberOfLeaves));

        numberOfLeaves = (int) Double.valueOf(mList.get(position).getBillableAmount()).doubleValue();
        holder.textBillableAmount.setText(String.valueOf(numberOfLeaves));

        holder.textStatus.setText(mList.get(position).getStatus());

        // The lambda captures position and looks up mList only when tapped.
        view.setOnClickListener(v -> mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position)));
        if (mList.get(position).getViolation()) {
            holder.imgViolation.setVisibility(View.VISIBLE);
        } else {
            holder.imgViolation.setVisibility(View.INVISIBLE);
        }

        // Branch order matters: a status holding both "App" and "Level", such as "Approved Level
        // 1", must be caught before the plain "App" test, which would colour it green. Matching is
        // case-sensitive, and a null status throws here.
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
            // Any other wording falls back to colorPrimary. Every branch sets a colour, so a
            // recycled row never keeps the previous status colour.
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.textStatus.setText(mList.get(position).getStatus());
        }

        // Deletable, submitable and downloadable flags are null-checked, so a missing flag counts
        // as false. INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (mList.get(position).getDeletable() != null && mList.get(position).getDeletable()) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.INVISIBLE);
        }

        // Submit takes precedence when both submit and download flags are true. The tag records
        // which action the left icon stands for, readable from the view passed to
        // OnItemClickListener, and it is reset to an empty string when the icon is hidden.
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

        // Listeners are reassigned on each call so a recycled row reports the ExpenseModel of its
        // new position.
        holder.imgRight.setOnClickListener(v -> mOnAdapterInteractionListener.OnDeleteButtonClick(v, mList.get(position)));
        holder.imgLeft.setOnClickListener(v -> mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position)));
        holder.layoutParent.setOnClickListener(v -> mOnAdapterInteractionListener.OnItemClickListener(v, mList.get(position)));
        return view;
    }

    public class Holder {
        TextView textReportTitle, textReportId, textDate, textReimbursableAmount, textBillableAmount, textStatus;
        ImageView imgLeft, imgRight, imgViolation;
        RelativeLayout layoutParent;
    }

    /**
     * Parses a hyphen-separated day, month and year and rewrites it as month abbreviation and day,
     * a line break, then the year. An unparseable string prints its stack trace and returns null.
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
