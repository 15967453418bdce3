/*
 * Shows picked image Uris as thumbnails, each with a delete button. Glide loads every Uri into its
 * row. A delete removes the Uri from the list the caller passed in, so that list ends up holding
 * only the images the user kept.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renvovan.app.databinding.ImageListItemBinding

import java.util.ArrayList

class ImagesHolderAdapter(
    val context: Context,
    val list: ArrayList<Uri>
) : RecyclerView.Adapter<ImagesHolderAdapter.ImagesViewHolder>() {
    class ImagesViewHolder(val binding: ImageListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
        val binding = ImageListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ImagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        val uri = list[position]
        // optionalCenterInside scales large images down to fit the view without cropping and
        // leaves small ones at their size.
        Glide.with(context)
            .load(uri)
            .optionalCenterInside()
            .into(holder.binding.selectedImg)
        holder.binding.deleteImgBtn.setOnClickListener {
            // Removal shifts later items down one index. The range change rebinds them at
            // their new positions. Example: with 3 items, deleting index 0
            // rebinds the old 1 and 2 as 0 and 1.
            val currentPosition = holder.adapterPosition
            // A holder that is being removed or is not yet laid out reports NO_POSITION, and
            // removeAt would then fail, so the tap is dropped.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            list.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
            notifyItemRangeChanged(currentPosition, itemCount)
        }

    }

    override fun getItemCount(): Int {
       return list.size
    }

}
