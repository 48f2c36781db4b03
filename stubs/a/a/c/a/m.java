// Stand-in for the support library's AlertDialog, which no registry serves under this name:
// a real android.app.AlertDialog, filled by its builder m.a_2 through the framework's own setters.
package a.a.c.a;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class m extends android.app.AlertDialog {

    private ListView list;

    m(Context context, int theme) {
        super(context, theme);
    }

    /** The list of a dialog built with items or an adapter, as the framework's getListView. */
    @Override
    public ListView getListView() {
        return list != null ? list : super.getListView();
    }

    public ListView b() {
        return getListView();
    }

    public android.widget.Button b(int which) {
        return getButton(which);
    }

    /** The builder: each call sets what android.app.AlertDialog.Builder's method of the same use sets. */
    public static class a_2 {
        private final m dialog;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            dialog = new m(context, theme);
        }

        public a_2 a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public a_2 a(String message) {
            dialog.setMessage(message);
            return this;
        }

        public a_2 b(String title) {
            dialog.setTitle(title);
            return this;
        }

        public a_2 a(android.view.View title) {
            dialog.setCustomTitle(title);
            return this;
        }

        public a_2 b(android.view.View view) {
            dialog.setView(view);
            return this;
        }

        public a_2 c(String text, DialogInterface.OnClickListener listener) {
            return button(BUTTON_POSITIVE, text, listener);
        }

        public a_2 a(String text, DialogInterface.OnClickListener listener) {
            return button(BUTTON_NEGATIVE, text, listener);
        }

        public a_2 b(String text, DialogInterface.OnClickListener listener) {
            return button(BUTTON_NEUTRAL, text, listener);
        }

        public a_2 a(int text, DialogInterface.OnClickListener listener) {
            return button(BUTTON_POSITIVE, dialog.getContext().getText(text), listener);
        }

        private a_2 button(int which, CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(which, text, listener);
            return this;
        }

        /** A list whose click dismisses the dialog and tells the listener the position. */
        public a_2 a(ListAdapter adapter, final DialogInterface.OnClickListener listener) {
            dialog.list = new ListView(dialog.getContext());
            dialog.list.setAdapter(adapter);
            dialog.list.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                if (listener != null) listener.onClick(dialog, position);
            });
            dialog.setView(dialog.list);
            return this;
        }

        public a_2 a(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return a(new ArrayAdapter<>(dialog.getContext(), android.R.layout.select_dialog_item, items), listener);
        }

        public m a() {
            return dialog;
        }

        public m c() {
            dialog.show();
            return dialog;
        }
    }
}
