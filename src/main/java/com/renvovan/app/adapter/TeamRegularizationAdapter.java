/*
 * Binds team regularization requests to ListView rows, reusing views through the
 * convertView/ViewHolder pattern. For each row it fills in the employee name, the date, the
 * requested check-in and check-out, the computed initials, and a status coloured by its value. It
 * highlights the row when its id appears in the selected-row list. It shows the approve, reject
 * and delete icons according to flags on the model. Clicks, long clicks and icon taps are
 * forwarded with the row's model to the hosting fragment through OnAdapterInteractionListener.
 * Both lists are held by reference, so changes the fragment makes appear the next time getView
 * runs for a row.
 */
package com.renvovan.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.renvovan.app.bean.RegularizationModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class TeamRegularizationAdapter extends BaseAdapter {

    private Context mContext;
    OnAdapterInteractionListener mOnAdapterInteractionListener;
    private ArrayList<RegularizationModel> mList;
    /**
     * The adapter only reads this list. A row whose id matches any entry here is drawn with the
     * selected background.
     */
    private ArrayList<RegularizationModel> mSelectedRowList;

    static class ViewHolder {
        RelativeLayout rootView;
        private TextView textEmployeeName;
        private TextView textDate;
        private TextView textCheckIn;
        private TextView textCheckOut;
        private TextView textStatus;
        private TextView textEmpInitials;
        private ImageView imgCircle;
        private ImageView imgPositive;
        private ImageView imgNegative;
        private ImageView imgDelete;
    }

    public TeamRegularizationAdapter(Context context, Fragment fragment,
                                     ArrayList<RegularizationModel> leaveRequestModel,
                                     ArrayList<RegularizationModel> selectedRowList) {
        // The cast happens at construction, so a fragment that does not implement
        // OnAdapterInteractionListener fails here with a ClassCastException.
        mOnAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
        mContext = context;
        this.mList = leaveRequestModel;
        this.mSelectedRowList = selectedRowList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // Inflating with a null root is why InflateParams is suppressed. The layout root's own
            // LayoutParams are dropped, and the ListView supplies its own.
            convertView = inflater.inflate(R.layout.listview_team_regularization_request, null);

            holder = new ViewHolder();

            holder.rootView = (RelativeLayout)convertView.findViewById(R.id.rootview);
            holder.textEmployeeName = (TextView) convertView.findViewById(R.id.text_emp_name_id);
            holder.textDate = (TextView) convertView.findViewById(R.id.text_date);
            holder.textCheckIn = (TextView) convertView.findViewById(R.id.text_check_in_value);
            holder.textCheckOut = (TextView) convertView.findViewById(R.id.text_check_out_value);
            holder.textStatus = (TextView) convertView.findViewById(R.id.text_status);
            holder.textEmpInitials = (TextView) convertView.findViewById(R.id.text_directory_detail_initials);
            holder.imgCircle =(ImageView)convertView.findViewById(R.id.img_circle);
            holder.imgPositive =(ImageView)convertView.findViewById(R.id.img_transition_positive);
            holder.imgNegative =(ImageView)convertView.findViewById(R.id.img_transition_negative);
            holder.imgDelete =(ImageView)convertView.findViewById(R.id.img_transition_delete);

            // Storing the holder as the tag lets a recycled convertView skip all the findViewById
            // lookups.
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row may still carry the selected background or hidden icons from its
            // previous item, so they are reset here. A freshly inflated row keeps whatever its
            // layout declares.
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_regularization_list));
            holder.imgPositive.setVisibility(View.VISIBLE);
            holder.imgNegative.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);
        }

        //This is used for selecting the clicked item from a long click event
        for(int i = 0; i < mSelectedRowList.size(); i++){
            // Matching is by id, not by object identity, so a separate copy of a model still
            // highlights. For example, with ids 7 and 12 selected, the row for 12 is highlighted
            // and the row for 9 keeps the default background.
            if(mSelectedRowList.get(i).getId().equals(mList.get(position).getId())){
                convertView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_selected_regularization_list));
            }
        }

        holder.textEmployeeName.setText(mList.get(position).getEmployeeName());
        holder.textDate.setText(mList.get(position).getDate());
        holder.textCheckIn.setText(mList.get(position).getRequestedCheckIn());
        holder.textCheckOut.setText(mList.get(position).getRequestedCheckOut());
        String employeeName = mList.get(position).getEmployeeName();
        holder.textEmpInitials.setText(getEmployeeInitials(employeeName));

        // The status text is always shown as it is. Only the exact, case-sensitive strings
        // "Approved" and "Rejected" get green and red; any other string uses colorPrimary.
        if(mList.get(position).getStatus().equals("Approved")) {
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_green));
        }
        else if(mList.get(position).getStatus().equals("Rejected")){
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_red));
        }
        else {
            holder.textStatus.setText(mList.get(position).getStatus());
            holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // Approve and reject appear only as a pair, and only when the request is both approvable
        // and rejectable. INVISIBLE keeps their space in the layout when hidden.
        if(mList.get(position).getApprovable() && mList.get(position).getRejectable()){
            holder.imgPositive.setVisibility(View.VISIBLE);
            holder.imgNegative.setVisibility(View.VISIBLE);
        }
        else {
            holder.imgPositive.setVisibility(View.INVISIBLE);
            holder.imgNegative.setVisibility(View.INVISIBLE);
        }

        if(mList.get(position).getDeletable()){
            holder.imgDelete.setVisibility(View.VISIBLE);
        }
        else {
            // Delete uses GONE, so unlike approve and reject it gives up its space when hidden.
            holder.imgDelete.setVisibility(View.GONE);
        }

        // All listeners are replaced on every getView, so a reused row reports the model at its
        // current position, not the one it was first created for.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnItemClickListener(view,mList.get(position));
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnAdapterInteractionListener.OnLongClickListener(view,mList.get(position));
               // Returning true consumes the long press, so the click listener does not also fire
               // for the same touch.
               return true;
            }


        });

        holder.imgPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnPositiveButtonClick(view,mList.get(position));
            }
        });


        holder.imgNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnNegativeButtonClick(view,mList.get(position));
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnDeleteButtonClick(view,mList.get(position));
            }
        });


        return convertView;
    }

    /**
     * Initials are the first letters of the first two whitespace-separated words: "Ana Maria
     * Lopez" gives "AM", "Ana" gives "A". Leading whitespace is ignored, and an empty or blank
     * name gives an empty string.
     */
    public String getEmployeeInitials(String name){
        // The trim matters. " Ana" split on whitespace without it gives ["", "Ana"], and the guard
        // below would then return an empty string.
        String[] separated = name.trim().split("\\s+");
        String firstName = separated[0];
        // A blank name trims to "", which splits into one empty element. This guard stops
        // charAt(0) from running on it.
        if (firstName.isEmpty()) return "";
        if (separated.length < 2) {
            return String.valueOf(firstName.charAt(0));
        }
        String lastName = separated[1];
        return String.valueOf(firstName.charAt(0))+ String.valueOf(lastName.charAt(0));
    }
}
