/*
 * Fills a grid with square image cells, one per URL, and opens FullImageActivity at the tapped
 * image. Each holder is built around a CoordinatorLayout sized from the real screen width. The
 * layout holds a center-cropped image view that the holder finds by its "imageView" tag.
 * onBindViewHolder swaps that tag for a Pair of the list and the position and starts a Glide load.
 * The shared click listener reads the Pair back and puts the list and index into the intent under
 * the keys FullImageActivity reads.
 */
package com.dorvobex.very.trueJeju.ui.image

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class ImageItemAdapter(galleryActivity: Activity, imageList: ArrayList<String>) :
    RecyclerView.Adapter<ImageItemAdapter.ImageViewHolder>() {
    val TAG = "ImageItemAdapter"

    var activity: Activity? = galleryActivity
    var dataList: ArrayList<String> = imageList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        Log.d(TAG, "onCreateViewHolder: viewType : $viewType")
        val size = Point()
        val displayX: Int
        val displayY: Int
        // The real display size comes from the window manager before Android R and from the
        // activity's display on R and later; a null display leaves 0,0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity!!.windowManager.defaultDisplay?.getRealSize(size)
        } else {
            activity!!.display?.getRealSize(size)
        }
        displayX = size.x
        displayY = size.y
        return ImageViewHolder(
            CoordinatorLayout(activity!!)
                .apply {
                    // One grid cell is a square a third of the screen width
                    if (displayX > 0 && displayY > 0) {
                        // On a 1080-pixel-wide screen each cell is 360 by 360; if no size could be
                        // read, no params are set here.
                        layoutParams = ViewGroup.LayoutParams(
                            displayX / 3,
                            displayX / 3
                        )
                    }
                }
                .apply {
                    AppCompatImageView(activity!!).apply {
                        scaleType =
                            ImageView.ScaleType.CENTER_CROP
                        tag = "imageView"
                        val resolveOutValue = TypedValue()
                        // The borderless selectable background gives a ripple on tap; below
                        // Lollipop no background is set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity!!.theme.resolveAttribute(
                                android.R.attr.selectableItemBackgroundBorderless,
                                resolveOutValue,
                                true
                            )
                            setBackgroundResource(resolveOutValue.resourceId)
                        }
                    }.also {
                        // The image view is added as the only child of the cell.
                        this.addView(
                            it
                        )
                    }
                },
            clickListener
        )
    }

    /**
     * The holder looks up the view by its "imageView" tag in its constructor, so replacing the tag
     * here on bind does not break that lookup.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = dataList[position]
        // Carries the whole list and the tapped index to the click listener
        holder.imageView.tag = Pair(dataList, position)
        // Nothing is loaded while activity is null.
        activity?.let {
            Glide.with(it)
                .load(imageUrl)
                .into(holder.imageView)
        }
    }

    override fun getItemCount(): Int = dataList.size

    class ImageViewHolder(itemView: View, clickListener: View.OnClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewWithTag<ImageView>("imageView")

        /**
         * Every cell's image view gets the same listener; which image was tapped comes from the
         * tag set on bind.
         */
        init {
            imageView.setOnClickListener(clickListener)
        }
    }

    /**
     * Tapping the third cell of a five-item list sends the whole list and index 2, so the full
     * view opens on that image showing 3/5.
     */
    private val clickListener = View.OnClickListener { v ->
        val data = v.tag as Pair<*, *>
        activity?.let {
            it.startActivity(
                Intent(it, FullImageActivity::class.java)
                    .putStringArrayListExtra(
                        "INTENT_EXTRA_IMAGE_LIST",
                        data.first as ArrayList<String>
                    )
                    .putExtra(
                        "INTENT_EXTRA_INDEX_CURRENT_IMAGE",
                        (data.second as Number).toInt()
                    )
            )
        }
    }
}
