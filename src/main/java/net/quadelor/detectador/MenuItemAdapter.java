/*
 * Adapter for the menu's option lists: ArrayAdapter builds each row and its text, and this class
 * puts the matching option's icon to the left of the text.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class MenuItemAdapter extends ArrayAdapter<net.quadelor.detectador.SpinnerItem> {
    final menu activity;
    final net.quadelor.detectador.SpinnerItem[] options;
    MenuItemAdapter(menu activity, Context context, int resource, int textViewResourceId, net.quadelor.detectador.SpinnerItem[] objects, net.quadelor.detectador.SpinnerItem[] options) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent); // This gets the View object from the base class
        TextView textView = view.findViewById(android.R.id.text1); // The row's text view, which also carries the icon
        // The icon comes from the separate options array at the same position, so options must be
        // at least as long as objects; a value of 0 leaves the row without an icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(options[position].value, 0, 0, 0);
        // Converts 5 dp to pixels with rounding: at density 2.0, 5 × 2.0 + 0.5 = 10.5, cast to 10
        // px.
        textView.setCompoundDrawablePadding((int) (activity.getResources().getDisplayMetrics().density * 5 + 0.5f));
        return view;
    }
}
