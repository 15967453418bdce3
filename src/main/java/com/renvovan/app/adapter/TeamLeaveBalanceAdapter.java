/*
 * Shows one collapsible card per leave category in a RecyclerView, filled from a list of
 * LeaveBalanceDetail entries that the adapter holds by reference. Each card starts collapsed and
 * shows the category name and usable balance in its header. Tapping the header swaps that summary
 * for the full breakdown and flips the arrow icon. Taps on the monthly-balance and transactions
 * links go to the hosting fragment, which must implement OnAdapterInteractionListener. The tapped
 * TextView is passed along so the fragment can tell the two actions apart.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.LeaveBalanceDetail;
import com.renvovan.app.interfaces.OnAdapterInteractionListener;

import java.util.ArrayList;

public class TeamLeaveBalanceAdapter extends RecyclerView.Adapter<TeamLeaveBalanceAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list are what
     * getItemCount and binding read after the RecyclerView is notified.
     */
    private ArrayList<LeaveBalanceDetail> leaveBalanceDetailArrayList;
    private OnAdapterInteractionListener onAdapterInteractionListener;

    public TeamLeaveBalanceAdapter(Context context, Fragment fragment, ArrayList<LeaveBalanceDetail> leaveBalanceDetailArrayList) {
        this.mContext = context;
        this.leaveBalanceDetailArrayList = leaveBalanceDetailArrayList;
        // The fragment is cast once here. A fragment that does not implement
        // OnAdapterInteractionListener fails at construction with a ClassCastException, not at the
        // first tap.
        this.onAdapterInteractionListener = (OnAdapterInteractionListener) fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params be resolved
        // against the RecyclerView, while adding the row stays with the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_leave_balance, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.textLeaveCategoryTitle.setText(leaveBalanceDetailArrayList.get(position).getLeaveCategoryName());
        // Every bind resets the row to the collapsed state. Holders are reused, so without this a
        // card expanded for one category would appear expanded when reused for another. Expansion
        // lives only in the views, so a card scrolled away and back comes back collapsed.
        myViewHolder.layoutBodyContainer.setVisibility(View.GONE);
        myViewHolder.textUsableBalanceHeader.setVisibility(View.VISIBLE);
        myViewHolder.imgDropdown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_drop_down_arrow));
        // The header shows the value with a label; for example, a usable balance of 4.5 gives
        // "Usable Balance: 4.5". The same value appears unlabelled in the expanded body.
        myViewHolder.textUsableBalanceHeader.setText("Usable Balance: " + leaveBalanceDetailArrayList.get(position).getUsableBalance());
        myViewHolder.textOpeningBalance.setText(leaveBalanceDetailArrayList.get(position).getOpeningBalance());
        myViewHolder.textAccruedBalance.setText(leaveBalanceDetailArrayList.get(position).getAccruedBalance());
        myViewHolder.textLeavesTaken.setText(leaveBalanceDetailArrayList.get(position).getLeavesTaken());
        myViewHolder.textLeavesAdjusted.setText(leaveBalanceDetailArrayList.get(position).getLeavesAdjusted());
        myViewHolder.textLeavesLapsed.setText(leaveBalanceDetailArrayList.get(position).getLeavesLapsed());
        myViewHolder.textEndingBalance.setText(leaveBalanceDetailArrayList.get(position).getEndingBalance());
        myViewHolder.textFutureLeaves.setText(leaveBalanceDetailArrayList.get(position).getFutureLeaves());
        myViewHolder.textUsableBalance.setText(leaveBalanceDetailArrayList.get(position).getUsableBalance());

        // The toggle reads the body's current visibility. Anything other than GONE (VISIBLE or
        // INVISIBLE) counts as expanded and collapses the card, and GONE expands it. The header
        // summary and the arrow icon always change in step with the body.
        myViewHolder.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myViewHolder.layoutBodyContainer != null && myViewHolder.layoutBodyContainer.getVisibility() != View.GONE) {
                    myViewHolder.layoutBodyContainer.setVisibility(View.GONE);
                    myViewHolder.textUsableBalanceHeader.setVisibility(View.VISIBLE);
                    myViewHolder.imgDropdown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_drop_down_arrow));
                } else {
                    myViewHolder.layoutBodyContainer.setVisibility(View.VISIBLE);
                    myViewHolder.textUsableBalanceHeader.setVisibility(View.GONE);
                    myViewHolder.imgDropdown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_up_arrow));
                }
            }
        });

        // The listener captures the position from this bind, so the item handed to the fragment is
        // whatever sits at that index of the list when the tap happens.
        myViewHolder.textMonthlyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdapterInteractionListener.OnItemClickListener(myViewHolder.textMonthlyBalance, leaveBalanceDetailArrayList.get(position));
            }
        });

        // Uses the same callback as the monthly link. The fragment tells the two actions apart
        // only by the view argument.
        myViewHolder.textLeaveBalanceTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdapterInteractionListener.OnItemClickListener(myViewHolder.textLeaveBalanceTransactions, leaveBalanceDetailArrayList.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return leaveBalanceDetailArrayList.size();
    }

    /**
     * Looks up every child view once per inflated row, so rebinding does not repeat findViewById.
     * The casts require listview_leave_balance to use these widget types for these ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutHeader;
        LinearLayout layoutBodyContainer;
        TextView textLeaveCategoryTitle;
        TextView textUsableBalanceHeader;
        TextView textOpeningBalance;
        TextView textAccruedBalance;
        TextView textLeavesTaken;
        TextView textLeavesAdjusted;
        TextView textLeavesLapsed;
        TextView textEndingBalance;
        TextView textFutureLeaves;
        TextView textUsableBalance;
        ImageView imgDropdown;
        TextView textMonthlyBalance;
        TextView textLeaveBalanceTransactions;

        public MyViewHolder(View view) {
            super(view);
            layoutHeader = (RelativeLayout) view.findViewById(R.id.layout_leave_balance_header);
            layoutBodyContainer = (LinearLayout) view.findViewById(R.id.layout_leave_balance_body_container);
            textLeaveCategoryTitle = (TextView) view.findViewById(R.id.text_leave_balance_title);
            textUsableBalanceHeader = (TextView) view.findViewById(R.id.text_leave_balance_balance_header);
            textOpeningBalance = (TextView) view.findViewById(R.id.text_leave_balance_opening_balance_value);
            textAccruedBalance = (TextView) view.findViewById(R.id.text_leave_balance_opening_accrued_value);
            textLeavesTaken = (TextView) view.findViewById(R.id.text_leave_balance_leaves_taken_value);
            textLeavesAdjusted = (TextView) view.findViewById(R.id.text_leave_balance_leaves_adjusted_value);
            textLeavesLapsed = (TextView) view.findViewById(R.id.text_leave_balance_leaves_lapsed_value);
            textEndingBalance = (TextView) view.findViewById(R.id.text_leave_balance_ending_balance_value);
            textFutureLeaves = (TextView) view.findViewById(R.id.text_leave_balance_future_leaves_value);
            textUsableBalance = (TextView) view.findViewById(R.id.text_leave_balance_usable_balance_value);
            imgDropdown = (ImageView) view.findViewById(R.id.img_leave_balance_drop_down);
            textMonthlyBalance = (TextView) view.findViewById(R.id.text_leave_balance_monthly);
            textLeaveBalanceTransactions = (TextView) view.findViewById(R.id.text_leave_balance_transactions);
        }
    }
}
