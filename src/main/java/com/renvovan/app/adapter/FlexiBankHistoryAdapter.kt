/*
 * Displays flexi bank history, one row per BankHistoryDetails, by copying its period and six
 * amount and balance strings into the views of FlexiBankHistoryListItemBinding. Rows have no click
 * handling, so the adapter only inflates and binds.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.databinding.FlexiBankHistoryListItemBinding
import com.renvovan.app.mvvm.model.BankHistoryDetails

class FlexiBankHistoryAdapter(val context: Context, val fragment: Fragment, val list: ArrayList<BankHistoryDetails>)
    : RecyclerView.Adapter<FlexiBankHistoryAdapter.BankHistoryViewHolder>() {

    /**
     * Holds the binding so onBindViewHolder reaches the row's views without findViewById.
     */
    class BankHistoryViewHolder(val binding: FlexiBankHistoryListItemBinding)
        : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankHistoryViewHolder {
        val binding = FlexiBankHistoryListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return  BankHistoryViewHolder(binding)
    }

    /**
     * Values are assigned as given, with no formatting or empty-value substitution, so each row
     * shows whatever text the model holds.
     */
    override fun onBindViewHolder(holder: BankHistoryViewHolder, position: Int) {

        val bankHistoryDetails = list[position]
        holder.binding.period.text = bankHistoryDetails.period
        holder.binding.valueAppliedAmt.text = bankHistoryDetails.applied_amount
        holder.binding.valueApprAmt.text = bankHistoryDetails.approved_amount
        holder.binding.valueBegBal.text = bankHistoryDetails.beginning_balance
        holder.binding.valueEndBalance.text = bankHistoryDetails.ending_balance
        holder.binding.valueLapAmt.text = bankHistoryDetails.lapsed_amount
        holder.binding.valueReimAmt.text = bankHistoryDetails.reimbursed_amount

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
