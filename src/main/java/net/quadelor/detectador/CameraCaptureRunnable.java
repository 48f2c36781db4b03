/*
 * Takes a photo with the game's camera, first trying juego.muteShutter on API 17 and newer, and
 * passes the JPEG to game.pictureCallback.
 */
package net.quadelor.detectador;

import android.os.Build;

class CameraCaptureRunnable implements Runnable {
    final juego game;

    CameraCaptureRunnable(juego game) {
        this.game = game;
    }

    public void run() {
        // Failures from muteShutter are swallowed so the capture still proceeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                juego.muteShutter(game, game.camera, 0);
            } catch (Exception e) {
            }
        }

        // A null camera raises the NullPointerException caught here, so no photo is taken.
        try {
            game.camera.takePicture(null, null, game.pictureCallback);
        } catch (NullPointerException e2) {
        }
    }
}
