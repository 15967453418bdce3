/*
 * Binds a list of AlertsListModel items into rows that show each item's label and count. A tap on
 * a row is passed to the hosting fragment through OnAdapterInteractionListener, together with the
 * tapped model, and the fragment decides what happens next. The list reference is used as given,
 * so after any change the owner must notify the adapter.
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
import com.renvovan.app.bean.AlertsListModel
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import java.util.ArrayList

class AlertListAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<AlertsListModel>
) : RecyclerView.Adapter<AlertListAdapter.ViewHolder>() {

    /**
     * This cast requires the fragment to implement OnAdapterInteractionListener. Otherwise
     * construction fails with ClassCastException.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentView: LinearLayout = view.findViewById(R.id.parentView)
        val alertLabel: TextView = view.findViewById(R.id.alertLabel)
        val alertCount: TextView = view.findViewById(R.id.alertCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.alert_event_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both fields are assigned on every bind, so a recycled row never shows the previous
        // item's label or count.
        holder.alertCount.text = list[position].count
        holder.alertLabel.text = list[position].label
        holder.parentView.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }
}
