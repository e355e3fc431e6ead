/*
 * Binds rank cards for a RecyclerView from its data list; setWidth and setRegularHeight must be
 * called before holders are created, because onCreateViewHolder reads both to size each inflated
 * card.
 */
package com.ixnevex.newsmodule.fragment.baoliao.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevex.model.baoliao.list.list.BaoNiaoListItem
import com.ixnevex.newsmodule.R

/** Rank cards: the rank (position + 1) and the title of each item. */
class BaoLiaoRankListAdapter(private val context: Context) :
    RecyclerView.Adapter<BaoLiaoRankListAdapter.RankHolder>() {
    val data: MutableList<BaoNiaoListItem> = ArrayList()
    private var width = 0f
    private var regularHeight = false

    /**
     * Appends to the existing entries and does not notify; a caller replacing the list clears data
     * first and calls notifyDataSetChanged itself.
     */
    fun setData(list: List<BaoNiaoListItem>) {
        data.addAll(list)
    }

    /** Each card is [width] times the screen width; 0 leaves the layout's own width. */
    fun setWidth(width: Float) {
        this.width = width
    }

    fun setRegularHeight(regularHeight: Boolean) {
        this.regularHeight = regularHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.baoliao_rank_item, parent, false)
        // A fraction of the screen width: for example 0.4 on a 1080 px screen gives 432 px cards,
        // while 0 or less keeps the layout's width.
        if (width > 0) {
            view.layoutParams.width = (context.resources.displayMetrics.widthPixels * width).toInt()
        }
        // Fixed height from rank_item_height when regularHeight is set; otherwise the card wraps
        // its content.
        view.layoutParams.height = if (regularHeight) {
            context.resources.getDimensionPixelSize(R.dimen.rank_item_height)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return RankHolder(view)
    }

    override fun onBindViewHolder(holder: RankHolder, position: Int) {
        // Ranks are one-based: position 0 shows "1" and position 1 shows "2".
        holder.rankNum.text = (position + 1).toString()
        holder.title.text = data[position].title
    }

    override fun getItemCount(): Int = data.size

    class RankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankNum: TextView = itemView.findViewById(R.id.rank_num)
        val title: TextView = itemView.findViewById(R.id.rank_title)
    }
}
