/*
 * Shows one card per FlexiBalance entry in a RecyclerView and hands button taps to the hosting
 * fragment. The fragment is cast once to OnAdapterInteractionListener, so it must implement that
 * interface. Each bind copies eight text fields from the item into the row binding. Both history
 * buttons call the same listener method with the tapped view and the item, so the listener tells
 * them apart by the view.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.databinding.FlexiBalanceListItemBinding
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.mvvm.model.FlexiBalance

class MyFlexiBalanceAdapter(
    val context: Context,
    val fragment: Fragment,
    val list: ArrayList<FlexiBalance>
) :
    RecyclerView.Adapter<MyFlexiBalanceAdapter.FlexiBalanceViewHolder>() {

    /**
     * The cast throws ClassCastException when the adapter is built, if the fragment does not
     * implement the listener.
     */
    private var mOnAdapterInteractionListener: OnAdapterInteractionListener =
        fragment as OnAdapterInteractionListener

    class FlexiBalanceViewHolder(val binding: FlexiBalanceListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyFlexiBalanceAdapter.FlexiBalanceViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row itself, and the parent only
         * supplies layout params.
         */
        val binding =
            FlexiBalanceListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FlexiBalanceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FlexiBalanceViewHolder, position: Int) {
        val flexiBalance = list[position]
        holder.binding.category.text = flexiBalance.category
        holder.binding.valueBankBalance.text = flexiBalance.receipt_bank_balance
        holder.binding.valueEligibility.text = flexiBalance.current_eligibility
        holder.binding.valueYtdAccured.text = flexiBalance.ytd_accrued
        holder.binding.valueYtdApproved.text = flexiBalance.ytd_approved
        holder.binding.valueYtdLapsed.text = flexiBalance.ytd_lapsed
        holder.binding.valueYtdReimbursed.text = flexiBalance.ytd_reimbursed
        holder.binding.valueYtdTaxPaid.text = flexiBalance.ytd_taxable_paid
        // The item is looked up by the position captured when this row was bound, not by the
        // position at click time.
        holder.binding.btnBankHistory.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
        holder.binding.btnClaimHistory.setOnClickListener {
            mOnAdapterInteractionListener.OnItemClickListener(it, list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
