/*
 * Runnable whose run method has no body, so posting it to a handler causes no action.
 */
package net.quadelor.detectador;

class ProximityNoopTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final juegoproximidad.JsWebViewClient owner;

    ProximityNoopTask(juegoproximidad.JsWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This is intentional
    }

}
