/*
 * Binds the same team regularization rows as the ListView adapter, but for a RecyclerView that can
 * also show a loading row. A null entry in the model list marks a loading slot: getItemViewType
 * maps it to the progress-bar layout, and every non-null entry gets the regularization row layout.
 * populateItemRows fills item rows with the same fields, status colours, selection highlight and
 * icon rules as the ListView adapter. Every click, long click and icon tap is passed with its
 * model to the fragment through OnAdapterInteractionListener. The model list and the selected-row
 * list are held by reference and only read here.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.RegularizationModel;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class TeamRegularizationRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type ids are returned by getItemViewType. onCreateViewHolder treats any value
     * other than VIEW_TYPE_ITEM as a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private Context mContext;
    OnAdapterInteractionListener mOnAdapterInteractionListener;
    private ArrayList<RegularizationModel> mList;
    private ArrayList<RegularizationModel> mSelectedRowList;

    public TeamRegularizationRVAdapter(Context context, Fragment fragment,
                                       ArrayList<RegularizationModel> regularizationModel,
                                       ArrayList<RegularizationModel> selectedRowList) {
        // The cast happens once at construction, so the fragment must implement
        // OnAdapterInteractionListener or construction throws ClassCastException.
        mOnAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
        mContext = context;
        this.mList = regularizationModel;
        this.mSelectedRowList = selectedRowList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listview_team_regularization_request, parent, false);
            return new MyViewHolder(itemView);
        }
        else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listview_progressbar, parent, false);
            return new LoadingViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class. Holder classes follow the same null test in
        // getItemViewType, so an item holder is only ever bound to a non-null entry.
        if(holder instanceof MyViewHolder){
            populateItemRows((MyViewHolder) holder, position);
        }
        else if(holder instanceof LoadingViewHolder){
            showLoadingView((LoadingViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The other methods index the list without a check, so they
        // only run once there are items.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Loading rows are null placeholders in the list. For example, [a, b, null] shows two
        // request rows followed by a progress bar.
        return mList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Binding a loading row only writes a debug log. What it shows comes entirely from the
     * listview_progressbar layout.
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
        Log.d("JordanP","Showing Loading view");
    }

    /**
     * Same rule as the ListView adapter: "Ana Maria Lopez" gives "AM", "Ana" gives "A". Leading
     * whitespace is ignored, and an empty or blank name gives an empty string.
     */
    public String getEmployeeInitials(String name){
        // Splitting on "\\s+" treats tabs and runs of spaces as one separator, so "Ana   Lopez"
        // still gives "AL".
        String[] separated = name.trim().split("\\s+");
        String firstName = separated[0];
        if (firstName.isEmpty()) return "";
        if (separated.length < 2) {
            return String.valueOf(firstName.charAt(0));
        }
        String lastName = separated[1];
        return String.valueOf(firstName.charAt(0))+ String.valueOf(lastName.charAt(0));
    }

    /**
     * Holds no view references, because the loading layout needs no binding.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder{
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void populateItemRows(final MyViewHolder holder, final int position) {


        //This is used for selecting the clicked item from a long click event
        holder.rootView.setBackground(holder.defaultBackground);
        // Before this check, the background is reset to the one captured when the holder was
        // created. Without the reset, a holder highlighted for one item would stay highlighted
        // when reused for an unselected item.
        for (int i = 0; i < mSelectedRowList.size(); i++) {
            // Matching is by id, not by object identity. For example, with ids 7 and 12 selected,
            // the row for 12 gets the selected shape and the row for 9 keeps the default.
            if (mSelectedRowList.get(i).getId().equals(mList.get(position).getId())) {
                holder.rootView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shadow_selected_regularization_list));
            }
        }

        holder.textEmployeeName.setText(mList.get(position).getEmployeeName());
        holder.textDate.setText(mList.get(position).getDate());
        holder.textCheckIn.setText(mList.get(position).getRequestedCheckIn());
        holder.textCheckOut.setText(mList.get(position).getRequestedCheckOut());
        String employeeName = mList.get(position).getEmployeeName();
        holder.textEmpInitials.setText(getEmployeeInitials(employeeName));

        // A String switch compares with equals, so matching is exact and case-sensitive. Any
        // status other than "Rejected" or "Approved" falls to colorPrimary.
        switch (mList.get(position).getStatus()) {
            case "Rejected":
                holder.textStatus.setText(mList.get(position).getStatus());
                holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_red));
                break;
            case "Approved":
                holder.textStatus.setText(mList.get(position).getStatus());
                holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.circle_green));
                break;
            default:
                holder.textStatus.setText(mList.get(position).getStatus());
                holder.textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                break;
        }

        // Approve and reject are shown only as a pair. INVISIBLE keeps their space so the row
        // layout does not shift between items.
        if (mList.get(position).getApprovable() && mList.get(position).getRejectable()) {
            holder.imgPositive.setVisibility(View.VISIBLE);
            holder.imgNegative.setVisibility(View.VISIBLE);
        } else {
            holder.imgPositive.setVisibility(View.INVISIBLE);
            holder.imgNegative.setVisibility(View.INVISIBLE);
        }

        if (mList.get(position).getDeletable()) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            // Delete uses GONE, so it gives up its space when the request is not deletable.
            holder.imgDelete.setVisibility(View.GONE);
        }

        // The listener captures the position from this bind, so a tap reports the model at that
        // index of the list when the tap happens.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnItemClickListener(view, mList.get(position));
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnAdapterInteractionListener.OnLongClickListener(view, mList.get(position));
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }

        });

        holder.imgPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnPositiveButtonClick(view, mList.get(position));
            }
        });


        holder.imgNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnNegativeButtonClick(view, mList.get(position));
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterInteractionListener.OnDeleteButtonClick(view, mList.get(position));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        private Drawable defaultBackground;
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

        public MyViewHolder(View view) {
            super(view);
            rootView = (RelativeLayout) view.findViewById(R.id.rootview);
            // The background is captured right after inflation, before any selected background is
            // applied. That makes it the layout's own background, which populateItemRows restores
            // on each bind.
            defaultBackground = rootView.getBackground();
            textEmployeeName = (TextView) view.findViewById(R.id.text_emp_name_id);
            textDate = (TextView) view.findViewById(R.id.text_date);
            textCheckIn = (TextView) view.findViewById(R.id.text_check_in_value);
            textCheckOut = (TextView) view.findViewById(R.id.text_check_out_value);
            textStatus = (TextView) view.findViewById(R.id.text_status);
            textEmpInitials = (TextView) view.findViewById(R.id.text_directory_detail_initials);
            imgCircle = (ImageView) view.findViewById(R.id.img_circle);
            imgPositive = (ImageView) view.findViewById(R.id.img_transition_positive);
            imgNegative = (ImageView) view.findViewById(R.id.img_transition_negative);
            imgDelete = (ImageView) view.findViewById(R.id.img_transition_delete);
        }
    }
}
