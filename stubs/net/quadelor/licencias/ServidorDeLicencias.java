// Stand-in for the vendor's licence server, which the real app reaches over the internet and which
// answers a free-trial request by e-mailing a code to enter under ENTER CODE. It cannot be reached
// here, so this stand-in always refuses: it sends nothing and grants nothing.
package net.quadelor.licencias;

public class ServidorDeLicencias {

    /** Asks for a free-trial code for this device (email, device digits, PIN); true if it was sent. */
    public static boolean solicitarPrueba(String email, String digitosDelAparato, String pin) {
        return false;
    }
}
