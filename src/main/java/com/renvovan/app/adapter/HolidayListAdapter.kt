/*
 * Lists holidays with a one-letter type badge, a coloured circle, the leave status, and an
 * apply-leave button for Flexi holidays that are still open. The hosting fragment also serves as
 * the click listener: the constructor casts it, and each bind wires the button to hand the tapped
 * view and its HolidayListModel back to the fragment. Views are looked up once per holder and
 * reused across binds.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.renvovan.app.R
import com.renvovan.app.bean.HolidayListModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener

import java.util.ArrayList

class HolidayListAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<HolidayListModel>
) : RecyclerView.Adapter<HolidayListAdapter.ViewHolder>() {

    /**
     * The fragment must implement OnAdapterInteractionListener, or this cast throws
     * ClassCastException when the adapter is built.
     */
    private var mOnAdapterInteractionListener = fragment as OnAdapterInteractionListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtName: TextView
        val txtDate: TextView
        val holidayType: TextView
        val applyLeave: MaterialButton
        val status: TextView
        val leaveTypeBg: ImageView

        init {
            txtName = view.findViewById(R.id.holiday_day)
            txtDate = view.findViewById(R.id.holiday_date)
            holidayType = view.findViewById(R.id.holiday_type_initial)
            applyLeave = view.findViewById(R.id.btn_apply_leave)
            status = view.findViewById(R.id.status)
            leaveTypeBg = view.findViewById(R.id.leave_type_bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.holiday_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.txtName.text = list[position].name
        holder.txtDate.text = list[position].date
        holder.status.text = list[position].leave_apply_status
        // Type is matched ignoring case. Each branch sets the badge text, the circle and the
        // button visibility, since a recycled holder would otherwise keep the previous row's
        // values.
        if (list[position].type.equals("Flexi", ignoreCase = true)) {
            holder.holidayType.text = "F"
            holder.leaveTypeBg.setImageResource(R.drawable.ic_leave_orange_circle)
            // The button shows only when no leave has been applied for or the leave was cancelled;
            // for example, a status of Pending hides it.
            if (list[position].leave_apply_status == ""
                || list[position].leave_apply_status.equals("Cancelled", ignoreCase = true)
            ) {
                holder.applyLeave.visibility = View.VISIBLE
            } else {
                holder.applyLeave.visibility = View.GONE
            }
        } else if (list[position].type.equals("Mandatory", ignoreCase = true)) {
            holder.holidayType.text = "M"
            holder.leaveTypeBg.setImageResource(R.drawable.ic_leave_green_circle)
            holder.applyLeave.visibility = View.GONE
        } else {
            holder.holidayType.text = ""
            holder.leaveTypeBg.setImageResource(R.drawable.ic_leave_red_circle)
            holder.applyLeave.visibility = View.GONE
        }
        // The listener is set again on every bind. Clicks only reach the fragment while the button
        // is visible, which happens only on Flexi rows.
        holder.applyLeave.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }
}
