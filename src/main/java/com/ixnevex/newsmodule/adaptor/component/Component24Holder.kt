/*
 * Binds a ComponentItem to a header and a horizontal list. The header is a text title, an image
 * title or hidden. The list holds BaoNiaoListItem rows parsed from the item's JSON element string.
 * The bound item is stored as the tag of rankAllTv, where it does two jobs: the "all rank" click
 * reads it, and setViewHolderData compares against it to decide whether the list must be parsed
 * again. setViewHolderData therefore has to run before that button can be tapped.
 */
package com.ixnevex.newsmodule.adaptor.component

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.ixnevex.assembly.util.GlideUtils
import com.ixnevex.assembly.util.Utility
import com.ixnevex.model.baoliao.list.list.BaoNiaoListItem
import com.ixnevex.model.component.ComponentItem
import com.ixnevex.model.utils.DefaultBgUtil
import com.ixnevex.newsmodule.R
import com.ixnevex.newsmodule.adaptor.basenews.ViewHolderBase
import com.ixnevex.newsmodule.fragment.baoliao.activity.BaoLiaoRankActivity
import com.ixnevex.newsmodule.fragment.baoliao.adapter.BaoLiaoRankListAdapter
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig

/**
 * Holder for a horizontal rank list; the list data is bound once per component it is given.
 */
class Component24Holder(itemView: View) : ViewHolderBase(itemView), View.OnClickListener  {


    var titleTv: TextView

    var recyclerView: RecyclerView
    var rankAllTv: TextView
    var mAdapter: BaoLiaoRankListAdapter
    var titleImageView: ImageView
    var contentLyout: RelativeLayout
    /**
     * True once the list for the currently tagged component has been loaded. setViewHolderData
     * clears it when a different component instance arrives.
     */
    private var isLoadData = false



    init {
        titleTv = itemView.findViewById(R.id.text_rank)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        rankAllTv = itemView.findViewById(R.id.text_all_rank)
        mAdapter = BaoLiaoRankListAdapter(context)
        titleImageView = itemView.findViewById(R.id.image_title)
        contentLyout = itemView.findViewById(R.id.topLayout)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter.setWidth(0.7f)
        mAdapter.setRegularHeight(true)
        recyclerView.adapter = mAdapter

        rankAllTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // This depends on setViewHolderData having set the tag; a tap with a null tag
                // makes this non-null cast throw.
                val item = view.tag as ComponentItem
                val orgin = item.orginDataObject
                // A missing other_field object makes othre null; the rank page then opens untitled.
                val othre = orgin.optJSONObject("other_field")
                val moreName = othre?.optString("more_name") ?: ""
                BaoLiaoRankActivity.startActivity(context, moreName, item.navigate_id.toString())
            }
        })
    }




    override fun onClick(v: View) {

    }

    fun setViewHolderData( componentItem: ComponentItem) {
        // Uses identity (!==), not equality. Rebinding the same instance keeps the loaded list and
        // skips parsing, while an equal but separate instance forces a reload.
        if (rankAllTv.tag !== componentItem) isLoadData = false
        rankAllTv.setTag(componentItem)

        // 1 shows the text title, 2 shows an image loaded from title as a URL, and 3 hides the
        // whole header. Other values leave the visibilities from the previous binding, which may
        // carry over from a recycled holder.
        when (componentItem.title_type) {
            1 -> {
                titleTv.visibility = View.VISIBLE
                titleImageView.visibility = View.GONE
                contentLyout.visibility = View.VISIBLE
            }

            2 -> {
                titleTv.visibility = View.GONE
                titleImageView.visibility = View.VISIBLE
                contentLyout.visibility = View.VISIBLE
                GlideUtils.loadUrl(componentItem.title, titleImageView, null,
                    AppFactoryGlobalConfig.getDefaultImageLoadDrawable())
            }

            3 -> {
                contentLyout.visibility = View.GONE
            }
            else -> {

            }
        }
        // Set for every title_type, even when the text view is hidden or title holds an image URL.
        titleTv.text = componentItem.title

        // The same tint colours both the label text and the arrow icon, which is placed in the end
        // (right) drawable slot.
        val mainColor = DefaultBgUtil.getTintColor(context)
        rankAllTv.setTextColor(mainColor)
        rankAllTv.setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            Utility.tintDrawable(mainColor,
                ContextCompat.getDrawable(itemView.context, R.drawable.icon_rank_all)),
            null)
        // Only text_align 1 centers the title; any other value aligns it to the start.
        if (componentItem.text_align == 1) {
            titleTv.gravity = Gravity.CENTER
        } else {
            titleTv.gravity = Gravity.START
        }

        // Only show_more 1 shows the "all rank" entry; its click still reads the tag set above.
        if (componentItem.show_more == 1) {
            rankAllTv.visibility = View.VISIBLE
        } else {
            rankAllTv.visibility = View.GONE
        }

        // 显示列表数据
        val element = componentItem.element

        // isLoadData is reset when the holder is recycled for a different component.
        if (!isLoadData) {
            // The element string is parsed as a JSON array of BaoNiaoListItem. The adapter's
            // current data is cleared before the new list is handed over.
            val list = JSON.parseArray(element, BaoNiaoListItem::class.java)
            mAdapter.data.clear()
            mAdapter.setData(list)
            mAdapter.notifyDataSetChanged()
            // Later binds of this same instance skip parsing and the full notifyDataSetChanged.
            isLoadData = true
        }

    }
}
