/*
 * Shows a list of image URLs full screen as horizontal ViewPager2 pages, starting at an index
 * passed in the launching intent. onCreate reads the list and index, builds a PagerRecyclerAdapter
 * whose holders load each URL with Glide, and registers a page callback. That callback records the
 * selected page, hides Prev on the first page and Next on the last, and updates the "n/total"
 * counter. Prev and Next share one click listener that moves the pager one step from the page the
 * callback last recorded, and any other view using that listener closes the screen.
 */
package com.dorvobex.very.trueJeju.ui.image

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.dorvobex.very.trueJeju.databinding.ActivityFullImageBinding

class FullImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFullImageBinding
    var imageList: ArrayList<String>? = null
    /**
     * Index the pager opens on, taken from the intent and not changed after onCreate.
     */
    var currentIndex = 0
    /**
     * Page last reported by onPageSelected; the Prev and Next handlers step from it.
     */
    var currentPage = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageList = intent.getStringArrayListExtra("INTENT_EXTRA_IMAGE_LIST")
        currentIndex = intent.getIntExtra("INTENT_EXTRA_INDEX_CURRENT_IMAGE", 0)
        // Prev starts hidden; the page callback makes it visible once a page other than the first
        // is selected.
        binding.actFimgBtnPrev.visibility = View.GONE
        // The counter is one-based: opening at index 2 of five images shows 3/5.
        binding.actFimgTvPager.text = "${currentIndex + 1}/${imageList?.size}"
        binding.actFimgBtnNext.setOnClickListener(clickListener)
        binding.actFimgBtnPrev.setOnClickListener(clickListener)
        binding.actFimgBtnBack.setOnClickListener(clickListener)
        if (imageList != null) {
            binding.actFimgVpMain.apply {
                adapter = PagerRecyclerAdapter(imageList!!, this@FullImageActivity)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
            binding.actFimgVpMain.registerOnPageChangeCallback(object :
                                                                   ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    binding.actFimgBtnPrev.visibility = if (position == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // Next is hidden on the last page, for example position 4 when there are five
                    // images.
                    binding.actFimgBtnNext.visibility = if (position == imageList!!.size - 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.actFimgTvPager.text = "${position + 1}/${imageList?.size}"
                }
            })
            // Moves the pager to the image the caller asked for.
            binding.actFimgVpMain.currentItem = currentIndex
        }
    }

    /**
     * Prev and Next move one page from currentPage, so from page 2 Prev selects 1 and Next selects
     * 3; any other view that uses this listener, here the back button, finishes the activity.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            binding.actFimgBtnPrev -> {
                binding.actFimgVpMain.currentItem = currentPage - 1
            }
            binding.actFimgBtnNext -> {
                binding.actFimgVpMain.currentItem = currentPage + 1
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Makes one page per URL, each an image view wrapped in a CoordinatorLayout, and binds it
     * through PagerViewHolder.
     */
    class PagerRecyclerAdapter(
        private val imageList: ArrayList<String>,
        private val activity: Activity
    ) : RecyclerView.Adapter<PagerViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val size = Point()
            // Before Android R the size comes from the window manager's default display, and on R
            // and later from the activity's display; a null display leaves the size at 0,0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                activity.windowManager.defaultDisplay?.getRealSize(size)
            } else {
                activity.display?.getRealSize(size)
            }
            val displayX = size.x
            val displayY = size.y
            return PagerViewHolder(
                AppCompatImageView(activity)
                    .apply {
                        // The view holder looks the image view up by this tag
                        tag = "imageView"
                    }.run {
                        CoordinatorLayout(activity).apply {
                            // ViewPager2 needs its pages to fill it, so the container and the
                            // image are both set to MATCH_PARENT, which happens only when a
                            // positive real size was read.
                            if (displayX > 0 && displayY > 0) {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                this@run.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                            addView(this@run)
                        }
                    }
            )
        }

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            holder.bind(imageList[position], activity)
        }

        override fun getItemCount(): Int {
            return imageList.size
        }
    }

    /**
     * Finds the image view by the tag set in onCreateViewHolder, so the tag there and here must
     * match.
     */
    class PagerViewHolder(itemView: CoordinatorLayout) :
        RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewWithTag("imageView")
        fun bind(imageUrl: String, context: Context) {
            // Glide loads the URL into the view and cancels any earlier load into the same
            // recycled view.
            Glide.with(context).load(imageUrl).into(imageView)
        }
    }
}
