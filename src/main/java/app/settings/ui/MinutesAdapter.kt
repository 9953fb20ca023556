/*
 * Feeds the minute spinner one row per string in the given list, each shown in a single text view.
 * A newly inflated row stores its ViewHolder in the view tag, and a recycled convertView reuses
 * it, so the text view is looked up once per row.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.quavitec.flickrwallpaper.R

import java.util.ArrayList

internal class MinutesAdapter(val inflater: LayoutInflater, val minutes: ArrayList<String>) : BaseAdapter() {

    private class ViewHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.txtMinutes)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_textview_minutes, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // The cast assumes every recycled row came from this adapter; a row whose tag is not
            // this ViewHolder would throw ClassCastException.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.textView.text = minutes[position]
        return view
    }

    override fun getItem(position: Int): Any = minutes[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = minutes.size
}
