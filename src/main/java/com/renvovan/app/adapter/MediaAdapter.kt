/*
 * Shows media items as images, loaded through GlideApp from each item's media_url, with no
 * editing. Every row uses the image layout, whatever its viewType. Binding accepts only that
 * holder type, and any other holder throws IllegalArgumentException.
 */
package com.renvovan.app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvovan.app.databinding.ImageListItemBinding
import com.renvovan.app.databinding.VideoListItemBinding
import com.renvovan.app.mvvm.model.Media
import com.renvovan.app.util.GlideApp

import java.util.ArrayList

class MediaAdapter(
    val context: Context,
    val list: ArrayList<Media>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_DEFAULT = 10
        const val VIEW_TYPE_PHOTO = 1
        const val VIEW_TYPE_VIDEO = 2
    }

    class ImageViewHolder(val binding: ImageListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VideoViewHolder(val binding: VideoListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * viewType is not consulted, so the photo, video and default holders declared above are never
     * created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
                Log.d("TAG", "onBindViewHolder: "+list)
                val media_url=list[position].media_url
                GlideApp.with(context)
                    .load(media_url)
                    .into(holder.binding.selectedImg)
                // The shared image row carries a delete button, which is hidden here because this
                // list does not remove items.
                holder.binding.deleteImgBtn.visibility = View.GONE
        } else {
            throw IllegalArgumentException()
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
