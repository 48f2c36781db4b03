package net.quadelor.detectador;

class NoopRunnable implements Runnable {
    final net.quadelor.detectador.IntentWebViewClient task;

    NoopRunnable(net.quadelor.detectador.IntentWebViewClient task) {
        this.task = task;
    }

    public void run() {
    }
}
