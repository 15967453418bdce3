/*
 * Shows UpcomingEventsDetailsModel entries as one name per row and reports a tap on a row to the
 * host fragment along with that entry. The fragment is cast to OnAdapterInteractionListener when
 * the adapter is built, so a fragment without that interface fails at construction.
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
import com.renvovan.app.bean.UpcomingEventsDetailsModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener

import java.util.ArrayList

class UpcomingEventsDetailsAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<UpcomingEventsDetailsModel>
) :
    RecyclerView.Adapter<UpcomingEventsDetailsAdapter.ViewHolder>() {
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener = fragment as OnAdapterInteractionListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingEventsDetailsAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.upcoming_events_deatils_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Binding sets only the name text and the row click, and the click hands the fragment this
     * row's model.
     */
    override fun onBindViewHolder(holder: UpcomingEventsDetailsAdapter.ViewHolder, position: Int) {
        holder.upcomingEventsLabel.text = list.get(position).name

        holder.parentView.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list.get(position))
        }

    }

    /**
     * This holder inflates upcoming_events_deatils_list_item, so it reads the
     * upcomingEventsDetailLabel id, not the upcomingEventsLabel id used by the events list.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentView: LinearLayout = view.findViewById(R.id.parentView)
        val upcomingEventsLabel: TextView = view.findViewById(R.id.upcomingEventsDetailLabel)
    }
}
