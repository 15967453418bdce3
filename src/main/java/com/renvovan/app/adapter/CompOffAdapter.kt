/*
 * Shows comp-off requests in a RecyclerView. Each row fills applied-for, half-day and status text
 * from a CompOffListModel, then tints the status text and its side indicator by the words found in
 * the status. Tapping a row's card hands the card view and its model to the hosting fragment
 * through OnAdapterInteractionListener.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.R
import com.renvovan.app.bean.CompOffListModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener

class CompOffAdapter(val context: Context, val fragment: Fragment, val list: ArrayList<CompOffListModel>) :
    RecyclerView.Adapter<CompOffAdapter.ViewHolder>() {

    /**
     * The host fragment must implement OnAdapterInteractionListener. The cast runs when the
     * adapter is built, so any other fragment makes construction throw ClassCastException.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener = fragment as OnAdapterInteractionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val root: View = LayoutInflater.from(context).inflate(R.layout.compoff_list_item, parent, false)

        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.appliedFor.text = list[position].applied_for
        holder.isHalfDay.text = list[position].is_half_day
        holder.status.text = list[position].status

        // Matches are case-insensitive substring checks taken in this order, and the first hit
        // wins: a status like "Approved at Level 2" contains "Level" and gets colorPrimary, not
        // green. Every branch sets both colours because a recycled holder otherwise keeps the
        // colours of its last row.
        if(list[position].status.contains("Level",true)){
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }else if(list[position].status.contains("Approved",true)){
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.circle_green))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.circle_green))

        }else if(list[position].status.contains("Rejected",true)){
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.circle_red))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.circle_red))

        }else{
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.darkGrey))
            holder.statusIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.darkGrey))
        }

        // The tap handler reads list[position] when pressed, logs its comp_off_id and passes the
        // card and model to the fragment.
        holder.parenView.setOnClickListener {
            Log.d("Compoffid: ", "${list[position].comp_off_id}")
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }


    }

    /**
     * Finds the row's views once per inflated layout, so binding only assigns values.
     */
    class ViewHolder(view: View):RecyclerView.ViewHolder(view){

        val appliedFor: TextView = view.findViewById(R.id.textAppliedFor)
        val isHalfDay: TextView= view.findViewById(R.id.isHalfDay)
        val status:TextView = view.findViewById(R.id.status)
        val parenView: CardView = view.findViewById(R.id.parentView)
        val statusIndicator = view.findViewById<View>(R.id.status_indicator)
    }
}
