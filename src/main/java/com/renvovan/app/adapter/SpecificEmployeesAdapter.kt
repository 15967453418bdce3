/*
 * Shows a checkable list of employee names backed by the passed list. Each tap flips the entry's
 * isSelected and rebinds that row, so selections live in the shared list rather than in the views.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.databinding.SpecificEmpListItemBinding
import com.renvovan.app.mvvm.model.Specific

class SpecificEmployeesAdapter(
    val context: Context,
    val list: ArrayList<Specific>
) : RecyclerView.Adapter<SpecificEmployeesAdapter.SpecificEmpViewHolder>() {

    class SpecificEmpViewHolder(val binding: SpecificEmpListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificEmpViewHolder {

        val binding = SpecificEmpListItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return SpecificEmpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecificEmpViewHolder, position: Int) {

        holder.binding.employee.text = list[position].name
        // The bind sets the check from isSelected every time, because recycled rows would
        // otherwise show a stale state.
        holder.binding.employee.isChecked = list[position].isSelected
        holder.binding.employee.setOnClickListener {
            // The model is toggled first, then notifyItemChanged rebinds the row so the checkbox
            // reflects the new value.
            list[position].isSelected = !list[position].isSelected
            notifyItemChanged(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
