/*
 * Feeds RegularizationDetail records into listview_regularization rows of a RecyclerView.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its TextViews once.
 * onBindViewHolder then writes the record at a position into those cached views, and getItemCount
 * reports the current size of the list kept by reference from the constructor.
 */
package com.renvovan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.app.R;
import com.renvovan.app.bean.RegularizationDetail;

import java.util.ArrayList;

public class RegularizationRecyclerviewAdapter extends RecyclerView.Adapter<RegularizationRecyclerviewAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<RegularizationDetail> mList;

    public RegularizationRecyclerviewAdapter(Context mainActivity, ArrayList<RegularizationDetail> regularizationList) {
        this.mContext = mainActivity;
        this.mList = regularizationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_regularization, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // Cleared before binding because holders are reused for other positions.
        myViewHolder.textStatus.setText("");
        myViewHolder.textDate.setText(mList.get(i).getRegularization_date());
        myViewHolder.textRegularizationId.setText(mList.get(i).getId());
        // A null or empty time becomes a dash, and that TextView's gravity is changed too.
        if (mList.get(i).getCheckin_time() != null && !mList.get(i).getCheckin_time().equals("")) {
            myViewHolder.textInTime.setText(mList.get(i).getCheckin_time());
        } else {
            myViewHolder.textInTime.setText("-");
            myViewHolder.textInTime.setGravity(4);
        }
        if (mList.get(i).getCheckout_time() != null && !mList.get(i).getCheckout_time().equals("")) {
            myViewHolder.textOutTime.setText(mList.get(i).getCheckout_time());

        } else {
            myViewHolder.textOutTime.setText("-");
            myViewHolder.textOutTime.setGravity(4);
        }
        // Every status gets text here: "Approved" is green and "Rejected" is red. Any other value,
        // including "Approval Pending", is shown unchanged on one line in colorPrimary.
        if (mList.get(i).getStatus().equals("Approved")) {
            myViewHolder.textStatus.setText(mList.get(i).getStatus());
            myViewHolder.textStatus.setTextColor(mContext.getResources()
                    .getColor(R.color.circle_green));
        } else if (mList.get(i).getStatus().equals("Rejected")){
            myViewHolder.textStatus.setText(mList.get(i).getStatus());
            myViewHolder.textStatus.setTextColor(mContext.getResources()
                    .getColor(R.color.circle_red));
        }else {
            myViewHolder.textStatus.setText(mList.get(i).getStatus());
            myViewHolder.textStatus.setTextColor(mContext.getResources()
                    .getColor(R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // The size is read at call time, so after the list changes the adapter has to be notified
        // before the RecyclerView redraws.
        return mList.size();
    }

    /**
     * Looks up each row's TextViews once, when the row is created, so binding only sets text and
     * color.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textDate, textIn, textInTime, textOut, textOutTime, textStatus,textRegularizationId;
        public MyViewHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView
                    .findViewById(R.id.text_regularization_date);

            textIn = (TextView) itemView
                    .findViewById(R.id.text_regularization_checkin);
            textInTime = (TextView) itemView
                    .findViewById(R.id.text_regularization_checkin_ans);
            textOut = (TextView) itemView
                    .findViewById(R.id.text_regularization_checkout);
            textOutTime = (TextView) itemView
                    .findViewById(R.id.text_regularization_checkout_ans);
            textStatus = (TextView) itemView
                    .findViewById(R.id.text_regularization_status);
            textRegularizationId = (TextView) itemView
                    .findViewById(R.id.hidden_regularization_id);

        }
    }
}
