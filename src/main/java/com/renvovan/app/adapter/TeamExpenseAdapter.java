/*
 * Binds a list of expense reports to ListView rows, reusing recycled rows through a Holder stored
 * in each row's tag. Each getView call fills the row's text and colours the status. It also shows
 * or hides the violation, approve, reject, download and delete icons from the report's flags, and
 * highlights the row when a report with the same report id is in the selected list. Every click
 * and long click goes to the hosting fragment through OnAdapterInteractionListener, together with
 * the row's report, so selection and actions are handled in the fragment while the adapter only
 * reads the two lists it was given.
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

public class TeamExpenseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list object is kept by reference, so getCount and every lookup by position read
     * whatever the fragment currently holds in it.
     */
    private ArrayList<ExpenseModel> mList;
    /**
     * Only getReportId values are compared against it, so any ExpenseModel with a matching id
     * highlights the row.
     */
    private ArrayList<ExpenseModel>  mSelectedRowList;
    private OnAdapterInteractionListener mOnAdapterInteractionListener;

    /**
     * The fragment must implement OnAdapterInteractionListener, otherwise this cast throws
     * ClassCastException when the adapter is built rather than on the first click.
     */
    public TeamExpenseAdapter(Context context, Fragment fragment, ArrayList<ExpenseModel> mTeamExpenseList, ArrayList<ExpenseModel> mSelectedRowList) {
        mOnAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
        mContext = context;
        mList = mTeamExpenseList;
        this.mSelectedRowList = mSelectedRowList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers cannot get the report through getItem; the callbacks below pass
        // the ExpenseModel directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder myHolder;

        View myView = convertView;

        // Views are looked up once per inflated row and cached in the Holder; a recycled
        // convertView returns its Holder through getTag.
        if (convertView == null) {
            myHolder = new Holder();

            LayoutInflater inflator = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = inflator.inflate(R.layout.listview_team_expense, null);
            myHolder.textEmployeeName = (TextView) myView.findViewById(R.id.text_employee_name);
            myHolder.textReportTitle = (TextView) myView.findViewById(R.id.text_report_title);
            myHolder.textReportId = (TextView) myView.findViewById(R.id.text_report_id_value);
            myHolder.textDate = (TextView) myView.findViewById(R.id.text_date);
            myHolder.textReimbursableAmount = (TextView) myView.findViewById(R.id.text_reimbursable_value);
            myHolder.textBillableAmount = (TextView) myView.findViewById(R.id.text_billable_value);
            myHolder.textStatus = (TextView) myView.findViewById(R.id.text_status);
            myHolder.imgLeft = (ImageView) myView.findViewById(R.id.img_left);
            myHolder.imgRight = (ImageView) myView.findViewById(R.id.img_right);
            myHolder.imgMiddle = (ImageView) myView.findViewById(R.id.img_middle);
            myHolder.imgViolation = (ImageView) myView.findViewById(R.id.img_violation);
            myHolder.imgDelete = (ImageView) myView.findViewById(R.id.img_delete);
            myHolder.layoutParent = (RelativeLayout) myView.findViewById(R.id.layout_parent);
            myView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }


        // The unselected background is set on every bind because a recycled row may still carry
        // the selected shape from an earlier report; the loop then overrides it when any selected
        // report shares this id, whose getReportId must not be null since equals is called on it.
        myHolder.layoutParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_regularization_list));
        for (int i=0; i<mSelectedRowList.size(); i++) {
            if (mSelectedRowList.get(i).getReportId().equals(mList.get(position).getReportId())) {
                myHolder.layoutParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_selected_regularization_list));
            }

        }



        myHolder.textReportTitle.setText(mList.get(position).getReportTitle());
        myHolder.textReportId.setText(mList.get(position).getVisibleReportId());
        // A null or empty date shows NA; a string formatDate cannot parse makes it return null.
        if (mList.get(position).getSubmittedOn() !=null && !mList.get(position).getSubmittedOn() .equals("")) {
            myHolder.textDate.setText(formatDate(mList.get(position).getSubmittedOn()));
        } else {
            myHolder.textDate.setText("NA");
        }

        // The int cast drops the fraction toward zero, so 1499.99 shows as 1499 and -2.7 as -2.
        int reimbursableAmount = (int)  Double.valueOf(mList.get(position).getReimbursableAmount()).doubleValue();
        myHolder.textReimbursableAmount.setText(String.valueOf(reimbursableAmount));

        int billableAmount = (int)  Double.valueOf(mList.get(position).getBillableAmount()).doubleValue();
        myHolder.textBillableAmount.setText(String.valueOf(billableAmount));
        myHolder.textStatus.setText(mList.get(position).getStatus());

        // Listeners are set again on every bind so a recycled row reports the report now at this
        // position, not the one it was created for.
        myView.setOnClickListener(view -> mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position))
        );

        if (mList.get(position).getEmployeeFullName() != null) {
            myHolder.textEmployeeName.setText(mList.get(position).getEmployeeFullName());
            myHolder.textEmployeeName.setVisibility(View.VISIBLE);
        } else {
            myHolder.textEmployeeName.setVisibility(View.GONE);
        }

        if (mList.get(position).getViolation()){
            myHolder.imgViolation.setVisibility(View.VISIBLE);
        }  else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift between reports
            // with and without violations.
            myHolder.imgViolation.setVisibility(View.INVISIBLE);
        }

        // These are case-sensitive substring tests, so their order matters: a status containing
        // both App and Level gets the primary colour before the plain App test can turn it green.
        // Rej gives red, Not Submitted grey, and anything else primary. Each branch sets a colour,
        // which recycled rows need, and a null status throws NullPointerException.
        if (mList.get(position).getStatus().contains("App") && mList.get(position).getStatus().contains("Level")) {
            myHolder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            myHolder.textStatus.setText(mList.get(position).getStatus());
        } else if (mList.get(position).getStatus().contains("App")) {
            myHolder.textStatus.setText(mList.get(position).getStatus());
            myHolder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_green));
        } else if (mList.get(position).getStatus().contains("Rej")) {
            myHolder.textStatus.setText(mList.get(position).getStatus());
            myHolder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_red));
        } else if (mList.get(position).getStatus().contains("Not Submitted")) {
            myHolder.textStatus.setText(mList.get(position).getStatus());
            myHolder.textStatus.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        } else {
            myHolder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            myHolder.textStatus.setText(mList.get(position).getStatus());
        }

        // A null flag counts as false. imgMiddle is reject, imgLeft approve and imgRight download,
        // and unavailable ones go INVISIBLE so the rest keep their positions.
        if (mList.get(position).getRejectable()!=null && mList.get(position).getRejectable()) {
            myHolder.imgMiddle.setVisibility(View.VISIBLE);
            myHolder.imgMiddle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_reject));
        } else {
            myHolder.imgMiddle.setVisibility(View.INVISIBLE);
        }

        if (mList.get(position).getApprovable()!= null && mList.get(position).getApprovable()) {
            myHolder.imgLeft.setVisibility(View.VISIBLE);
            myHolder.imgLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_approve));
        } else {
            myHolder.imgLeft.setVisibility(View.INVISIBLE);
        }

        if (mList.get(position).getDownloadable()!=null && mList.get(position).getDownloadable()) {
            myHolder.imgRight.setVisibility(View.VISIBLE);
            myHolder.imgRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_team_download));
        } else {
            myHolder.imgRight.setVisibility(View.INVISIBLE);
        }



        // The download, approve and reject icons all call OnItemClickListener, so the view passed
        // with the report is what tells the fragment which one was pressed.
        myHolder.imgRight.setOnClickListener( view ->{
            mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position));
        });

        myHolder.imgLeft.setOnClickListener( view ->{
            mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position));
        });

        // A hidden delete icon is GONE, as in the team regularization rows.
        if (mList.get(position).getDeletable() != null && mList.get(position).getDeletable()) {
            myHolder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            myHolder.imgDelete.setVisibility(View.GONE);
        }
        myHolder.imgDelete.setOnClickListener(view -> mOnAdapterInteractionListener.OnDeleteButtonClick(view, mList.get(position)));

        myHolder.imgMiddle.setOnClickListener( view ->{
            mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position));
        });

        myHolder.layoutParent.setOnClickListener(view -> {
            mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position));
        });


        // Returning true consumes the long press, so no ordinary click follows it.
        myHolder.layoutParent.setOnLongClickListener(view -> {
            mOnAdapterInteractionListener.OnLongClickListener(view, mList.get(position));
            return true;
        });

        return myView;
    }

    /**
     * Parses day-month-year with dashes in the US locale and returns the abbreviated month and
     * day, a line break, then the year, with the month name in the default locale. On
     * ParseException it prints the trace and returns null.
     */
    private String formatDate(String dtStart) {
        SimpleDateFormat format;
        String s = null;
        try {

            format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date date = format.parse(dtStart);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd\nyyyy");
             s = sdf.format(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return s;
    }

    public class Holder {
        TextView textEmployeeName;
        TextView textReportTitle;
        TextView textReportId;
        TextView textDate;
        TextView textReimbursableAmount;
        TextView textBillableAmount;
        TextView textStatus;
        ImageView imgLeft;
        ImageView imgRight;
        ImageView imgMiddle;
        ImageView imgViolation;
        ImageView imgDelete;
        RelativeLayout layoutParent;

    }



}
