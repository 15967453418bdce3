/*
 * Binds a list of AlertDetailsModel items into rows that show each item's name. A tap on a row
 * goes to the hosting fragment through OnAdapterInteractionListener, together with the tapped
 * model. The adapter reads the list it was given directly, so the owner must call the notify
 * methods after changing it.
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
import com.renvovan.app.bean.AlertDetailsModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import java.util.ArrayList

class AlertDetailsAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<AlertDetailsModel>
) : RecyclerView.Adapter<AlertDetailsAdapter.ViewHolder>() {

    /**
     * The fragment must implement OnAdapterInteractionListener. If it does not, this cast throws
     * ClassCastException when the adapter is constructed.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentView: LinearLayout = view.findViewById(R.id.parentView)
        val upcomingEventsLabel: TextView = view.findViewById(R.id.upcomingEventsDetailLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.upcoming_events_deatils_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.upcomingEventsLabel.text = list[position].name
        // The listener captures the item at the position used for this bind, so a tap reports the
        // model this row was bound to.
        holder.parentView.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }
}
