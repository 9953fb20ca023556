/*
 * Feeds the hour spinner one row per string in the given list, each shown in a single text view.
 * Rows are recycled: a newly inflated row keeps its ViewHolder in the view tag, and a reused row
 * reads it back, so each row looks up its text view only once.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.quavitec.flickrwallpaper.R

import java.util.ArrayList

internal class HoursAdapter(val inflater: LayoutInflater, val hours: ArrayList<String>) : BaseAdapter() {

    private class ViewHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.txtHours)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_textview_hours, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.textView.text = hours[position]
        return view
    }

    override fun getItem(position: Int): Any = hours[position]

    /**
     * The id is just the position, so an id names the same entry only while the list is unchanged.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = hours.size

}
