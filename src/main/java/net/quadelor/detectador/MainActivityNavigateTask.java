/*
 * Runnable that closes the MainActivity held by a JsUrlClient and opens the menu activity in its
 * place.
 */
package net.quadelor.detectador;

import android.content.Intent;

class MainActivityNavigateTask implements Runnable {

    private final MainActivity.JsUrlClient owner;

    MainActivityNavigateTask(MainActivity.JsUrlClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.owner is the activity that the JsUrlClient keeps; finish and startActivity both
        // act on it.
        owner.owner.finish();
        owner.owner.startActivity(new Intent(owner.owner.getBaseContext(), menu.class));
    }

}
