/*
 * Lists UpcomingEventsModel entries, each row showing a label and a count, and forwards a tap on a
 * row to the host fragment with that row's model. The fragment also serves as the click listener,
 * so it must implement OnAdapterInteractionListener or the cast fails when the adapter is built.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.renvovan.app.R
import com.renvovan.app.bean.UpcomingEventsModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener

import java.util.ArrayList

class UpcomingEventsAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<UpcomingEventsModel>
) :
    RecyclerView.Adapter<UpcomingEventsAdapter.ViewHolder>() {
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener = fragment as OnAdapterInteractionListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingEventsAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.upcoming_events_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only the label, the count and the whole-row click are bound; a tap passes parentView and the
     * model at this position to the fragment.
     */
    override fun onBindViewHolder(holder: UpcomingEventsAdapter.ViewHolder, position: Int) {
        holder.upcomingEventsLabel.text = list.get(position).label
        holder.upcomingEventsCount.text = list.get(position).count

        holder.parentView.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list.get(position))
        }

    }

    /**
     * Row views are resolved once per holder from upcoming_events_list_item, and binding reuses
     * them for every row.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentView: LinearLayout = view.findViewById(R.id.parentView)
        val upcomingEventsLabel: TextView = view.findViewById(R.id.upcomingEventsLabel)
        val upcomingEventsCount: TextView = view.findViewById(R.id.upcomingEventsCount)
    }
}
