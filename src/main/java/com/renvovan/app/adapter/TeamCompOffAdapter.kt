/*
 * Shows comp-off requests as RecyclerView rows, each with the employee name, what was applied for,
 * the half-day flag and a colour-coded status. Every tap goes to the host fragment through
 * OnAdapterInteractionListener: the approve icon, the reject icon and the whole row each hand back
 * the clicked view and that row's CompOffListModel. Rows read straight from the shared list, so
 * the adapter must be notified after the list changes before the screen shows it.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.renvovan.app.R
import com.renvovan.app.bean.CompOffListModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener

import java.util.ArrayList

class TeamCompOffAdapter(val context: Context, val fragment: Fragment, val list: ArrayList<CompOffListModel>) :
    RecyclerView.Adapter<TeamCompOffAdapter.ViewHolder>() {
    /**
     * The fragment must implement OnAdapterInteractionListener, or this cast throws
     * ClassCastException when the adapter is built rather than at the first tap.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener = fragment as OnAdapterInteractionListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamCompOffAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.team_compoff_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holders are recycled, so each visibility and colour is set on every branch; otherwise a row
     * would keep the state of the row the holder showed before.
     */
    override fun onBindViewHolder(holder: TeamCompOffAdapter.ViewHolder, position: Int) {

        holder.empName.text = list.get(position).employee_name
        holder.appliedFor.text = list.get(position).applied_for
        holder.isHalfDay.text = list.get(position).is_half_day
        holder.status.text = list.get(position).status
        holder.status.visibility = View.VISIBLE
        // Matching ignores case and the first hit wins, so a status such as "Level 2 Approved"
        // gets the primary colour, not green; a status containing none of the three words gets
        // dark grey.
        if (list.get(position).status.contains("Level", true)) {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else if (list.get(position).status.contains("Approved", true)) {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.circle_green))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.circle_green))
        } else if (list.get(position).status.contains("Rejected", true)) {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.circle_red))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.circle_red))
        } else {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.darkGrey))
        }

        // The approve and reject icons appear only when the model's flags allow that action.
        if (list.get(position).is_approveable) {
            holder.approveReq.visibility = View.VISIBLE
        } else {
            holder.approveReq.visibility = View.GONE
        }

        if (list.get(position).is_rejectable) {
            holder.rejectReq.visibility = View.VISIBLE
        } else {
            holder.rejectReq.visibility = View.GONE
        }
        // The delete icon is hidden on every row here, so OnDeleteButtonClick cannot fire from
        // this list while the icon stays GONE.
        holder.deleteReq.visibility=View.GONE

        holder.rejectReq.setOnClickListener {
            mOnAdapterInteractionListener.OnNegativeButtonClick(it, list.get(position))
        }
        holder.approveReq.setOnClickListener {
            mOnAdapterInteractionListener.OnPositiveButtonClick(it, list.get(position))
        }
        holder.deleteReq.setOnClickListener {
            mOnAdapterInteractionListener.OnDeleteButtonClick(it, list.get(position))
        }

        holder.parent.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list.get(position))
        }

    }

    /**
     * Each row view is looked up once per holder, so binding only assigns values; a missing id in
     * team_compoff_list_item makes the non-null property throw when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parent: LinearLayout = view.findViewById(R.id.parent_layout)
        val empName: TextView = view.findViewById(R.id.emp_name)
        val appliedFor: TextView = view.findViewById(R.id.textAppliedFor)
        val isHalfDay: TextView = view.findViewById(R.id.isHalfDay)
        val status: TextView = view.findViewById(R.id.status)
        val statusIndicator: View = view.findViewById(R.id.status_indicator)
        val approveReq: ImageView = view.findViewById(R.id.img_approve)
        val rejectReq: ImageView = view.findViewById(R.id.img_reject)
        val deleteReq: ImageView = view.findViewById(R.id.img_delete)

    }
}
