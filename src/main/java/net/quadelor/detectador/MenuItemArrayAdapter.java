/*
 * ArrayAdapter for the menu's list that adds an icon to the left of each row. The base class
 * builds the row text from objects, and getView takes the drawable id from the value field at the
 * same position in iconItems, so that array must cover every position of objects.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class MenuItemArrayAdapter extends ArrayAdapter<net.quadelor.detectador.SpinnerItem> {
    final net.quadelor.detectador.SpinnerItem[] items;
    final menu menuActivity;

    MenuItemArrayAdapter(menu menu, Context context, int resource, int textViewResourceId, net.quadelor.detectador.SpinnerItem[] objects, net.quadelor.detectador.SpinnerItem[] iconItems) {
        super(context, resource, textViewResourceId, objects);
        this.menuActivity = menu;
        this.items = iconItems;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setCompoundDrawablesWithIntrinsicBounds(this.items[position].value, 0, 0, 0);
        // Converts 5 dp to pixels with rounding: density 1.5 gives (int)(7.5 + 0.5) = 8.
        textView.setCompoundDrawablePadding((int) ((5.0f * this.menuActivity.getResources().getDisplayMetrics().density) + 0.5f));
        return view;
    }
}
