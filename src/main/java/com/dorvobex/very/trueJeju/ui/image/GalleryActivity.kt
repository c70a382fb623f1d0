/*
 * Shows the image URLs passed in the intent as a three-column grid, with the intent's title, or an
 * empty one, in an action bar colored from R.color.point. The grid uses an ImageItemAdapter, which
 * opens FullImageActivity when a cell is tapped, and the action bar's up arrow closes this screen.
 */
package com.dorvobex.very.trueJeju.ui.image

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.dorvobex.very.trueJeju.R
import com.dorvobex.very.trueJeju.databinding.ActivityGalleryBinding

class GalleryActivity : AppCompatActivity() {
    private var adapter: ImageItemAdapter? = null
    private val COUNT_SPAN_GRID = 3
    private val SPACE_CELL_SIZE = 8
    private lateinit var binding:ActivityGalleryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // Without the title extra the bar shows an empty title rather than the activity's
            // label.
            if (intent.hasExtra("INTENT_EXTRA_IMAGE_TITLE")) actionBar.title =
                intent.getStringExtra("INTENT_EXTRA_IMAGE_TITLE") else actionBar.title =
                ""
            actionBar.setBackgroundDrawable(
                ColorDrawable(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.point,
                        null
                    )
                )
            )
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        val imageList =
            intent.getStringArrayListExtra("INTENT_EXTRA_IMAGE_LIST")
        // Without the list extra no layout manager or adapter is set, so the grid stays empty.
        if (imageList != null) {
            binding.actGaryRvView
                .apply {
                    layoutManager = GridLayoutManager(this@GalleryActivity, COUNT_SPAN_GRID)
                    setHasFixedSize(true)
                    // The adapter is kept in a field as well as handed to the RecyclerView.
                    adapter = ImageItemAdapter(this@GalleryActivity, imageList)
                        .also { this@GalleryActivity.adapter = it }
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled above; tapping it finishes the activity and
        // consumes the event.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
