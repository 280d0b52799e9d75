package com.didi.sdk.business.core.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The home page's list.
 */
class HHHomeListAdapter {

    /** The base of every home list item's view holder. */
    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
