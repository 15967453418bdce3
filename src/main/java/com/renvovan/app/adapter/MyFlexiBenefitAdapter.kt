/*
 * Lists flexi benefit claims in a RecyclerView and routes taps to the hosting fragment, which must
 * implement OnAdapterInteractionListener. Binding fills the text views from a
 * FlexiBenefitListDataModel. It then shows or hides the delete, download and submit buttons from
 * the item's is_deletable, is_downloadable and is_submitable flags. Those three buttons and the
 * row's parent view all call the same OnItemClickListener with the tapped view and the item, so
 * the receiver must branch on the view to know which action was chosen.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.databinding.FlexiBenefitListItemBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.mvvm.model.FlexiBenefitListDataModel

class MyFlexiBenefitAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<FlexiBenefitListDataModel>
) :
    RecyclerView.Adapter<MyFlexiBenefitAdapter.FlexiBenefitViewHolder>() {
    /**
     * The cast fails with ClassCastException when the adapter is built with a fragment that lacks
     * the interface.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    class FlexiBenefitViewHolder(val binding: FlexiBenefitListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyFlexiBenefitAdapter.FlexiBenefitViewHolder {
        val binding = FlexiBenefitListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FlexiBenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FlexiBenefitViewHolder, position: Int) {
        val item = list[position]
        // Both id views get the trimmed report_name after an "ID: " prefix, so " R12 " becomes
        // "ID: R12".
        holder.binding.id.text = "ID: ${item.report_name.trim()}"
        holder.binding.id2.text = "ID: ${item.report_name.trim()}"
        holder.binding.amount.text = item.amount
        holder.binding.category.text = item.category
        holder.binding.date.text = item.submitted_on
        holder.binding.status.text = item.flexi_status
        holder.binding.title.text = item.title

        // Each flag sets visibility in both branches because row views are recycled. Without the
        // else branch, a button shown for an earlier item would stay visible on this one.
        if (item.is_deletable) {
            holder.binding.fbDelete.visibility = View.VISIBLE
        } else {
            holder.binding.fbDelete.visibility = View.GONE
        }

        if (item.is_downloadable) {
            holder.binding.fbDownload.visibility = View.VISIBLE
        } else {
            holder.binding.fbDownload.visibility = View.GONE
        }

        if (item.is_submitable) {
            holder.binding.fbSubmit.visibility = View.VISIBLE
        } else {
            holder.binding.fbSubmit.visibility = View.GONE
        }

        holder.binding.fbDelete.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
        holder.binding.fbSubmit.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
        holder.binding.fbDownload.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
        // Taps on the row body outside the action buttons also reach the listener, with the parent
        // view as the first argument.
        holder.binding.parent.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
