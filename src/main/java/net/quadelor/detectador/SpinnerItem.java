package net.quadelor.detectador;

/**
 * One row of the menu's lists: the text shown and a value (a drawable id for the row's icon).
 * ArrayAdapter shows toString(), so that is the label.
 */
class SpinnerItem {
    final String label;
    final int value;

    SpinnerItem(String label, int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
