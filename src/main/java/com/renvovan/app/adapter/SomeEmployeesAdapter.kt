/*
 * Shows a checkable list of names. Tapping a row flips that item's isSelected in the shared list
 * and rebinds the row, so the caller reads the selections straight from the list it passed in.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.databinding.SomeEmpListBinding
import com.renvovan.app.mvvm.model.Value

class SomeEmployeesAdapter(
    val context: Context,
    val list: ArrayList<Value>
) : RecyclerView.Adapter<SomeEmployeesAdapter.SomeEmpViewHolder>() {

    class SomeEmpViewHolder(val binding: SomeEmpListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SomeEmpViewHolder {

        val binding = SomeEmpListBinding.inflate(LayoutInflater.from(context), parent, false)

        return SomeEmpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SomeEmpViewHolder, position: Int) {

        holder.binding.values.text = list[position].name
        // The checked state always comes from the model, so a recycled row never keeps the
        // previous item's check.
        holder.binding.values.isChecked = list[position].isSelected
        holder.binding.values.setOnClickListener {
            // Toggling the model, not just the view, keeps the state correct after scrolling.
            // notifyItemChanged then redraws the row from it.
            list[position].isSelected = !list[position].isSelected
            notifyItemChanged(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
