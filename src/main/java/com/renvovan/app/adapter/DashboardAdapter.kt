/*
 * Renders dashboard summary cards, one per DashboardDataModel. Each card shows a title, two
 * label/count rows and an icon picked from the model's type. The card background and the button
 * text share a colour taken from the androidcolors array at the row's position. Pressing a card's
 * button passes that view and model to the hosting fragment through OnAdapterInteractionListener.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.renvovan.app.R
import com.renvovan.app.bean.DashboardDataModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener

class DashboardAdapter(val context: Context, val fragment: Fragment, val list: ArrayList<DashboardDataModel>): RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {

    /**
     * The cast happens at construction: the fragment must implement OnAdapterInteractionListener,
     * or building the adapter throws ClassCastException.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener = fragment as OnAdapterInteractionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.dashboard_attendance, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        // label0/count0 fill the first row and label1/count1 fill the second.
        holder.row1.text = list[position].label0
        holder.count1.text = list[position].count0
        holder.row2.text = list[position].label1
        holder.count2.text = list[position].count1

        // The type is compared as a whole string, ignoring case. So "ALERT" gets the notification
        // icon, while "alerts" falls through to the generic label icon at the end.
        if(list[position].type.equals("alert",true)){
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notifications_white_24dp))
        }else if(list[position].type.equals("upcoming_events",true)){
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_event_white_24dp))
        }else if(list[position].type.equals("attendance",true)){
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_schedule_white_24dp))
        }else if(list[position].type.equals("payslip",true)){
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_nav_payslip_white))
        }else if(list[position].type.equals("Expense",true)){
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_nav_expense_rotated_white))
        }else if(list[position].type.equals("leave",true)){
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_nav_leave_white))
        }else{
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_label_white_24dp))
        }
        // The colour array is read on every bind and indexed directly by position, so it needs at
        // least as many entries as the list. For example, the fourth card (position 3) uses the
        // fourth colour.
        val colorMap = context.resources.getIntArray(R.array.androidcolors)


        holder.parentView.setCardBackgroundColor(colorMap[position])
        holder.dashBtn.setTextColor(colorMap[position])

        // Only the button is clickable here, not the card itself.
        holder.dashBtn.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val parentView: CardView = view.findViewById(R.id.dashboard_card_view)
        /**
         * dash_button is looked up as a MaterialButton and stored as its Button supertype, which
         * is all that setTextColor and the click listener need.
         */
        val dashBtn: Button = view.findViewById<MaterialButton>(R.id.dash_button)
        val title: TextView = view.findViewById(R.id.title)
        val row1: TextView = view.findViewById(R.id.row1)
        val row2: TextView = view.findViewById(R.id.row2)
        val count1: TextView = view.findViewById(R.id.row1_count)
        val count2: TextView = view.findViewById(R.id.row2_count)
        val icon: ImageView = view.findViewById(R.id.icon)

    }
}
