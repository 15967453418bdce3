/*
 * Shows claim-history records in a RecyclerView, one row per ClaimHistoryDetail.
 * onCreateViewHolder inflates a view-binding row and the holder keeps that binding.
 * onBindViewHolder then copies the record's period and seven balance strings into the row's text
 * views. The adapter only reads the list by index and size, so whoever changes the list must
 * notify the adapter.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.renvovan.app.databinding.FlexiClaimHistoryListItemBinding
import com.renvovan.app.mvvm.model.ClaimHistoryDetail

import java.util.ArrayList

class FlexiClaimHistoryAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<ClaimHistoryDetail>
) : RecyclerView.Adapter<FlexiClaimHistoryAdapter.ClaimHistoryViewHolder>() {
    class ClaimHistoryViewHolder(val binding: FlexiClaimHistoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimHistoryViewHolder {
        /**
         * Passing the parent with attachToParent false gives the row the parent's layout params
         * but leaves RecyclerView to attach it.
         */
        val binding = FlexiClaimHistoryListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ClaimHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClaimHistoryViewHolder, position: Int) {
        val model = list[position]
        holder.binding.period.text = model.period
        holder.binding.valueAccBalance.text = model.accrued_balance
        holder.binding.valueAdjBalance.text = model.adjusted_balance
        holder.binding.valueBeginningBalance.text = model.beginning_balance
        holder.binding.valueEndBalance.text = model.ending_balance
        holder.binding.valueLapBal.text = model.lapsed_balance
        holder.binding.valueReimBal.text = model.reimbursed_balance
        holder.binding.valueTaxPaid.text = model.taxable_paid_balance

    }

    override fun getItemCount(): Int {
        return list.size

    }

}
