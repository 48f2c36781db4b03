/*
 * Builds menu rows the same way as MenuItemAdapter: the base adapter supplies the row and its
 * text, and this class adds the option's icon at the left.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class MenuItemIconAdapter extends ArrayAdapter<net.quadelor.detectador.SpinnerItem> {
    final menu activity;
    final net.quadelor.detectador.SpinnerItem[] options;
    MenuItemIconAdapter(menu activity, Context context, int resource, int textViewResourceId, net.quadelor.detectador.SpinnerItem[] objects, net.quadelor.detectador.SpinnerItem[] options) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent); // This gets the View object from the base class
        TextView textView = view.findViewById(android.R.id.text1); // The row's text view, which also carries the icon
        // The row position indexes options directly, so options needs an entry for every item in
        // objects; a zero value means no left drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(this.options[position].value, 0, 0, 0);
        // Padding is 5 dp rounded to whole pixels; for example, density 3.0 gives 15 + 0.5 = 15.5,
        // truncated to 15 px.
        textView.setCompoundDrawablePadding((int) (this.activity.getResources().getDisplayMetrics().density * 5 + 0.5f));
        return view;
    }
}
