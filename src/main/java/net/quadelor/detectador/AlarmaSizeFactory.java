/*
 * Supplies mail credentials by reading the owner's senderEmail and senderPassword at each request,
 * so the current field values are used.
 */
package net.quadelor.detectador;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class AlarmaSizeFactory extends Authenticator {
    final alarmaygojuego owner;

    AlarmaSizeFactory(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(owner.senderEmail, owner.senderPassword);
    }
}
