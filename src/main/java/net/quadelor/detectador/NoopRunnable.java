/*
 * Runnable whose run body is empty; posting it does no work.
 */
package net.quadelor.detectador;

class NoopRunnable implements Runnable {
    final juego.IntentWebViewClient task;

    NoopRunnable(juego.IntentWebViewClient task) {
        this.task = task;
    }

    public void run() {
    }
}
